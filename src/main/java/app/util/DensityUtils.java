package app.util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels of the device's screen.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(int dp) {
        // Uses the system display metrics: 8 dp at density 2.0 gives 16 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
