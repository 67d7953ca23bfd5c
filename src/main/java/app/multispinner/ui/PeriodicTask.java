/*
 * Runnable whose kind picks the job it runs. Kind 1 drains the impression counters, applies or
 * negates the pending adjustments depending on the sample's quality, then posts sampleTask two
 * seconds out. Kind 2 releases and drops tracked entries older than ten seconds, then posts
 * cleanupTask ten seconds out. Kind 0 sends a BACK key press. Kinds 1 and 2 both post to the
 * shared ImpressionTracker handler.
 */
package app.multispinner.ui;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.os.Handler;
import android.view.KeyEvent;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodicTask implements Runnable {
    public final int kind;

    public PeriodicTask(int kind) {
        this.kind = kind;
    }

    public final void run() {
        switch (kind) {
            case 0:
                AlertDialog.Builder builder = MultiSpinnerSearch.builder;
                // Instrumentation's sync key calls reject the app's main thread, so this kind must
                // run on another thread.
                new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                return;
            case 1:
                // getAndSet(0) reads and resets each counter in one step, so samples counted
                // meanwhile fall into the next window. Floats keep the ratios below from integer
                // division.
                float good = tracking.ImpressionTracker.goodCount.getAndSet(0);
                float slow = tracking.ImpressionTracker.slowCount.getAndSet(0);
                float failed = tracking.ImpressionTracker.failedCount.getAndSet(0);
                float total = good + slow + failed;
                // With no samples, the pending adjustments are kept for the next window.
                if (total > 0) {
                    boolean mostlyGood = good / total > 0.98f;
                    ConcurrentHashMap<?, ?> adjustments = tracking.ImpressionTracker.pendingAdjustments;
                    // Too many slow or failed samples apply the pending deltas negated
                    if ((slow / total > 0.25f) || (failed / total > 0.1f)) {
                        for (Map.Entry<?, ?> entry : adjustments.entrySet()) {
                            tracking.ImpressionTracker.adjust((events.EventKey) entry.getKey(),
                                    -((Number) entry.getValue()).intValue());
                        }
                    } else if (mostlyGood) {
                        for (Map.Entry<?, ?> entry : adjustments.entrySet()) {
                            tracking.ImpressionTracker.adjust((events.EventKey) entry.getKey(),
                                    ((Number) entry.getValue()).intValue());
                        }
                    }

                    // The map is cleared whichever branch ran, so each pending delta is considered
                    // in only one window.
                    adjustments.clear();
                }

                ((Handler) tracking.ImpressionTracker.handler.getValue())
                        .postDelayed(tracking.ImpressionTracker.sampleTask, 2000L);
                return;
            case 2:
                AtomicInteger counter = tracking.ImpressionTracker.goodCount;
                // Entries stamped more than ten seconds ago expire; compareTo < 0 keeps an entry
                // stamped exactly at the cutoff.
                long cutoff = System.currentTimeMillis() - 10000L;
                ConcurrentHashMap<?, ?> entries = tracking.Cleaner.entries;
                Date date = new Date(cutoff);
                ConcurrentHashMap<?, ?> map = tracking.Cleaner.entries;
                // Release and drop the entries older than the cutoff
                synchronized (map) {
                    // Expired entries are gathered first and released in a second pass, so the map
                    // is not changed while it is being scanned.
                    LinkedHashMap<Object, Object> expired = new LinkedHashMap<>();
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        if (((tracking.TimedEntry) entry.getValue()).timestamp.compareTo(date) < 0) {
                            expired.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (Map.Entry<Object, Object> entry : expired.entrySet()) {
                        tracking.ResourceGroup group =
                                (tracking.ResourceGroup) ((tracking.TimedEntry) entry.getValue()).value;
                        ConcurrentHashMap<?, ?> handles = group.handles;
                        Collection<?> values = handles.values();
                        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                        // Every handle's resource is released before the group is emptied and
                        // marked with state -1.
                        for (Object handle : values) {
                            resources.ReleaseUtils.release(((tracking.Handle) handle).resource);
                        }
                        handles.clear();
                        group.state = -1;
                        // This removes from the same map that was scanned and locked above.
                        tracking.Cleaner.entries.remove(entry.getKey());
                    }
                }

                ((Handler) tracking.ImpressionTracker.handler.getValue())
                        .postDelayed(tracking.ImpressionTracker.cleanupTask, 10000L);
                return;
            default:
                // Any other kind only reads a static field and returns.
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }

    }
}
