/*
 * DiffUtil callback that treats two files as the same row, with the same contents, exactly when
 * their file paths are equal.
 */
package app.lanvovik;

import com.sybevel.alvatix.database.JpFile;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class FileDiffCallback extends DiffUtil.ItemCallback<JpFile> {

    public final int kind;

    public FileDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Because contents reuse the path check, a file whose size or time changes but keeps its path
     * is not rebound by the diff.
     */
    @Override
    public final boolean areContentsTheSame(JpFile oldItem, JpFile newItem) {
        return areItemsTheSame(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(JpFile oldItem, JpFile newItem) {
        // Both kinds compare the same way; areEqual also matches two null paths.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.filepath, newItem.filepath);
            default:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.filepath, newItem.filepath);
        }
    }
}
