package app.alvatix.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sybevel.alvatix.database.JpFileRepository;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import app.bin.DeemedRemovalLoader;
import app.query.AlbumCategoryDao;
import app.query.FileDataSource;
import home.CleanerPagedSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the file grid view models given a {@link FileDataSource}.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final FileDataSource dataSource;
    public final AlbumCategoryDao jpOptionDao;
    public final BasePagedFileGridFragment fragment;
    public final Context context;
    /**
     * Selects the model that create returns: 0 for FileGridViewModel, 1 for DeemedRemovalLoader, and
     * any other value for CleanerPagedSource.
     */
    public final int kind;

    /**
     * Creates the file grid view models given a {@link FileDataSource}.
     * @param dataSource The {@link FileDataSource}
     * @param categoryDao The {@link AlbumCategoryDao}
     * @param fragment The grid fragment
     * @param context The context; the models keep its application context, which outlives the activity
     * @param kind Which view model this factory creates
     */
    public ViewModelFactory(FileDataSource dataSource, AlbumCategoryDao categoryDao, BasePagedFileGridFragment fragment, Context context, int kind) {
        // All three branches store the same fields. Only the fragment is required to be non-null.
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                this.dataSource = dataSource;
                this.jpOptionDao = categoryDao;
                this.fragment = fragment;
                this.context = context.getApplicationContext();
            } else {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                this.dataSource = dataSource;
                this.jpOptionDao = categoryDao;
                this.fragment = fragment;
                this.context = context.getApplicationContext();
            }
        } else {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.dataSource = dataSource;
            this.jpOptionDao = categoryDao;
            this.fragment = fragment;
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Every call builds a new JpFileRepository, so the models never share a repository. If the
        // requested class cannot hold the model chosen by kind, an IllegalArgumentException is
        // thrown.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(FileGridViewModel.class)) {
                    return (T) new FileGridViewModel(dataSource, jpOptionDao, new JpFileRepository(context, dataSource, jpOptionDao, fragment), fragment, context);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                if (modelClass.isAssignableFrom(DeemedRemovalLoader.class)) {
                    return (T) new DeemedRemovalLoader(dataSource, jpOptionDao, new JpFileRepository(context, dataSource, jpOptionDao, fragment), fragment, context);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(CleanerPagedSource.class)) {
            return (T) new CleanerPagedSource(dataSource, jpOptionDao, new JpFileRepository(context, dataSource, jpOptionDao, fragment), fragment, context);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
