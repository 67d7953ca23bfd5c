/*
 * Ad listener that logs each failed ad load at info level under the tag onAdFailedToLoad and
 * ignores every other ad event.
 */
package app.lanvovik;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureLogger extends AdListener {

    public final int kind;

    public AdFailureLogger() {
        this(0);
    }

    public AdFailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Both branches log the LoadAdError's string form in the same way, so kind does not change
        // the output.
        switch (this.kind) {
            case 0:
                Log.i("onAdFailedToLoad", error.toString());
                break;
            default:
                Log.i("onAdFailedToLoad", error.toString());
                break;
        }
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onAdOpened() {}
}
