/*
 * Exercises the app's database from Java, writing to and reading from each DAO in a single test
 * against a database on disk. The DAO methods are Kotlin suspend functions, so run wraps each call
 * in runBlocking and passes the coroutine's continuation through. The singleton is cleared before
 * each test and closed and cleared after it, so each test class gets a database bound to its own
 * application.
 */
package com.sybevel.alvatix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.query.AlbumCategoryDao;
import app.query.FileDataSource;
import app.query.GroupedFilepath;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class JpDatabaseTest {
    /** The database singleton outlives the application of an earlier test class: start from a fresh one. */
    @org.junit.Before
    public void freshDatabase() {
        com.sybevel.alvatix.database.JpDatabase.instance = null;
    }


    /**
     * Java's view of a suspend function: it takes the continuation and returns either the result
     * or the coroutine suspension marker, which runBlocking resolves to the final result.
     */
    interface Call {
        Object call(Continuation continuation);
    }

    /** Runs one suspending DAO call to its end. */
    @SuppressWarnings("unchecked")
    static <T> T run(Call call) throws InterruptedException {
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // uses the result.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(continuation));
    }

    static JpFile file(String path, long size, boolean video, long time, boolean removed) {
        // The name is the text after the last '/': "/dcim/a.jpg" gives "a.jpg"; a path with no '/'
        // gives -1 + 1 = 0, so the whole path is used.
        return new JpFile(path.substring(path.lastIndexOf('/') + 1), path, size, video, time, removed, "", false, null, null, null);
    }

    @After
    public void close() {
        // Closes the database the test opened and clears the singleton, so the next test cannot
        // reuse a closed instance.
        JpDatabase.instance.close();
        JpDatabase.instance = null;
    }

    @Test
    public void writesAndReadsEveryTableOnDisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JpDatabase db = JpDatabase.Companion.getDatabase(app);
        assertSame(db, JpDatabase.getInstance(app));

        FileDataSource files = db.fileDao();
        run(c -> files.insertAll(Arrays.asList(
                file("/dcim/a.jpg", 300, false, 1, false),
                file("/dcim/b.jpg", 100, false, 3, false),
                file("/movies/c.mp4", 900, true, 2, false),
                file("/dcim/d.jpg", 50, false, 4, true)), c));
        // Four files are inserted but d.jpg carries the removed flag, so count gives 3; the photo
        // count gives 2 (a.jpg and b.jpg), because the video and the removed file are left out.
        assertEquals(3, (int) (Integer) run(files::count));
        assertEquals(2, (int) (Integer) run(files::getAllPhotoCount));
        assertEquals(900L, (long) (Long) run(files::getMaxFileSize));
        assertEquals(100L, ((JpFile) run(c -> files.findByPath("/dcim/b.jpg", c))).filesize);
        // Only the file inserted with the removed flag comes back from this query.
        List<JpFile> bin = run(files::queryDeemedRemovals);
        assertEquals("/dcim/d.jpg", bin.get(0).filepath);
        List<GroupedFilepath> albums = run(files::queryAlbums);
        assertEquals(2, albums.size());
        // The shown order of albums is not asserted, so the /dcim entry is found by its path; its
        // total is a.jpg 300 plus b.jpg 100, giving 400.
        assertEquals(400L, albums.get(0).albumpath.equals("/dcim") ? albums.get(0).totalSize : albums.get(1).totalSize);

        // Update by path, then the pHash join of the similar-photo pages.
        JpFile b = file("/dcim/b.jpg", 100, false, 3, true);
        // b.jpg is matched by its path and now carries the removed flag, so the count falls from 3
        // to 2.
        run(c -> files.updateAll(Arrays.asList(b), c));
        assertEquals(2, (int) (Integer) run(files::count));
        run(c -> db.pHashDao().insertHashes(Arrays.asList(new JpPHash("/dcim/a.jpg", 77L)), c));
        // After the update only a.jpg is a photo that is not removed, and the join attaches the
        // hash 77 stored for its path.
        List<JpFile> photos = run(c -> files.getAllPhotoFiles(0, c));
        assertEquals(1, photos.size());
        assertEquals(77L, (long) photos.get(0).phashcode);
        List<JpFile> page = run(c -> files.getTempAll(1, 5, c));
        assertEquals("/dcim/a.jpg", page.get(0).filepath);

        // Options: insert, read, update by name, delete by name.
        AlbumCategoryDao options = db.optionDao();
        run(c -> options.insertOption(new JpOption("SCALE_FACTOR", "3"), c));
        run(c -> options.updateOption("SCALE_FACTOR", "4", c));
        assertEquals("4", ((JpOption) run(c -> options.getOption("SCALE_FACTOR", c))).value);
        run(c -> options.deleteByPath("SCALE_FACTOR", c));
        assertNull(run(c -> options.getOption("SCALE_FACTOR", c)));

        // Albums: replaced as a whole, newest first.
        AlbumCategoryDao albumDao = db.albumCategoryDao();
        run(c -> albumDao.insertAll(Arrays.asList(
                new JpAlbumCategory(0, "MyAlbum", "dcim", "/dcim", "/dcim/a.jpg", 400, 2, 5, 0),
                new JpAlbumCategory(0, "MyAlbum", "movies", "/movies", "/movies/c.mp4", 900, 1, 9, 0)), c));
        List<JpAlbumCategory> categories = run(albumDao::getAllAlbumCategories);
        // The /movies row, inserted second, is read back first.
        assertEquals(Arrays.asList("/movies", "/dcim"), Arrays.asList(categories.get(0).albumPath, categories.get(1).albumPath));
        run(albumDao::deleteAll);
        assertEquals(0, ((List<?>) run(albumDao::getAllAlbumCategories)).size());

        // Duplicates: saved, counted, removed by path.
        run(c -> db.duplicatedDao().saveDuplicates(Arrays.asList(
                new JpDuplicated("h300", "/dcim/a.jpg", 300, false, 1),
                new JpDuplicated("h300", "/dcim/e.jpg", 300, false, 6)), c));
        assertEquals(2, (int) (Integer) run(db.duplicatedDao()::count));
        // The row passed carries only e.jpg's path, with every other field blank or zero, yet it
        // still deletes that row: the count falls from 2 to 1.
        run(c -> db.duplicatedDao().deleteAll(Arrays.asList(new JpDuplicated("", "/dcim/e.jpg", 0, false, 0)), c));
        assertEquals(1, (int) (Integer) run(db.duplicatedDao()::count));
    }
}
