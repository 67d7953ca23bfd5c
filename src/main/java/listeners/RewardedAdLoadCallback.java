/*
 * Receives the result of the rewarded-ad load started by the main screen's reward button. On
 * failure it clears the activity's stored ad. On success it stores the ad, attaches an
 * AdDismissCallback that clears it again once the ad is closed, and shows it at once with a
 * MainActivityRewardHandler. Both outcomes hide the loading bar and re-enable the reward button
 * that the click disabled.
 */
package listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.MainActivityRewardHandler;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final MainActivity activity;

    public RewardedAdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError rewardedAdError) {
        this.activity.rewardAd = null;
        this.activity.hideLoadingBar();
        this.activity.getButtonGetDailyReward().setEnabled(true);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        // The ad is stored on the activity before the callbacks are attached, so AdDismissCallback
        // clears this same reference.
        this.activity.rewardAd = rewardedAd;
        this.activity.hideLoadingBar();
        this.activity.getButtonGetDailyReward().setEnabled(true);
        // Reads the field back instead of using the parameter, so attaching and showing act on
        // whatever the activity holds at that moment.
        RewardedAd storedAd = this.activity.rewardAd;
        if (storedAd != null) {
            AdDismissCallback adDismissCallback = new AdDismissCallback(this.activity);
            storedAd.setFullScreenContentCallback(adDismissCallback);
        }
        RewardedAd adToShow = this.activity.rewardAd;
        if (adToShow != null) {
            MainActivityRewardHandler rewardCallback = new MainActivityRewardHandler(this.activity);
            adToShow.show(this.activity.activityContext, rewardCallback);
        }
    }
}
