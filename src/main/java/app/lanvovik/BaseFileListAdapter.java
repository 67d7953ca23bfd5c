/*
 * Grid adapter for a fully loaded file list. It filters the list by the host fragment's filter
 * settings, lets the subclass's buildRows insert section header rows, and shows headers and file
 * cells as two view types. A header row can only be bound once submitFiltered has stored
 * photoWithHeaderList, because that getter throws while the list is null. Cell size comes from the
 * fragment's span count, the same count GridSpanLookup uses to stretch headers across a row.
 */
package app.lanvovik;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.BaseFileGridFragment;
import com.sybevel.alvatix.ui.common.FileGridViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import app.binders.SetKindBinder;
import app.databinding.ActionItemBindingBase;
import app.databinding.PhotoItemBindingBase;
import app.media.FileFormatter;
import app.query.FileDataSource;
import app.util.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFileListAdapter extends ListAdapter<JpFile, RecyclerView.ViewHolder> {

    public final FileDataSource dataSource;
    public final ItemBinder customBind;
    public final BaseFileGridFragment fragment;
    /**
     * True when the last submitFiltered call dropped at least one file.
     */
    public boolean filtered;
    public List<JpFile> filteredList;
    /**
     * Filtered files plus the header rows from buildRows; null until submitFiltered first runs.
     */
    public List<JpFile> photoWithHeaderList;

    public BaseFileListAdapter(FileDataSource dataSource, SetKindBinder customBind, BaseFileGridFragment fragment) {
        super(new FileDiffCallback(0));
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.dataSource = dataSource;
        this.customBind = customBind;
        this.fragment = fragment;
        this.filteredList = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemViewType(int position) {
        JpFile jpFile = getItem(position);
        // A negative id marks a header row, which gets type 0; file cells get type 1.
        return jpFile.id < 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseFileViewHolder viewHolder = (BaseFileViewHolder) holder;
        JpFile jpFile = getItem(position);
        Intrinsics.checkNotNull(jpFile);
        // Headers get the list that holds headers, so their adapter position indexes that list and
        // they can scan the rows after them; cells get the header-free filtered list.
        viewHolder.bindItem(jpFile, position, jpFile.id < 0 ? this.getPhotoWithHeaderList() : this.filteredList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseFileGridFragment fragment = this.fragment;
        ItemBinder customBind = this.customBind;
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(customBind, "customBind");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            LayoutInflater headerInflater = LayoutInflater.from(parent.getContext());
            ActionItemBindingBase headerBinding = DataBindingUtil.inflate(headerInflater, R.layout.item_home_photo_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(...)");
            return new SectionViewHolder(headerBinding, customBind, fragment);
        }
        FileDataSource dataSource = this.dataSource;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(customBind, "customBind");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LayoutInflater cellInflater = LayoutInflater.from(parent.getContext());
        PhotoItemBindingBase cellBinding = DataBindingUtil.inflate(cellInflater, R.layout.item_home_photo, parent, false);
        Intrinsics.checkNotNullExpressionValue(cellBinding, "inflate(...)");
        View root = cellBinding.getRoot();
        // Each cell is one column wide, and its height is that width plus dpToPx(30) pixels; the
        // width uses integer division, e.g. a 1080-pixel parent gives 270 with 4 spans and 154
        // with 7.
        root.getLayoutParams().width = parent.getWidth() / fragment.getSpanCount();
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        int width = root.getLayoutParams().width;
        layoutParams.height = width + ((int) DensityUtils.dpToPx(30));
        return new FileGridViewHolder(cellBinding, dataSource, customBind, fragment);
    }

    public final List<JpFile> getPhotoWithHeaderList() {
        List<JpFile> list = this.photoWithHeaderList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoWithHeaderList");
        throw null;
    }

    public final void submitFiltered(List<JpFile> all) {
        Intrinsics.checkNotNull(all);
        BaseFileGridFragment bff = this.fragment;
        List<JpFile> result;
        // Filtering runs only when both startTime and endTime are positive; otherwise the whole
        // input passes through, and the type, size and path tests are skipped as well.
        if (bff.filterSetting.startTime > 0 && bff.filterSetting.endTime > 0) {
            result = new ArrayList<>();
            for (JpFile file : all) {
                // A file is kept only when all four tests pass. Its modified time must fall in the
                // inclusive range unless allPeriods is set. For type, if photos and videos are
                // both on or both off, that flag decides for every file; otherwise only files
                // whose isVideo equals includeVideos pass. Its size, cut to whole MiB by integer
                // division (a 2.5 MiB file counts as 2), must lie within minSize..maxSize unless
                // allFileSizes is set. Finally filterString must be empty or isFiltered must
                // accept the file's parent folder.
                boolean accept =
                        (bff.filterSetting.allPeriods
                                        || (bff.filterSetting.startTime <= file.modifiedTimeMilli
                                                && file.modifiedTimeMilli
                                                        <= bff.filterSetting.endTime))
                                && (bff.filterSetting.includePhotos
                                                == bff.filterSetting.includeVideos
                                        ? bff.filterSetting.includePhotos
                                        : bff.filterSetting.includeVideos == file.isVideo)
                                && (bff.filterSetting.allFileSizes
                                        || (bff.filterSetting.minSize <= file.filesize / 1048576
                                                && file.filesize / 1048576
                                                        <= bff.filterSetting.maxSize))
                                && (bff.filterSetting.filterString.length() == 0
                                        || bff.filterSetting.isFiltered(
                                                FileFormatter.parentPath(file.filepath)));
                if (accept) result.add(file);
            }
        } else {
            result = all;
        }
        // Comparing sizes is enough because the filter only drops items and never adds any.
        this.filtered = result.size() != all.size();
        this.filteredList = result;
        List<JpFile> rows = this.buildRows(result);
        Intrinsics.checkNotNullParameter(rows, "<set-?>");
        this.photoWithHeaderList = rows;
        // The hand-over is posted to the main photo list view, so it runs later from that view's
        // queue instead of inside this call.
        bff.getMainPhotoList().post(new HeaderListSubmitter(this));
    }

    /**
     * Subclasses turn the filtered files into the displayed rows; rows they give a negative id are
     * treated as headers.
     */
    public abstract ArrayList<JpFile> buildRows(List<JpFile> allFiles);
}
