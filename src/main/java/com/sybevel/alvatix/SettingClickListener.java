/*
 * Dispatches clicks on the settings screen by an action code fixed at construction, so one class
 * serves every row. Codes 0 to 10 do the following: go back, open the privacy page in WebActivity,
 * show the subscription type, open the store listing, share the store link, open the subscribe
 * screen, open a social page, show one of two drop-down menus, open sort options, or list
 * open-source licenses. Any other code opens the terms page. Several actions log a named Firebase
 * Analytics event after acting.
 */
package com.sybevel.alvatix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.google.firebase.analytics.ParametersBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.skydoves.powermenu.AbstractPowerMenu;

import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import intents.ClipDataHelper;

import java.text.NumberFormat;
import java.util.ArrayList;

import app.media.FileFormatter;

import prefs.SharedPrefs;

import com.sybevel.alvatix.util.OkDialogAction;

import share.ShareIntentBuilder;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        // Codes are matched exactly, and an unlisted code never fails; it falls through to the
        // terms page in default.
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.onBackPressed();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, WebActivity.class);
                intent.putExtra("url", "https://legal.example/Privacy.html");
                settingActivity.startActivity(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                try {
                    MaterialDialog materialDialog = new MaterialDialog(settingActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
                    materialDialog.title(R.string.InAppPurchaseKey, null);
                    // Shows the stored SUBSCRIPTION_TYPE string, or the localized FreeUser text
                    // when that key was never written.
                    materialDialog.message(null, settingActivity.getSharedPreferences(SharedPrefs.fileName(settingActivity), 0).getString("SUBSCRIPTION_TYPE", settingActivity.getString(R.string.FreeUser)), null);
                    materialDialog.cancelable(true);
                    materialDialog.positiveButton(R.string.OKKey, null, OkDialogAction.INSTANCE);
                    // The positive button's colour is updated only after show(). Any exception
                    // while building or showing the dialog is caught, and the click then ends
                    // quietly.
                    materialDialog.show();
                    DialogActionButton button = DialogActionExtKt.getActionButton(materialDialog, WhichButton.POSITIVE);
                    NumberFormat numberFormat = FileFormatter.numberFormat;
                    Context applicationContext = settingActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    button.updateTextColor(FileFormatter.getColor(applicationContext, R.color.colorAccent));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                try {
                    // The listing URL is built from the running package name, so it follows the
                    // installed app. If nothing can open it, the exception is ignored and the
                    // analytics event below is still logged.
                    settingActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName())));
                } catch (Exception e) {
                }
                settingActivity.getFirebaseAnalytics().logEvent("SETTINGS_REVIEW", new ParametersBuilder().getBundle());
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Build the share intent and open the chooser
                ShareIntentBuilder shareIntentBuilder = new ShareIntentBuilder(settingActivity, 1);
                // The listing URL is sent as EXTRA_TEXT. After that, the builder's address and
                // stream lists are folded into the intent before the chooser starts.
                shareIntentBuilder.intent.setType("text/plain");
                shareIntentBuilder.chooserTitle = settingActivity.getApplicationContext().getString(R.string.ShareAppKey);
                String text = "http://play.google.com/store/apps/details?id=" + settingActivity.getPackageName();
                shareIntentBuilder.intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);
                // The chooser is started from the builder's context, not from settingActivity
                // directly.
                Context context = shareIntentBuilder.context;
                ArrayList toAddresses = shareIntentBuilder.toAddresses;
                // Each address list, when present, is merged into its array extra. The list is
                // then set to null so it is not merged a second time.
                if (toAddresses != null) {
                    shareIntentBuilder.combineArrayExtra(Intent.EXTRA_EMAIL, toAddresses);
                    shareIntentBuilder.toAddresses = null;
                }
                ArrayList ccAddresses = shareIntentBuilder.ccAddresses;
                if (ccAddresses != null) {
                    shareIntentBuilder.combineArrayExtra(Intent.EXTRA_CC, ccAddresses);
                    shareIntentBuilder.ccAddresses = null;
                }
                ArrayList bccAddresses = shareIntentBuilder.bccAddresses;
                if (bccAddresses != null) {
                    shareIntentBuilder.combineArrayExtra(Intent.EXTRA_BCC, bccAddresses);
                    shareIntentBuilder.bccAddresses = null;
                }
                ArrayList streams = shareIntentBuilder.streams;
                // The number of streams picks the action. More than one uses ACTION_SEND_MULTIPLE
                // with a list extra, and exactly one uses ACTION_SEND with a single extra. With
                // none, ACTION_SEND is used and the stream extra, clip data and read-URI grant
                // flag are removed.
                if (streams != null && streams.size() > 1) {
                    shareIntentBuilder.intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntentBuilder.intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareIntentBuilder.streams);
                    ClipDataHelper.migrateStreamsToClipData(shareIntentBuilder.intent, shareIntentBuilder.streams);
                } else {
                    shareIntentBuilder.intent.setAction(Intent.ACTION_SEND);
                    ArrayList singleStream = shareIntentBuilder.streams;
                    if (singleStream != null && !singleStream.isEmpty()) {
                        shareIntentBuilder.intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) shareIntentBuilder.streams.get(0));
                        ClipDataHelper.migrateStreamsToClipData(shareIntentBuilder.intent, shareIntentBuilder.streams);
                    } else {
                        shareIntentBuilder.intent.removeExtra(Intent.EXTRA_STREAM);
                        shareIntentBuilder.intent.setClipData(null);
                        Intent shareIntent = shareIntentBuilder.intent;
                        // Masking out only the read-grant bit leaves every other flag as it was.
                        shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                context.startActivity(Intent.createChooser(shareIntentBuilder.intent, shareIntentBuilder.chooserTitle));
                settingActivity.getFirebaseAnalytics().logEvent("SETTINGS_SHARE", new ParametersBuilder().getBundle());
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, SubscribeV2Activity.class);
                // The subscribe screen opens without a transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                settingActivity.startActivity(intent);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The page opens on the web by default. The app-specific deep link is used only
                // when the named package is both installed and enabled.
                PackageManager packageManager = settingActivity.getApplicationContext().getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                Uri uri = Uri.parse("https://m.facebook.com/examplepage/posts/?mt_nav=1");
                try {
                    // An absent package throws NameNotFoundException, which is caught, and the web
                    // URI is kept.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                    if (applicationInfo.enabled) {
                        uri = Uri.parse("fb://facewebmodal/f?href=https://m.facebook.com/examplepage/posts/?mt_nav=1");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A null from resolveActivity means nothing can open the URI. The click then does
                // nothing rather than throwing ActivityNotFoundException.
                if (intent.resolveActivity(settingActivity.getApplicationContext().getPackageManager()) != null) {
                    settingActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Both menus are lateinit fields on the activity, and a click before they are
                // built throws UninitializedPropertyAccessException naming the field. The menu
                // drops down anchored to the clicked view.
                AbstractPowerMenu menu = settingActivity.powerMenuDateUnit;
                if (menu != null) {
                    menu.showAsDropDown(view);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("powerMenuDateUnit");
                    throw null;
                }
            }
            case 8: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Same pattern as code 7, using the removal-popup menu.
                AbstractPowerMenu menu = settingActivity.powerMenuPopupOnRemoval;
                if (menu != null) {
                    menu.showAsDropDown(view);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("powerMenuPopupOnRemoval");
                    throw null;
                }
            }
            case 9: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, SortOptionActivity.class));
                settingActivity.getFirebaseAnalytics().logEvent("SETTINGS_SORT_ORDER", new ParametersBuilder().getBundle());
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, OssLicensesMenuActivity.class));
                return;
            }
            // Reached by code 11 or by any other unlisted value, including negative ones.
            default: {
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, WebActivity.class);
                intent.putExtra("url", "https://legal.example/Terms.html");
                settingActivity.startActivity(intent);
                return;
            }
        }
    }
}
