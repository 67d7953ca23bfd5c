/*
 * A TimerTask that, when the timer fires on its own thread, posts the stored runnable to the
 * handler so it runs on the handler's thread.
 */
package app.ui.listeners;

import android.os.Handler;

import androidx.activity.d_2;

import java.util.TimerTask;

public final class PostRunnableTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public PostRunnableTask(Handler handler, d_2 runnable) {
        super();
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.handler.post(this.runnable);
    }
}
