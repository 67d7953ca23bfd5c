/*
 * Produces a row's label text from the file and an Android Context.
 */
package app.lanvovik;

import android.content.Context;

import com.sybevel.alvatix.database.JpFile;

public interface FileLabelFormatter {
    String formatLabel(JpFile item, Context context);
}
