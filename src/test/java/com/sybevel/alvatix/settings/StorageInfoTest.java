/*
 * Checks that `StorageInfoActivity` shows free space from `StorageStatsManager`, photo and video
 * totals from the scanned rows, and the rest of the device total as "other". It also checks that
 * the bar's guidelines sit at running fractions of the total. The test registers a primary volume
 * on the shadow `StorageManager` and sets 20 GB free of 64 GB for `UUID_DEFAULT`. It inserts three
 * rows through `ScreenWait.scan` before the activity is built, then waits for the other-size text.
 */
package com.sybevel.alvatix.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.StorageInfoActivity;
import com.sybevel.alvatix.database.JpFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

import app.media.FileFormatter;

@RunWith(RobolectricTestRunner.class)
public class StorageInfoTest {
    /**
     * 2^30 bytes as a long, so products such as 64 * GB are computed in long arithmetic instead of
     * overflowing int.
     */
    private static final long GB = 1L << 30;

    /**
     * Reads a guideline's position from its `ConstraintLayout` params. The cast fails if the id's
     * view is not laid out in a `ConstraintLayout`.
     */
    private static float guidePercent(StorageInfoActivity activity, int id) {
        View guideline = activity.findViewById(id);
        return ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent;
    }

    @Test
    public void showsTheDeviceStorageAndTheScannedMedia() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        File filesDir = app.getExternalFilesDirs(null)[0];
        // The primary volume is registered at the app's external files directory before the
        // activity exists, so its lookups find a mounted primary volume.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", filesDir, "Internal", Process.myUserHandle(), "mounted")
                        .setIsPrimary(true).build());
        StorageStatsManager stats = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(stats).setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 20 * GB, 64 * GB);
        // Photos are a 6 GB + b 10 GB = 16 GB. The single video, marked by the fifth argument
        // true, is c at 16 GB. Other is then 64 − 20 − 16 − 16 = 12 GB.
        ScreenWait.scan(app,
                new JpFile(1, "a.jpg", "/sdcard/DCIM/a.jpg", 6 * GB, false, 1000L),
                new JpFile(2, "b.png", "/sdcard/DCIM/b.png", 10 * GB, false, 2000L),
                new JpFile(3, "c.mp4", "/sdcard/DCIM/c.mp4", 16 * GB, true, 3000L));

        StorageInfoActivity activity = Robolectric.buildActivity(StorageInfoActivity.class).setup().get();
        // `ScreenWait.until` stops quietly after 250 rounds of 20 ms. A screen that never fills
        // the text therefore fails on the assertions below, not on a timeout.
        ScreenWait.until(() -> activity.binding.textViewEtcSize.getText().length() > 0);

        // Expected strings come from the app's own `FileFormatter`, so the test follows its units
        // and rounding instead of fixing a text.
        assertEquals(FileFormatter.formatSize(20 * GB), activity.binding.textViewFreeSize.getText().toString());
        assertEquals(FileFormatter.formatSize(16 * GB), activity.binding.textViewPhotoSize.getText().toString());
        assertEquals(FileFormatter.formatSize(16 * GB), activity.binding.textViewVideoSize.getText().toString());
        // other = total - free - photos - videos = 64 - 20 - 16 - 16
        assertEquals(FileFormatter.formatSize(12 * GB), activity.binding.textViewEtcSize.getText().toString());
        // The bar's segments end at the running sums: photos 1/4, videos 1/2, other 11/16, free the rest.
        assertEquals(0.25f, guidePercent(activity, R.id.guidelinePhoto), 1e-4);
        assertEquals(0.5f, guidePercent(activity, R.id.guidelineVideo), 1e-4);
        assertEquals(44f / 64f, guidePercent(activity, R.id.guidelineEtc), 1e-4);
        assertEquals(1f, guidePercent(activity, R.id.guidelineFree), 1e-4);
    }
}
