/*
 * Runs the jpfile_table reads and writes through Room's coroutine helper CoroutinesRoom.execute.
 * Most reads acquire a pooled RoomSQLiteQuery, bind its arguments and pass it with a kind number
 * to JpFileQuery, which turns the cursor into the result; queryAlbums maps its cursor inline
 * instead. Writes pass this object and a kind to FileBatchTask or QueryCallable and run inside a
 * transaction. The constructor fills the untyped slots with adapters and shared statements, and
 * database is cast back to RoomDatabase at each use. Every query leaves out rows marked
 * isDeemedRemoval except findByPath and queryDeemedRemovals.
 */
package android.support.v4.media

import adapter.EntityInsertAdapter
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.query.FileBatchTask
import app.query.FileDataSource
import app.query.GroupedFilepath
import app.query.JpFileQuery
import app.query.JpFileStatements
import app.query.JpFileUpdateAdapter
import callables.QueryCallable
import com.sybevel.alvatix.database.JpFile
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * The jpfile_table DAO (the role that android.support.v4.media.c_2 held among its merged roles).
 * Slots: database, the insertion, deletion and update adapters, and the four JpFileStatements
 * variants.
 */
class JpFileQuery_Impl : FileDataSource {
    @JvmField var database: Any? = null
    @JvmField var insertionAdapter: Any? = null
    @JvmField var deletionAdapter: Any? = null
    @JvmField var updateAdapter: Any? = null
    @JvmField var deleteAllStatement: Any? = null
    @JvmField var deleteByPathStatement: Any? = null
    @JvmField var updateHashStatement: Any? = null
    @JvmField var updateRemovalStatement: Any? = null

    constructor(database: RoomDatabase) {
        this.database = database
        // Kind 9 selects jpfile_table's INSERT OR REPLACE, so inserting a file whose key already
        // exists overwrites that row.
        this.insertionAdapter = EntityInsertAdapter(this, database, 9)
        this.deletionAdapter = JpFileUpdateAdapter(database, 0)
        this.updateAdapter = JpFileUpdateAdapter(database, 1)
        this.deleteAllStatement = JpFileStatements(database, 0)
        this.deleteByPathStatement = JpFileStatements(database, 1)
        this.updateHashStatement = JpFileStatements(database, 2)
        this.updateRemovalStatement = JpFileStatements(database, 3)
    }

    override suspend fun queryAlbums(): List<GroupedFilepath> {
        val statement = RoomSQLiteQuery.acquire(
            "select base.albumpath as albumpath, sum(base.filesize) as totalSize, max(base.filepath) as filepath FROM (SELECT SUBSTR(filepath, 0, length(filepath) - length(filename)) as albumpath, filesize, filepath FROM jpfile_table where isDeemedRemoval = 0) base group by base.albumpath ", 0)
        return CoroutinesRoom.execute(this.database as RoomDatabase, false, CancellationSignal(), Callable<List<GroupedFilepath>> {
        val albumCursor = (this.database as RoomDatabase).query(statement, null)
        try {
            val resultList = ArrayList<GroupedFilepath>(albumCursor.count)
            while (albumCursor.moveToNext()) {
                // Column indices follow the outer SELECT: 0 the album path, 1 the summed size, 2
                // the chosen file path.
                resultList.add(GroupedFilepath(albumCursor.getString(0), albumCursor.getLong(1), albumCursor.getString(2)))
            }
            resultList
        } finally {
            albumCursor.close()
            statement.release()
        }
        })
    }

    override suspend fun count(): Int? {
        val statement = RoomSQLiteQuery.acquire("SELECT count(1) FROM jpfile_table where isDeemedRemoval = 0", 0)
        return CoroutinesRoom.execute(
            this.database as RoomDatabase, false, CancellationSignal(), JpFileQuery(this,
                statement, 4)) as Int?
    }

    override suspend fun getAllPhotoCount(): Int? {
        val statement = RoomSQLiteQuery.acquire("SELECT count(1) FROM jpfile_table where isDeemedRemoval = 0 and isVideo = 0", 0)
        return CoroutinesRoom.execute(
            this.database as RoomDatabase, false, CancellationSignal(), JpFileQuery(this,
                statement, 3)) as Int?
    }

