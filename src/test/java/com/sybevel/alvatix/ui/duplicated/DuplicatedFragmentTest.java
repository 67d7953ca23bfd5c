package com.sybevel.alvatix.ui.duplicated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.GridHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import prefs.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DuplicatedFragmentTest {
    /** The database singleton outlives the application of an earlier test class: start from a fresh one. */
    @org.junit.Before
    public void freshDatabase() {
        com.sybevel.alvatix.database.JpDatabase.instance = null;
    }


    @After
    public void close() {
        // This test always opens the instance through getInstance, so it is non-null here.
        JpDatabase.instance.close();
        JpDatabase.instance = null;
    }

    @Test
    public void groupsIdenticalCopiesAndBinsAllButOneOfEach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the copies lie in the shared storage's DCIM, as on a device (Robolectric keeps the public folders apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File a = GridHost.save(dir, "a.jpg", GridHost.photo(1, 160, 120), 90);
        File aCopy = new File(dir, "a_copy.jpg");
        // A byte-for-byte copy, which the screen must group with its original.
        Files.copy(a.toPath(), aCopy.toPath());
        File b = GridHost.save(dir, "b.jpg", GridHost.photo(2, 200, 150), 90);
        File bCopy1 = new File(dir, "b_copy1.jpg");
        File bCopy2 = new File(dir, "b_copy2.jpg");
        Files.copy(b.toPath(), bCopy1.toPath());
        Files.copy(b.toPath(), bCopy2.toPath());
        // Same size as b, one byte changed where the fingerprint's fourth sample lies (6/11 of the length).
        File bTwin = new File(dir, "b_twin.jpg");
        byte[] bytes = Files.readAllBytes(b.toPath());
        // For a 1100-byte file this is 1100 / 11 * 6 = 600. XOR with 0x55 always changes the byte,
        // so the twin differs only there.
        bytes[bytes.length / 11 * 6] ^= 0x55;
        Files.write(bTwin.toPath(), bytes);
        // A different seed and size at quality 80 give a distinct file that belongs to no set.
        File c = GridHost.save(dir, "c.jpg", GridHost.photo(3, 240, 180), 80);
        List<File> all = Arrays.asList(a, aCopy, b, bCopy1, bCopy2, bTwin, c);
        List<JpFile> rows = new ArrayList<>();
        // Each row's time is its file's last-modified time.
        for (File f : all) rows.add(GridHost.row(f, f.lastModified()));
        JpDatabase db = JpDatabase.getInstance(app);
        GridHost.insert(db, rows);
        SharedPrefs.getPrefs(app).edit().putString("POPUP_ON_REMOVAL", "OFF").commit();

        DuplicatedFragment fragment = GridHost.show(new DuplicatedFragment());
        DuplicatedAdapter adapter = (DuplicatedAdapter) fragment.fileListAdapter;
        // Seven items: two set headers plus the five grouped files. The twin and c are not listed.
        GridHost.waitFor(() -> adapter.photoWithHeaderList != null && adapter.getItemCount() == 7);

        // Two sets: a with its copy, b with its two copies; the twin of b and c stand alone.
        List<Set<String>> sets = new ArrayList<>();
        for (JpFile row : adapter.getPhotoWithHeaderList()) {
            // A negative id marks a header and starts a new set. Each file joins the latest set.
            if (row.id < 0) sets.add(new HashSet<>());
            else sets.get(sets.size() - 1).add(row.filename);
        }
        assertEquals(new HashSet<>(Arrays.asList(
                new HashSet<>(Arrays.asList("a.jpg", "a_copy.jpg")),
                new HashSet<>(Arrays.asList("b.jpg", "b_copy1.jpg", "b_copy2.jpg")))), new HashSet<>(sets));

        // A tap on a photo opens the viewer; its Share starts the chooser. Back closes the viewer.
        GridHost.tap(fragment.getPhotoRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        GridHost.tap(fragment.getPhotoInfo().findViewById(com.sybevel.alvatix.R.id.buttonShare));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());
        // Closes the viewer so that the select button can be reached.
        ShadowDialog.getLatestDialog().onBackPressed();

        // The select button, over the bottom of the grid with its words, leaves the first file of each set.
        android.view.ViewGroup select = fragment.requireView().findViewById(com.sybevel.alvatix.R.id.layoutCleanUp);
        assertEquals(app.getString(com.sybevel.alvatix.R.string.ClearButtonDescriptionDupKey), GridHost.words(select).toString());
        GridHost.tap(select);
        // Keys are file paths. The originals a and b are left unselected.
        assertEquals(new HashSet<>(Arrays.asList(aCopy.getPath(), bCopy1.getPath(), bCopy2.getPath())),
                fragment.selectedFiles.keySet());

        fragment.moveFilesToBinAction();
        // Polls for at least three rows; the exact set is checked next.
        GridHost.waitFor(() -> binnedPaths(db).size() >= 3);
        assertEquals(new HashSet<>(Arrays.asList(aCopy.getPath(), bCopy1.getPath(), bCopy2.getPath())), binnedPaths(db));
        // Moving to the bin only marks rows; the files stay on disk.
        assertTrue(a.exists() && aCopy.exists());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> binnedPaths(JpDatabase db) {
        Set<String> paths = new HashSet<>();
        try {
            for (JpFile f : (List<JpFile>) GridHost.run(c -> db.fileDao().queryDeemedRemovals(c))) paths.add(f.filepath);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return paths;
    }
}
