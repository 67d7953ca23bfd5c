/*
 * Handles two MainActivity events: a rewarded ad paying out and an activity result coming back. On
 * a reward, it adds the activity's rewardWindowCount to the FREEUSER_CREDIT value in shared
 * preferences, which counts as 10 if unset. It then prunes stale timestamps from REWARD_BASE_TIME
 * and records the current time. If a deletion is waiting in rewardCallback, it shows the new
 * credit in a dialog and hands the pending action back to the delete buttons. An activity result
 * just refreshes the home screen.
 */
package com.sybevel.alvatix;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import app.media.DateFormats;
import app.media.FileFormatter;

import prefs.SharedPrefs;

import com.sybevel.alvatix.util.OkDialogAction;

/**
 * One instance serves as both the result callback and the reward listener, so both paths act on
 * the same MainActivity.
 */
public final class MainActivityRewardHandler implements ActivityResultCallback, OnUserEarnedRewardListener {
    public final MainActivity mainActivity;

    public MainActivityRewardHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        MainActivity mainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        MainActivity activity = (MainActivity) mainActivity.activityContext;
        // Example: a stored credit of 3 with rewardWindowCount 5 gives 8. With nothing stored the
        // base is 10, so the same reward gives 15.
        int credit = SharedPrefs.getPrefs(activity).getInt("FREEUSER_CREDIT", 10);
        activity.getSharedPreferences(SharedPrefs.fileName(activity), 0).edit().putInt("FREEUSER_CREDIT", credit + mainActivity.rewardWindowCount).apply();
        // apply() updates the in-memory preferences at once, so this read of the same file already
        // sees the new total that the dialog shows.
        int i = activity.getSharedPreferences(SharedPrefs.fileName(activity), 0).getInt("FREEUSER_CREDIT", 10);
        Set<String> stringSet = activity.getSharedPreferences(SharedPrefs.fileName(activity), 0).getStringSet("REWARD_BASE_TIME", EmptySet.INSTANCE);
        // Keep only the reward timestamps that are still inside the reward period
        Collection arrayList = null;
        if (stringSet != null) {
            ArrayList filtered = new ArrayList();
            for (Object obj : stringSet) {
                // Each entry is a millisecond timestamp stored as a string, and one that does not
                // parse throws NumberFormatException out of the handler. An entry is kept only
                // while its age is strictly below sixHoursMillis, so an entry exactly that old is
                // dropped.
                if (DateFormats.currentTimeMillis() - Long.parseLong((String) obj) < mainActivity.sixHoursMillis) {
                    filtered.add(obj);
                }
            }
            arrayList = filtered;
        }
        // A missing set falls back to an empty list, so the new timestamp is still stored.
        if (arrayList == null) {
            arrayList = EmptyList.INSTANCE;
        }
        // Writing a new set leaves the instance returned by getStringSet unmodified. It also
        // merges duplicates, so two rewards in the same millisecond leave a single entry.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(arrayList);
        linkedHashSet.add(String.valueOf(DateFormats.currentTimeMillis()));
        activity.getSharedPreferences(SharedPrefs.fileName(activity), 0).edit().putStringSet("REWARD_BASE_TIME", linkedHashSet).apply();
        // A non-null rewardCallback marks a delete that was waiting on this reward. Without one,
        // the credit and timestamp are still saved but nothing is shown.
        if (activity.rewardCallback != null) {
            // Dialog errors are swallowed so that the delete buttons below are updated even if the
            // dialog never appears.
            try {
                MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                // The localized template receives the re-read total as its single argument.
                String format = String.format(FileFormatter.getString(activity, R.string.DeleteRewardAddedKey), Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                materialDialog.title(null, format);
                materialDialog.cancelable(true);
                materialDialog.positiveButton(R.string.OKKey, null, OkDialogAction.INSTANCE);
                materialDialog.getView().setBackgroundColor(FileFormatter.getColor(activity, R.color.white));
                DialogActionExtKt.getActionButton(materialDialog, WhichButton.POSITIVE).updateTextColor(FileFormatter.getColor(activity, R.color.colorAccent));
                materialDialog.show();
            } catch (Exception e) {
            }
            int count = activity.selectedCount;
            Function1 pendingAction = activity.rewardCallback;
            Intrinsics.checkNotNull(pendingAction);
            mainActivity.updateDeleteButtons(count, pendingAction);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Every result triggers refreshHome; the result object itself is never inspected.
        MainActivity mainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.refreshHome();
    }
}
