package app.util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels at the display's density.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(Integer dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
