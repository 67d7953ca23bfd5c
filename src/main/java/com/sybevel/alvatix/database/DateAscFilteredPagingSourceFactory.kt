/*
 * Builds a fresh paging source on each call over rows of jpfile_table whose isDeemedRemoval is 0
 * and whose filepath matches the given pattern, smallest modified_time_milli first.
 */
package com.sybevel.alvatix.database

import android.support.v4.media.JpFileQuery_Impl
import app.query.JpFilePagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

internal class DateAscFilteredPagingSourceFactory(private val repository: JpFileRepository,
    private val filePath: String?) :
    Function0<JpFilePagingSource> {
        
        override operator fun invoke(): JpFilePagingSource {
            val dao = repository.jpFileDao as JpFileQuery_Impl
            val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM jpfile_table where isDeemedRemoval = 0 and filepath like ? ORDER BY modified_time_milli ASC", 1)
            val path = filePath
            // A null path binds SQL NULL, and filepath like NULL matches no row. A string is used
            // as the LIKE pattern itself, so % and _ in it act as wildcards, as in "/photos/%".
            if (path == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, path)
            }
            // the last argument tells the paging source which query it serves
            return JpFilePagingSource(query, dao.database as RoomDatabase, arrayOf("jpfile_table"), 3)
        }
}
