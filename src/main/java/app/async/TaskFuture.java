/*
 * Completion hook for two kinds of future. Kind 0, created by ModernTask, posts a result only when
 * its callable never started, such as after a cancel before running, and turns a failure into a
 * RuntimeException. Any other kind forwards the value, or the exception wrapped in a
 * CompositionResult, to a CompositionTask, and does nothing when cancelled.
 */
package app.async;

import android.util.Log;

import anim.CompositionResult;
import anim.CompositionTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class TaskFuture extends FutureTask {
    public final int kind;
    public final Object owner;

    @Override
    public final void done() {
        switch (this.kind) {
            case 0:
                try {
                    Object backgroundResult = get();
                    ModernTask modernTask = (ModernTask) this.owner;
                    // A started callable has already posted from its finally, so posting here as
                    // well would deliver the result twice.
                    if (modernTask.started.get()) {
                        return;
                    }
                    modernTask.postResult(backgroundResult);
                    return;
                } catch (InterruptedException e) {
                    Log.w("AsyncTask", e);
                    return;
                } catch (ExecutionException e2) {
                    // The cause is what doInBackground threw; the callable has already posted null
                    // for it.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e2.getCause());
                } catch (CancellationException unused) {
                    // When cancelled before call ran, started is still false, so null is posted
                    // and the handler still hears from the task.
                    ModernTask modernTask2 = (ModernTask) this.owner;
                    if (modernTask2.started.get()) {
                        return;
                    }
                    modernTask2.postResult(null);
                    return;
                } catch (Throwable th) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", th);
                }
            default:
                if (!isCancelled()) {
                    try {
                        ((CompositionTask) this.owner).setResult((CompositionResult) get());
                        return;
                    } catch (InterruptedException e3) {
                        ((CompositionTask) this.owner).setResult(new CompositionResult(e3));
                        return;
                    } catch (ExecutionException e4) {
                        ((CompositionTask) this.owner).setResult(new CompositionResult(e4));
                        return;
                    }
                }
                return;
        }
    }

    public TaskFuture(Object owner, Callable callable, int kind) {
        super(callable);
        this.kind = kind;
        this.owner = owner;
    }
}
