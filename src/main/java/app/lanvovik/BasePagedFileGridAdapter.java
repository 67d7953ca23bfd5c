/*
 * Paged counterpart of the file grid adapter. Rows come from Paging; a row with a negative id
 * becomes a full-width section header and every other row becomes a file cell sized from the
 * fragment's span count. Headers are bound against photoWithHeaderList and cells against
 * photoList, and both lists start empty.
 */
package app.lanvovik;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.sybevel.alvatix.ui.common.PagedFileGridViewHolder;

import java.util.List;

import kotlin.collections.EmptyList;

import app.databinding.ActionItemBindingBase;
import app.databinding.PhotoItemBindingBase;
import app.query.FileDataSource;
import app.util.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePagedFileGridAdapter extends PagingDataAdapter<JpFile, BasePagedFileViewHolder> {

    public final FileDataSource dataSource;
    public final FileLabelFormatter labelFormatter;
    public final BasePagedFileGridFragment fragment;
    public List photoList;
    public List photoWithHeaderList;

    public BasePagedFileGridAdapter(
            FileDataSource dataSource,
            FileLabelFormatter labelFormatter,
            BasePagedFileGridFragment fragment) {
        super(new FileDiffCallback(1));
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.dataSource = dataSource;
        this.labelFormatter = labelFormatter;
        this.fragment = fragment;
        List emptyList = EmptyList.INSTANCE;
        this.photoList = emptyList;
        this.photoWithHeaderList = emptyList;
    }

    @Override
    public final int getItemViewType(int position) {
        // peek reads the row without making Paging load more pages; a row that is not loaded yet
        // (null) is treated as a header, type 0.
        JpFile jpFile = peek(position);
        return (jpFile == null || jpFile.id < 0) ? 0 : 1;
    }

    @Override 
    public final void onBindViewHolder(BasePagedFileViewHolder viewHolder, int position) {
        JpFile jp = getItem(position);
        // getItem can still return null for a placeholder that is not loaded yet; such rows are
        // left unbound here.
        if (jp != null) {
            // Headers need the list that holds headers to find the files beneath them; cells get
            // photoList.
            viewHolder.bindItem(jp, position, jp.id < 0 ? this.photoWithHeaderList : this.photoList);
        }
    }

    @Override 
    public final BasePagedFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BasePagedFileGridFragment fragment = this.fragment;
        FileLabelFormatter labelFormatter = this.labelFormatter;
        // Header rows use the section layout and receive the label formatter for titling each
        // section.
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(labelFormatter, "customBind");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            LayoutInflater headerInflater = LayoutInflater.from(parent.getContext());
            ActionItemBindingBase headerBinding = DataBindingUtil.inflate(headerInflater, R.layout.item_home_photo_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(...)");
            return new PagedSectionViewHolder(headerBinding, labelFormatter, fragment);
        }
        FileDataSource dataSource = this.dataSource;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(labelFormatter, "customBind");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LayoutInflater cellInflater = LayoutInflater.from(parent.getContext());
        PhotoItemBindingBase cellBinding = DataBindingUtil.inflate(cellInflater, R.layout.item_home_photo, parent, false);
        Intrinsics.checkNotNullExpressionValue(cellBinding, "inflate(...)");
        View root = cellBinding.getRoot();
        // Cell width is the parent width split evenly over the span count with integer division,
        // e.g. 1080 / 3 = 360, and the height adds dpToPx(30) pixels to that width.
        root.getLayoutParams().width = parent.getWidth() / fragment.getSpanCount();
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        int width = root.getLayoutParams().width;
        layoutParams.height = width + ((int) DensityUtils.dpToPx(30));
        return new PagedFileGridViewHolder(cellBinding, dataSource, labelFormatter, fragment);
    }

}
