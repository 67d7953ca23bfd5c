/*
 * Fills the view with a rounded rectangle whose color fades in while pressed. On release it fades
 * the color out, grows a circle from the last touch point and runs a corner animation, all at
 * once. The enter animator drives progress and currentColor through RippleColorUpdateListener; the
 * exit set reads progress to shape its fade, and RippleEndListener clears the circle when it
 * finishes. loadAttributes and onSizeChanged must both run before drawing, as they create the
 * paint and the bounds.
 */
package ripple;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import animation.FeedbackUpdateListener;

import styleable.TouchFeedbackAttrs;

import ui.RippleColors;

/**
 * Ripple that fills a rounded rectangle and grows a circle from the touch point on release.
 */
public final class RoundRectRipple extends TouchFeedback {
    public final RippleColors colorDefaults;
    public RectF bounds;
    public Path clipPath;
    public Paint paint;
    public float[] cornerRadii;
    /**
     * progress is the enter fraction from 0 to 1 and is read by createExitAnimator; a circleRadius
     * of 0 means no circle is drawn.
     */
    public float cornerRadius, progress, circleRadius, centerX, centerY;
    public int colorStart, colorEnd, currentColor, circleColor;

    public RoundRectRipple(RippleColors colorDefaults){
        this.colorDefaults = colorDefaults;
    }

    @Override
    @SuppressLint("Recycle")
    public void loadAttributes(Context context, AttributeSet attributeSet) {
        final TypedArray a = context.obtainStyledAttributes(attributeSet, TouchFeedbackAttrs.attrs);

        colorStart = a.getColor(5, colorDefaults != null ? colorDefaults.startColor : 0);
        colorEnd = a.getColor(4, colorDefaults != null ? colorDefaults.endColor : 0);

        if (colorEnd == 0) {
            colorEnd = colorStart;
        }

        circleColor = colorEnd;

        cornerRadius = a.getDimension(6, 0);
        if (cornerRadius != 0) {
            cornerRadii = new float[]{
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
            };
        }

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void drawRipple(Canvas canvas) {
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }

        paint.setColor(currentColor);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // The circle is painted after the rectangle, so it shows on top of the fill.
        if (circleRadius != 0) {
            paint.setColor(circleColor);
            canvas.drawCircle(centerX, centerY, circleRadius, paint);
        }
    }

    @Override
    public void drawOverlay(View view, Canvas canvas) {
    }

    @Override
    public void drawWithView(View view, Canvas canvas) {
        drawRipple(canvas);
    }

    @Override
    public ValueAnimator createEnterAnimator(final View view) {
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        ValueAnimator enter = ValueAnimator.ofFloat(0, 1f);
        enter.setDuration(850);
        enter.addUpdateListener(new RippleColorUpdateListener(this, evaluator, view, 0));
        return enter;
    }

    @Override
    public Animator createExitAnimator(final View view) {
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        // A release before the halfway mark first rises to 0.80 and then steps down: from 0.3 the
        // five segments of about 90 ms each go 0.3 to 0.8, then down to 0 in steps of 0.2. From
        // 0.5 or above the fade goes straight to 0.
        ValueAnimator colourAnimator = progress < 0.5f
                ? ValueAnimator.ofFloat(progress, 0.80f, 0.60f, 0.40f, 0.20f, 0f)
                : ValueAnimator.ofFloat(progress, 0f);
        colourAnimator.setDuration(450);
        colourAnimator.addUpdateListener(new RippleColorUpdateListener(this, evaluator, view, 1));
        // The circle grows to the larger side divided by 1.25, e.g. 160 px on a 200x100 view,
        // slowing down over 400 ms.
        ValueAnimator circleAnimator =
                ValueAnimator.ofFloat(0, Math.max(view.getWidth(), view.getHeight()) / 1.25f);
        circleAnimator.setDuration(400);
        circleAnimator.addUpdateListener(
                animation -> {
                    circleRadius = (float) animation.getAnimatedValue();
                    view.invalidate();
                });
        circleAnimator.setInterpolator(new DecelerateInterpolator());
        // Without this reset the full-size circle would stay on screen after the animation, since
        // drawRipple draws it whenever circleRadius is nonzero.
        circleAnimator.addListener(new RippleEndListener(this, view));
        ValueAnimator cornerRadiusAnimator = ValueAnimator.ofFloat(1f, 0);
        cornerRadiusAnimator.setDuration(400);
        cornerRadiusAnimator.addUpdateListener(
                new FeedbackUpdateListener(this, 2, evaluator));
        AnimatorSet animatorSet = new AnimatorSet();
        // Played together, the set finishes when the 450 ms colour fade does, after the 400 ms
        // circle and corner animators.
        animatorSet.playTogether(colourAnimator, circleAnimator, cornerRadiusAnimator);
        return animatorSet;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (cornerRadii != null) {
            clipPath = new Path();
            clipPath.addRoundRect(new RectF(0, 0, width, height), cornerRadii, Path.Direction.CW);
        }

        bounds = new RectF(0, 0, width, height);
    }

    @Override
    public boolean onTouchEvent(View v, MotionEvent event, View.OnClickListener listener) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the touch point is tracked here; color and progress are left to the
                // animators.
                centerX = event.getX();
                centerY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isInside(v, event.getX(), event.getY())) {
                    centerX = event.getX();
                    centerY = event.getY();
                }
                break;
        }
        return handleTouch(v, event, listener);
    }
}
