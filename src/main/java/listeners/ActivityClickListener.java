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
import intrinsics.Preconditions;
import prefs.SharedPrefs;

/**
 * One click handler shared by many views of the main screen; the index given at construction picks
 * which action runs, so each view must be built with its own index.
 */
public final class ActivityClickListener implements View.OnClickListener {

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
                int i = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                activity.hideLoadingBar();
                return;
                case 1:
                int i2 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                // The reward button is disabled before the load starts so repeated taps cannot
                // request several ads at once; the load callback turns it back on whether the load
                // succeeds or fails.
                activity.getButtonGetDailyReward().setEnabled(false);
                activity.showLoadingBar();
                // The options and the request are built fresh on each tap, and the callback keeps
                // the activity so it can store the loaded ad and reset the button.
                AdRequest.Builder requestOptions = new AdRequest.Builder();
                AdRequest adRequest = requestOptions.build();
                RewardedAdLoadCallback rewardCallback = new RewardedAdLoadCallback(activity);
                RewardedAd.load(activity.activityContext, "YOUR_AD_UNIT_ID", adRequest, rewardCallback);
                return ;
                case 2:
                int i3 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout != null) {
                    // The drawer is closed before the subscribe screen opens, so it is already
                    // shut when the user returns.
                    drawerLayout.closeDrawers();
                    Intent intent = new Intent(activity, SubscribeV2Activity.class);
                    // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the subscribe screen opens
                    // without a transition.
                    intent.addFlags(65536);
                    activity.startActivity(intent);
                    View view = activity.layoutRemovalLimit;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    else {
                        // The view is expected to be set during setup; reaching this branch throws
                        // instead of failing silently.
                        Preconditions.throwUninitializedProperty("layoutRemovalLimit");
                        throw null;
                    }
                }
                else {
                    Preconditions.throwUninitializedProperty("drawerLayout");
                    throw null;
                }
                case 3:
                int i4 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                // Nothing happens when no credit callback is registered, and then the limit panel
                // also stays visible.
                if (activity.rewardCallback != null) {
                    // A missing FREEUSER_CREDIT value counts as 10, so a user who never stored
                    // credit is given 10.
                    int credit = activity.getSharedPreferences(SharedPrefs.fileName(activity), 0).getInt("FREEUSER_CREDIT", 10);
                    View view2 = activity.layoutRemovalLimit;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        // The field is read again rather than reused, and the null check is
                        // repeated before the call.
                        kotlin.jvm.functions.Function1 rewardCallback2 = activity.rewardCallback;
                        if (rewardCallback2 != null) {
                            rewardCallback2.invoke(credit);
                        }
                    } else {
                        Preconditions.throwUninitializedProperty("layoutRemovalLimit");
                        throw null;
                    }
                }
                return ;
                case 4:
                int i5 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                // The bin is opened before the event is logged, so a failure in analytics cannot
                // stop the navigation.
                activity.navigateToBin(true);
                FirebaseAnalytics analytics = activity.getAnalytics();
                Bundle bundleBuilder = new Bundle();
                bundleBuilder.putString("value", "EMPTY");
                analytics.logEvent("RECYCLE_BIN", bundleBuilder);
                return ;
                case 5:
                int i6 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                DrawerLayout drawerLayout2 = activity.drawerLayout;
                if (drawerLayout2 != null) {
                    drawerLayout2.closeDrawers();
                    Intent intent2 = new Intent(activity, SubscribeV2Activity.class);
                    intent2.addFlags(65536);
                    activity.startActivity(intent2);
                    FirebaseAnalytics analytics2 = activity.getAnalytics();
                    Bundle bundleBuilder2 = new Bundle();
                    analytics2.logEvent("SUBSCRIPTION_BANNER", bundleBuilder2);
                    return ;
                }
                Preconditions.throwUninitializedProperty("drawerLayout");
                throw null;
                case 6:
                int i7 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                FirebaseAnalytics analytics3 = activity.getAnalytics();
                Bundle bundleBuilder3 = new Bundle();
                analytics3.logEvent("PHONE_INFO", bundleBuilder3);
                activity.startActivity(new Intent(activity, StorageInfoActivity.class));
                return ;
                case 7:
                int i8 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return ;
                case 8:
                int i9 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                activity.hideSelectOption();
                return ;
                case 9:
                int i10 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                // Cases 9 to 11 skip the panel action when no status holder is set, but they
                // always hide the select option.
                FilterPanelActions filterPanelActions = activity.panelActions;
                if (filterPanelActions != null) {
                    filterPanelActions.getRange();
                }
                activity.hideSelectOption();
                return ;
                case 10:
                int i11 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                FilterPanelActions filterPanelActions2 = activity.panelActions;
                if (filterPanelActions2 != null) {
                    filterPanelActions2.onReset();
                }
                activity.hideSelectOption();
                return ;
                case 11:
                int i12 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                FilterPanelActions filterPanelActions3 = activity.panelActions;
                if (filterPanelActions3 != null) {
                    filterPanelActions3.onApply();
                }
                activity.hideSelectOption();
                return ;
                case 12:
                int i13 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                // Cases 12 and 13 do the same thing, hiding the compression panel.
                View view3 = activity.layoutCompressionOption;
                if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                }
                else {
                    Preconditions.throwUninitializedProperty("layoutCompressionOption");
                    throw null;
                }
                case 13:
                int i14 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                View view4 = activity.layoutCompressionOption;
                if (view4 != null) {
                    view4.setVisibility(8);
                    return;
                }
                else {
                    Preconditions.throwUninitializedProperty("layoutCompressionOption");
                    throw null;
                }
                case 14:
                int i15 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                FilterPanelActions filterPanelActions4 = activity.panelActions;
                if (filterPanelActions4 != null) {
                    // The dismiss action runs before the panel is hidden; without a status holder
                    // the panel is still hidden.
                    filterPanelActions4.onDismiss();
                }
                View view5 = activity.layoutCompressionOption;
                if (view5 != null) {
                    view5.setVisibility(8);
                    return;
                }
                else {
                    Preconditions.throwUninitializedProperty("layoutCompressionOption");
                    throw null;
                }
                // Every index not listed above, including negative ones, hides the removal limit
                // panel.
                default:
                int i16 = MainActivity.placeholderValue;
                Preconditions.checkParameterNotNull("this$0", activity);
                View view6 = activity.layoutRemovalLimit;
                if (view6 != null) {
                    view6.setVisibility(8);
                    return;
                }
                else {
                    Preconditions.throwUninitializedProperty("layoutRemovalLimit");
                    throw null;
                }
            }
        }
}
