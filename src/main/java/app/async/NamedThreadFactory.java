/*
 * Thread factory whose kind picks the naming. Kinds 0 and 1 number threads from a counter starting
 * at 1 (e.g. "ModernAsyncTask #1", then "#2"). The no-argument constructor's kind 2 renames
 * threads made by the platform default factory.
 */
package app.async;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Holds an AtomicInteger for kinds 0 and 1, or the default ThreadFactory from the no-argument
     * constructor; newThread casts it according to kind.
     */
    public final Object counter;
    public final int kind;

    public NamedThreadFactory() {
        this.kind = 2;
        this.counter = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) this.counter).getAndIncrement());
            case 1:
                return new Thread(runnable, String.format("firebase-installations-executor-%d", Integer.valueOf(((AtomicInteger) this.counter).getAndIncrement())));
            default:
                Thread newThread = ((ThreadFactory) this.counter).newThread(runnable);
                newThread.setName("ScionFrontendApi");
                return newThread;
        }
    }

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.counter = new AtomicInteger(1);
        } else {
            this.counter = new AtomicInteger(1);
        }
    }
}
