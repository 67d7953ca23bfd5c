package listeners;

import aderror.AdFailure;
import adscreen.AdScreenCallback;

import com.sybevel.alvatix.MainActivity;

/**
 * Screen callback for the rewarded ad. Clearing the stored ad on dismissal means a shown ad is
 * never kept for reuse.
 */
public final class AdDismissCallback extends AdScreenCallback {

    public final MainActivity activity;

    public AdDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShown() {
        String logTag = this.activity.logTag;
    }

    @Override
    public final void onAdFailedToShow(AdFailure adError) {
        String logTag = this.activity.logTag;
    }

    @Override
    public final void onAdDismissed() {
        MainActivity mainActivity = this.activity;
        String logTag = mainActivity.logTag;
        mainActivity.adView = null;
    }
}
