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
    public final boolean areItemsTheSame(JpFile jpFile, JpFile jpFile2) {
        switch (this.kind) {
            case 0:
                e9.c_2.m("oldItem", jpFile);
                e9.c_2.m("newItem", jpFile2);
                return e9.c_2.c(jpFile.filepath, jpFile2.filepath);
            default:
                e9.c_2.m("oldItem", jpFile);
                e9.c_2.m("newItem", jpFile2);
                return e9.c_2.c(jpFile.filepath, jpFile2.filepath);
        }
    }

    @Override
    public final boolean areContentsTheSame(JpFile oldItem, JpFile newItem) {
        return oldItem.equals(newItem);
    }
}
