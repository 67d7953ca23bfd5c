/*
 * Robolectric tests that walk the app's screens: the intro through its paywall to the main screen,
 * the drawer's navigation and album list, the remote version check and the remote settings
 * document. A test that needs the network serves a fixed JSON body from a local HttpServer and
 * writes that server's URL into the app's shared preferences, after a @Before step has pointed
 * both URLs at a port where nothing is served. Work that runs off the main thread is waited out
 * with idleUntil, which alternates real sleeps with advancing the main looper's clock.
 */
package com.sybevel.alvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import listeners.SubscriptionUtils;
import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set only by serve; JUnit builds a new instance for each test, so it stays null in a test
     * that serves nothing, and stopServer then has nothing to stop.
     */
    private HttpServer server;

    /** A local server answering every path with body. */
    private String serve(String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the URL
        // is built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The context "/" matches every request path, so the file name in the returned URL is only
        // a label: any path gets the same body.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the UTF-8 encoding, not the string's character
            // count; closing the body stream in try-with-resources completes the exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/alvatix.json";
    }

    @Before
    public void noServerByDefault() {
        // the settings of a run point at this machine; nothing listens unless a test serves
        SharedPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("CONFIG_URL", "http://localhost:1/").putString("VERSION_CHECK_URL", "http://localhost:1/").commit();
    }

    @After
    public void stopServer() {
        // stop(0) shuts the server down without waiting for open exchanges to finish.
        if (server != null) {
            server.stop(0);
        }
    }

    /** The main screen, its navigation host showing an empty fragment for each grid screen. */
    private static MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The factory must be set before setup(), because setup runs onCreate, where the
        // navigation host builds its start fragment; set any later, the real grid fragment would
        // already exist.
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // the grid screens are their own issues' tests: here an empty fragment stands for each
                return className.startsWith("com.sybevel.alvatix.ui.") ? new Fragment() : super.instantiate(classLoader, className);
            }
        });
        // setup() drives the activity through create, start and resume and makes it visible.
        return controller.setup().get();
    }

    /**
     * Checks the condition before each round, so it returns at once if it already holds; each
     * round gives background threads 20 ms of real time and runs 50 ms of looper time. After 100
     * rounds it returns without failing, and the assertion that follows reports the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void introLeadsThroughThePaywallToTheMainScreen() throws InterruptedException {
        ActivityController<IntroActivity> introController = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity intro = introController.get();
        TextView subtitle = intro.findViewById(R.id.textViewSubTitle);
        // The subtitle is filled after setup, so the test waits for any text before checking it.
        idleUntil(() -> subtitle.getText().length() > 0);
        assertTrue(subtitle.getText().toString().endsWith("saved by our users"));
        intro.findViewById(R.id.buttonIntroNext).performClick();
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so each
        // started activity is read only once.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SubscribeV1Activity.class.getName(), next.getComponent().getClassName());
        // the finished intro leaves no ticks of its counter behind
        introController.pause().stop().destroy();
        // One second of looper time lets any tick that is already posted run;
        // getNextScheduledTaskTime returns Duration.ZERO only when no task is queued, so a counter
        // that reposts itself would fail the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // the intro paywall's skip remembers the intro and opens the main screen (Robolectric grants no manifest permission itself)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // The paywall is built with the intent the intro started, so it receives the intro's
        // extras.
        SubscribeV1Activity paywall = Robolectric.buildActivity(SubscribeV1Activity.class, next).setup().get();
        paywall.findViewById(R.id.imageButtonClose).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        // This "1" is the same SKIP_INTRO value that LaunchActivityTest writes to reach the main
        // screen directly.
        assertEquals("1", prefs.SharedPrefs.getPrefs(paywall).getString("SKIP_INTRO", ""));
    }

    @Test
    public void drawerEntriesOpenTheGridScreens() {
        MainActivity main = startMain();
        assertEquals(R.id.nav_home, main.navController.getCurrentDestination().getId());
        // navigateTo is called with null arguments; the destination alone is checked.
        main.navigateTo(R.id.nav_duplicated, null);
        assertEquals(R.id.nav_duplicated, main.navController.getCurrentDestination().getId());
        // An album opens the home destination again, with the album's path carried as its
        // "albumpath" argument.
        main.navigateToAlbum("/sdcard/DCIM/Camera");
        assertEquals(R.id.nav_home, main.navController.getCurrentDestination().getId());
        assertEquals("/sdcard/DCIM/Camera", main.navController.getCurrentBackStackEntry().getArguments().getString("albumpath"));
        main.navigateToBin(true);
        assertEquals(R.id.nav_bin, main.navController.getCurrentDestination().getId());
        assertTrue(main.navController.getCurrentBackStackEntry().getArguments().getBoolean("removeAll"));
        // the drawer's premium banner, phone info and settings
        for (Object[] entry : new Object[][]{{R.id.layoutBanner, SubscribeV2Activity.class},
                {R.id.textViewPhoneInfo, StorageInfoActivity.class}, {R.id.textViewSettings, SettingActivity.class}}) {
            // Each pair is a view id and the activity its click must start; the started intent is
            // popped, so each round sees only its own click's intent.
            main.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void openedDrawerListsTheAlbumsAndCategories() throws Exception {
        // Clears the singleton so that getDatabase builds it against this test's application and
        // not an earlier one.
        com.sybevel.alvatix.database.JpDatabase.instance = null;
        com.sybevel.alvatix.database.JpDatabase db = com.sybevel.alvatix.database.JpDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // runBlocking runs the suspending insertAll from Java, and the coroutine's continuation is
        // passed as the DAO call's last argument.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> db.albumCategoryDao().insertAll(java.util.Collections.singletonList(
                new com.sybevel.alvatix.database.JpAlbumCategory(1, "Albums", "Camera", "/dcim/Camera", "/dcim/Camera/a.jpg", 2048, 1, 1, 0)), c));
        MainActivity main = startMain();
        // With animation off the drawer is open at once, with no animation frames to wait for.
        main.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        androidx.recyclerview.widget.RecyclerView albums = main.findViewById(R.id.main_recycler_view);
        // The adapter is attached only after the drawer's data has loaded, so its presence is the
        // signal to go on.
        idleUntil(() -> albums.getAdapter() != null);
        // the albums' group, then all photos, the automatic searches and the manage group
        assertEquals(4, albums.getAdapter().getItemCount());
        // each expanded row shows its album's or search's name and size
        listeners.AlbumCategoryAdapter adapter = (listeners.AlbumCategoryAdapter) albums.getAdapter();
        // Expanding all four groups adds their child rows, so the adapter's item count grows past
        // 4 before the loop below reads it.
        for (int group = 0; group < 4; group++) {
            adapter.expandGroup(group, false);
        }
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Scrolling and then idling makes the list lay out the row;
            // findViewHolderForAdapterPosition returns null for a row that is not laid out.
            albums.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            Object holder = albums.findViewHolderForAdapterPosition(position);
            // Only album rows have an AlbumClickHandler holder; group headers are skipped, so rows
            // holds album and search rows only.
            if (holder instanceof listeners.AlbumClickHandler) {
                app.databinding.AlbumItemBindingBase row = ((listeners.AlbumClickHandler) holder).binding;
                rows.add(row.title.getText() + " " + row.textViewFileSize.getText());
            }
        }
        // The seeded Camera category has a size of 2048, which the row shows as "2 KB".
        assertEquals("Camera 2 KB", rows.get(0));
        // No duplicates are stored in this test, so the Duplicates search shows "0 B"; the list
        // passed as the message prints every row read if the check fails.
        assertTrue(rows.toString(), rows.contains("Duplicates 0 B"));
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        SharedPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("VERSION_CHECK_URL", serve("{\"versionCode\": 100000}")).commit();
        startMain();
        // Any dialog ends the wait; the assertions below then require that it exists and is
        // showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the version check shows the update dialog", dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void settingsDocumentSetsTheFreeUserLimit() throws Exception {
        // Resetting the static flag first means the assertion can pass only if the served document
        // sets it again.
        SubscriptionUtils.subscribed = false;
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        SharedPrefs.getPrefs(app).edit().putString("CONFIG_URL", serve("{\"subscribed\": true}")).commit();
        // A second onCreate reruns the application's startup, which reads CONFIG_URL; this must
        // come after the preference is committed.
        app.onCreate();
        idleUntil(() -> SubscriptionUtils.subscribed);
        assertTrue(SubscriptionUtils.subscribed);
    }
}
