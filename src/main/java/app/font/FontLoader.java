/*
 * Resolves a Typeface by name: names starting "asset:" are loaded once from the app's assets and
 * cached under the full name, while other names use the platform lookup with the style.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public abstract class FontLoader {

    public static final HashMap cache = new HashMap<>();

    public static Typeface loadTypeface(int style, Context context, String typefaceName) {
        if (typefaceName.startsWith("asset:")) {
            synchronized (cache) {
                try {
                    if (cache.containsKey(typefaceName)) {
                        return (Typeface) cache.get(typefaceName);
                    }

                    // substring(6) strips the six-character "asset:" prefix; style is ignored for
                    // asset fonts.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceName.substring(6));
                    cache.put(typefaceName, typeface);

                    return typeface;
                }catch (Exception e){
                    // Failures are not cached, so later calls retry the load.
                    return Typeface.DEFAULT;
                }
            }
        }else {
            return Typeface.create(typefaceName, style);
        }
    }
}
