/*
 * Turns each frame of a float animation into a color on a ColorFeedback: the animated value is
 * stored as progress and used as the fraction from transparent 0 toward the target color, and then
 * the view is redrawn.
 */
package ripple;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Listener that fades the feedback color in from transparent,
 * towards the start color for kind 0 and the end color otherwise.
 */
public final class FeedbackColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorFeedback feedback;
    public final View view;
    public final int kind;
    public final ArgbEvaluator evaluator;

    public FeedbackColorUpdateListener(ColorFeedback j, ArgbEvaluator argbEvaluator, View v, int kind) {
        feedback = j;
        evaluator = argbEvaluator;
        view = v;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                // The animator must produce floats, as ValueAnimator.ofFloat does; other value
                // types fail this cast.
                final float r = (float) animation.getAnimatedValue();
                feedback.progress = r;
                int intValue = 0;
                // Example: a fraction of 0.5 toward an opaque color gives roughly half alpha; a
                // fraction of 0 gives full transparency.
                feedback.currentColor =
                        (int) evaluator.evaluate(r, intValue, feedback.colorStart);
                view.invalidate();
                break;
            default:
                final float r_ = (float) animation.getAnimatedValue();
                feedback.progress = r_;
                int intValue_ = 0;
                feedback.currentColor =
                        (int) evaluator.evaluate(r_, intValue_, feedback.colorEnd);
                view.invalidate();
                break;
        }
    }
}
