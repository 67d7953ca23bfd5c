/*
 * Dispatches clicks from the main screen's buttons and panels to a MainActivity by an integer
 * index fixed at construction, so one listener class serves many views. Each index runs one
 * action: hiding the loading bar, starting a rewarded ad load, opening the subscribe, storage-info
 * or settings screen, applying a file-selection or compression action through the activity's panel
 * actions, or hiding an option panel. The rewarded-ad index hands off to RewardedAdLoadCallback,
 * which shows the ad once it arrives. An action that needs a view field the activity has not yet
 * set throws an uninitialized-property exception rather than skipping the step.
 */
package listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.SettingActivity;
import com.sybevel.alvatix.StorageInfoActivity;
import com.sybevel.alvatix.SubscribeV2Activity;

import app.lanvovik.FilterPanelActions;
import kotlin.jvm.internal.Intrinsics;
import prefs.SharedPrefs;

/**
 * Any index outside 0 to 14 falls to the default branch, which hides the removal-limit panel, so
 * an unexpected index runs that action instead of throwing.
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Chooses the action onClick runs; it is set once in the constructor and never changed.
     */
    public final int index;

    public final MainActivity activity;


    public ActivityClickListener(MainActivity activity, int index) {
            this.index = index;
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
        switch (this.index) {
                case 0:
                // Throws if the listener was built with a null activity; each case makes this
                // check before it touches the activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideLoadingBar();
                return;
                case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The reward button is disabled and the loading bar shown before the request
                // starts, so a second tap cannot start another load; RewardedAdLoadCallback
                // re-enables the button and hides the bar whether the load succeeds or fails.
                activity.getButtonGetDailyReward().setEnabled(false);
                activity.showLoadingBar();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = requestBuilder.build();
                // The callback shows the ad as soon as it loads, so this tap leads straight to the
                // ad.
                RewardedAdLoadCallback rewardCallback = new RewardedAdLoadCallback(activity);
                RewardedAd.load(activity.activityContext, "YOUR_AD_UNIT_ID", adRequest, rewardCallback);
                return ;
                case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DrawerLayout drawerLayout = activity.drawerLayout;
                // The drawer is closed before the subscribe screen starts; if the activity never
                // set drawerLayout, the else branch throws and no screen is opened.
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                    Intent intent = new Intent(activity, SubscribeV2Activity.class);
                    // The subscribe screen opens without a transition.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    // The removal-limit panel is hidden only after the subscribe screen is
                    // launched, so it is already gone when the user comes back.
                    View removalLimitPanel = activity.layoutRemovalLimit;
                    if (removalLimitPanel != null) {
                        removalLimitPanel.setVisibility(View.GONE);
                        return;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutRemovalLimit");
                        // Never reached at run time, since the call above always throws; it ends
                        // the branch so control cannot fall into case 3.
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With no reward callback set, the click does nothing at all, and even the panel
                // stays visible.
                if (activity.rewardCallback != null) {
                    // Reads the free-user credit from the app's preferences file, falling back to
                    // 10 when none is stored; for example, a stored 3 reaches the callback as 3.
                    int credit = activity.getSharedPreferences(SharedPrefs.fileName(activity), 0).getInt("FREEUSER_CREDIT", 10);
                    View view2 = activity.layoutRemovalLimit;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        // The callback is read again after the panel is hidden and is invoked only
                        // if it is still non-null.
                        kotlin.jvm.functions.Function1 rewardCallback2 = activity.rewardCallback;
                        if (rewardCallback2 != null) {
                            rewardCallback2.invoke(credit);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutRemovalLimit");
                        throw null;
                    }
                }
                return ;
                case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The bin is opened first and the RECYCLE_BIN event with value EMPTY is logged
                // afterwards, so the event is recorded only if navigateToBin returns without
                // throwing.
                activity.navigateToBin(true);
                FirebaseAnalytics analytics = activity.getAnalytics();
                Bundle binParams = new Bundle();
                binParams.putString("value", "EMPTY");
                analytics.logEvent("RECYCLE_BIN", binParams);
                return ;
                case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DrawerLayout bannerDrawer = activity.drawerLayout;
                if (bannerDrawer != null) {
                    bannerDrawer.closeDrawers();
                    // Follows the same steps as case 2, but leaves the removal-limit panel as it
                    // is and logs a SUBSCRIPTION_BANNER event with no parameters after the screen
                    // starts.
                    Intent bannerIntent = new Intent(activity, SubscribeV2Activity.class);
                    bannerIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(bannerIntent);
                    FirebaseAnalytics bannerAnalytics = activity.getAnalytics();
                    Bundle bannerParams = new Bundle();
                    bannerAnalytics.logEvent("SUBSCRIPTION_BANNER", bannerParams);
                    return ;
                }
                // Reached only when drawerLayout is null, because the branch above always returns.
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
                case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The PHONE_INFO event is logged before the storage-info screen starts, so it is
                // recorded even if startActivity throws.
                FirebaseAnalytics phoneInfoAnalytics = activity.getAnalytics();
                Bundle phoneInfoParams = new Bundle();
                phoneInfoAnalytics.logEvent("PHONE_INFO", phoneInfoParams);
                activity.startActivity(new Intent(activity, StorageInfoActivity.class));
                return ;
                case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return ;
                case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only hides the select option and leaves the current file selection unchanged.
                activity.hideSelectOption();
                return ;
                case 9:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 9 to 11 skip the panel action when no panel actions are set, but they
                // always hide the select option.
                FilterPanelActions filterPanelActions = activity.panelActions;
                if (filterPanelActions != null) {
                    filterPanelActions.selectAllFiles();
                }
                activity.hideSelectOption();
                return ;
                case 10:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FilterPanelActions deselectActions = activity.panelActions;
                if (deselectActions != null) {
                    deselectActions.deselectAllFiles();
                }
                activity.hideSelectOption();
                return ;
                case 11:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FilterPanelActions selectExceptFirstActions = activity.panelActions;
                if (selectExceptFirstActions != null) {
                    selectExceptFirstActions.selectAllExceptFirst();
                }
                activity.hideSelectOption();
                return ;
                case 12:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 12 and 13 run identical steps and only hide the compression panel, without
                // calling any panel action.
                View compressionPanel = activity.layoutCompressionOption;
                if (compressionPanel != null) {
                    compressionPanel.setVisibility(View.GONE);
                    return;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutCompressionOption");
                    throw null;
                }
                case 13:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View cancelledCompressionPanel = activity.layoutCompressionOption;
                if (cancelledCompressionPanel != null) {
                    cancelledCompressionPanel.setVisibility(View.GONE);
                    return;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutCompressionOption");
                    throw null;
                }
                case 14:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FilterPanelActions compressActions = activity.panelActions;
                if (compressActions != null) {
                    // The compression starts before the panel is hidden; without panel actions
                    // the panel is still hidden.
                    compressActions.compressSelection();
                }
                View startedCompressionPanel = activity.layoutCompressionOption;
                if (startedCompressionPanel != null) {
                    startedCompressionPanel.setVisibility(View.GONE);
                    return;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutCompressionOption");
                    throw null;
                }
                default:
                // Same effect as the removal-limit hiding in case 2, but without opening any
                // screen.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View dismissedLimitPanel = activity.layoutRemovalLimit;
                if (dismissedLimitPanel != null) {
                    dismissedLimitPanel.setVisibility(View.GONE);
                    return;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutRemovalLimit");
                    throw null;
                }
            }
        }
}
