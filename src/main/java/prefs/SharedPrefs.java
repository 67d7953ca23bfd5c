package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences: the file that PreferenceManager.getDefaultSharedPreferences uses, so that the
 * settings screen and the code read the same keys.
 */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static String fileName(Context context) {
        // Mirrors the default preferences file name, "<package>_preferences", so both paths open
        // the same file.
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(fileName(context), Context.MODE_PRIVATE);
    }
}
