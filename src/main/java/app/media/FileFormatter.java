package app.media;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Text and colour helpers of the file grids: resources, file sizes and the parts of a file path.
 */
public final class FileFormatter {
    /**
     * Groups the digits of a byte count, e.g. 1,234,567.
     */
    public static final NumberFormat numberFormat = NumberFormat.getInstance();

    /**
     * Index is the power of 1024: 0 is bytes, 4 is terabytes.
     */
    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileFormatter() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * A size in bytes for people: 1536 reads "1.5 KB".
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        // Whole powers of 1024 in the size, capped at TB: 1536 gives about 1.06, so unit 1, KB.
        int unit = Math.min((int) (Math.log10(size) / Math.log10(1024)), SIZE_UNITS.length - 1);
        // At most one decimal, digits grouped: 1536 / 1024 = 1.5 reads "1.5 KB", 2048 reads "2
        // KB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, unit)) + " " + SIZE_UNITS[unit];
    }

    /**
     * The folder a file lies in: its album path.
     */
    public static String parentPath(String filepath) {
        String parent = new File(filepath).getParent();
        // A bare name like "a.jpg" has no parent and gives "" instead of null.
        return parent == null ? "" : parent;
    }

    /**
     * The last name of a folder path, or the fallback for an empty path.
     */
    public static String getDirectoryName(String path, String fallback) {
        if (path == null || path.isEmpty()) {
            return fallback;
        }
        return new File(path).getName();
    }

    public static String extractFilename(String filepath) {
        return new File(filepath).getName();
    }

    /**
     * The extension of a file name without its dot, or "" when it has none.
     */
    public static String getExtension(String filename) {
        int dot = filename.lastIndexOf('.');
        // The last dot counts, so "a.tar.gz" gives "gz"; a trailing dot gives "".
        return dot < 0 ? "" : filename.substring(dot + 1);
    }
}
