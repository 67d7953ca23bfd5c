/*
 * Header row of the non-paged grid. Bound to a header file with a negative id, it gathers the
 * files under it up to the next header and sets the selection checkbox and a size subtitle. It
 * titles the section by set kind and number, and a click forwards the header's file and position
 * to the fragment's onPhotoClicked.
 */
package app.lanvovik;

import android.content.Context;
import android.view.View;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.BaseFileGridFragment;

import java.util.ArrayList;
import java.util.List;

import app.binders.SetKindBinder;
import app.databinding.ActionItemBindingBase;
import app.media.FileFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SectionViewHolder extends BaseFileViewHolder implements SectionClickHandler {

    public final ActionItemBindingBase binding;
    public final ItemBinder customBind;
    public final BaseFileGridFragment gridFragment;

    public SectionViewHolder(
            ActionItemBindingBase binding,
            ItemBinder customBind,
            BaseFileGridFragment fragment) {
        super(binding.getRoot(), fragment);
        this.binding = binding;
        this.customBind = customBind;
        this.gridFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JpFile file = jpFile;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jpFile");
            throw null;
        }
        gridFragment.onPhotoClicked(file, position, null);
    }

    @Override
    public void bindItem(JpFile item, int position, List<JpFile> currentList) {
        this.jpFile = item;
        this.position = position;
        this.currentList = currentList;

        binding.setClickListener(this);

        // With an empty list the method returns before setting any text, so the title and subtitle
        // keep whatever the view showed before.
        if (currentList.isEmpty()) return;

        List filepaths = new ArrayList();
        long totalSize = 0;
        int startPos = position + 1;
        for (int i = startPos; i < currentList.size(); i++) {
            JpFile img = (JpFile) currentList.get(i);
            if (img.id < 0) break;
            // In duplicated mode the first file after the header is left out of both the checkbox
            // paths and the size total, so the header reflects only the files after it.
            if (!(gridFragment.isDuplicatedMode() && i == startPos)) {
                filepaths.add(((JpFile) currentList.get(i)).filepath);
                totalSize += ((JpFile) currentList.get(i)).filesize;
            }
        }
        updateCheckbox(binding.imageviewIcon, filepaths);
        // Copies the time of the first following file into the header item, or keeps the header's
        // own time when it is the last row, as the paged header does.
        item.modifiedTimeMilli = ((JpFile) currentList
                .get(Math.min(startPos, currentList.size() - 1)))
                .modifiedTimeMilli;

        Context ctx = gridFragment.requireContext();
        long id = item.id;
        String title;
        // customBind must be a SetKindBinder here or the cast throws. Kind 0 titles duplicate sets
        // and any other kind titles similar sets, each followed by the negated id; e.g. id -3
        // gives set number 3.
        switch (((SetKindBinder) customBind).kind) {
            case 0 ->
                    title =
                            String.format(
                                    "%s %d",
                                    ctx.getString(R.string.DuplicateSetKey), -id);
            case 1 ->
                    title =
                            String.format(
                                    "%s %d",
                                    FileFormatter.getString(ctx, R.string.SimilarSetKey),
                                    -id);
            default ->
                    title =
                            String.format(
                                    "%s %d",
                                    ctx.getString(R.string.SimilarSetKey), -id);
        }
        binding.titleText.setText(title);
        binding.subtitleText.setText(FileFormatter.formatSize(totalSize));
        binding.executePendingBindings();
    }
}
