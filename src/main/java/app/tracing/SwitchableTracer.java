/*
 * Tracer that forwards to a delegate once one is present and behaves as disabled until then. The
 * constructor registers a handler built around this object with the deferred source; each call
 * reads delegate atomically, so a tracer stored there later takes effect on the next call.
 */
package app.tracing;

import callbacks.DeferredSource;

import handlers.AvailabilityHandler;

import java.util.concurrent.atomic.AtomicReference;

import providers.DeferredProvider;

import trace.TraceSection;

public final class SwitchableTracer implements Tracer {
    /**
     * Returned for every beginSection while no delegate is set.
     */
    public static final TraceSection NO_OP_TRACER = new TraceSection();
    public final AtomicReference<Tracer> delegate = new AtomicReference<>(null);
    public final DeferredSource source;

    public SwitchableTracer(DeferredSource source) {
        this.source = source;
        // The handler is registered with the source, which must be a DeferredProvider or the cast
        // below throws ClassCastException.
        AvailabilityHandler handler = new AvailabilityHandler(14, this);
        ((DeferredProvider) source).whenAvailable(handler);
    }

    public final TraceSection beginSection(String name) {
        Tracer tracer = this.delegate.get();
        TraceSection section;
        if (tracer == null) {
            section = NO_OP_TRACER;
        } else {
            section = tracer.beginSection(name);
        }

        return section;
    }

    public final boolean isEnabled() {
        Tracer tracer = this.delegate.get();
        boolean enabled;
        // Without a delegate tracing counts as off, so callers skip section work.
        if (tracer != null && tracer.isEnabled()) {
            enabled = true;
        } else {
            enabled = false;
        }

        return enabled;
    }

    public final boolean isSectionEnabled(String name) {
        Tracer tracer = this.delegate.get();
        boolean enabled;
        if (tracer != null && tracer.isSectionEnabled(name)) {
            enabled = true;
        } else {
            enabled = false;
        }

        return enabled;
    }
}
