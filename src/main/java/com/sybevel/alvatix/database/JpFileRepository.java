package com.sybevel.alvatix.database;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.l0_2;
import androidx.paging.t_2;

import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.sybevel.alvatix.ui.common.SortByDateType;
import com.sybevel.alvatix.ui.common.SortBySizeType;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;

import kotlin.jvm.functions.Function0;

import n1.i0_2;

import t6.i_2;

/**
 * Builds paged LiveData streams of files, choosing the query from the sort stored in shared
 * preferences.
 */
public final class JpFileRepository {
   public final FileDataSource jpFileDao;
   public final Context context;

   public JpFileRepository(Context context,
         FileDataSource jpFileDao,
         AlbumCategoryDao jpOptionDao,
         BasePagedFileGridFragment fragment) {
      // The option DAO and fragment are checked for null but not retained.
      checks.Preconditions.checkParameter("jpFileDao", (Object)jpFileDao);
      checks.Preconditions.checkParameter("jpOptionDao", (Object)jpOptionDao);
      checks.Preconditions.checkParameter("fragment", (Object)fragment);
      checks.Preconditions.checkParameter("context", (Object)context);

      this.jpFileDao = jpFileDao;
      this.context = context;
   }

   public final l0_2 getRemovedFilesOrderByDate() {
      return createPagingLiveData(this, new JpFileRepository$getRemovedFilesOrderByDateForPaginationLiveData$1(this));
   }

   public final l0_2 getFilesOrderByDate(String startDate) {
      SharedPreferences preferences = i_2.h(this.context);
      // A stored value that is not a SortByDateType name makes valueOf throw; a missing preference
      // falls back to RECENT.
      String sortValue = preferences.getString("SORT_BY_DATE", "RECENT");
      checks.Preconditions.checkNotNull((Object) sortValue);
      SortByDateType sortByDate = SortByDateType.valueOf(sortValue);

      Function0 pagingSource;
      // Four sources cover each combination of sort direction and an optional start date; a null
      // startDate means no lower bound.
      if (startDate == null) {
         if (sortByDate == SortByDateType.RECENT) {
            pagingSource = new JpFileRepository$getFilesOrderByDateForPaginationLiveData$pagingSource$1(this);
         } else {
            pagingSource = new JpFileRepository$getFilesOrderByDateForPaginationLiveData$pagingSource$2(this);
         }
      } else {
         if (sortByDate == SortByDateType.RECENT) {
            pagingSource = new JpFileRepository$getFilesOrderByDateForPaginationLiveData$pagingSource$3(this, startDate);
         } else {
            pagingSource = new JpFileRepository$getFilesOrderByDateForPaginationLiveData$pagingSource$4(this, startDate);
         }
      }

      return createPagingLiveData(this, pagingSource);
   }

   public static l0_2 getFilesOrderBySize(JpFileRepository repository) {
      SharedPreferences preferences = i_2.h(repository.context);
      // Missing preference defaults to BIGGEST; any other unknown name throws in valueOf.
      String sortValue = preferences.getString("SORT_BY_SIZE", "BIGGEST");
      checks.Preconditions.checkNotNull((Object) sortValue);
      SortBySizeType sortBySize = SortBySizeType.valueOf(sortValue);
      Function0 pagingSource;
      if (sortBySize == SortBySizeType.BIGGEST) {
         pagingSource = new JpFileRepository$getFilesOrderBySizeForPaginationLiveData$pagingSource$1(repository);
      } else {
         pagingSource = new JpFileRepository$getFilesOrderBySizeForPaginationLiveData$pagingSource$2(repository);
      }

      return createPagingLiveData(repository, pagingSource);
   }

   /**
    * Wraps a paging-source factory into a pager and returns its LiveData; the factory is invoked
    * again for each new source, so it must produce a fresh source each time.
    */
   public static l0_2 createPagingLiveData(
           JpFileRepository repository,
           Function0 pagingSourceProvider) {
      return androidx.lifecycle.n_2.f(androidx.lifecycle.n_2
              .b((new t_2(new i0_2(),
                      (Function0)(new JpFileRepository$getFilesForPaginationLiveData$1(pagingSourceProvider)))).a));
   }
}
