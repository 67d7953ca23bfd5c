package app.query

import com.sybevel.alvatix.database.JpFile

/**
 * The jpfile_table DAO (JpFileDao); android.support.v4.media.JpFileQuery_Impl implements it.
 */
interface FileDataSource {
    /** Files not marked for removal. */
    suspend fun count(): Int?

    /** Photos (no videos) not marked for removal. */
    suspend fun getAllPhotoCount(): Int?

    /** Per album path: total size and one file path, over the files not marked for removal. */
    suspend fun queryAlbums(): List<GroupedFilepath>

    suspend fun insertAll(files: List<JpFile>)

    /**
     * Null when no row has that path.
     */
    suspend fun findByPath(path: String): JpFile?

    /** A page of the files not marked for removal: limit rows from offset, biggest first. */
    suspend fun getTempAll(offset: Int, limit: Int): List<JpFile>

    /** Files marked for removal (the bin). */
    suspend fun queryDeemedRemovals(): List<JpFile>

    /**
     * May be null, so callers need a fallback.
     */
    suspend fun getMaxFileSize(): Long?

    suspend fun getAllFileData(): List<JpFile>

    /**
     * The whole list is written by one call.
     */
    suspend fun updateAll(files: List<JpFile>)

    suspend fun updateFiles(files: List<JpFile>)

    suspend fun deleteAll(files: List<JpFile>)

    /** Removes the row of one path. */
    suspend fun updateByPath(path: String)

    /** Photos whose location was not read yet. */
    suspend fun getUnscanned(): List<JpFile>

    /** Photos with a location. */
    suspend fun getLocated(): List<JpFile>

    /** A page of up to 1000 photos from offset, biggest first, with their pHash. */
    suspend fun getAllPhotoFiles(offset: Int): List<JpFile>
}
