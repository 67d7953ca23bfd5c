/*
 * Front end for app-set ID lookups that pairs the public API client with one process-wide internal
 * client. The constructor creates the API client and, if none exists yet, creates the shared
 * internal instance under a class lock. getAppSetIdInfo queues a callback on the client's task, to
 * be run on the main executor, and returns the new task that was passed to that callback.
 */
package appset;

import android.content.Context;

import app.wrapper.MultiTypeHolder;
import appsetinfo.AppSetApi;
import availability.GoogleApiAvailability;
import executors.Executor;
import tasks.CallbackTask;
import tasks.ReviewTask;
import tasks.TaskExecutors;

public final class AppSetManager implements AppSetApi {

    public AppSetManager(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.INSTANCE;
        this.appSetClient = new AppSetApiClient(context, availability);
        com.google.android.gms.internal.appset.b_2 client;
        // Locking the class means concurrent constructors create the shared instance at most once;
        // it is built from the application context rather than the caller's.
        synchronized (com.google.android.gms.internal.appset.b_2.class) {
            if (com.google.android.gms.internal.appset.b_2.c == null) {
                com.google.android.gms.internal.appset.b_2.c = new com.google.android.gms.internal.appset.b_2(context.getApplicationContext());
            }
            client = com.google.android.gms.internal.appset.b_2.c;
        }
        this.internalClient = client;
    }

    @Override
    public final ReviewTask getAppSetIdInfo() {
        AppSetApiClient client = this.appSetClient;
        ReviewTask task = client.getAppSetIdInfo();
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(27, this);
        task.getClass();
        Executor executor = TaskExecutors.MAIN;
        ReviewTask continueWith = new ReviewTask();
        // The callback task links the main executor, the handler and the returned task; it is
        // queued on the source task before flush is called.
        CallbackTask callbackTask = new CallbackTask(executor, multiTypeHolder, continueWith, 1);
        task.queue.execute(callbackTask);
        task.flush();
        return continueWith;
    }

    public final AppSetApiClient appSetClient;
    public final com.google.android.gms.internal.appset.b_2 internalClient;
}
