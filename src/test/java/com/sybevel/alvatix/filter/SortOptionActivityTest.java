/*
 * Picks the second entry of each sort menu and checks both the labels the screen shows and the
 * values saved in the default shared preferences under SORT_BY_DATE and SORT_BY_SIZE.
 */
package com.sybevel.alvatix.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.sybevel.alvatix.SortOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortOptionActivityTest {

    @Test
    public void pickedOrdersAreSavedWhereTheGridsReadThem() {
        SortOptionActivity activity = Robolectric.setupActivity(SortOptionActivity.class);
        assertEquals("Recent first", activity.textViewSortByDateValue.getText().toString());

        activity.binding.layoutSortOption1.performClick();
        // Idling lets the menu show before the test checks it and clicks in its list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.powerMenuSortByDate.isShowing());
        // Position 1 with id 1 selects the menu's second entry, as a tap on that row would.
        activity.powerMenuSortByDate.getListView().performItemClick(null, 1, 1);
        activity.binding.layoutSortOption2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.powerMenuSortBySize.getListView().performItemClick(null, 1, 1);

        assertEquals("Oldest first", activity.textViewSortByDateValue.getText().toString());
        assertEquals("Smallest first", activity.textViewSortBySizeValue.getText().toString());
        assertEquals("OLDEST", PreferenceManager.getDefaultSharedPreferences(activity).getString("SORT_BY_DATE", null));
        assertEquals("SMALLEST", PreferenceManager.getDefaultSharedPreferences(activity).getString("SORT_BY_SIZE", null));
    }
}
