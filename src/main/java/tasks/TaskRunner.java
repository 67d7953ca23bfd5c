/*
 * A worker loop that takes the next task from the shared scheduler under its lock and then runs
 * it, outside the lock, through TaskScheduler.execute. The loop returns once nextTask yields null.
 * With FINE logging enabled, it logs each task's start, its finish or failure, and the elapsed
 * time. If a task throws, the runner resubmits itself to the executor so another thread keeps
 * draining, then lets the throwable end this thread's loop.
 */
package tasks;

import com.facebook.imagepipeline.nativecode.NativeUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.logging.Level;

public final class TaskRunner implements Runnable {

    public final TaskScheduler queue;

    public TaskRunner(TaskScheduler queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        Task task;
        boolean loggable;
        for (; ; ) {
            synchronized (this.queue) {
                // Taking the task under the scheduler's monitor keeps runners in this loop from
                // picking at the same time.
                task = this.queue.nextTask();
            }
            if (task == null) {
                return;
            }
            TaskQueue taskQueue = task.request;

            // Every task handed out must carry its owning queue; a null here throws.
            Intrinsics.checkNotNull(taskQueue);

            loggable = TaskScheduler.logger.isLoggable(Level.FINE);

            // -1 means no start time, and it is replaced whenever loggable is true, the only case
            // in which it is read.
            long startNanos = -1L;

            if (loggable) {
                taskQueue.scheduler.taskExecutor.getClass();
                long nanoTime = System.nanoTime();

                NativeUtils.logMessage(task, taskQueue, "starting");

                startNanos = nanoTime;
            }

            try {
                TaskScheduler.execute(this.queue, task);
            } catch (Throwable e) {
                try {
                    // Hand this loop over to another thread before the failure propagates
                    TaskExecutor taskExecutor = this.queue.taskExecutor;
                    taskExecutor.getClass();
                    taskExecutor.executor.execute(this);
                    // The finally block logs the failure before the throwable leaves run.
                    throw e;
                } finally {
                    if (loggable) {
                        taskQueue.scheduler.taskExecutor.getClass();
                        NativeUtils.logMessage(task, taskQueue,
                                "failed a run in ".concat(NativeUtils.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }

            if (loggable) {
                taskQueue.scheduler.taskExecutor.getClass();
                NativeUtils.logMessage(task, taskQueue,
                        "finished run in ".concat(NativeUtils.formatDuration(System.nanoTime() - startNanos)));
            }
        }
    }
}
