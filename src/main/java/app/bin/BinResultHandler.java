/*
 * Handles two callbacks on behalf of a bin fragment. An activity result that is OK, while the
 * fragment has pending files, checks each pending file on disk. It deletes those flagged as deemed
 * for removal and asks the fragment to drop from its database every file that is now gone. A
 * completed task only logs an analytics event with an empty parameter bundle.
 */
package app.bin;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.bin.BinFragment;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.analytics.ParametersBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class BinResultHandler implements ActivityResultCallback, OnCompleteListener {
    public final BinFragment fragment;

    public BinResultHandler(BinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object removalResult) {
        ActivityResult activityResult = (ActivityResult) removalResult;
        BinFragment binFragment = this.fragment;
        Intrinsics.checkNotNull(binFragment, "this$0");
        // Nothing happens unless the result code is RESULT_OK and the fragment still has pending
        // files to process.
        if (activityResult.getResultCode() == Activity.RESULT_OK && !binFragment.pendingFiles.isEmpty()) {
            Collection<JpFile> binFiles = binFragment.pendingFiles;
            HashSet keptFiles = new HashSet();
            HashSet goneFiles = new HashSet();
            for (JpFile file : binFiles) {
                File diskFile = new File(file.filepath);
                // Files that are already gone, or were deleted here, leave the database.
                if (!diskFile.exists() || (file.isDeemedRemoval && diskFile.delete())) {
                    goneFiles.add(file);
                } else {
                    keptFiles.add(file);
                }
            }
            // Only goneFiles is handed on, so the database update covers exactly the files that no
            // longer exist on disk.
            binFragment.removeFromDatabase(goneFiles);
        }
    }

    @Override
    public final void onComplete(Task result) {
        BinFragment binFragment = this.fragment;
        Intrinsics.checkNotNull(binFragment, "this$0");
        Intrinsics.checkNotNull(result, "<anonymous parameter 0>");
        // The task itself is not inspected, so success and failure log the same event.
        binFragment.getAnalytics().logEvent("RATE_APP_WITH_INAPPVIEW", new ParametersBuilder().getBundle());
    }
}
