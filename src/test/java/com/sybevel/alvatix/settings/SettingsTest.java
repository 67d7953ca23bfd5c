/*
 * Robolectric tests of the settings screen. `open()` builds `SettingActivity` and then pumps the
 * main looper through `ScreenWait.until` until the popup-on-removal menu exists. One test picks
 * entries in the two power menus, then checks the saved preference strings, the shown label and
 * that a second screen reads the picks back. The other clicks each row and checks the intent that
 * Robolectric records as started next.
 */
package com.sybevel.alvatix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.sybevel.alvatix.SettingActivity;
import com.sybevel.alvatix.SortOptionActivity;
import com.sybevel.alvatix.SubscribeV2Activity;
import com.sybevel.alvatix.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingActivity open() throws InterruptedException {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The menus are built after the option queries.
        ScreenWait.until(() -> activity.powerMenuPopupOnRemoval != null);
        return activity;
    }

    /**
     * `getNextStartedActivity` takes the recorded intent off Robolectric's queue, so each row is
     * clicked and checked on its own. The result is null if the click started nothing.
     */
    private static Intent clickRow(SettingActivity activity, View row) {
        row.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuPicksAreSavedWhereTheGridsReadThem() throws InterruptedException {
        SettingActivity activity = open();
        // Clicking the row shows the date-unit menu. Item position 2 is the pick stored as MONTH
        // and shown as "Month", as the assertions below expect.
        activity.getBinding().layoutSortOption1.performClick();
        activity.powerMenuDateUnit.getMenuListView().performItemClick(null, 2, 2);
        activity.getBinding().layoutSortOption2.performClick();
        // In the removal popup menu, position 1 is the pick stored as OFF and shown as "Off".
        activity.powerMenuPopupOnRemoval.getMenuListView().performItemClick(null, 1, 1);

        // `getString` defaults to null, so a pick that was never written fails the equality check
        // instead of matching a default.
        assertEquals("MONTH", SharedPrefs.getPrefs(activity).getString("DATE_UNIT_TYPE", null));
        assertEquals("OFF", SharedPrefs.getPrefs(activity).getString("POPUP_ON_REMOVAL", null));
        assertEquals("Month", activity.getBinding().textViewSortUnitValue.getText().toString());

        // Opened again, the screen reads the saved choices back.
        SettingActivity again = open();
        // `getSelectedPosition` of 2 shows that the reopened menu preselects the stored MONTH, not
        // just the label text.
        assertEquals(2, again.powerMenuDateUnit.getSelectedPosition());
        assertEquals("Off", again.getBinding().textViewPopupDeleteValue.getText().toString());
    }

    @Test
    public void eachRowStartsWhatItsLabelSays() throws InterruptedException {
        SettingActivity activity = open();
        Intent privacy = clickRow(activity, activity.getBinding().layoutPrivacy);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").contains("Privacy"));
        Intent terms = clickRow(activity, activity.getBinding().layoutTerms);
        assertTrue(terms.getStringExtra("url").contains("Terms"));
        assertEquals(OssLicensesMenuActivity.class.getName(),
                clickRow(activity, activity.getBinding().layoutLicense).getComponent().getClassName());
        assertEquals(SortOptionActivity.class.getName(),
                clickRow(activity, activity.getBinding().layoutSortOption).getComponent().getClassName());
        assertEquals(SubscribeV2Activity.class.getName(),
                clickRow(activity, activity.getBinding().layoutUnlock).getComponent().getClassName());

        // The review row builds a VIEW intent whose data ends in "id=" plus the app's own package
        // name, so the test stays valid under any application id.
        Intent review = clickRow(activity, activity.getBinding().buttonReview);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertTrue(review.getDataString().endsWith("id=" + activity.getPackageName()));
        Intent share = clickRow(activity, activity.getBinding().buttonShare);
        // The share row starts a wrapper whose `EXTRA_INTENT` holds the actual SEND intent, so the
        // action and text are read from that inner intent.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
    }
}
