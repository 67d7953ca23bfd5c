// Stands in for com.jaygoo.widget.RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, on JitPack only, not served
// here): a two-thumb range bar with the members the app calls; changes are reported to the tree's copy of the
// library's listener, app.rangeslider.RangeSeekBarListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

import app.rangeslider.RangeSeekBarListener;

public class RangeSeekBar extends View {
    private float minValue = 0f;
    private float maxValue = 100f;
    private float interval = 0f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private RangeSeekBarListener listener;
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private String stringFormat = "%s";
    private boolean touchingLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the library's XML attributes, so a bar starts at 0 to 100 with fixed
     * colours and sizes whatever the layout sets.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public void setOnRangeChangedListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        decimalFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setIndicatorTextStringFormat(String format) {
        stringFormat = format;
        invalidate();
    }

    /**
     * Sets the bounds and the step of the bar; the thumbs are kept inside the new bounds.
     */
    public void setRange(float min, float max, float minInterval) {
        minValue = min;
        maxValue = max;
        interval = minInterval;
        leftValue = clamp(leftValue);
        rightValue = clamp(rightValue);
        invalidate();
    }

    /**
     * Moves both thumbs and reports the new range to the listener.
     */
    public void setProgress(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue);
        }
    }

    private float clamp(float value) {
        float v = Math.max(minValue, Math.min(maxValue, value));
        if (interval > 0f) {
            // In this stub minInterval is a step: each value is rounded to the nearest multiple of
            // it above the minimum, so with a minimum of 0 and a step of 5, 12 becomes 10; in the
            // library minInterval is instead the least gap the two thumbs must keep, and here the
            // thumbs may meet.
            v = minValue + Math.round((v - minValue) / interval) * interval;
            v = Math.max(minValue, Math.min(maxValue, v));
        }
        return v;
    }

    private float radius() {
        return 10f * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float r = radius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        float span = maxValue - minValue;
        float fraction = span <= 0f ? 0f : (value - minValue) / span;
        return getPaddingLeft() + r + fraction * width;
    }

    private float valueOf(float x) {
        float r = radius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        float fraction = width <= 0f ? 0f : (x - getPaddingLeft() - r) / width;
        return minValue + fraction * (maxValue - minValue);
    }

    private String label(float value) {
        return String.format(stringFormat, decimalFormat.format(value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius() * 2 + paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - radius();
        paint.setStrokeWidth(radius() / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        paint.setColor(Color.rgb(0x03, 0x9b, 0xe5));
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint);
        canvas.drawCircle(xOf(leftValue), y, radius(), paint);
        canvas.drawCircle(xOf(rightValue), y, radius(), paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = y - radius() - paint.getTextSize() / 2;
        canvas.drawText(label(leftValue), xOf(leftValue), textY, paint);
        canvas.drawText(label(rightValue), xOf(rightValue), textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (touchingLeft) {
            setProgress(Math.min(value, rightValue), rightValue);
        } else {
            setProgress(leftValue, Math.max(value, leftValue));
        }
    }
}
