/*
 * Runs MomentFragment under Robolectric on five JPEGs whose EXIF carries a place and a time. Three
 * are taken a minute apart at nearly one spot, one is taken an hour later at that spot, and one is
 * taken in another town. The rows go into a fresh JpDatabase through GridHost, and the fragment is
 * shown. The test then waits for the adapter to fill and checks three things: only the burst forms
 * a moment, selectAllExceptFirst leaves the largest photo out, and after a deletion the viewer's
 * info follows the photo swiped to.
 */
package com.sybevel.alvatix.ui.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.sybevel.alvatix.R;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentFragmentTest {
    /** The database singleton outlives the application of an earlier test class: start from a fresh one. */
    @org.junit.Before
    public void freshDatabase() {
        com.sybevel.alvatix.database.JpDatabase.instance = null;
    }


    @After
    public void close() {
        // Closing and clearing the singleton keeps the next test from reusing a database tied to
        // this test's application.
        JpDatabase.instance.close();
        JpDatabase.instance = null;
    }

    /** A photo taken at that place and time (EXIF GPS and date, and the file time the scan keeps). */
    private static JpFile shot(File dir, String name, int seed, int size, double lat, double lon, long time) throws Exception {
        // Height is three quarters of size, so size 200 gives the 200 x 150 photo that the viewer
        // check expects.
        File file = GridHost.save(dir, name, GridHost.photo(seed, size, size * 3 / 4), 90);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setLatLong(lat, lon);
        // EXIF dates carry no zone; SimpleDateFormat writes the time in the default time zone.
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(time));
        exif.saveAttributes();
        return GridHost.row(file, time);
    }

    @Test
    public void groupsTheBurstAndSelectsAllButTheLargest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getFilesDir();
        // The offsets are +30 s and +60 s for the burst, +1 h for later.jpg and +1 h 30 s for
        // elsewhere.jpg.
        long t = 1_700_000_000_000L;
        List<JpFile> rows = new ArrayList<>(Arrays.asList(
                shot(dir, "burst1.jpg", 1, 200, 48.8584, 2.2945, t),
                shot(dir, "burst2.jpg", 2, 320, 48.8585, 2.2946, t + 30_000),
                shot(dir, "burst3.jpg", 3, 260, 48.8584, 2.2944, t + 60_000),
                // same place an hour later, and another town at the same time
                shot(dir, "later.jpg", 4, 240, 48.8584, 2.2945, t + 3_600_000),
                shot(dir, "elsewhere.jpg", 5, 240, 45.7640, 4.8357, t + 3_630_000)));
        GridHost.insert(JpDatabase.getInstance(app), rows);

        MomentFragment fragment = GridHost.show(new MomentFragment());
        MomentAdapter adapter = (MomentAdapter) fragment.fileListAdapter;
        GridHost.waitFor(() -> adapter.photoWithHeaderList != null && adapter.getItemCount() > 0);

        List<String> moment = new ArrayList<>();
        // Header rows have a negative id and are skipped, leaving only photo names.
        for (JpFile row : adapter.getPhotoWithHeaderList()) if (row.id >= 0) moment.add(row.filename);
        // one moment, largest first
        assertEquals(Arrays.asList("burst2.jpg", "burst3.jpg", "burst1.jpg"), moment);

        // By the order above burst2 comes first, so burst1 and burst3 should be selected;
        // selectedFiles is keyed by path, hence the names taken below.
        fragment.selectAllExceptFirst();
        Set<String> selected = new HashSet<>();
        for (String path : fragment.selectedFiles.keySet()) selected.add(new File(path).getName());
        assertEquals(new HashSet<>(Arrays.asList("burst1.jpg", "burst3.jpg")), selected);

        // In the viewer: bin the first photo, swipe on; the info is the shown photo's (burst1, 200 x 150)
        GridHost.waitFor(() -> fragment.getPhotoRecyclerView().findViewHolderForAdapterPosition(1) != null);
        // Position 0 is the moment's header, so position 1 is its first photo, burst2.
        GridHost.tap(fragment.getPhotoRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        GridHost.tap(fragment.getPhotoInfo().findViewById(R.id.buttonTrashcan));
        GridHost.waitFor(() -> fragment.getImageViewerList().size() == 2);
        // After the bin the list has two entries, and the swipe must land on index 1, burst1, with
        // the subtitle showing that photo's size.
        GridHost.swipeLeft(fragment.getPhotoInfo());
        assertEquals("burst1.jpg", new File(fragment.getImageViewerList().get(1).filepath).getName());
        assertTrue(((TextView) fragment.getPhotoInfo().findViewById(R.id.textViewSubTitle)).getText().toString().startsWith("200 x 150 / "));
    }
}
