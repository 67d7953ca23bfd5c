package home;

import android.content.Context;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;

import com.sybevel.alvatix.database.JpFileRepository;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.sybevel.alvatix.ui.common.BaseViewModel;

import util.Preconditions;

public final class CleanerPagedSource extends BaseViewModel {
    public final JpFileRepository photoDatabase;

    /**
     * dataSource must be non-null even though it is not kept. photoDatabase is stored without a
     * null check.
     */
    public CleanerPagedSource(FileDataSource dataSource, AlbumCategoryDao jpOptionDao, JpFileRepository photoDatabase, BasePagedFileGridFragment fragment, Context context) {
        // super runs first, so the base constructor gets the arguments before the checks below
        // run.
        super(jpOptionDao, fragment, context);
        Preconditions.checkNotNullParameter("dataSource", dataSource);
        Preconditions.checkNotNullParameter("jpOptionDao", jpOptionDao);
        Preconditions.checkNotNullParameter("fragment", fragment);
        Preconditions.checkNotNullParameter("context", context);
        this.photoDatabase = photoDatabase;
    }

}
