/*
 * Runs SimilarFragment under Robolectric on JPEGs drawn by the seeded generator scene, which go
 * into a fresh JpDatabase through GridHost. The first test writes one scene three ways next to two
 * other scenes. It expects exactly one set holding the three copies, with all but big.jpg
 * selected. The second passes a FilterSetting in the arguments while the host is only started, and
 * checks that resuming filters the rows already loaded, which leaves no set.
 */
package com.sybevel.alvatix.ui.similar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sybevel.alvatix.FilterSetting;

import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.GridHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarFragmentTest {
    /** The database singleton outlives the application of an earlier test class: start from a fresh one. */
    @org.junit.Before
    public void freshDatabase() {
        com.sybevel.alvatix.database.JpDatabase.instance = null;
    }


    @After
    public void close() {
        JpDatabase.instance.close();
        JpDatabase.instance = null;
    }

    /** A smooth scene (waves of light and colour) with some grain, different for each seed. */
    private static Bitmap scene(int seed, int width, int height) {
        // Seeding makes the pixels, grain included, the same for equal seeds on every run.
        java.util.Random random = new java.util.Random(seed);
        // The wave counts fx and fy run from 1 to 4, and phase lies in [0, 6).
        double fx = 1 + random.nextInt(4), fy = 1 + random.nextInt(4), phase = random.nextDouble() * 6;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double v = Math.sin(fx * 3.1 * x / width + phase) * Math.cos(fy * 3.1 * y / height);
                // v stays in [-1, 1], so the base level runs from 28 to 228, and the grain adds
                // -12 to 11.
                int g = (int) (128 + 100 * v) + random.nextInt(24) - 12;
                g = Math.max(0, Math.min(255, g));
                // Green is shifted by seed * 40 mod 256 (200 for seed 5, 104 for seed 9), so other
                // seeds differ in colour as well as pattern; blue mirrors the level.
                bitmap.setPixel(x, y, android.graphics.Color.rgb(g, (g + seed * 40) % 256, 255 - g));
            }
        }
        return bitmap;
    }

    @Test
    public void groupsNearCopiesAndSelectsAllButTheBiggest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getFilesDir();
        Bitmap original = scene(1, 480, 360);
        File big = GridHost.save(dir, "big.jpg", original, 95);
        // resized.jpg holds the same scene scaled to two thirds, and reencoded.jpg holds big.jpg's
        // pixels at quality 60.
        File resized = GridHost.save(dir, "resized.jpg", Bitmap.createScaledBitmap(original, 320, 240, true), 90);
        File reencoded = GridHost.save(dir, "reencoded.jpg", original, 60);
        File other1 = GridHost.save(dir, "other1.jpg", scene(5, 320, 240), 90);
        File other2 = GridHost.save(dir, "other2.jpg", scene(9, 240, 320), 90);
        List<JpFile> rows = new ArrayList<>();
        // Each row takes the file's modification time as its time.
        for (File f : Arrays.asList(big, resized, reencoded, other1, other2)) rows.add(GridHost.row(f, f.lastModified()));
        GridHost.insert(JpDatabase.getInstance(app), rows);

        SimilarFragment fragment = GridHost.show(new SimilarFragment());
        SimilarAdapter adapter = (SimilarAdapter) fragment.fileListAdapter;
        GridHost.waitFor(() -> adapter.photoWithHeaderList != null && adapter.getItemCount() > 0);

        List<Set<String>> sets = new ArrayList<>();
        for (JpFile row : adapter.getPhotoWithHeaderList()) {
            // A header row (negative id) opens a new set and each photo joins the latest one,
            // which relies on the list starting with a header.
            if (row.id < 0) sets.add(new HashSet<>());
            else sets.get(sets.size() - 1).add(row.filename);
        }
        // There must be exactly one set: the two other scenes stay out of any group.
        assertEquals(Arrays.asList(new HashSet<>(Arrays.asList("big.jpg", "resized.jpg", "reencoded.jpg"))), sets);

        fragment.selectAllExceptFirst();
        // The keys are compared here as full paths; big.jpg, the 480 x 360 copy at quality 95, is
        // the one left out.
        assertEquals(new HashSet<>(Arrays.asList(resized.getPath(), reencoded.getPath())), fragment.selectedFiles.keySet());
    }

    /**
     * FilterActivity's setting comes back in the arguments of a screen that is only started (as under
     * another activity): the rows it loads before its resume are loaded again through the setting.
     */
    @Test
    public void filterSettingTakenOnResumeFiltersRowsLoadedBefore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap original = scene(1, 240, 180);
        File old = GridHost.save(app.getFilesDir(), "old.jpg", original, 95);
        File recent = GridHost.save(app.getFilesDir(), "recent.jpg", original, 60);
        // old.jpg and recent.jpg are near copies whose times lie before and after the startTime
        // set below.
        GridHost.insert(JpDatabase.getInstance(app), Arrays.asList(GridHost.row(old, 1_000_000_000_000L), GridHost.row(recent, 1_700_000_000_000L)));
        FilterSetting setting = new FilterSetting();
        // With allPeriods false the startTime bound applies, and only recent.jpg, at 1.7e12 ms, is
        // after 1.6e12 ms.
        setting.allPeriods = false;
        setting.startTime = 1_600_000_000_000L;
        Bundle args = new Bundle();
        args.putSerializable("filterSetting", setting);
        SimilarFragment fragment = new SimilarFragment();
        fragment.setArguments(args);

        // The host is created and started but not resumed, like a screen under another activity.
        ActivityController<GridHost> host = Robolectric.buildActivity(GridHost.class).create().start();
        // commitNow brings the fragment to the host's started state before returning, so
        // fileListAdapter can be read next.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commitNow();
        SimilarAdapter adapter = (SimilarAdapter) fragment.fileListAdapter;
        // unfiltered, the two copies make a set (a header and both)
        GridHost.waitFor(() -> adapter.photoWithHeaderList != null && adapter.photoWithHeaderList.size() == 3);
        assertEquals(3, adapter.getPhotoWithHeaderList().size());
        // through the setting the old copy drops out, and one photo alone makes no set
        host.resume();
        GridHost.waitFor(() -> adapter.photoWithHeaderList.isEmpty());
        assertEquals(0, adapter.getPhotoWithHeaderList().size());
    }
}
