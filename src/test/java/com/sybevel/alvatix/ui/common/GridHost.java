package com.sybevel.alvatix.ui.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.database.JpFile;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hosts one grid screen as MainActivity does, and makes the photos and database rows the screens read. */
public class GridHost extends AppCompatActivity implements OnFragmentInteractionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // show() adds fragments to this same id. It is kept distinct from android.R.id.content so
        // the fragment goes into this frame.
        root.setId(android.R.id.content + 1);
        setContentView(root);
    }

    /**
     * These listener callbacks do nothing in the test host.
     */
    @Override public void setPercentText(int percent) { }
    @Override public void showLoadingBar() { }
    @Override public void hideLoadingBar() { }
    @Override public void hideSelectOption() { }

    public static <F extends Fragment> F show(F fragment) {
        // setup() brings the activity to resumed, so commitNow can attach the fragment at once.
        GridHost host = Robolectric.buildActivity(GridHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until the condition holds (the scans run on background threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Unlike the tests' own waits, this one returns without failing after 60 s. The caller's
        // assertions then decide the outcome.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass runs whatever the last successful check left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap in the middle of a view, which must be shown inside its window with a size; the window's views route it. */
    public static void tap(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A hidden, zero-size or partly off-window view would not receive the touch as a user's
        // tap, so the test fails here instead.
        assertTrue(view + " at " + at[0] + "," + at[1] + " lies in its window", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, are handled as a click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's quick swipe to the left across the middle of the view's window, as to the next photo. */
    public static void swipeLeft(View view) {
        View root = view.getRootView();
        // Runs from 80% to 20% of the window width, for example from 576 to 144 on a 720-px-wide
        // window.
        float y = root.getHeight() / 2f, from = root.getWidth() * 0.8f, to = root.getWidth() * 0.2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves 10 ms apart cover the distance in 40 ms, quick enough to count as a
            // fling.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 4, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The words a button shows: its first text view's. */
    public static CharSequence words(ViewGroup button) {
        // The button's first child must be a TextView; any other view fails with a
        // ClassCastException.
        return ((TextView) button.getChildAt(0)).getText();
    }

    /** A noisy photo (seeded, so the same seed gives the same pixels), written as a JPEG. */
    public static Bitmap photo(int seed, int width, int height) {
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Smooth shapes plus noise: the shapes carry the look, the noise the bytes.
                int base = ((x * 7 / width + y * 5 / height + seed) % 3) * 90;
                // Every channel stays in 0..255. Red reaches at most 180 + 39 = 219, green is 0,
                // 180 or 104, and blue is 255, 165 or 75.
                bitmap.setPixel(x, y, Color.rgb(base + random.nextInt(40), (base * 2) % 256, 255 - base));
            }
        }
        return bitmap;
    }

    public static File save(File dir, String name, Bitmap bitmap, int quality) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }

    public static JpFile row(File file, long time) {
        // The row is not binned, has an empty hashcode, and takes the file's current length.
        return new JpFile(file.getName(), file.getPath(), file.length(), false, time, false, "", false, null, null, null);
    }

    public static Object run(JpDatabaseCall call) throws InterruptedException {
        // Blocks the calling thread until the suspend DAO call has finished, and returns its
        // result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(continuation));
    }

    public interface JpDatabaseCall {
        /**
         * Receives the continuation that the suspend function needs as its last argument.
         */
        Object call(kotlin.coroutines.Continuation continuation);
    }

    /**
     * Returns only after all rows are written, so a screen opened next reads them.
     */
    public static void insert(JpDatabase db, List<JpFile> files) throws InterruptedException {
        run(c -> db.fileDao().insertAll(files, c));
    }
}
