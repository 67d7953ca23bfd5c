/*
 * Holds the alpha channel extracted from a packed ARGB scrim colour constant.
 */
package app.navigation;

import android.graphics.Color;

public abstract class ScrimDefaults {
   public static final int SCRIM_ALPHA = Color.alpha(-1728053248);
}
