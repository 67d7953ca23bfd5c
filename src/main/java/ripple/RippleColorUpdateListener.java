/*
 * Maps each frame of a float animator to a ripple's currentColor, interpolating with ArgbEvaluator
 * from transparent 0 toward a target color, then invalidates the view so the next draw uses it.
 * RoundRectRipple creates kind 0 for its enter and kind 1 for its exit, and CircleRipple creates
 * kind 2 for its exit.
 */
package ripple;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Listener that fades the ripple color in from transparent.
 * Kinds 0 and 1 animate a {@link RoundRectRipple} towards its start or end color,
 * any other kind animates a {@link CircleRipple} towards its end color.
 */
public final class RippleColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TouchFeedback feedback;
    public final View view;
    public final int kind;
    public final ArgbEvaluator evaluator;

    public RippleColorUpdateListener(TouchFeedback TF, ArgbEvaluator argbEvaluator, View v, int kind) {
        feedback = TF;
        evaluator = argbEvaluator;
        view = v;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The kind must match the feedback's class, since each branch casts to RoundRectRipple or
        // CircleRipple and a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                RoundRectRipple frameLayoutRippleFeedback = (RoundRectRipple) feedback;
                final float r = (float) animation.getAnimatedValue();
                // Storing progress lets RoundRectRipple start its exit fade from wherever the
                // enter fade reached.
                frameLayoutRippleFeedback.progress = r;
                int intValue = 0;
                frameLayoutRippleFeedback.currentColor =
                        (int) evaluator.evaluate(r, intValue, frameLayoutRippleFeedback.colorStart);
                view.invalidate();
                break;
            case 1:
                frameLayoutRippleFeedback = (RoundRectRipple) feedback;
                final float r_ = (float) animation.getAnimatedValue();
                frameLayoutRippleFeedback.progress = r_;
                int intValue_ = 0;
                frameLayoutRippleFeedback.currentColor =
                        (int) evaluator.evaluate(r_, intValue_, frameLayoutRippleFeedback.colorEnd);
                view.invalidate();
                break;
            default:
                // CircleRipple has no progress field, so only the color changes here.
                CircleRipple circleRipple = (CircleRipple) feedback;

                int intValue__ = 0;
                circleRipple.currentColor =
                        (int) evaluator.evaluate((float) animation.getAnimatedValue(), intValue__,
                                circleRipple.colorEnd);
                view.invalidate();
                break;
        }
    }
}
