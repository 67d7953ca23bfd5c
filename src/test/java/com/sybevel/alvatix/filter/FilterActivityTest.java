/*
 * Drives the filter screen through each kind of filter and checks the FilterSetting it sends back
 * to MainActivity. The test seeds one 300 MB video and two album categories, opens the screen with
 * a default FilterSetting and the id of the grid it came from, and lets the screen's database
 * reads finish. It then leaves videos only, picks a January 2020 period with the date picker, sets
 * a size range and picks the Movies album, and presses apply. The database singleton is cleared
 * before the test and closed after it.
 */
package com.sybevel.alvatix.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sybevel.alvatix.FilterActivity;
import com.sybevel.alvatix.FilterSetting;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpAlbumCategory;
import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.database.JpFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @After
    public void close() {
        JpDatabase.instance.close();
        JpDatabase.instance = null;
    }

    /** Lets the activity's coroutines (database reads off the main thread) finish. */
    private static void settle() throws InterruptedException {
        // Runs a fixed 50 rounds, about a second of real time, with no condition to end early;
        // each round idles the main looper so results posted back from background threads are
        // handled.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the date picker with the button, picks the day and presses the picker's OK. */
    private static void pick(FilterActivity activity, View button, int year, int month, int day) {
        // The click shows the picker; idling lets it attach before its dialog is reached.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sets the day as a tap on the calendar would; the month is the zero-based Calendar
        // constant.
        activity.datePickerDialog.onDayOfMonthSelected(year, month, day);
        // OK hands the picked day to the activity's listener, which stores it as the start or end
        // according to the button that opened the picker.
        activity.datePickerDialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database singleton outlives the application of an earlier test class: start from a fresh one. */
    @org.junit.Before
    public void freshDatabase() {
        JpDatabase.instance = null;
    }

    @Test
    public void narrowsToVideosAPeriodASizeRangeAndAnAlbumAndReturnsItToMain() throws Exception {
        JpDatabase db = JpDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // 300 times 1048576 bytes is 314,572,800 bytes, the 300 MB that the size bar runs to.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.fileDao().insertAll(Collections.singletonList(
                new JpFile("c.mp4", "/movies/c.mp4", 300L * 1048576, true, 5, false, "", false, null, null, null)), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.albumCategoryDao().insertAll(Arrays.asList(
                new JpAlbumCategory(1, "", "Camera", "/dcim/", "/dcim/a.jpg", 1, 1, 1, 0),
                new JpAlbumCategory(2, "", "Movies", "/movies/", "/movies/c.mp4", 1, 1, 1, 0)), c));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("filterSetting", new FilterSetting())
                .putExtra("resId", R.id.nav_home);
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        settle();

        // videos only
        activity.binding.checkBoxPhoto.performClick();
        // a period: the picker is shown with the start or end tag, then answers with the picked day
        activity.binding.periodRadioGroup.check(R.id.radioButtonPeriod);
        pick(activity, activity.binding.startDateButton, 2020, Calendar.JANUARY, 1);
        pick(activity, activity.binding.endDateButton, 2020, Calendar.JANUARY, 31);
        // a size range, on a bar that runs to the largest file (300 MB)
        activity.binding.fileSizeRadioGroup.check(R.id.radioButtonFileSizeRange);
        // The two thumbs are set to 30 and 150, and the result carries them as minSize 30 and
        // maxSize 150.
        activity.binding.fileSizeSeekBar.setProgress(30f, 150f);
        // the Movies album, picked in the spinner's dialog
        assertEquals(View.VISIBLE, activity.binding.albumCategoryLayout.getVisibility());
        activity.binding.albumCategorySpinner.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The test takes the dialog view's second child to be the list of album rows.
        ListView rows = (ListView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1);
        // Position 1 is the second category inserted, Movies; clicking the row built for it ticks
        // that album before OK confirms.
        rows.getAdapter().getView(1, null, rows).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.buttonFilterApply).performClick();

        // Apply starts MainActivity with the setting as an intent extra, so the result is read
        // from the started intent and not from an activity result.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(R.id.nav_home, result.getIntExtra("resId", 0));
        FilterSetting setting = (FilterSetting) result.getSerializableExtra("filterSetting");
        assertFalse(setting.includePhotos);
        assertTrue(setting.includeVideos);
        assertFalse(setting.allPeriods);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(setting.startTime);
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        // January 1 to January 31 is 30 days apart; 30 days is 2,592,000,000 ms, above the int
        // limit of 2,147,483,647, so the 30L keeps the product in long arithmetic. A gap larger
        // than that shows the end time lies past the start of January 31.
        assertTrue(setting.endTime - setting.startTime > 30L * 24 * 3600 * 1000);
        assertFalse(setting.allFileSizes);
        assertEquals(30, setting.minSize);
        assertEquals(150, setting.maxSize);
        // The setting answers true for the picked Movies path and false for the Camera path that
        // was not picked.
        assertTrue(setting.isFiltered("/movies/"));
        assertFalse(setting.isFiltered("/dcim/"));
        assertTrue(activity.isFinishing());
    }
}
