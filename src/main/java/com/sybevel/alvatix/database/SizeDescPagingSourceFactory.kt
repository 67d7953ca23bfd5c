/*
 * Produces a new paging source on each call that pages through rows of jpfile_table with
 * isDeemedRemoval 0, ordered from largest to smallest filesize. Only the sort direction and the
 * final constructor argument set it apart from the ascending size factory.
 */
package com.sybevel.alvatix.database

import android.support.v4.media.JpFileQuery_Impl
import app.query.JpFilePagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

internal class SizeDescPagingSourceFactory(private val repository: JpFileRepository) :
    Function0<JpFilePagingSource> {
        
        override operator fun invoke(): JpFilePagingSource {
            // The cast throws ClassCastException if the dao is of another class. The source's
            // database comes from that dao.
            val dao = repository.jpFileDao as JpFileQuery_Impl
            // The bind count is 0 because the query has no placeholders. Rows of equal filesize
            // have no fixed order between them.
            val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT `jpfile_table`.`filename` AS `filename`, `jpfile_table`.`filepath` AS `filepath`, `jpfile_table`.`filesize` AS `filesize`, `jpfile_table`.`isVideo` AS `isVideo`, `jpfile_table`.`modified_time_milli` AS `modified_time_milli`, `jpfile_table`.`isDeemedRemoval` AS `isDeemedRemoval`, `jpfile_table`.`hashcode` AS `hashcode`, `jpfile_table`.`locationScanned` AS `locationScanned`, `jpfile_table`.`latitude` AS `latitude`, `jpfile_table`.`longitude` AS `longitude`, `jpfile_table`.`phashcode` AS `phashcode` FROM jpfile_table where isDeemedRemoval = 0 ORDER BY filesize DESC", 0)
            // the last argument tells the paging source which query it serves
            return JpFilePagingSource(query, dao.database as RoomDatabase, arrayOf("jpfile_table"), 4)
        }
}
