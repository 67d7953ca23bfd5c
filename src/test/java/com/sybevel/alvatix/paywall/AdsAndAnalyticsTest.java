/*
 * Robolectric tests of the grids' bottom banner ad and of the screen events the app sends to
 * Firebase Analytics. The @Config installs RecordingAnalytics as the shadow of FirebaseAnalytics,
 * and instrumentedPackages lets Robolectric apply it to that SDK class, so each logEvent call
 * lands in a static list. Each test starts with that list cleared and the database singleton null,
 * and closes any database the test opened. GridHost.show hosts a grid fragment whose view the
 * tests inspect.
 */
package com.sybevel.alvatix.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.SubscribeV2Activity;
import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.ui.common.GridHost;
import com.sybevel.alvatix.ui.moment.MomentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.lanvovik.AdFailureLogger;
import prefs.SharedPrefs;

/** The banner on the grids for an unpaid user only, and the screens' events handed to Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsAndAnalyticsTest.RecordingAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AdsAndAnalyticsTest {
    /** Records what reaches the SDK's logEvent (with no Firebase project here, the SDK itself drops it). */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Each event is kept as its name and screen name, for example "screen_view
            // MomentFragment".
            events.add(name + " " + params.getString(FirebaseAnalytics.Param.SCREEN_NAME));
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        JpDatabase.instance = null;
        RecordingAnalytics.events.clear();
    }

    @After
    public void close() {
        if (JpDatabase.instance != null) {
            JpDatabase.instance.close();
            JpDatabase.instance = null;
        }
    }

    @Test
    public void bannerLoadsAndFailsThroughTheAppsLoggerOnlyForAnUnpaidUser() {
        AdView banner = GridHost.show(new MomentFragment()).requireView().findViewById(R.id.adViewBottom);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getAdListener() instanceof AdFailureLogger);
        // Exactly one failure is logged under this tag: the banner's load fails here and its
        // AdFailureLogger logs it.
        assertEquals(1, ShadowLog.getLogsForTag("onAdFailedToLoad").size());

        // what a restored or bought plan leaves in the preferences
        app.getSharedPreferences(SharedPrefs.fileName(app), 0).edit().putString("SUBSCRIPTION_TYPE", "ONEMONTH").commit();
        banner = GridHost.show(new MomentFragment()).requireView().findViewById(R.id.adViewBottom);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(banner.getAdListener());
        // Still one: ShadowLog keeps the first banner's entry, and the paid user's banner adds
        // none.
        assertEquals(1, ShadowLog.getLogsForTag("onAdFailedToLoad").size());
    }

    @Test
    public void screenViewsReachTheAnalyticsSdk() {
        GridHost.show(new MomentFragment());
        // INTERNET is granted before the paywall is set up, because Robolectric does not grant
        // manifest permissions itself.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        Robolectric.setupActivity(SubscribeV2Activity.class);
        assertTrue(RecordingAnalytics.events.toString(), RecordingAnalytics.events.contains("screen_view MomentFragment"));
        assertTrue(RecordingAnalytics.events.toString(), RecordingAnalytics.events.contains("screen_view SubscribeV2Activity"));
    }
}
