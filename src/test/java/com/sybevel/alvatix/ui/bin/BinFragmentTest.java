/*
 * Tests the bin's clean-up. `binned()` writes a real 2048-byte file and inserts its row straight
 * into `jpfile_table` with `isDeemedRemoval` = 1. `MainActivity` then opens the bin through
 * `navigateToBin(true)` and the test taps the clean-up button. With credit 5 both files and rows
 * go and the credit drops to 3. With credit 1 the limit panel shows, and its delete-selected
 * button removes one row and leaves credit 0. `SubscriptionUtils.subscribed` is set before each
 * test and cleared after.
 */
package com.sybevel.alvatix.ui.bin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.ui.common.GridHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import listeners.SubscriptionUtils;
import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BinFragmentTest {
    /**
     * The application context serves the files, the database and the preferences alike.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Clearing the singleton makes `getDatabase` build a database for this test's application.
        JpDatabase.instance = null;
        // the settings document's switch: the free-user limit applies (this test's own call)
        SubscriptionUtils.subscribed = true;
    }

    @After
    public void resetLimit() {
        // Set back to false so later tests in the same JVM do not inherit the flag.
        SubscriptionUtils.subscribed = false;
    }

    /**
     * Writes a 2048-byte file into the app's external files directory and inserts a binned row for
     * it by raw SQL, bypassing the DAO. The row has size 2048, not a video, time 1 and an empty
     * hashcode. The file is returned so the test can check its deletion.
     */
    private File binned(String name) throws Exception {
        File file = new File(context.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        JpDatabase.getDatabase(context).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO jpfile_table (filename, filepath, filesize, isVideo, modified_time_milli, isDeemedRemoval, hashcode, locationScanned) "
                        + "VALUES (?, ?, 2048, 0, 1, 1, '', 0)", new Object[]{name, file.getPath()});
        return file;
    }

    /**
     * Counts the rows still marked as binned. The tests treat the count reaching its target as the
     * deletion having finished.
     */
    private int binCount() {
        try (Cursor cursor = JpDatabase.getDatabase(context).getOpenHelper().getReadableDatabase()
                .query("SELECT * FROM jpfile_table WHERE isDeemedRemoval = 1")) {
            return cursor.getCount();
        }
    }

    /**
     * Fails the test with "timed out" after 30 s instead of returning. It idles the main looper
     * before each sleep so callbacks posted from background threads run.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The main screen's bin, opened to empty itself: every binned file is selected once read. */
    private BinFragment openBin(MainActivity activity) throws InterruptedException {
        // The main looper is idled so the navigation finishes before the primary navigation
        // fragment is looked up.
        activity.navigateToBin(true);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        BinFragment bin = (BinFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits until both binned rows are selected. The 2 matches the two `binned()` calls that
        // each test makes before opening the bin.
        waitFor(() -> bin.selectedFiles.size() == 2);
        return bin;
    }

    @Test
    public void cleanUpDeletesTheBinnedFilesAndChargesTheFreeCredit() throws Exception {
        File first = binned("a.jpg");
        File second = binned("b.jpg");
        // `commit` writes synchronously, so the credit is stored before the activity is built and
        // reads it.
        SharedPrefs.getPrefs(context).edit().putInt("FREEUSER_CREDIT", 5).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinFragment bin = openBin(activity);

        // the clean-up button lies over the bottom of the screen with its word
        assertEquals("Delete for good", GridHost.words(bin.getBinding().content.cleanUpTitleLayout).toString());
        GridHost.tap(bin.getBinding().content.cleanUpTitleLayout);
        waitFor(() -> binCount() == 0);
        assertFalse(first.exists() || second.exists());
        // 5 − 2 files = 3. The default 10 would show only if the key had gone missing.
        assertEquals(3, SharedPrefs.getPrefs(context).getInt("FREEUSER_CREDIT", 10));
    }

    @Test
    public void creditBelowTheSelectionShowsTheLimitPanelWhoseContinueDeletesWhatItCovers() throws Exception {
        File first = binned("a.jpg");
        binned("b.jpg");
        SharedPrefs.getPrefs(context).edit().putInt("FREEUSER_CREDIT", 1).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinFragment bin = openBin(activity);

        GridHost.tap(bin.getBinding().content.cleanUpTitleLayout);
        assertEquals(View.VISIBLE, activity.layoutRemovalLimit.getVisibility());
        // The panel shows the current credit of 1, and nothing has been deleted yet: both rows
        // remain and the first file still exists.
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.textViewRemaining)).getText().toString());
        assertEquals(2, binCount());
        assertTrue(first.exists());

        // "Delete selected" goes on with as many files as the credit covers
        activity.findViewById(R.id.buttonDeleteSelected).performClick();
        // Credit 1 covers one of the two files: rows go from 2 to 1 and the credit from 1 to 0.
        waitFor(() -> binCount() == 1);
        assertEquals(View.GONE, activity.layoutRemovalLimit.getVisibility());
        assertEquals(0, SharedPrefs.getPrefs(context).getInt("FREEUSER_CREDIT", 10));
    }
}
