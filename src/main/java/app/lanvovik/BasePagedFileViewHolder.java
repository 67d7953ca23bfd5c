/*
 * Shared base for holders in the paged grid. It stores the bound file, position and list, and
 * renders the selection checkbox from the paged fragment's action mode and selected files.
 */
package app.lanvovik;

import android.view.View;
import android.widget.ImageView;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;

import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePagedFileViewHolder extends RecyclerView.ViewHolder {

    public final BasePagedFileGridFragment fragment;
    public int checkboxWidth;
    public JpFile jpFile;
    public int position;
    public List currentList;

    public BasePagedFileViewHolder(View itemView, BasePagedFileGridFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        // -1 means the checkbox's layout width has not been read yet.
        this.checkboxWidth = -1;
    }

    /**
     * In action mode the checkbox shows the checked icon only if every path is a key of
     * selectedFiles, so an empty list shows checked and the loop stops at the first missing path.
     * Otherwise the box is hidden and its width zeroed, and the cached width restores it the next
     * time action mode is on.
     */
    public final void updateCheckbox(ImageView imageViewCheckbox, List filepaths) {
        if (this.checkboxWidth == -1) {
            this.checkboxWidth = imageViewCheckbox.getLayoutParams().width;
        }
        BasePagedFileGridFragment hostFragment = this.fragment;
        if (hostFragment.actionMode != null) {
            imageViewCheckbox.setVisibility(View.VISIBLE);
            int checkboxIcon = R.drawable.ic_baseline_check_box_24;
            Iterator iterator = filepaths.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    String filepath = (String) iterator.next();
                    Intrinsics.checkNotNullParameter(filepath, "filepath");
                    if (!hostFragment.selectedFiles.containsKey(filepath)) {
                        checkboxIcon = R.drawable.ic_baseline_check_box_outline_blank_24;
                        break;
                    }
                } else {
                    break;
                }
            }
            imageViewCheckbox.getLayoutParams().width = this.checkboxWidth;
            imageViewCheckbox.setImageResource(checkboxIcon);
            return;
        }
        imageViewCheckbox.setVisibility(View.GONE);
        imageViewCheckbox.getLayoutParams().width = 0;
    }

    public abstract void bindItem(JpFile item, int position, List currentList);
}
