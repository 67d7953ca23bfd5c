/*
 * Handles a tap on the bin's clean-up control. It hides the clean-up title, copies the
 * BinFragment's selected files into pendingFiles and deletes them. Below API 30 it checks each
 * path itself, sorting the files into deleted and failed sets, and removes the deleted ones from
 * the database. It then updates the free-user credit, clears the selection, ends the action mode
 * and logs a Firebase event. A run with any failure logs FAILED_REMOVAL and stops there. A clean
 * run logs SUCCEEDED_REMOVAL and may start an in-app review. State lives on the BinFragment passed
 * as payload and in shared preferences.
 */
package app.multispinner.ui;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.CompoundButton;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.bin.BinFragment;

import app.bin.ReviewFlowListener;

import com.google.firebase.analytics.ParametersBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.MainFragmentBinding;
import listeners.SubscriptionUtils;
import prefs.SharedPrefs;

import java.util.Arrays;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;


import selection.ActionController;

/**
 * Click handler of the bin's clean-up button: deletes the bin's selected files (the spinner's row
 * toggle is RowClickListener).
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * The switch in onClick has only a default case, so every kind takes the same path.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target must be the MainFragmentBinding and payload the BinFragment, because onClick casts
     * both and a wrong type fails with ClassCastException.
     */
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
                // These Kotlin checks throw at once if the binding or fragment is null, before any
                // file is touched.
                Intrinsics.checkNotNullParameter(contentBinding, "$contentBinding");
                Intrinsics.checkNotNullParameter(this_, "this$0");
                contentBinding.cleanUpTitleLayout.setVisibility(View.GONE);

                HashSet<JpFile> failedToDelete = new HashSet<>();
                HashSet<JpFile> successfullyDeleted = new HashSet<>();

                // pendingFiles is a new list copied from the selected values, so the loop and
                // counts below work on a snapshot rather than on the live map view.
                Collection<JpFile> tempFiles = this_.selectedFiles.values();
                this_.pendingFiles = new ArrayList<>(tempFiles);

                this_.deleteFiles(this_.pendingFiles);
                // On API 30 and above this block is skipped, so both sets stay empty and
                // removeFromDatabase is not called here.
                if (Build.VERSION.SDK_INT < 30) {
                    // A file that is already gone, or flagged and deleted here, counts as removed
                    for (JpFile file : this_.pendingFiles) {
                        File mediaFile = new File(file.filepath);
                        // The existence check runs first, and deletion is tried only for files
                        // flagged isDeemedRemoval. A file that is still present and not flagged
                        // goes to failed without a delete attempt.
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
                Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext(...)");
                if (SubscriptionUtils.isPremiumActive(requiredContext)) {
                    // The credit drops by the files not counted as failed. With the default 10, 5
                    // selected and 1 failed, it becomes 10 - (5 - 1) = 6.
                    int cleansLeft = SharedPrefs.getPrefs(this_.requireContext()).getInt("FREEUSER_CREDIT", 10);
                    SharedPrefs.getPrefs(this_.requireContext())
                            .edit()
                            .putInt("FREEUSER_CREDIT", cleansLeft - (this_.selectedFiles.size() - failedToDelete.size()))
                            .apply();
                }

                ActionController actionController = this_.actionController;
                if (actionController != null) {
                    actionController.clearSelection();
                }

                ActionMode actionMode = this_.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }

                // A run with any failure returns here, so it never adds to the review counter. The
                // value reads deleted/total, for example 4/5 for five files with one failure.
                if (!failedToDelete.isEmpty()) {
                    FirebaseAnalytics analytics = this_.getAnalytics();
                    String format = String.format("%d/%d", Arrays.copyOf(new Object[]{this_.pendingFiles.size() - failedToDelete.size(), this_.pendingFiles.size()}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    ParametersBuilder params = new ParametersBuilder();
                    params.param("value", format);
                    analytics.logEvent("FAILED_REMOVAL", params.getBundle());
                    return;
                }

                FirebaseAnalytics analytics = this_.getAnalytics();
                String format = String.format("%d/%d", Arrays.copyOf(new Object[]{successfullyDeleted.size(), successfullyDeleted.size()}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                ParametersBuilder params = new ParametersBuilder();
                params.param("value", format);
                analytics.logEvent("SUCCEEDED_REMOVAL", params.getBundle());

                int clearedCount = successfullyDeleted.size();
                // Once DONE_WRITE_REVIEW is set, counting stops. COUNT_CLEAR_TRASHBIN adds files
                // removed, not clean-up runs: a stored 1 plus one deleted file gives 2, which
                // triggers the review.
                if (!SharedPrefs.getPrefs(this_.requireContext()).getBoolean("DONE_WRITE_REVIEW", false)) {
                    clearedCount += SharedPrefs.getPrefs(this_.requireContext()).getInt("COUNT_CLEAR_TRASHBIN", 0);
                    SharedPrefs.getPrefs(this_.requireContext()).edit().putInt("COUNT_CLEAR_TRASHBIN", clearedCount).apply();

                    if (clearedCount >= 2) {
                        // The flag is written before the review is requested, so a flow that fails
                        // is not requested again on later clean-ups.
                        SharedPrefs.getPrefs(this_.requireContext()).edit().putBoolean("DONE_WRITE_REVIEW", true).apply();
                        Context reviewContext = this_.requireContext();
                        // The application context is used when present, so the review manager does
                        // not hold the fragment's context. The fragment context is the fallback
                        // when it is null.
                        Context context = reviewContext.getApplicationContext();
                        if (context != null) {
                            reviewContext = context;
                        }

                        // Request the in-app review flow. Without the Play Store the task fails
                        // with a ReviewException (status -1), and the service is never called.
                        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                        Task<ReviewInfo> task = reviewManager.requestReviewFlow();
                        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                        // The completed task is handed to ReviewFlowListener together with the
                        // manager and the fragment.
                        task.addOnCompleteListener(new ReviewFlowListener(reviewManager, this_));
                    }
                }
                return;
        }
    }
}
