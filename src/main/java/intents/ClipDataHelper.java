package intents;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Copies a share intent's streams into its ClipData, as androidx.core's ShareCompat does, so that
 * the read grant reaches the receiving app.
 */
public final class ClipDataHelper {

    private ClipDataHelper() {
    }

    /**
     * streams must hold at least one Uri. The first one carries the text and HTML extras, and the
     * rest carry only their Uri.
     */
    public static void migrateStreamsToClipData(Intent intent, ArrayList streams) {
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        String htmlText = intent.getStringExtra(Intent.EXTRA_HTML_TEXT);
        // The clip's only MIME type is the intent's type, even when the streams differ.
        ClipData clipData = new ClipData(null, new String[]{intent.getType()},
                new ClipData.Item(text, htmlText, null, (Uri) streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item((Uri) streams.get(i)));
        }
        intent.setClipData(clipData);
        // The read grant covers the URIs in the clip data, which is why the streams are copied
        // there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
