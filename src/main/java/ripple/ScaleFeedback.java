/*
 * Scales the view to pressedScale while it is pressed and back to 1 on release. The enter and exit
 * animators write scaleX and scaleY through ScaleUpdateListener, and drawOverlay applies them to
 * the canvas about the view's center, so the scaling shows on whatever is drawn after it.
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

/**
 * Scale feedback effect.
 */
public final class ScaleFeedback extends TouchFeedback {
    public float pressedScale = 0.85f, scaleX = 1f, scaleY = 1f;

    @Override
    public void loadAttributes(Context context, AttributeSet attributeSet) {
        final TypedArray a = context.obtainStyledAttributes(attributeSet, TouchFeedbackAttrs.attrs);
        // Falls back to 100 ms.
        duration = a.getInt(0, 100);
        // Attribute 1 is the pressed scale, 0.85 when absent.
        pressedScale = a.getFloat(1, 0.85f);
        a.recycle();
    }

    @Override
    public void drawRipple(Canvas canvas) {
    }

    @Override
    public void drawOverlay(View view, Canvas canvas) {
        // Scaling about the center keeps the view centered: at 0.85 a 200x100 view draws as 170x85
        // around (100, 50).
        canvas.scale(
                scaleX,
                scaleY,
                view.getMeasuredWidth() / 2f,
                view.getMeasuredHeight() / 2f);
    }

    @Override
    public void drawWithView(View view, Canvas canvas) {
    }

    @Override
    public ValueAnimator createEnterAnimator(final View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, pressedScale);
        animator.setDuration(duration);
        animator.addUpdateListener(new ScaleUpdateListener(this, view, 0));
        return animator;
    }

    @Override
    public Animator createExitAnimator(final View view) {
        // Runs from pressedScale back to 1, whatever scale the view had reached before release.
        ValueAnimator animator = ValueAnimator.ofFloat(pressedScale, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ScaleUpdateListener(this, view, 1));
        return animator;
    }

    @Override
    public boolean onTouchEvent(View v, MotionEvent event, View.OnClickListener listener) {
        return handleTouch(v, event, listener);
    }
}
