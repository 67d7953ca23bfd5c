/*
 * Draws a filled circle that grows from the touch point and fades out on release. onTouchEvent
 * records the touch point and resets radius and color, then handleTouch from TouchFeedback starts
 * the enter animator, which grows radius, and later the exit animator, which fades currentColor
 * through RippleColorUpdateListener. drawRipple paints from those fields. loadAttributes must run
 * before drawing, as it creates the paint, and onSizeChanged supplies the optional rounded clip.
 */
package ripple;

import android.animation.Animator;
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

import styleable.TouchFeedbackAttrs;

import ui.RippleColors;

/**
 * Ripple that draws a circle from touch.
 */
public final class CircleRipple extends TouchFeedback {
    public final RippleColors colorDefaults;
    public Path clipPath;
    public Paint paint;
    public float[] cornerRadii;
    /**
     * currentColor is what drawRipple paints; each press sets it to colorStart, and the exit
     * animation takes it from colorEnd down to transparent.
     */
    public int colorStart, colorEnd, currentColor;
    public float centerX, centerY, radius;

    public CircleRipple(RippleColors colorDefaults){
        this.colorDefaults = colorDefaults;
    }

    public final float computeDuration(View view) {
        // Touches away from the center animate faster.
        float diffX = Math.abs(centerX - view.getWidth() / 2f);
        float diffY = Math.abs(centerY - view.getHeight() / 2f);

        // Example: a 200x100 view touched at (20, 20) gives diffX 80 and diffY 30, so radius 30
        // and diameter 100 (the height, as diffX is not the smaller), a factor of 0.6 and 450 -
        // 120 = 330 ms. For a center inside the view the factor stays within 0 to 1, so durations
        // run from 250 to 450 ms.
        float scaleFactor;
        if (diffX == 0 || diffY == 0) {
            scaleFactor = 0;
        } else {
            float radius = Math.min(diffX, diffY);
            float diameter;

            if (diffX < diffY) {
                diameter = view.getWidth();
            } else {
                diameter = view.getHeight();
            }

            scaleFactor = radius / (diameter / 2f);
        }

        return 450 - (200 * scaleFactor);
    }

    @Override
    @SuppressLint("Recycle")
    public void loadAttributes(Context context, AttributeSet attributeSet) {
        final TypedArray a = context.obtainStyledAttributes(attributeSet, TouchFeedbackAttrs.attrs);

        // Indices 5, 4 and 6 point into TouchFeedbackAttrs.attrs; without RippleColors defaults
        // the colors fall back to 0.
        colorStart = a.getColor(5, colorDefaults != null ? colorDefaults.startColor : 0);
        colorEnd = a.getColor(4, colorDefaults != null ? colorDefaults.endColor : 0);

        // A zero end color copies the start color, so the exit fade still starts from a visible
        // color.
        if (colorEnd == 0) {
            colorEnd = colorStart;
        }

        final float cornerRadius = a.getDimension(6, 0);
        if (cornerRadius != 0) {
            // Eight values give each of the four corners an x and a y radius, as Path.addRoundRect
            // expects.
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
        canvas.drawCircle(centerX, centerY, radius, paint);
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
        // The final radius is the larger side times 1.42, e.g. 284 for a 200x100 view.
        ValueAnimator enter = ValueAnimator.ofFloat(0, Math.max(view.getWidth(), view.getHeight()) * 1.42f);
        enter.setDuration((long) computeDuration(view));
        enter.addUpdateListener(
                valueAnimator -> {
                    radius = (float) valueAnimator.getAnimatedValue();
                    view.invalidate();
                });
        return enter;
    }

    @Override
    public Animator createExitAnimator(View view) {
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        // Running from 1 to 0, kind 2 of RippleColorUpdateListener moves currentColor from
        // colorEnd to transparent over 450 ms.
        ValueAnimator exitAnimator = ValueAnimator.ofFloat(1f, 0);
        exitAnimator.setDuration(450);
        exitAnimator.addUpdateListener(new RippleColorUpdateListener(this, evaluator, view, 2));
        return exitAnimator;
    }

    @Override
    public void startEnterAnimation(View view) {
        // The enter animator is kept after the first press, so its duration is recomputed here for
        // the new touch point before the base class starts it.
        if (enterAnimator != null) {
            enterAnimator.setDuration((long) computeDuration(view));
        }
        super.startEnterAnimation(view);
    }

    @Override
    public void startExitAnimation(View view) {
        // Unlike the base class, this leaves a running enter animator going, so the circle can
        // keep growing while it fades; only a running exit animator is cancelled and restarted.
        if (exitAnimator == null) {
            exitAnimator = createExitAnimator(view);
        }

        if (exitAnimator != null) {
            if (exitAnimator.isRunning()) {
                exitAnimator.cancel();
            }
            exitAnimator.start();
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (cornerRadii != null) {
            clipPath = new Path();
            clipPath.addRoundRect(new RectF(0, 0, width, height), cornerRadii, Path.Direction.CW);
        }

        new RectF(0, 0, width, height);
    }

    @Override
    public boolean onTouchEvent(View v, MotionEvent event, View.OnClickListener listener) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press restarts the circle at radius 0, in the start color, at the touch
                // point.
                radius = 0;
                currentColor = colorStart;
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
