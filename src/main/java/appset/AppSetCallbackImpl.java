/*
 * Binder callback that registers itself under the app-set ID callback descriptor and holds the
 * task source that its parent's transaction handler completes.
 */
package appset;

import tasks.TaskSource;

public final class AppSetCallbackImpl extends AppSetCallbackStub {
    public AppSetCallbackImpl(TaskSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    public final TaskSource taskSource;
}
