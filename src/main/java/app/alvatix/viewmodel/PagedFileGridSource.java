/*
 * A concrete adapter that adds nothing to BasePagedFileGridAdapter; its constructor only passes
 * the data source, label formatter and fragment to the superclass.
 */
package app.alvatix.viewmodel;

import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import app.lanvovik.BasePagedFileGridAdapter;
import app.lanvovik.FileLabelFormatter;
import app.query.FileDataSource;

public final class PagedFileGridSource extends BasePagedFileGridAdapter {
    public PagedFileGridSource(FileDataSource fileDataSource, FileLabelFormatter labelFormatter, BasePagedFileGridFragment basePagedFileGridFragment) {
        super(fileDataSource, labelFormatter, basePagedFileGridFragment);
    }
}
