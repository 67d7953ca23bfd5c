package app.alvatix.viewmodel;

import android.content.Context;

import com.sybevel.alvatix.database.JpFileRepository;
import com.sybevel.alvatix.ui.common.BaseViewModel;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;

import checks.Preconditions;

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
        Preconditions.checkParameterNotNull("dataSource", fileDataSource);
        Preconditions.checkParameterNotNull("jpOptionDao", categoryDao);
        Preconditions.checkParameterNotNull("fragment", fragment);
        Preconditions.checkParameterNotNull("context", context);
        this.fileDatabase = fileDatabase;
    }
}
