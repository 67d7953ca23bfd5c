/*
 * Forwards an app-exception bundle to the Crashlytics logger and then blocks, under a lock, until
 * an "_ae" analytics event arrives or the timeout passes. onAppException creates a fresh one-count
 * latch before forwarding, so that onEvent, which reads the same field, can release it. Afterwards
 * the field is set back to null, so events arriving outside a wait are ignored.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.tracing.Tracer;

public final class AnalyticsLatchWaiter implements AnalyticsEventListener, AppExceptionCallback {

    public AnalyticsLatchWaiter(CrashlyticsBundleLogger crashlyticsBundleLogger, TimeUnit timeUnit) {
        this.logger = crashlyticsBundleLogger;
        this.timeout = timeUnit;
    }

    @Override
    public final void onAppException(Bundle bundle) {
        synchronized (this.lock) {
            Tracer tracer = Tracer.INSTANCE;
            Objects.toString(bundle);
            tracer.mark(2);
            // The latch must exist before the logger runs, or an "_ae" event fired during logging
            // would find null and be missed.
            this.latch = new CountDownLatch(1);
            CrashlyticsBundleLogger crashlyticsBundleLogger = this.logger;
            crashlyticsBundleLogger.onAppException(bundle);
            tracer.mark(2);
            try {
                // The wait is 500 in the constructor's unit, e.g. 500 ms when built with
                // MILLISECONDS; false means the time ran out.
                if (this.latch.await(500, this.timeout)) {
                    tracer.mark(2);
                } else {
                    tracer.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            this.latch = null;
        }
    }

    @Override
    public final void onEvent(String name, Bundle bundle) {
        // Read once into a local because onEvent is not synchronized and onAppException may null
        // the field at any moment.
        CountDownLatch countDownLatch = this.latch;
        if (countDownLatch != null) {
            if ("_ae".equals(name)) {
                countDownLatch.countDown();
            }
        }
    }

    public CountDownLatch latch;
    public final CrashlyticsBundleLogger logger;
    public final Object lock = new Object();
    public final TimeUnit timeout;
}
