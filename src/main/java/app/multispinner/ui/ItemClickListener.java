package app.multispinner.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.CompoundButton;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.bin.BinFragment;

import bundles.BundleBuilder;
import app.holder.TaskCallback;
import checks.Preconditions;
import app.databinding.MainFragmentBinding;
import listeners.SubscriptionUtils;
import prefs.SharedPrefs;
import review.ReviewClient;
import reviewerrors.ReviewErrors;
import reviewservice.ServiceConnector;
import reviewservice.ServiceRunnable;

import formatting.Hasher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import tasks.ReviewTask;
import tasks.TaskSource;

import logging.Logger2;

import selection.ActionController;

/**
 * Click handler: kind 0 toggles one spinner row, and any other kind deletes the bin's selected
 * files.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                MainFragmentBinding contentBinding = (MainFragmentBinding) target;
                BinFragment this_ = (BinFragment) payload;
                int i3 = BinFragment.ZERO;
                Preconditions.checkNotNullParameter("$contentBinding", contentBinding);
                Preconditions.checkNotNullParameter("this$0", this_);
                contentBinding.cleanUpTitleLayout.setVisibility(View.GONE);

                HashSet<JpFile> failedToDelete = new HashSet<>();
                HashSet<JpFile> successfullyDeleted = new HashSet<>();

                Collection<JpFile> tempFiles = this_.selectedFiles.values();
                // The selected files are copied into a list before deleting, so later changes to
                // selectedFiles do not change what is processed.
                this_.pendingFiles = new ArrayList<>(tempFiles);

                this_.deleteFiles(this_.pendingFiles);
                // Below API 30 each file is checked here, and only confirmed removals leave the
                // database. On 30 and above nothing is counted here, so both sets stay empty.
                if (Build.VERSION.SDK_INT < 30) {
                    // A file that is already gone, or flagged and deleted here, counts as removed
                    for (JpFile file : (Collection<JpFile>) this_.pendingFiles) {
                        File mediaFile = new File(file.filepath);
                        // delete() is tried only on files that still exist and have
                        // isDeemedRemoval set.
                        if (!mediaFile.exists() || (file.isDeemedRemoval && mediaFile.delete())) {
                            successfullyDeleted.add(file);
                        } else {
                            failedToDelete.add(file);
                        }
                    }

                    this_.removeFromDatabase(successfullyDeleted);
                }

                HashMap<?, ?> map = SubscriptionUtils.cache;
                Context requiredContext = this_.requireContext();
                Preconditions.checkNotNullValue("requireContext(...)", requiredContext);
                if (SubscriptionUtils.isPremiumActive(requiredContext)) {
                    // Credit defaults to 10. With 10 credits, 4 selected and 1 failed, 7 remain.
                    int cleansLeft = SharedPrefs.getPrefs(this_.requireContext()).getInt("FREEUSER_CREDIT", 10);
                    SharedPrefs.getPrefs(this_.requireContext())
                            .edit()
                            .putInt("FREEUSER_CREDIT", cleansLeft - (this_.selectedFiles.size() - failedToDelete.size()))
                            .apply();
                }

                // Selection and action mode end before logging, on both the failure and the
                // success path.
                ActionController actionController = this_.actionController;
                if (actionController != null) {
                    actionController.clearSelection();
                }

                ActionMode actionMode = this_.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }

                // Any failure logs FAILED_REMOVAL and returns, which skips the review prompt.
                if (!failedToDelete.isEmpty()) {
                    FirebaseAnalytics analytics = this_.getAnalytics();
                    String format = Hasher.format(
                            new Object[]{successfullyDeleted.size() - failedToDelete.size(), successfullyDeleted.size()},
                            2,
                            "%d/%d", "format(...)");
                    BundleBuilder params = new BundleBuilder(3, 0);
                    params.putString("value", format);
                    analytics.logEvent("FAILED_REMOVAL", (Bundle) params.bundle);
                    return;
                }

                FirebaseAnalytics analytics = this_.getAnalytics();
                String format = Hasher.format(
                        new Object[]{successfullyDeleted.size(), successfullyDeleted.size()},
                        2,
                        "%d/%d", "format(...)");
                BundleBuilder params = new BundleBuilder(3, 0);
                params.putString("value", format);
                analytics.logEvent("SUCCEEDED_REMOVAL", (Bundle) params.bundle);

                // The counter grows only while DONE_WRITE_REVIEW is unset. Once the running total
                // reaches 2 the flag is set, so the review is requested at most once. For example,
                // 1 file earlier plus 1 now gives 2.
                int clearedCount = successfullyDeleted.size();
                if (!SharedPrefs.getPrefs(this_.requireContext()).getBoolean("DONE_WRITE_REVIEW", false)) {
                    clearedCount += SharedPrefs.getPrefs(this_.requireContext()).getInt("COUNT_CLEAR_TRASHBIN", 0);
                    SharedPrefs.getPrefs(this_.requireContext()).edit().putInt("COUNT_CLEAR_TRASHBIN", clearedCount).apply();

                    if (clearedCount >= 2) {
                        SharedPrefs.getPrefs(this_.requireContext()).edit().putBoolean("DONE_WRITE_REVIEW", true).apply();
                        // The fragment's context is kept when no application context is returned.
                        Context context0 = this_.requireContext();
                        Context context = context0.getApplicationContext();
                        if (context != null) {
                            context0 = context;
                        }

                        // Request the in-app review flow
                        ReviewClient client = new ReviewClient(context0);
                        com.google.android.play.core.review.b_2 reviewManager =
                                new com.google.android.play.core.review.b_2(client);
                        ReviewClient reviewClient = reviewManager.a;
                        Logger2 logger = ReviewClient.LOGGER;
                        logger.info("requestInAppReview (%s)", reviewClient.packageName);
                        ReviewTask task;
                        // Without a connector the task is built from a ReviewException with status
                        // -1, and the service is never called.
                        if (reviewClient.connector == null) {
                            Object[] args = new Object[0];
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore",
                                        Logger2.format(logger.tag,
                                                "Play Store app is either not installed or not the official version",
                                                args));
                            }
                            Locale locale = Locale.getDefault();
                            Object[] errorArgs = new Object[2];
                            errorArgs[0] = -1;
                            HashMap names = ReviewErrors.names;
                            Integer code = -1;
                            // The message gets a name and reference suffix only when
                            // ReviewErrors.names has -1; otherwise that part is empty.
                            errorArgs[1] = !names.containsKey(code) ? ""
                                    : (String) names.get(code)
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) ReviewErrors.anchors.get(code) + ")";
                            String message = String.format(locale, "Review Error(%d): %s", errorArgs);
                            Status status = new Status(-1, message);
                            task = com.bumptech.glide.c_2.A(new ReviewException(status));
                        } else {
                            TaskSource source = new TaskSource();
                            ServiceConnector connector = reviewClient.connector;
                            ServiceRunnable request = new ServiceRunnable(reviewClient, source, source, 2);
                            // The pending source and its completion callback are registered under
                            // the lock before the connect request is posted.
                            synchronized (connector.lock) {
                                connector.pendingTasks.add(source);
                                source.task.addOnCompleteListener(new TaskCallback(connector, 23, source));
                            }
                            synchronized (connector.lock) {
                                // bindCount goes up on every request; a previous value above 0
                                // only logs that a connection exists.
                                if (connector.bindCount.getAndIncrement() > 0) {
                                    Logger2 connectorLogger = connector.logger;
                                    Object[] args = new Object[0];
                                    connectorLogger.getClass();
                                    if (Log.isLoggable("PlayCore", 3)) {
                                        Logger2.format(connectorLogger.tag, "Already connected to the service.", args);
                                    }
                                }
                            }
                            ServiceRunnable connect = new ServiceRunnable(connector, source, request, 0);
                            // The connect runnable runs on the connector's handler and carries the
                            // review request with it.
                            connector.getHandler().post(connect);
                            task = source.task;
                        }
                        Preconditions.checkNotNullValue("requestReviewFlow(...)", task);
                        task.addOnCompleteListener(new androidx.fragment.app.d_2(reviewManager, 10, this_));
                    }
                }
                return;
        }
    }
}
