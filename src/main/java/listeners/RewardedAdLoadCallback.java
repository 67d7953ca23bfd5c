package listeners;

import adload.AdLoadListener;
import adrequest.AdLoadFailure;

import com.google.android.gms.internal.ads.io;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.RewardEarnedListener;

import intrinsics.Preconditions;

/**
 * Handles the result of the reward ad request. Both outcomes hide the loading bar and turn the
 * reward button back on.
 */
public final class RewardedAdLoadCallback extends AdLoadListener {

    public final MainActivity activity;

    public RewardedAdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure rewardedAdError) {
        MainActivity mainActivity = this.activity;
        String logTag = this.activity.logTag;
        // After a failure the stored ad is cleared, so no earlier ad stays available to show.
        mainActivity.adView = null;
        mainActivity.hideLoadingBar();
        this.activity.getButtonGetDailyReward().setEnabled(true);
    }

    @Override
    public final void onAdLoaded(Object rewardedAdObj) {
        io rewardedAd = (io) rewardedAdObj;
        Preconditions.checkParameterNotNull("rewardedAd", rewardedAd);
        MainActivity mainActivity = this.activity;
        String logTag = this.activity.logTag;
        // The ad is stored before the dismiss callback is attached and the ad is shown, because
        // both steps read it back from the activity.
        mainActivity.adView = rewardedAd;
        mainActivity.hideLoadingBar();
        this.activity.getButtonGetDailyReward().setEnabled(true);
        io rewardedAd2 = this.activity.adView;
        if (rewardedAd2 != null) {
            AdDismissCallback adDismissCallback = new AdDismissCallback(this.activity);
            rewardedAd2.c.x = adDismissCallback;
        }
        io rewardedAd3 = this.activity.adView;
        if (rewardedAd3 != null) {
            RewardEarnedListener rewardCallback = new RewardEarnedListener(this.activity);
            // The ad is shown right away with a reward listener, so the user never taps a second
            // time to see it.
            rewardedAd3.b(this.activity.activityContext, rewardCallback);
        }
    }
}
