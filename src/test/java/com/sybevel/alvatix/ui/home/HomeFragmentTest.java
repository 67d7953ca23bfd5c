package com.sybevel.alvatix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import com.sybevel.alvatix.FilterSetting;
import com.sybevel.alvatix.MainActivity;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.bigfile.BigfileFragment;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.sybevel.alvatix.ui.common.GridHost;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.media.DateFormats;
import home.CleanerPagedSource;

/**
 * The Home screen scans the device's media into the database and shows it in date sections;
 * selections go to the bin or are compressed. Big files lists the files in size sections.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The application context used for files, the database, preferences and string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * DCIM/Camera under the public storage, recreated in each `setUp`. `photo()` and `file(name,
     * length)` write into it.
     */
    private File dcim;

    @Before
    public void setUp() throws Exception {
        JpDatabase.instance = null;
        MediaStoreStandIn.reset();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore_AUTHORITY);
        // as on a device, the public folders lie in the shared storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dcim.mkdirs();
    }

    @After
    public void tearDown() {
        // A test that never opened the database leaves the instance null, hence the check before
        // closing.
        JpDatabase database = JpDatabase.instance;
        if (database != null) {
            database.close();
            JpDatabase.instance = null;
        }
    }

    private static final String MediaStore_AUTHORITY = "media";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scanFillsDatabaseAndGridShowsDateSections() throws Exception {
        // The year only seeds the pixel noise; the scan takes the file's date from the filesystem.
        File photo = photo("IMG_1.jpg", 2020);
        File clip = file("clip.mp4", 4096);
        File binned = photo("IMG_BIN.jpg", 2021);
        MediaStoreStandIn.images.add(photo);
        MediaStoreStandIn.images.add(binned);
        MediaStoreStandIn.videos.add(clip);
        // A file already in the bin is not scanned in again
        sql("INSERT INTO jpfile_table (filename, filepath, filesize, isVideo, modified_time_milli, isDeemedRemoval, hashcode, locationScanned) "
                + "VALUES ('IMG_BIN.jpg', '" + binned.getPath() + "', 1, 0, 1, 1, '', 0)");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) current(activity);
        // Two grid files, the photo and the clip: the row already in the bin is left out of the
        // grid, though the table holds three rows.
        waitFor(() -> files(home).size() == 2);

        assertEquals(3, count("SELECT * FROM jpfile_table"));
        assertEquals(1, count("SELECT * FROM jpfile_table WHERE isDeemedRemoval = 1"));
        List<JpFile> grid = grid(home);
        JpFile header = grid.get(0);
        // Section headers carry a negative id and their date label in `filename`. The first header
        // is labelled with the date of the first file after it.
        assertTrue(header.id < 0);
        assertEquals(DateFormats.formatDefault(grid.get(1).modifiedTimeMilli), header.filename);
        assertEquals(photo.length(), find(grid, photo).filesize);
        assertTrue(find(grid, clip).isVideo);

        // a tap in the middle of a cell opens the photo viewer
        GridHost.tap(home.recyclerView.findViewHolderForAdapterPosition(grid.indexOf(find(grid, photo))).itemView);
        // `viewerLock` is held while the viewer dialog is open.
        assertTrue(home.viewerLock.isLocked() && ShadowDialog.getLatestDialog().isShowing());
        // the viewer's Share hands the photo on through the app's FileProvider
        GridHost.tap(home.buttonShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the app's package name plus ".provider", and the last path segment
        // keeps the file's name.
        assertEquals("com.sybevel.alvatix.provider", stream.getAuthority());
        assertEquals(photo.getName(), stream.getLastPathSegment());
    }

    /** Native graphics, as the started app: the compression decodes and encodes real JPEGs. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selectedFilesGoToBinAndPhotosCompress() throws Exception {
        File photo = photo("IMG_2.jpg", 2022);
        File other = photo("IMG_3.jpg", 2022);
        MediaStoreStandIn.images.add(photo);
        MediaStoreStandIn.images.add(other);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) current(activity);
        waitFor(() -> files(home).size() == 2);

        // A header tap selects its whole section
        home.startSelection();
        // Position 0 is the first section header. Both photos were written moments apart into one
        // section, so the tap selects 2.
        home.onPhotoClicked(grid(home).get(0), 0, null);
        assertEquals(2, home.selectedFiles.size());

        // Compression panel OK: the selected photos are written into Pictures/compressed
        home.onActionItemClicked(home.actionMode, new RoboMenuItem(R.id.action_compression));
        ((RangeSeekBar) activity.findViewById(R.id.rangeBarPhoto)).setProgress(10f, 100f);
        activity.findViewById(R.id.layoutStartCompression).performClick();
        // `list()` returns null until the folder exists, which the wait below allows for.
        File compressed = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/compressed");
        waitFor(() -> compressed.list() != null && compressed.list().length == 2);
        for (File copy : compressed.listFiles()) {
            // the quality picked on the panel's photo bar (10 of 100) leaves far less than the default 80 would
            assertTrue(copy.length() > 0 && copy.length() * 4 < Math.min(photo.length(), other.length()));
        }
        // the compression has ended once its result closes the selection
        waitFor(() -> home.actionMode == null);

        // Move to bin: the file is marked in jpfile_table and leaves the grid
        home.startSelection();
        // The file is looked up in `photoList`, not the grid with headers. The position argument
        // is passed as 0.
        home.onPhotoClicked(find(files(home), photo), 0, null);
        home.onActionItemClicked(home.actionMode, new RoboMenuItem(R.id.action_trashcan));
        // Waits for both the database mark and the grid dropping from 2 files to 1, since these
        // come from different threads.
        waitFor(() -> count("SELECT * FROM jpfile_table WHERE isDeemedRemoval = 1") == 1 && files(home).size() == 1);
        assertEquals(1, count("SELECT * FROM jpfile_table WHERE isDeemedRemoval = 1 AND filepath = '" + photo.getPath() + "'"));
    }

    @Test
    public void bigFilesAreListedInSizeSections() throws Exception {
        // A long, so 150 * mb is computed without int overflow.
        long mb = 1024 * 1024;
        MediaStoreStandIn.videos.add(file("huge.mp4", 150 * mb));
        MediaStoreStandIn.videos.add(file("big.mp4", 20 * mb));
        MediaStoreStandIn.videos.add(file("regular.mp4", 2 * mb));
        MediaStoreStandIn.videos.add(file("small.mp4", 10 * 1024));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) current(activity);
        waitFor(() -> files(home).size() == 4);

        activity.navigateTo(R.id.nav_bigfile, null);
        shadowOf(Looper.getMainLooper()).idle();
        BigfileFragment bigfile = (BigfileFragment) current(activity);
        // Also waits for the `SIZE_BIGFILE` option row with 170 MB, which equals huge plus big
        // (150 + 20), so the option write has ended before the grid is read.
        waitFor(() -> files(bigfile).size() == 4 && count("SELECT * FROM jpoption_table WHERE name = 'SIZE_BIGFILE' AND value = '" + 170 * mb + "'") == 1);

        List<String> labels = new ArrayList<>();
        for (JpFile item : grid(bigfile)) {
            if (item.id < 0) {
                labels.add(item.filename);
            }
        }
        // One header for each size: 150 MB huge, 20 MB big, 2 MB regular, 10 KB small, in that
        // order.
        assertEquals(List.of(context.getString(R.string.HugeKey), context.getString(R.string.BigKey),
                context.getString(R.string.RegularKey), context.getString(R.string.SmallKey)), labels);
        // Index 1 is the first file after the Huge header.
        assertEquals("huge.mp4", grid(bigfile).get(1).filename);
    }

    /**
     * FilterActivity hands its setting back to MainActivity (a new intent with "filterSetting" and
     * "resId"): Home opens again with only the files that pass every part of it.
     */
    @Test
    public void filterSettingFromTheFilterScreenNarrowsTheGrid() throws Exception {
        long mb = 1024 * 1024;
        // Folders under the app's internal files directory, outside the scanned public folders, so
        // only the inserted rows appear.
        File camera = new File(context.getFilesDir(), "Camera"), other = new File(context.getFilesDir(), "Other");
        GridHost.insert(JpDatabase.getDatabase(context), List.of(
                row(camera, "keep.mp4", 20 * mb, true, 2020),
                row(camera, "photo.jpg", 20 * mb, false, 2020),
                row(camera, "small.mp4", mb / 2, true, 2020),
                row(camera, "old.mp4", 20 * mb, true, 2010),
                row(other, "elsewhere.mp4", 20 * mb, true, 2020)));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // All five rows show before the filter is applied.
        waitFor(() -> files((HomeFragment) current(controller.get())).size() == 5);

        // videos only, 2019 to 2021, 10 to 100 MB, the Camera album
        FilterSetting setting = new FilterSetting();
        setting.includePhotos = false;
        setting.allPeriods = false;
        setting.startTime = new GregorianCalendar(2019, 0, 1).getTimeInMillis();
        setting.endTime = new GregorianCalendar(2021, 0, 1).getTimeInMillis();
        setting.allFileSizes = false;
        // Trace: keep.mp4 (video, 2020, 20 MB, Camera) passes. photo.jpg fails as a photo,
        // small.mp4 is under 10 at 0.5 MB, old.mp4 lies outside the period in 2010, and
        // elsewhere.mp4 is in Other.
        setting.minSize = 10;
        setting.maxSize = 100;
        setting.filterString = camera.getPath();
        // The setting reaches the running activity as a new intent; idling lets it navigate to
        // Home again.
        controller.newIntent(new Intent(context, MainActivity.class)
                .putExtra("filterSetting", setting).putExtra("resId", R.id.nav_home));
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment is looked up again, since Home was opened anew.
        HomeFragment filtered = (HomeFragment) current(controller.get());
        waitFor(() -> files(filtered).size() == 1);
        assertEquals("keep.mp4", files(filtered).get(0).filename);
    }

    /**
     * An album picked in the drawer opens Home on that folder's files alone; after a rotation the
     * kept view model serves the new screen and holds neither the old screen nor its activity.
     */
    @Test
    public void albumShowsItsOwnFilesOnly() throws Exception {
        File camera = new File(context.getFilesDir(), "Camera"), other = new File(context.getFilesDir(), "Other");
        GridHost.insert(JpDatabase.getDatabase(context), List.of(
                row(camera, "a.mp4", 1024, true, 2020), row(other, "b.mp4", 1024, true, 2020)));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> files((HomeFragment) current(activity)).size() == 2);

        // Opens Home on the Camera folder; a.mp4 lies in Camera and b.mp4 in Other.
        activity.navigateToAlbum(camera.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment album = (HomeFragment) current(activity);
        waitFor(() -> files(album).size() == 1);
        assertEquals("a.mp4", files(album).get(0).filename);

        // The view model is taken from the album fragment's store. After `recreate`, the rotated
        // fragment must return the same instance, now pointing at itself.
        CleanerPagedSource model = new ViewModelProvider(album).get(CleanerPagedSource.class);
        controller.recreate();
        HomeFragment rotated = (HomeFragment) current(controller.get());
        waitFor(() -> files(rotated).size() == 1);
        assertSame(model, new ViewModelProvider(rotated).get(CleanerPagedSource.class));
        assertSame(rotated, model.getFragment());
        // Both the model's context and its repository's context are checked, so neither keeps the
        // recreated activity alive.
        assertFalse(model.getContext() instanceof Activity || model.fileRepository.context instanceof Activity);
    }

    /** In the viewer, a file binned and a swipe on: the info (and the Share it binds) is the shown file's. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void viewerInfoFollowsTheShownFileAfterABin() throws Exception {
        File folder = context.getFilesDir();
        List<JpFile> rows = List.of(row(folder, "a.mp4", 1024, true, 2022), row(folder, "b.mp4", 2048, true, 2021),
                row(folder, "c.mp4", 4096, true, 2020));
        GridHost.insert(JpDatabase.getDatabase(context), rows);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) current(activity);
        waitFor(() -> files(home).size() == 3);

        // Opens the viewer on the first file of `photoList`, then the trashcan bins it.
        GridHost.tap(home.recyclerView.findViewHolderForAdapterPosition(grid(home).indexOf(files(home).get(0))).itemView);
        GridHost.tap(home.buttonTrashcan);
        // The viewer list goes from 3 to 2 after the bin.
        waitFor(() -> home.imageViewerList.size() == 2);
        GridHost.swipeLeft(home.photoInfo);
        // After the swipe, the viewer's second entry is c.mp4, and the title must show c's time,
        // not that of the file shown before.
        assertEquals("c.mp4", home.imageViewerList.get(1).filename);
        assertEquals(DateFormats.dateTimeFormat.format(rows.get(2).modifiedTimeMilli), home.textViewTitle.getText().toString());
    }

    /** The orders that SortOptionActivity saves: Home oldest first, Big files smallest first. */
    @Test
    public void savedSortOrdersReorderHomeAndBigFiles() throws Exception {
        // The same preference keys and values that the sort screen writes, in the default shared
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SORT_BY_DATE", "OLDEST").putString("SORT_BY_SIZE", "SMALLEST").commit();
        long mb = 1024 * 1024;
        File folder = context.getFilesDir();
        GridHost.insert(JpDatabase.getDatabase(context), List.of(
                row(folder, "a.mp4", 2 * mb, true, 2022),
                row(folder, "b.mp4", 20 * mb, true, 2018),
                row(folder, "c.mp4", 150 * mb, true, 2020)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) current(activity);
        waitFor(() -> files(home).size() == 3);
        // Oldest first: b 2018, c 2020, a 2022.
        assertEquals(List.of("b.mp4", "c.mp4", "a.mp4"), names(files(home)));

        activity.navigateTo(R.id.nav_bigfile, null);
        shadowOf(Looper.getMainLooper()).idle();
        BigfileFragment bigfile = (BigfileFragment) current(activity);
        waitFor(() -> files(bigfile).size() == 3);
        // Smallest first: a 2 MB, b 20 MB, c 150 MB.
        assertEquals(List.of("a.mp4", "b.mp4", "c.mp4"), names(files(bigfile)));
    }

    private static List<String> names(List<JpFile> files) {
        List<String> names = new ArrayList<>();
        for (JpFile file : files) {
            names.add(file.filename);
        }
        return names;
    }

    /**
     * A file outside the scanned folders and its row as a scan stores it (the scan dates files by
     * their creation time, which a test cannot set; a row whose file is gone leaves the grid).
     */
    private static JpFile row(File folder, String name, long size, boolean video, int year) throws Exception {
        // The folder is made first so the sparse file can be created. The row's size is the
        // requested length, which `file()` sets exactly.
        folder.mkdirs();
        return new JpFile(name, file(folder, name, size).getPath(), size, video,
                new GregorianCalendar(year, 5, 1).getTimeInMillis(), false, "", false, null, null, null);
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the shown destination.
     * `assertNotNull` fails early if the host is missing.
     */
    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        assertNotNull(host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private static List<JpFile> grid(BasePagedFileGridFragment fragment) {
        // Returns an empty list while the adapter is still null, so `waitFor` predicates can be
        // checked before the first data arrives.
        return fragment.adapter == null ? List.of() : (List<JpFile>) fragment.adapter.photoWithHeaderList;
    }

    @SuppressWarnings("unchecked")
    private static List<JpFile> files(BasePagedFileGridFragment fragment) {
        return fragment.adapter == null ? List.of() : (List<JpFile>) fragment.adapter.photoList;
    }

    /**
     * Matches by path and fails with the file named when it is absent.
     */
    private static JpFile find(List<JpFile> items, File file) {
        for (JpFile item : items) {
            if (item.filepath.equals(file.getPath())) {
                return item;
            }
        }
        throw new AssertionError(file + " not in the grid");
    }

    /** A noisy JPEG at full quality, so a compressed copy comes out smaller. */
    private File photo(String name, int year) throws Exception {
        // 120×90 pixels of opaque random colour. Noise compresses poorly, so the quality-100 file
        // is large next to a low-quality copy.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Random random = new Random(year);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(dcim, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** A file of the given length (sparse, so big ones cost no disk). */
    private File file(String name, long length) throws Exception {
        return file(dcim, name, length);
    }

    /**
     * `setLength` extends the file without writing bytes, and the file's length is exactly the
     * requested value.
     */
    private static File file(File folder, String name, long length) throws Exception {
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    /**
     * Raw SQL on Room's open helper, bypassing the DAO; used for the row placed in the bin before
     * the scan.
     */
    private void sql(String statement) {
        JpDatabase.getDatabase(context).getOpenHelper().getWritableDatabase().execSQL(statement);
    }

    /**
     * Counts the result rows of any query through a cursor that is closed on return.
     */
    private int count(String query) {
        try (Cursor cursor = JpDatabase.getDatabase(context).getOpenHelper().getReadableDatabase().query(query)) {
            return cursor.getCount();
        }
    }

    /** Runs the main looper while the scan, the database and the pager work on their threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 30 s deadline. Past it the assertion fails the test with "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
