package app.lanvovik;

import com.sybevel.alvatix.database.JpFile;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Items are the same when their file paths are equal, whatever the kind.
 */
public final class FileDiffCallback extends DiffUtil.ItemCallback<JpFile> {

    public final int kind;

    public FileDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(JpFile oldItem, JpFile newItem) {
        return areItemsTheSame(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(JpFile oldItem, JpFile newItem) {
        switch (this.kind) {
            case 0:
                checks.Preconditions.checkNotNullParameter("oldItem", oldItem);
                checks.Preconditions.checkNotNullParameter("newItem", newItem);
                return checks.Preconditions.areEqual(oldItem.filepath, newItem.filepath);
            default:
                checks.Preconditions.checkNotNullParameter("oldItem", oldItem);
                checks.Preconditions.checkNotNullParameter("newItem", newItem);
                return checks.Preconditions.areEqual(oldItem.filepath, newItem.filepath);
        }
    }
}
