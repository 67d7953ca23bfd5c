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
    public final boolean areContentsTheSame(JpFile jpFile, JpFile jpFile2) {
        return areItemsTheSame(jpFile, jpFile2);
    }

    @Override
    public final boolean areItemsTheSame(JpFile jpFile, JpFile jpFile2) {
        switch (this.kind) {
            case 0:
                checks.Preconditions.checkNotNullParameter("oldItem", jpFile);
                checks.Preconditions.checkNotNullParameter("newItem", jpFile2);
                return checks.Preconditions.areEqual(jpFile.filepath, jpFile2.filepath);
            default:
                checks.Preconditions.checkNotNullParameter("oldItem", jpFile);
                checks.Preconditions.checkNotNullParameter("newItem", jpFile2);
                return checks.Preconditions.areEqual(jpFile.filepath, jpFile2.filepath);
        }
    }
}
