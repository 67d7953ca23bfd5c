package home;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagingData;
import androidx.preference.PreferenceManager;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;

import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.database.JpFileRepository;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.sybevel.alvatix.ui.common.BaseViewModel;
import com.sybevel.alvatix.ui.common.DateHeaderTransform;
import com.sybevel.alvatix.ui.common.DateUnitType;
import com.sybevel.alvatix.ui.common.WhitelistTransform;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class CleanerPagedSource extends BaseViewModel {
    public final JpFileRepository fileRepository;

    /**
     * dataSource must be non-null even though it is not kept. fileRepository is stored without a
     * null check.
     */
    public CleanerPagedSource(FileDataSource dataSource, AlbumCategoryDao jpOptionDao, JpFileRepository fileRepository, BasePagedFileGridFragment fragment, Context context) {
        // super runs first, so the base constructor gets the arguments before the checks below
        // run.
        super(jpOptionDao, fragment, context);
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(jpOptionDao, "jpOptionDao");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(context, "context");
        this.fileRepository = fileRepository;
    }

    /**
     * Every file not in the bin, by date, with the user's filter and a header per date unit.
     */
    public final LiveData<PagingData<JpFile>> pageAll() {
        return mapPages(fileRepository.getFilesOrderByDate(null));
    }

    /**
     * The files whose path matches a LIKE pattern (one album and its subfolders), as pageAll.
     */
    public final LiveData<PagingData<JpFile>> pageFor(String pattern) {
        return mapPages(fileRepository.getFilesOrderByDate(pattern));
    }

    private LiveData<PagingData<JpFile>> mapPages(LiveData<PagingData<JpFile>> pages) {
        DateUnitType unitType = DateUnitType.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("DATE_UNIT_TYPE", DateUnitType.DAY.name()));
        Ref.LongRef headerId = new Ref.LongRef();
        headerId.element = -1L;
        WhitelistTransform whitelist = new WhitelistTransform(this);
        DateHeaderTransform headers = new DateHeaderTransform(this, unitType, headerId);
        return Transformations.map(pages, data -> headers.invoke(whitelist.invoke(data)));
    }

}
