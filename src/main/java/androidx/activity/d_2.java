/*
 * A Runnable that performs one of many small actions on the object in y, with x choosing the
 * action, so one class serves many posted callbacks. run switches on x and casts y to the type
 * that case needs, so a mismatched pair fails with ClassCastException only when it runs. Most
 * cases are a single call. Case 4 recreates an activity, case 10 (through b) starts a delegated
 * worker, case 21 creates and stores an installation entry, and case 22 hands a new list to a
 * differ. Values 3 and 15 have no case and fall to the default.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c1_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.CoroutineWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.coroutines.Dispatcher;
import app.coroutines.Job;
import app.coroutines.JobHandle;
import app.lanvovik.BaseFileListAdapter;
import app.holder.InstallationStore;
import app.holder.TaskCallback;
import app.holder.WorkSpecDao;

import appcore.AppInstance;

import async.CallbackRunnable;
import async.InlineExecutor;

import kotlin.jvm.internal.Intrinsics;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;
import com.revenuecat.purchases.amazon.AmazonBilling;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import compat.ActionRunnable;
import compat.ActivityRecreator;
import compat.RecreateCallbacks;

import database.DelayedCloser;

import diffing.DiffTask;
import diffing.ListDiffer;

import dragging.DragHelper;

import endicons.ClearTextDelegate;
import endicons.DropdownDelegate;

import events.EventListener;
import events.PendingEvent;

import executors.SerialExecutor;

import futurestate.CancelledState;

import installations.InstallationsService;

import installentries.InstallationEntry;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import lambdas.BillingCallback;

import listenable.ListenableResult;

import scheduling.ScheduledTask;

import sheet.SettleRunnable;

import support.EntryBuilder;
import support.PostedAction;

import taskexecutor.WorkTaskExecutor;

import tasks.BackgroundTask;

import timepicker.AmPmView;

import trackers.ConstraintTrackers;

import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkerTask;

import workers.ConstraintTags;

import workmanager.WorkManagerImpl;

public final class d_2 implements Runnable {
    // selects which action run() performs
    public final int x;
    // the object the action works on
    public final Object y;

    /**
     * The pair is stored unchecked; each caller must choose an x that matches the type of y.
     */
    public d_2(int x, Object y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Runs case 8. Any exception from close, checked ones included, leaves through rethrow
     * unchanged.
     */
    private final void a() {
        try {
            DelayedCloser closer = (DelayedCloser) this.y;
            // Holding closer.lock makes clearing the pending flag, clearing the handler and
            // closing the resource one step for any other code that locks the same object.
            synchronized (closer.lock) {
                closer.pending = false;
                closer.handler.clear();
                Closeable resource = closer.resource;
                if (resource != null) {
                    resource.close();
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws thrown itself, so nothing is ever returned; the throw keyword only
            // marks that control ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs case 10. It starts the delegate worker named in the input data once its constraints
     * hold, and otherwise completes the worker's future E with a failure or a retry.
     */
    private final void b() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.y;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // If the future is already cancelled, nothing is started.
        if (!(worker.E.x instanceof CancelledState)) {
            Object className = worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            String delegateClassName;
            // A stored value that is not a String counts the same as a missing name.
            if (className instanceof String) {
                delegateClassName = (String) className;
            } else {
                delegateClassName = null;
            }
            WorkLogger logger = WorkLogger.get();
            Intrinsics.checkNotNullExpressionValue(logger, "get()");
            // Both a null and an empty name end in the branch that logs "No worker to delegate
            // to." and fails.
            if (delegateClassName != null && delegateClassName.length() != 0) {
                // The delegate is stored in worker.F inside the condition so the later startWork
                // can use it; a null from the factory fails the future.
                if ((worker.F = worker.getWorkerFactory().a(worker.getApplicationContext(), delegateClassName, worker.B)) == null) {
                    String tag = ConstraintTags.TAG;
                    androidx.work.impl.utils.futures.b_2 future = worker.E;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.j(new FailureResult());
                } else {
                    WorkManagerImpl workManager = WorkManagerImpl.getInstance(worker.getApplicationContext());
                    WorkSpecDao workSpecDao = workManager.database.workSpecDao();
                    String id = worker.getId().toString();
                    Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                    WorkSpec spec = workSpecDao.getWorkSpec(id);
                    // Without a stored WorkSpec for this worker's id there is nothing to check
                    // constraints against, so the future fails.
                    if (spec == null) {
                        androidx.work.impl.utils.futures.b_2 future = worker.E;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = ConstraintTags.TAG;
                        future.j(new FailureResult());
                    } else {
                        ConstraintTrackers trackers = workManager.trackers;
                        Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                        androidx.work.impl.constraints.a_2 constraints = new androidx.work.impl.constraints.a_2(trackers);
                        Dispatcher dispatcher = ((WorkTaskExecutor) workManager.workTaskExecutor).taskCoroutineDispatcher;
                        Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                        JobHandle constraintJob = androidx.work.impl.constraints.b_2.a(constraints, spec, dispatcher, worker);
                        // Adds a case-11 d_2 to the future, run on an InlineExecutor; case 11
                        // cancels constraintJob, so the constraint job is cancelled when the
                        // future runs its listeners.
                        worker.E.a(new d_2(11, constraintJob), new InlineExecutor(1));
                        // Constraints are checked once here. If they hold, the delegate starts
                        // now; if not, the future is set to retry rather than fail.
                        if (constraints.a(spec)) {
                            String tag = ConstraintTags.TAG;
                            try {
                                WorkerTask delegate = worker.F;
                                Intrinsics.checkNotNull(delegate);
                                ListenableResult result = delegate.startWork();
                                Intrinsics.checkNotNullExpressionValue(result, "delegate!!.startWork()");
                                // The delegate's result is passed to a CallbackRunnable of kind
                                // 14, run on the worker's background executor, when that result
                                // completes.
                                result.addListener(new CallbackRunnable(worker, 14, result), worker.getBackgroundExecutor());
                            } catch (Throwable e) {
                                String failureTag = ConstraintTags.TAG;
                                // When startWork throws, worker.D, read under worker.C, chooses
                                // the outcome: true gives a retry, false gives a failure.
                                synchronized (worker.C) {
                                    if (worker.D) {
                                        androidx.work.impl.utils.futures.b_2 future = worker.E;
                                        Intrinsics.checkNotNullExpressionValue(future, "future");
                                        future.j(new RetryResult());
                                    } else {
                                        androidx.work.impl.utils.futures.b_2 future = worker.E;
                                        Intrinsics.checkNotNullExpressionValue(future, "future");
                                        future.j(new FailureResult());
                                    }
                                }
                            }
                        } else {
                            String tag = ConstraintTags.TAG;
                            androidx.work.impl.utils.futures.b_2 future = worker.E;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.j(new RetryResult());
                        }
                    }
                }
            } else {
                logger.error(ConstraintTags.TAG, "No worker to delegate to.");
                androidx.work.impl.utils.futures.b_2 future = worker.E;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.j(new FailureResult());
            }
        }
    }

    /**
     * Each case returns at once, so only one action runs per call.
     */
    @Override
    public final void run() {
        switch (this.x) {
            case 0:
                ((ComponentActivity) this.y).invalidateMenu();
                return;
            // Runs the pending Runnable at most once and then clears it. If it throws, holder.y
            // stays set and a later run tries it again.
            case 1:
                {
                    l_2 holder = (l_2) this.y;
                    Runnable pending = holder.y;
                    if (pending != null) {
                        pending.run();
                        holder.y = null;
                    }
                    return;
                }
            case 2:
                n_2.a((n_2) this.y);
                return;
            // Recreates an unfinished activity. From API 28 this is a plain recreate. Below 28 a
            // reflected path is tried first, and any missing method, null field or exception in it
            // ends in a plain recreate instead.
            case 4:
                {
                    Activity activity = (Activity) this.y;
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 28) {
                            // reading the field runs the recreator's static initialisation
                            Class<?> threadClass = ActivityRecreator.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class<?> threadClass = ActivityRecreator.activityThreadClass;
                            // On API 26 and 27 the reflected relaunch method replaces recreate.
                            // Other versions below 28 call recreate between the two posted
                            // actions.
                            boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                            Method relaunchMethod = ActivityRecreator.requestRelaunchMethod;
                            fallback: {
                                // The reflected path is tried only if the relaunch method exists
                                // where it is needed and at least one stop-activity method was
                                // found.
                                if ((!needsRelaunch || relaunchMethod != null) && (ActivityRecreator.performStopActivityMethod != null || ActivityRecreator.stopActivityMethod != null)) {
                                    failed: {
                                        Object token;
                                        Object mainThread;
                                        Application application;
                                        RecreateCallbacks callbacks;
                                        try {
                                            token = ActivityRecreator.tokenField.get(activity);
                                            // A null token or main thread breaks out to the plain
                                            // recreate, before any callbacks are registered.
                                            if (token == null) {
                                                break fallback;
                                            }
                                            mainThread = ActivityRecreator.mainThreadField.get(activity);
                                            if (mainThread == null) {
                                                break fallback;
                                            }
                                            application = activity.getApplication();
                                            callbacks = new RecreateCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                        } catch (Throwable e) {
                                            // An exception while reading the fields or registering
                                            // the callbacks also ends in the plain recreate.
                                            break failed;
                                        }
                                        Handler mainHandler = ActivityRecreator.mainHandler;
                                        try {
                                            // The first action is posted before the relaunch. The
                                            // second is posted in finally, so it is queued even if
                                            // the relaunch throws.
                                            mainHandler.post(new PostedAction(callbacks, token, 2));
                                            try {
                                                if (sdkInt != 26 && sdkInt != 27) {
                                                    activity.recreate();
                                                } else {
                                                    // Passes nine arguments in the order the reflected
                                                    // method takes them, the token first.
                                                    relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                }
                                            } finally {
                                                mainHandler.post(new PostedAction(application, callbacks, 3));
                                            }
                                            // Reached only on success. An exception from recreate
                                            // or invoke is swallowed, and the plain recreate below
                                            // then runs.
                                            return;
                                        } catch (Throwable e) {
                                        }
                                    }
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            // "input_method" is the name of the input method service; a flags value of 0 asks for
            // the keyboard with no extra options.
            case 5:
                {
                    View view = (View) this.y;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
            case 6:
                {
                    ArrayList transitioningViews = (ArrayList) this.y;
                    Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
                    c1_2.a(4, transitioningViews);
                    return;
                }
            case 7:
                Fragment.t((Fragment) this.y);
                return;
            case 8:
                a();
                return;
            // Cancels the coroutine job B only when the future C was cancelled; otherwise it does
            // nothing.
            case 9:
                {
                    CoroutineWorker worker = (CoroutineWorker) this.y;
                    Intrinsics.checkNotNullParameter(worker, "this$0");
                    if (worker.C.x instanceof CancelledState) {
                        worker.B.cancel(null);
                    }
                    return;
                }
            case 10:
                b();
                return;
            // Runs from the listener that b adds to the future. It cancels the constraint job with
            // no cause.
            case 11:
                {
                    Job job = (Job) this.y;
                    Intrinsics.checkNotNullParameter(job, "$job");
                    job.cancel(null);
                    return;
                }
            case 12:
                {
                    ImageSlider imageSlider = (ImageSlider) this.y;
                    int sliderConstant = ImageSlider.P;
                    Intrinsics.checkNotNullParameter(imageSlider, "this$0");
                    // Wraps currentPage back to 0 when it reaches C. The item shown is currentPage before the
                    // increment. For example, with C at 3 the pages go 0, 1, 2, 0.
                    if (imageSlider.currentPage == imageSlider.C) {
                        imageSlider.currentPage = 0;
                    }
                    ViewPager viewPager = imageSlider.x;
                    Intrinsics.checkNotNull(viewPager);
                    viewPager.setCurrentItem(imageSlider.currentPage++, true);
                    return;
                }
            // Wraps the task in a kind-8 ActionRunnable and queues it on the task's own executor
            // instead of running it here.
            case 13:
                {
                    ScheduledTask task = (ScheduledTask) this.y;
                    ActionRunnable action = new ActionRunnable(8, task);
                    ((SerialExecutor) task.executor).submit(action);
                    return;
                }
            case 14:
                ((CarouselLayoutManager) this.y).q0();
                return;
            // Delivers the stored event, with true as the third argument, only when a listener is
            // set; otherwise the event is dropped.
            case 16:
                {
                    PendingEvent event = (PendingEvent) this.y;
                    EventListener listener = event.listener;
                    if (listener != null) {
                        listener.onEvent(event.first, event.second, true);
                    }
                    return;
                }
            case 17:
                {
                    // Clears isPosted first so that settleTo can post this runnable again while
                    // the drag helper is still settling.
                    SettleRunnable settle = (SettleRunnable) this.y;
                    settle.isPosted = false;
                    DragHelper dragHelper = ((SideSheetBehavior) settle.behavior).F;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        settle.settleTo(settle.targetState);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) settle.behavior;
                        // Once settling stops, the target state is applied only while behavior.E
                        // is 2.
                        if (behavior.E == 2) {
                            behavior.x(settle.targetState);
                        }
                    }
                    return;
                }
            case 18:
                ((ClearTextDelegate) this.y).applyState(true);
                return;
            case 19:
                {
                    DropdownDelegate delegate = (DropdownDelegate) this.y;
                    // Reads the popup state once so that the applied state and the stored
                    // dropdownShown flag always agree.
                    boolean isPopupShowing = delegate.autoCompleteView.isPopupShowing();
                    delegate.applyState(isPopupShowing);
                    delegate.dropdownShown = isPopupShowing;
                    return;
                }
            case 20:
                ((TextInputLayout) this.y).A.requestLayout();
                return;
            // Under the static LOCK and a process lock, a NOT_GENERATED or ATTEMPT_MIGRATION entry
            // gets a new id and is written back as UNREGISTERED. After both locks are released,
            // the entry is passed on and a kind-1 BackgroundTask is queued.
            case 21:
                {
                    InstallationsService service = (InstallationsService) this.y;
                    InstallationEntry entry;
                    synchronized (InstallationsService.LOCK) {
                        AppInstance appInstance = service.app;
                        appInstance.checkNotDeleted();
                        TaskCallback processLock = TaskCallback.acquire(appInstance.context);
                        try {
                            entry = service.store.readEntry();
                            PersistedInstallation$RegistrationStatus notGenerated = PersistedInstallation$RegistrationStatus.NOT_GENERATED;
                            PersistedInstallation$RegistrationStatus status = entry.registrationStatus;
                            if (status == notGenerated || status == PersistedInstallation$RegistrationStatus.ATTEMPT_MIGRATION) {
                                String generatedId = service.generateId(entry);
                                InstallationStore store = service.store;
                                EntryBuilder builder = entry.toBuilder();
                                builder.id = generatedId;
                                builder.setRegistrationStatus(PersistedInstallation$RegistrationStatus.UNREGISTERED);
                                entry = builder.build();
                                store.writeEntry(entry);
                            }
                        } finally {
                            // acquire may return null; the lock is released only when one was
                            // obtained, even if reading or writing threw.
                            if (processLock != null) {
                                processLock.release();
                            }
                        }
                    }
                    service.updateEntry(entry);
                    service.backgroundExecutor.execute(new BackgroundTask(1, service));
                    return;
                }
            case 22:
                {
                    BaseFileListAdapter baseFileListAdapter = (BaseFileListAdapter) this.y;
                    Intrinsics.checkNotNullParameter(baseFileListAdapter, "this$0");
                    List newList = baseFileListAdapter.getPhotoWithHeaderList();
                    ListDiffer differ = baseFileListAdapter.differ;
                    // The generation grows on every run, even when the list is unchanged, and the
                    // new value goes with each DiffTask.
                    int generation = ++differ.generation;
                    List oldList = differ.list;
                    // The same list reference needs no update.
                    if (newList != oldList) {
                        // With no previous list, nothing is diffed: a first list of 5 items is
                        // installed at once and reported as onInserted(0, 5).
                        if (oldList == null) {
                            differ.list = newList;
                            differ.readOnlyList = Collections.unmodifiableList(newList);
                            int size = newList.size();
                            differ.updateCallback.onInserted(0, size);
                            differ.onCurrentListChanged(null);
                        } else {
                            ((Executor) differ.config.backgroundExecutor).execute(new DiffTask(differ, oldList, newList, generation));
                        }
                    }
                    return;
                }
            case 23:
                AmazonBilling.a((AmazonBilling) this.y);
                return;
            case 24:
                AmazonBilling.b((BillingCallback) this.y);
                return;
            // Handles x values 3 and 15 and any other value that has no case.
            default:
                {
                    RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.y;
                    int pressed = radialPickerLayout.R;
                    AmPmView amPmView = radialPickerLayout.H;
                    // Copies the layout's pressed AM/PM state to the view and redraws it at once.
                    amPmView.setAmOrPmPressed(pressed);
                    amPmView.invalidate();
                    return;
                }
        }
    }

    // rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so any Throwable passes through unchanged.
        throw (T) thrown;
    }
}
