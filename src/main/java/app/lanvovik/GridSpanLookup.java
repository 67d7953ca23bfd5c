/*
 * Span lookup for the file grids that makes header rows (view type 0) fill the whole row and gives
 * every other row one span. kind picks the fragment type that the stored fragment is cast to.
 */
package app.lanvovik;

import androidx.fragment.app.Fragment;

import com.sybevel.alvatix.ui.common.BaseFileGridFragment;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int kind;
    public final Fragment fragment;

    public GridSpanLookup(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int spanSize = 1;
        switch (this.kind) {
            case 0: {
                // kind 0 expects a BaseFileGridFragment and any other kind expects a
                // BasePagedFileGridFragment; a mismatch throws ClassCastException.
                BaseFileGridFragment bff = (BaseFileGridFragment) this.fragment;
                BaseFileListAdapter fileListAdapter = bff.fileListAdapter;
                Integer itemViewType = fileListAdapter != null ? fileListAdapter.getItemViewType(position) : null;
                if (itemViewType != null && itemViewType.intValue() == 0) {
                    return bff.getSpanCount();
                }
                // While no adapter is set yet, every position gets a single span.
                return spanSize;
            }
            default: {
                BasePagedFileGridFragment pagedFragment = (BasePagedFileGridFragment) this.fragment;
                BasePagedFileGridAdapter adapter = pagedFragment.adapter;
                Integer itemViewType = adapter != null ? adapter.getItemViewType(position) : null;
                if (itemViewType != null && itemViewType.intValue() == 0) {
                    return pagedFragment.getSpanCount();
                }
                return spanSize;
            }
        }
    }
}
