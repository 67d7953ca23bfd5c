package listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.MainActivityRewardHandler;

import intrinsics.Preconditions;

/**
 * Handles the result of the reward ad request. Both outcomes hide the loading bar and turn the
 * reward button back on.
 */
public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final MainActivity activity;

    public RewardedAdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError rewardedAdError) {
        MainActivity mainActivity = this.activity;
        String logTag = this.activity.logTag;
        // After a failure the stored ad is cleared, so no earlier ad stays available to show.
        mainActivity.rewardAd = null;
        mainActivity.hideLoadingBar();
        this.activity.getButtonGetDailyReward().setEnabled(true);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAdObj) {
        RewardedAd rewardedAd = rewardedAdObj;
        Preconditions.checkParameterNotNull("rewardedAd", rewardedAd);
        MainActivity mainActivity = this.activity;
        String logTag = this.activity.logTag;
        // The ad is stored before the dismiss callback is attached and the ad is shown, because
        // both steps read it back from the activity.
        mainActivity.rewardAd = rewardedAd;
        mainActivity.hideLoadingBar();
        this.activity.getButtonGetDailyReward().setEnabled(true);
        RewardedAd rewardedAd2 = this.activity.rewardAd;
        if (rewardedAd2 != null) {
            AdDismissCallback adDismissCallback = new AdDismissCallback(this.activity);
            rewardedAd2.setFullScreenContentCallback(adDismissCallback);
        }
        RewardedAd rewardedAd3 = this.activity.rewardAd;
        if (rewardedAd3 != null) {
            MainActivityRewardHandler rewardCallback = new MainActivityRewardHandler(this.activity);
            // The ad is shown right away with a reward listener, so the user never taps a second
            // time to see it.
            rewardedAd3.show(this.activity.activityContext, rewardCallback);
        }
    }
}
