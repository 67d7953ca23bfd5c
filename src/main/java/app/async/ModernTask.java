/*
 * Runs a worker's background job on a shared pool and posts its result to a handler made on first
 * use. The constructor wraps a kind-0 QueryCallable in a TaskFuture. The callable sets started and
 * posts from its finally, while the future posts only when that callable never ran, so only one
 * path posts per task.
 */
package app.async;

import android.os.Handler;

import androidx.loader.content.ModernAsyncTask$Status;

import dispatch.MainHandler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ModernTask implements Runnable {
    private static final int CORE_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(10);
    public static MainHandler sHandler;
    /**
     * Up to 5 threads start first, then 10 tasks queue; a task arriving with both full adds
     * threads up to 128, beyond which submissions are rejected.
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, POOL_WORK_QUEUE, new NamedThreadFactory(0));
    public final TaskWorker worker;
    public final TaskFuture future;
    public final CountDownLatch latch;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public volatile ModernAsyncTask$Status status = ModernAsyncTask$Status.PENDING;
    public final QueryCallable callable = new QueryCallable(this);

    public ModernTask(TaskWorker worker) {
        this.worker = worker;
        this.future = new TaskFuture(this, this.callable, 0);
        this.latch = new CountDownLatch(1);
    }

    public final void postResult(Object result) {
        Handler handler;
        // The class lock makes the first caller on any thread create the one shared handler that
        // every later post reuses.
        synchronized (ModernTask.class) {
            if (sHandler == null) {
                sHandler = new MainHandler(1);
            }
            handler = sHandler;
        }
        handler.obtainMessage(1, new TaskResult(this, result)).sendToTarget();
    }

    @Override
    public final void run() {
        this.worker.runTask();
    }
}
