package dao

import com.sybevel.alvatix.database.JpPHash

/**
 * The jpphash_table DAO; PHashDao_Impl implements it.
 */
interface PHashDao {
    /**
     * Written in a single transaction by PHashDao_Impl.
     */
    suspend fun insertHashes(hashes: List<JpPHash>)
}
