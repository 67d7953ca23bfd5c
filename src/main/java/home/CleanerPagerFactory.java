/*
 * Adds nothing to its base grid adapter; it only forwards the data source, label formatter and
 * fragment to the superclass constructor.
 */
package home;

import app.lanvovik.BasePagedFileGridAdapter;
import app.lanvovik.FileLabelFormatter;
import app.query.FileDataSource;

import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

public final class CleanerPagerFactory extends BasePagedFileGridAdapter {
    public CleanerPagerFactory(FileDataSource dataSource, FileLabelFormatter formatter, BasePagedFileGridFragment fragment) {
        super(dataSource, formatter, fragment);
    }
}
