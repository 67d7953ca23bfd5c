/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), whose client API (play-services-ads-api)
 * the Maven registry does not serve. Called members only. There is no ad server here: every load fails with a
 * network error on the main thread, so the app's own failure path runs. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers on the main thread, after the caller has had the chance to set its listener. */
    public void loadAd(AdRequest request) {
        // No ad size or unit ID check; the SDK throws IllegalStateException there.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.networkError());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
