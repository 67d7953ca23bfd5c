package dao

import androidx.lifecycle.LiveData
import com.sybevel.alvatix.database.JpDuplicated

/**
 * The jpduplicated_table DAO; JpDuplicatedDao_Impl implements it.
 */
interface JpDuplicatedDao {
    /** Every duplicate row, kept up to date. */
    fun getAll(): LiveData<List<JpDuplicated>>

    /**
     * count(1) always returns one row, which is zero for an empty table.
     */
    suspend fun count(): Int?

    suspend fun saveDuplicates(items: List<JpDuplicated>)

    /** Deletes the rows of those file paths. */
    suspend fun deleteAll(items: List<JpDuplicated>)

    suspend fun updateAll(items: List<JpDuplicated>)
}
