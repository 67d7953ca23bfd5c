/*
 * Hands its data source, label formatter and host fragment straight to the paged file grid adapter
 * it extends, adding no behaviour of its own.
 */
package app.bin;

import app.lanvovik.BasePagedFileGridAdapter;
import app.lanvovik.FileLabelFormatter;
import app.query.FileDataSource;

import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

public final class BinGridController extends BasePagedFileGridAdapter {

    public BinGridController(FileDataSource dataSource, FileLabelFormatter formatter, BasePagedFileGridFragment fragment) {
        super(dataSource, formatter, fragment);
    }
}
