/*
 * Header row of the paged grid. It titles a section through the label formatter, sums the sizes of
 * the files beneath it, and shows a checkbox that is checked when all of those files are selected.
 * Clicking the header passes its file and position to the fragment's onPhotoClicked.
 */
package app.lanvovik;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActionItemBindingBase;
import app.media.FileFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class PagedSectionViewHolder extends BasePagedFileViewHolder implements SectionClickHandler {

    public final ActionItemBindingBase binding;
    public final FileLabelFormatter labelFormatter;
    public final BasePagedFileGridFragment pagedFragment;

    public PagedSectionViewHolder(
            ActionItemBindingBase binding,
            FileLabelFormatter labelFormatter,
            BasePagedFileGridFragment fragment) {
        super(binding.getRoot(), fragment);
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
        this.labelFormatter = labelFormatter;
        this.pagedFragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        JpFile jpFile = this.jpFile;
        if (jpFile != null) {
            pagedFragment.onPhotoClicked(jpFile, this.position, null);
        } else {
            // Reached only when the header is clicked before bindItem has stored a file.
            Intrinsics.throwUninitializedPropertyAccessException("jpFile");
            throw null;
        }
    }

    @Override 
    public final void bindItem(JpFile item, int position, List currentList) {
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        this.jpFile = item;
        this.position = position;
        this.currentList = currentList;
        this.binding.setClickListener(this);
        BasePagedFileGridFragment fragment = this.pagedFragment;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        FileLabelFormatter labelFormatter = this.labelFormatter;
        // The title is set first so that an empty list still leaves a label; it is recomputed
        // below once the time has been adjusted.
        String title = labelFormatter.formatLabel(item, context);
        TextView tvTitle = this.binding.titleText;
        tvTitle.setText(title);
        if (currentList.isEmpty()) {
            return;
        }
        long totalSize = 0L;
        List paths = new ArrayList();
        int start = position + 1;
        int size = currentList.size();
        // Scans from the row after this header up to the next header (negative id) or the end of
        // the list; e.g. a header at 2 followed by files at 3 and 4 and another header at 5
        // collects the paths and sizes of rows 3 and 4.
        for (int i = start; i < size; i++) {
            JpFile currentListItem = (JpFile) currentList.get(i);
            if (currentListItem.id < 0) {
                break;
            }
            JpFile jpFile = (JpFile) currentList.get(i);
            paths.add(jpFile.filepath);
            totalSize = totalSize + ((JpFile) currentList.get(i)).filesize;
        }
        ImageView checkbox = this.binding.imageviewIcon;
        Intrinsics.checkNotNullExpressionValue(checkbox, "imageviewCheckbox");
        updateCheckbox(checkbox, paths);
        // The header's own modifiedTimeMilli is overwritten with that of the first row after it,
        // so the label reflects the section's first file. If the header is the last row, min
        // clamps the index to the header itself and its own time is kept; e.g. position 9 in a
        // 10-row list reads index 9.
        item.modifiedTimeMilli = ((JpFile) currentList.get(Math.min(start, currentList.size() - 1))).modifiedTimeMilli;
        Context relabelContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(relabelContext, "requireContext(...)");
        tvTitle.setText(labelFormatter.formatLabel(item, relabelContext));
        TextView tvSubtitle = this.binding.subtitleText;
        String sizeStr = FileFormatter.formatSize(totalSize);
        tvSubtitle.setText(sizeStr);
        // Applies the pending data binding changes at once rather than on the next frame.
        this.binding.executePendingBindings();
    }
}
