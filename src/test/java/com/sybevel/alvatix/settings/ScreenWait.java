package com.sybevel.alvatix.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sybevel.alvatix.database.JpDatabase;
import com.sybevel.alvatix.database.JpFile;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Shared steps of the settings-area tests: scanned files in the database, waiting for a screen's coroutine. */
final class ScreenWait {
    private ScreenWait() {
    }

    /** Room runs the screens' queries on its own threads, then they continue on the main looper. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give up after about 5 s without failing, leaving the caller's
        // assertions to report it.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Writes the files into a fresh database: the singleton outlives the application of an earlier test class. */
    static void scan(android.content.Context context, JpFile... files) throws InterruptedException {
        // The singleton is cleared first so that getDatabase builds a new one for this context.
        JpDatabase.instance = null;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> JpDatabase.getDatabase(context).fileDao().insertAll(Arrays.asList(files), continuation));
    }
}
