package com.sybevel.alvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** Runs the launch screen until its animation ends and returns the activity it starts. */
    static Intent launch() throws InterruptedException {
        // Waits at most 200 rounds of 20 ms real time plus 100 ms of looper time, and stops as
        // soon as an activity is started.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = controller.get();
        showWindow(activity);
        // Lottie parses the animation on its own thread, then plays it on the main looper.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // peek left the started intent in place, and get takes it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the launch screen starts the next screen when its animation ends", next);
        // The launch screen is expected to finish itself once it has handed over.
        assertTrue(activity.isFinishing());
        return next;
    }

    /**
     * Robolectric leaves an activity's window GONE; Lottie plays only in a visible window, as on a device.
     */
    static void showWindow(android.app.Activity activity) {
        // getViewRootImpl and dispatchAppVisibility are hidden members, so they are reached by
        // reflection.
        Object viewRoot = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    @Test
    public void firstRunLeadsToTheIntro() throws InterruptedException {
        // With no SKIP_INTRO stored the intro comes next.
        assertEquals(IntroActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void skippedIntroLeadsToTheMainScreen() throws InterruptedException {
        // commit writes synchronously, so the launch screen reads the value when it starts.
        SharedPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("SKIP_INTRO", "1").commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
