/*
 * Shakes the drawn view sideways on each press without handling clicks. onTouchEvent starts the
 * enter animator on ACTION_DOWN, that animator's frames go to ViewUpdateListener with kind 2, and
 * drawOverlay shifts the canvas by translationFactor times the view width.
 */
package ripple;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import styleable.TouchFeedbackAttrs;

import ui.ViewUpdateListener;

/**
 * Shakes the view horizontally when it is pressed.
 */
public final class ShakeFeedback extends TouchFeedback {
    public float translationFactor;

    @Override
    public void loadAttributes(Context context, AttributeSet attributeSet) {
        // Falls back to 150 ms, like in ScaleFeedback.
        final TypedArray a = context.obtainStyledAttributes(attributeSet, TouchFeedbackAttrs.attrs);
        duration = a.getInt(0, 150);
        a.recycle();
    }

    @Override
    public void drawRipple(Canvas canvas) {

    }

    @Override
    public void drawOverlay(View view, Canvas canvas) {
        // A factor of -0.1 on a 200 px wide view shifts drawing 20 px to the left.
        canvas.translate(view.getWidth() * translationFactor, 0);
    }

    @Override
    public void drawWithView(View view, Canvas canvas) {

    }

    @Override
    public ValueAnimator createEnterAnimator(final View view) {
        // Seven values make six equal segments, 25 ms each at the 150 ms default.
        ValueAnimator shakeAnim = ValueAnimator.ofFloat(0f, -0.1f, 0f, 0.1f, 0f, -0.1f, 0f);
        shakeAnim.setDuration(duration);

        shakeAnim.addUpdateListener(new ViewUpdateListener(this, 2, view));

        return shakeAnim;
    }

    @Override
    public Animator createExitAnimator(View view) {
        // There is no exit animation; the base class checks for null before starting one.
        return null;
    }

    @Override
    public boolean onTouchEvent(View v, MotionEvent event, View.OnClickListener listener) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startEnterAnimation(v);
        }

        // Returning false for every event, with no call to handleTouch, means no click or long
        // press is posted from here.
        return false;
    }
}
