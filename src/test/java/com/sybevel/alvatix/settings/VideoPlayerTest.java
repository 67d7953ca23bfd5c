/*
 * Inserts one video row, opens `VideoPlayerActivity` with that row's path in the "videoPath"
 * extra, and checks that the toolbar shows the row's file name as title and its date and size as
 * subtitle.
 */
package com.sybevel.alvatix.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.sybevel.alvatix.VideoPlayerActivity;
import com.sybevel.alvatix.database.JpFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.DateFormats;
import app.media.FileFormatter;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void showsTheScannedVideosNameDateAndSize() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The row's filepath is the same string passed as the extra below. The time is 1 600 000
        // 000 000 ms and the size 5 000 000 bytes.
        ScreenWait.scan(app, new JpFile(1, "clip.mp4", "/sdcard/DCIM/clip.mp4", 5_000_000L, true, 1_600_000_000_000L));
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("videoPath", "/sdcard/DCIM/clip.mp4");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // `contentEquals` compares against the toolbar's `CharSequence` title without turning it
        // into a String first.
        ScreenWait.until(() -> "clip.mp4".contentEquals(activity.toolbar.getTitle()));

        assertEquals("clip.mp4", activity.toolbar.getTitle().toString());
        // Date and size are formatted by the app's `DateFormats` and `FileFormatter`, joined with
        // " / ", so locale and units follow the app.
        assertEquals(DateFormats.formatDefault(1_600_000_000_000L) + " / " + FileFormatter.formatSize(5_000_000L),
                activity.toolbar.getSubtitle().toString());
    }
}
