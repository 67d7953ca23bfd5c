/*
 * Keeps a live, self-refreshing list of every file row flagged as deemed for removal, newest
 * modification time first. The constructor passes the option DAO, fragment and context to the base
 * view model and null-checks its arguments. It then reaches the Room database behind the file DAO
 * and builds LiveData from a fixed SQL query. Because the LiveData watches jpfile_table, any write
 * to that table re-runs the query and pushes the new list to observers.
 */
package app.bin;

import android.content.Context;

import com.sybevel.alvatix.database.JpFileRepository;
import com.sybevel.alvatix.ui.common.BaseViewModel;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;
import app.query.JpFileQuery;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.support.v4.media.JpFileQuery_Impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads files marked as deemed-for-removal from the database into a paged grid.
 */
public final class DeemedRemovalLoader extends BaseViewModel {

  public final JpFileRepository database;
  /** Every file in the bin, newest first (read when the whole bin is selected). */
  public final LiveData deemedRemovals;

  public DeemedRemovalLoader(
      FileDataSource jpFileDao,
      AlbumCategoryDao jpOptionDao,
      JpFileRepository database,
      BasePagedFileGridFragment fragment,
      Context context
  ) {
    super(jpOptionDao, fragment, context);
    // Every column is listed explicitly and there are no placeholders, which is why the query is
    // acquired below with an argument count of 0.
    String sql = "SELECT `jpfile_table`.`filename` AS `filename`, `jpfile_table`.`filepath` AS `filepath`, `jpfile_table`.`filesize` AS `filesize`, `jpfile_table`.`isVideo` AS `isVideo`, `jpfile_table`.`modified_time_milli` AS `modified_time_milli`, `jpfile_table`.`isDeemedRemoval` AS `isDeemedRemoval`, `jpfile_table`.`hashcode` AS `hashcode`, `jpfile_table`.`locationScanned` AS `locationScanned`, `jpfile_table`.`latitude` AS `latitude`, `jpfile_table`.`longitude` AS `longitude`, `jpfile_table`.`phashcode` AS `phashcode` FROM jpfile_table where isDeemedRemoval = 1 ORDER BY modified_time_milli DESC";
    Intrinsics.checkNotNull(jpFileDao, "jpFileDao");
    Intrinsics.checkNotNull(jpOptionDao, "jpOptionDao");
    Intrinsics.checkNotNull(fragment, "fragment");
    Intrinsics.checkNotNull(context, "context");
    this.database = database;
    // jpFileDao must really be a JpFileQuery_Impl, or construction throws ClassCastException.
    JpFileQuery_Impl queries = (JpFileQuery_Impl) jpFileDao;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
    // The table array registers jpfile_table with the invalidation tracker, and false means the
    // query does not run inside a transaction.
    this.deemedRemovals = ((RoomDatabase) queries.database).getInvalidationTracker().createLiveData(new String[]{"jpfile_table"}, false, new JpFileQuery(queries, query, 1));
  }
}
