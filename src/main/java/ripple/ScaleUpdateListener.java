/*
 * Copies each frame of a float scale animation into both scaleX and scaleY of a ScaleFeedback and
 * invalidates the view. Both kinds do the same, so the enter and exit animators share this code.
 */
package ripple;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleFeedback feedback;
    public final View view;
    public final int kind;

    public ScaleUpdateListener(ScaleFeedback sf, View v, int kind) {
        feedback = sf;
        view = v;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                // Setting both axes from one value keeps the scaling uniform.
                feedback.scaleX = feedback.scaleY = (float) animation.getAnimatedValue();
                view.invalidate();
                break;
            default:
                feedback.scaleX = feedback.scaleY = (float) animation.getAnimatedValue();
                view.invalidate();
                break;
        }
    }
}