    override suspend fun getAllPhotoFiles(offset: Int): List<JpFile> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT base.*, phash.phashcode FROM jpfile_table base LEFT OUTER JOIN jpphash_table phash ON base.filepath = phash.filepath where base.isDeemedRemoval = 0 and base.isVideo = 0 ORDER BY base.filesize DESC LIMIT ?, ?", 2)
        // LIMIT ?, ? takes the offset, then the count: offset 2000 with the page size 1000 returns
        // the 2001st to 3000th largest photos. The LEFT OUTER JOIN keeps photos that have no
        // jpphash_table row.
        statement.bindLong(1, offset.toLong())
        statement.bindLong(2, MAX_LARGEST_FILES.toLong())
        return CoroutinesRoom.execute(
            this.database as RoomDatabase, false, CancellationSignal(),
            JpFileQuery(this, statement, 8)) as List<JpFile>
    }

    override suspend fun findByPath(path: String): JpFile? {
        // There is no isDeemedRemoval filter, so a file already in the bin is found too.
        val statement = RoomSQLiteQuery.acquire("SELECT * from jpfile_table WHERE filepath = ?", 1)
        statement.bindString(1, path)
        return CoroutinesRoom.execute(
            this.database as RoomDatabase, false, CancellationSignal(), JpFileQuery(this,
                statement, 13)) as JpFile?
    }

    override suspend fun getTempAll(offset: Int, limit: Int): List<JpFile> {
        // Paging goes by offset: limit 50 at offset 0, then offset 50, and so on; rows with equal
        // filesize have no defined order, so they can shift between pages.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM jpfile_table where isDeemedRemoval = 0 ORDER BY filesize DESC LIMIT ?, ?", 2)
        statement.bindLong(1, offset.toLong())
        statement.bindLong(2, limit.toLong())
        return CoroutinesRoom.execute(this.database as RoomDatabase, false, CancellationSignal(),
            JpFileQuery(this, statement, 9)) as List<JpFile>
    }

    override suspend fun queryDeemedRemovals(): List<JpFile> =
        queryList("$COLUMNS FROM jpfile_table where isDeemedRemoval = 1 ORDER BY modified_time_milli DESC", 2)

    override suspend fun getAllFileData(): List<JpFile> =
        queryList("$COLUMNS FROM jpfile_table where isDeemedRemoval = 0", 6)

    override suspend fun getUnscanned(): List<JpFile> =
        queryList("$COLUMNS FROM jpfile_table where isDeemedRemoval = 0 and isVideo = 0 and locationScanned = 0", 10)

    /**
     * Both coordinates must be non-null, matching the NULLs EntityInsertAdapter binds for a photo
     * without a position.
     */
    override suspend fun getLocated(): List<JpFile> =
        queryList("$COLUMNS FROM jpfile_table where isDeemedRemoval = 0 and isVideo = 0 and latitude is not null and longitude is not null ORDER BY modified_time_milli DESC", 11)

    override suspend fun getMaxFileSize(): Long? {
        // SQL max over no matching rows gives NULL, so the result can be null when no file
        // qualifies.
        val statement = RoomSQLiteQuery.acquire("SELECT max(filesize) FROM jpfile_table where isDeemedRemoval = 0", 0)
        return CoroutinesRoom.execute(this.database as RoomDatabase, false, CancellationSignal(),
            JpFileQuery(this, statement, 12)) as Long?
    }

    override suspend fun insertAll(files: List<JpFile>) {
        // The whole list is written in one transaction, so an exception rolls back every insert of
        // the call.
        CoroutinesRoom.execute(this.database as RoomDatabase, true, FileBatchTask(this,
            files as Collection<Any>, 1))
    }

    override suspend fun deleteAll(files: List<JpFile>) {
        CoroutinesRoom.execute(this.database as RoomDatabase, true, FileBatchTask(this, files, 0))
    }

    override suspend fun updateAll(files: List<JpFile>) {
        CoroutinesRoom.execute(this.database as RoomDatabase, true, FileBatchTask(this, files, 2))
    }

    override suspend fun updateFiles(files: List<JpFile>) = updateAll(files)

    override suspend fun updateByPath(path: String) {
        CoroutinesRoom.execute(this.database as RoomDatabase, true, QueryCallable(this, 14, path))
    }

    /** Lists read by column position (JpFileQuery kinds 2, 6, 10, 11). */
    private suspend fun queryList(sql: String, kind: Int): List<JpFile> {
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        return CoroutinesRoom.execute(this.database as RoomDatabase, false, CancellationSignal(),
            JpFileQuery(this, statement, kind)) as List<JpFile>
    }

    companion object {
        /**
         * The page size of getAllPhotoFiles, bound as its LIMIT count.
         */
        internal val MAX_LARGEST_FILES = 1000

        /**
         * Every column of jpfile_table with its alias, in the order EntityInsertAdapter kind 9
         * binds them.
         */
        private const val COLUMNS = "SELECT `jpfile_table`.`filename` AS `filename`, `jpfile_table`.`filepath` AS `filepath`, `jpfile_table`.`filesize` AS `filesize`, `jpfile_table`.`isVideo` AS `isVideo`, `jpfile_table`.`modified_time_milli` AS `modified_time_milli`, `jpfile_table`.`isDeemedRemoval` AS `isDeemedRemoval`, `jpfile_table`.`hashcode` AS `hashcode`, `jpfile_table`.`locationScanned` AS `locationScanned`, `jpfile_table`.`latitude` AS `latitude`, `jpfile_table`.`longitude` AS `longitude`, `jpfile_table`.`phashcode` AS `phashcode`"
    }
}
