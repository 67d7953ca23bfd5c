/*
 * Walks the app screen by screen under Robolectric, with native graphics so that drawing gives
 * real pixels, on a fixed 360 by 640 dp xhdpi screen. Starting from LaunchActivity, each round
 * builds the activity named by the intent the previous screen started, makes its window visible,
 * and waits until it starts another activity or the wait runs out. It then prints the screen's
 * visible texts, saves a PNG of its decor view and moves on to the intent it started. The walk
 * ends after eight screens or at a screen that starts nothing.
 */
package com.sybevel.alvatix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import prefs.SharedPrefs;

/**
 * The README's start command (not part of the test run): starts LaunchActivity under Robolectric, follows the
 * activities that each screen starts, prints each screen's visible texts and writes a PNG of it to
 * target/screens/. -Dalvatix.skipIntro=true starts as a user who has passed the intro.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property and is true only when the property is the
        // text "true", ignoring case.
        if (Boolean.getBoolean("alvatix.skipIntro")) {
            SharedPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("SKIP_INTRO", "1").commit();
        }
        // Robolectric grants no manifest permission itself; billing needs INTERNET, as the manifest asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        // Capping the walk at eight screens ends it even if screens keep starting one another;
        // intent becomes null once a screen starts nothing.
        for (int n = 1; n <= 8 && intent != null; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            LaunchActivityTest.showWindow(activity);
            // Up to 40 rounds of 25 ms real sleep and 100 ms of looper time: about one second of
            // real time and four seconds on the looper.
            for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + n + ": " + type.getSimpleName());
            printTexts(root);
            // createBitmap throws for a width or height of zero, so a decor view that got no size
            // still yields a 1 by 1 picture.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The zero-padded number keeps the files in walk order: the third screen, if it is
            // MainActivity, becomes 03-MainActivity.png.
            File png = new File(screens, String.format("%02d-%s.png", n, type.getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png.getPath());
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Visits views depth first, parents before children; a view that is not VISIBLE is skipped
     * with its whole subtree, though only its own visibility flag is checked.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
