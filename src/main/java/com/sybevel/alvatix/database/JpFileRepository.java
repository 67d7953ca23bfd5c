/*
 * Builds paged LiveData streams of files from the file DAO. Each public getter picks a
 * paging-source factory, reading a sort order from the default SharedPreferences where one
 * applies. It then passes that factory to createPagingLiveData, which wraps it in a Pager with
 * 50-row pages. The sort preference is read once per call, so a changed setting only takes effect
 * when the getter is called again.
 */
package com.sybevel.alvatix.database;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;
import androidx.preference.PreferenceManager;

import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.sybevel.alvatix.ui.common.SortByDateType;
import com.sybevel.alvatix.ui.common.SortBySizeType;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class JpFileRepository {
   // Rows per page.
   public static final int PAGE_SIZE = 50;
   public final FileDataSource jpFileDao;
   public final Context context;

   public JpFileRepository(Context context,
         FileDataSource jpFileDao,
         AlbumCategoryDao jpOptionDao,
         BasePagedFileGridFragment fragment) {
      Intrinsics.checkNotNullParameter(jpFileDao, "jpFileDao");
      Intrinsics.checkNotNullParameter(jpOptionDao, "jpOptionDao");
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(context, "context");

      this.jpFileDao = jpFileDao;
      this.context = context;
   }

   public final LiveData getRemovedFilesOrderByDate() {
      // Uses one fixed factory, with no sort preference and no path filter.
      return createPagingLiveData(this, new RemovedDateDescPagingSourceFactory(this));
   }

   public final LiveData getFilesOrderByDate(String pathPattern) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
      // Falls back to RECENT when the key is absent. valueOf throws IllegalArgumentException if
      // the stored text is not the exact name of a SortByDateType constant.
      String sortValue = preferences.getString("SORT_BY_DATE", "RECENT");
      Intrinsics.checkNotNull(sortValue);
      SortByDateType sortByDate = SortByDateType.valueOf(sortValue);

      Function0 pagingSource;
      // Four sources cover each combination of sort direction and an optional path pattern; a null
      // pathPattern means every folder.
      if (pathPattern == null) {
         // Any value other than RECENT selects the second factory of each pair.
         if (sortByDate == SortByDateType.RECENT) {
            pagingSource = new DateDescPagingSourceFactory(this);
         } else {
            pagingSource = new DateAscPagingSourceFactory(this);
         }
      } else {
         if (sortByDate == SortByDateType.RECENT) {
            pagingSource = new DateDescFilteredPagingSourceFactory(this, pathPattern);
         } else {
            pagingSource = new DateAscFilteredPagingSourceFactory(this, pathPattern);
         }
      }

      return createPagingLiveData(this, pagingSource);
   }

   public static LiveData getFilesOrderBySize(JpFileRepository repository) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(repository.context);
      String sortValue = preferences.getString("SORT_BY_SIZE", "BIGGEST");
      Intrinsics.checkNotNull(sortValue);
      SortBySizeType sortBySize = SortBySizeType.valueOf(sortValue);
      Function0 pagingSource;
      // The default is BIGGEST. As with dates, any other valid constant picks the second factory,
      // and an unknown name makes valueOf throw.
      if (sortBySize == SortBySizeType.BIGGEST) {
         pagingSource = new SizeDescPagingSourceFactory(repository);
      } else {
         pagingSource = new SizeAscPagingSourceFactory(repository);
      }

      return createPagingLiveData(repository, pagingSource);
   }

   public static LiveData createPagingLiveData(
           JpFileRepository repository,
           Function0 pagingSourceProvider) {
      // The provider is handed to the Pager through PagingLiveDataFactory rather than called here,
      // so the pager creates paging sources when it loads.
      return PagingLiveData.getLiveData(new Pager(new PagingConfig(PAGE_SIZE),
                      new PagingLiveDataFactory(pagingSourceProvider)));
   }
}
