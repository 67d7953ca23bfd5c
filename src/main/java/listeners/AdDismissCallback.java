/*
 * Clears the activity's stored rewarded ad when the user closes it, so the next reward tap has to
 * load a fresh one. Show and show-failure events are ignored, which leaves rewardAd set after a
 * failed show.
 */
package listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.sybevel.alvatix.MainActivity;

public final class AdDismissCallback extends FullScreenContentCallback {

    public final MainActivity activity;

    public AdDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.rewardAd = null;
    }
}
