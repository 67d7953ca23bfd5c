/*
 * Clears a RoundRectRipple's circle when its growth animation ends: setting circleRadius to 0
 * makes drawRipple skip the circle, and invalidate redraws the view without it.
 */
package ripple;

import android.animation.Animator;
import android.view.View;

public final class RippleEndListener implements Animator.AnimatorListener {
    public final RoundRectRipple ripple;
    public final View view;

    public RippleEndListener(RoundRectRipple r, View v) {
        ripple = r;
        view = v;
    }

    public final void resetAndInvalidate(Animator animation) {
        ripple.circleRadius = 0;
        view.invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled growth is cleared too.
        resetAndInvalidate(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
