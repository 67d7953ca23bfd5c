package app.query

import com.sybevel.alvatix.database.JpAlbumCategory
import com.sybevel.alvatix.database.JpOption

/**
 * The option DAO (jpoption_table) and the album-category DAO (jpalbumcategory_table) in one type;
 * AlbumCategoryDaoImpl serves it in its option mode and in its album mode.
 */
interface AlbumCategoryDao {
    /**
     * Null when no option has that name.
     */
    suspend fun getOption(name: String): JpOption?

    suspend fun insertOption(option: JpOption)

    /** Option mode: deletes the option of that name; album mode: the album of that path. */
    suspend fun deleteByPath(name: String)

    /** Sets the value of the option of that name. */
    suspend fun updateOption(name: String, value: String)

    /**
     * An empty table gives an empty list, not null.
     */
    suspend fun getAllAlbumCategories(): List<JpAlbumCategory>

    suspend fun insertAll(categories: Collection<JpAlbumCategory>)

    /**
     * Album mode: removes every album category row.
     */
    suspend fun deleteAll()
}
