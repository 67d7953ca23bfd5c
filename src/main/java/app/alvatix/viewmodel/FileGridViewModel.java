package app.alvatix.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagingData;

import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.database.JpFileRepository;
import com.sybevel.alvatix.ui.common.SizeHeaderTransform;
import com.sybevel.alvatix.ui.common.WhitelistTransform;
import com.sybevel.alvatix.ui.common.BaseViewModel;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class FileGridViewModel extends BaseViewModel {
    public final JpFileRepository fileDatabase;

    /**
     * View model of a paged file grid.
     * @param fileDataSource The {@link FileDataSource}
     * @param categoryDao The {@link AlbumCategoryDao}
     * @param fileDatabase The {@link JpFileRepository} holding the files
     * @param fragment The grid fragment
     * @param context The context
     */
    public FileGridViewModel(FileDataSource fileDataSource, AlbumCategoryDao categoryDao, JpFileRepository fileDatabase, BasePagedFileGridFragment fragment, Context context) {
        // Java requires the superclass call first, so the arguments reach the base constructor
        // before these null checks run. fileDatabase is stored without a check.
        super(categoryDao, fragment, context);
        Intrinsics.checkNotNullParameter(fileDataSource, "dataSource");
        Intrinsics.checkNotNullParameter(categoryDao, "jpOptionDao");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(context, "context");
        this.fileDatabase = fileDatabase;
    }

    /**
     * Files by size with the user's filter and a header per size bucket; the bucket headers also
     * store the total of the big files (SIZE_BIGFILE).
     */
    public final LiveData<PagingData<JpFile>> mapPages(LiveData<PagingData<JpFile>> pages) {
        Ref.LongRef headerId = new Ref.LongRef();
        headerId.element = -1L;
        WhitelistTransform whitelist = new WhitelistTransform(this);
        SizeHeaderTransform headers = new SizeHeaderTransform(this, new Ref.LongRef(), headerId);
        return Transformations.map(pages, data -> headers.invoke(whitelist.invoke(data)));
    }
}
