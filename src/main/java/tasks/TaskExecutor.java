/*
 * Wraps a thread pool with no core threads, no practical thread cap and a hand-off queue, so each
 * submission runs on an idle thread or a new one. Idle threads exit after 60 seconds.
 */
package tasks;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.TaskThreadFactory;

public final class TaskExecutor {

    public final ThreadPoolExecutor executor;

    public TaskExecutor(TaskThreadFactory threadFactory) {
        executor = new ThreadPoolExecutor(
                0,
                2147483647,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                threadFactory);
    }
}
