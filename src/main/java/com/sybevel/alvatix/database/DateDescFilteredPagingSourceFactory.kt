/*
 * Builds a fresh paging source on each call over rows of jpfile_table whose isDeemedRemoval is 0
 * and whose filepath matches the given pattern, largest modified_time_milli first.
 */
package com.sybevel.alvatix.database

import android.support.v4.media.JpFileQuery_Impl
import app.query.JpFilePagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

internal class DateDescFilteredPagingSourceFactory(private val repository: JpFileRepository,
    private val filePath: String?) :
    Function0<JpFilePagingSource> {
        
        override operator fun invoke(): JpFilePagingSource {
            val dao = repository.jpFileDao as JpFileQuery_Impl
            val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM jpfile_table where isDeemedRemoval = 0 and filepath like ? ORDER BY modified_time_milli DESC", 1)
            val path = filePath
            // When no path is given, SQL NULL is bound, so the LIKE matches nothing and the source
            // pages an empty result. Otherwise the string is the pattern, wildcards included.
            if (path == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, path)
            }
            // the last argument tells the paging source which query it serves
            return JpFilePagingSource(query, dao.database as RoomDatabase, arrayOf("jpfile_table"), 1)
        }
}
