package app.bin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.sybevel.alvatix.ui.bin.BinFragment;

/**
 * The review request's completion: with a ReviewInfo the review flow is launched, and its end is
 * handed to BinResultHandler; a failed request (no Play Store) shows nothing.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final BinFragment fragment;

    public ReviewFlowListener(ReviewManager reviewManager, BinFragment fragment) {
        this.reviewManager = reviewManager;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // getActivity is checked because the fragment may have detached while the request ran, and
        // requireActivity would then throw.
        if (task.isSuccessful() && fragment.getActivity() != null) {
            // getResult is read only after isSuccessful, since on a failed task it throws.
            reviewManager.launchReviewFlow(fragment.requireActivity(), task.getResult())
                    .addOnCompleteListener(new BinResultHandler(fragment));
        }
    }
}
