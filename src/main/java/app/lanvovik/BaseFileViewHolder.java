/*
 * Shared base for holders in the non-paged grid. It keeps the bound file, its position and the
 * list it was bound against, and draws the selection checkbox from the fragment's action mode and
 * selected files.
 */
package app.lanvovik;

import android.view.View;
import android.widget.ImageView;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.BaseFileGridFragment;

import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFileViewHolder extends RecyclerView.ViewHolder {

    public final BaseFileGridFragment fragment;
    public int checkboxWidth;
    public JpFile jpFile;
    public int position;
    public List<JpFile> currentList;

    public BaseFileViewHolder(View itemView, BaseFileGridFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        // -1 means the checkbox's original width has not been read yet; updateCheckbox records it
        // on first use.
        this.checkboxWidth = -1;
    }

    /**
     * The checkbox shows only while action mode is on. It is checked when every given path is in
     * selectedFiles (an empty list counts as checked) and blank as soon as one path is missing.
     * Outside action mode it is hidden with width 0, which is why the original width is cached for
     * restoring it later.
     */
    public final void updateCheckbox(ImageView imageViewCheckbox, List filepaths) {
        if (this.checkboxWidth == -1) {
            this.checkboxWidth = imageViewCheckbox.getLayoutParams().width;
        }
        BaseFileGridFragment hostFragment = this.fragment;
        if (hostFragment.actionMode != null) {
            imageViewCheckbox.setVisibility(View.VISIBLE);
            Iterator iterator = filepaths.iterator();
            int checkboxIcon = R.drawable.ic_baseline_check_box_24;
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

    public abstract void bindItem(JpFile item, int position, List<JpFile> currentList);
}
