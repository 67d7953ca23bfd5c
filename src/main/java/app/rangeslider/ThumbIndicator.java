/*
 * Draws one thumb of a RangeSeekBar together with an optional value bubble above it, and answers
 * whether a touch lands on that thumb. The constructor reads styled attributes, decodes bitmaps
 * and fills derived sizes; updateThumbBounds then places the touch box around a center point.
 * position, a fraction of the bar's progress width, shifts both hit-testing and drawing
 * horizontally. draw lays the bubble out from text metrics, padding and minimum sizes, keeps it
 * within the progress area, then paints background, text and the thumb bitmap.
 */
package app.rangeslider;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import animators.AnimatorUpdateHandler;

import colors.ColorUtils;

import com.jaygoo.widget.RangeSeekBar;
import com.sybevel.alvatix.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import listeners.AnimatorHandler;

import util.Preconditions;

public final class ThumbIndicator {
    /**
     * Fraction of the progress width from 0 to 1 once set through setPosition; multiplied by
     * getProgressWidth it gives the horizontal offset in pixels.
     */
    public float position;
    /**
     * While true, draw shows thumbBitmap even when a progressBitmap exists.
     */
    public boolean pressed = false;
    /**
     * Multiplies thumb width and height for touch and measurement; the bitmaps stay at the
     * unscaled size.
     */
    public float scale;
    /**
     * Touch box edges set by updateThumbBounds, relative to the bar before the position offset is
     * added.
     */
    public int touchLeft;
    public int touchRight;
    public int touchTop;
    public int touchBottom;
    public final RangeSeekBar rangeSeekBar;
    public final boolean isLeftIndicator;
    public Bitmap thumbBitmap;
    public Bitmap progressBitmap;
    public Bitmap bubbleBitmap;
    public int thumbWidth;
    public int thumbHeight;
    public String indicatorText;
    public int indicatorOffset;
    public int bubbleResId;
    /**
     * 0 follows the flag passed to updateIndicatorVisibility, 1 hides, 2 and 3 show; any other
     * value leaves indicatorVisible as it was.
     */
    public int indicatorMode;
    /**
     * -1 means unset; initDimensions replaces it with the text height of "8" plus vertical
     * padding.
     */
    public int indicatorMinHeight;
    public int indicatorMinWidth;
    public int indicatorTextSize;
    public int indicatorTextColor;
    public int indicatorColor;
    public int indicatorPaddingLeft;
    public int indicatorPaddingRight;
    public int indicatorPaddingTop;
    public int indicatorPaddingBottom;
    /**
     * A value of zero or less is replaced by a quarter of thumbWidth in initDimensions.
     */
    public int arrowSize;
    public int thumbResId;
    public int progressResId;
    /**
     * Start value for the fade begun by startAnimation, which always animates toward 0.
     */
    public float fadeAlpha = 0.0f;
    public ValueAnimator animator;
    public float indicatorCornerRadius;
    public boolean indicatorVisible;
    public final Path indicatorPath = new Path();
    public final Rect textBounds = new Rect();
    public final Rect indicatorBounds = new Rect();
    public final Paint textPaint = new Paint(1);
    /**
     * Unscaled thumb size copied by initDimensions; used to center the bubble and to place the
     * thumb bitmap vertically.
     */
    public int thumbBoxWidth;
    public int thumbBoxHeight;
    public boolean visible = true;
    /**
     * Optional format string that receives the bubble text as its only argument.
     */
    public String textFormat;
    /**
     * When set, formats the numeric value instead of using the state's stored text.
     */
    public DecimalFormat numberFormat;

    /**
     * Reads attributes by index from the RANGE_SEEK_BAR styleable array; unspecified sizes default
     * to 14dp text and a 26dp thumb, and the thumb drawable to the library default.
     */
    public ThumbIndicator(RangeSeekBar seekbar, AttributeSet attrs, boolean leftIndicator) {
        this.rangeSeekBar = seekbar;
        this.isLeftIndicator = leftIndicator;
        TypedArray a = seekbar.getContext().obtainStyledAttributes(attrs, Styleables.RANGE_SEEK_BAR);
        if (a != null) {
            this.indicatorOffset = (int) a.getDimension(5, 0.0f);
            this.bubbleResId = a.getResourceId(3, 0);
            this.indicatorMode = a.getInt(11, 1);
            // An absent minimum size yields -1, which initDimensions later treats as unset.
            this.indicatorMinHeight = a.getLayoutDimension(4, -1);
            this.indicatorMinWidth = a.getLayoutDimension(14, -1);
            this.indicatorTextSize = (int) a.getDimension(13, Preconditions.dpToPx(14.0f, seekbar.getContext()));
            this.indicatorTextColor = a.getColor(12, -1);
            this.indicatorColor = a.getColor(2, ColorUtils.getColor(seekbar.getContext(), R.color.colorAccent));
            this.indicatorPaddingLeft = (int) a.getDimension(7, 0.0f);
            this.indicatorPaddingRight = (int) a.getDimension(8, 0.0f);
            this.indicatorPaddingTop = (int) a.getDimension(9, 0.0f);
            this.indicatorPaddingBottom = (int) a.getDimension(6, 0.0f);
            this.arrowSize = (int) a.getDimension(1, 0.0f);
            this.thumbResId = a.getResourceId(32, R.drawable.rsb_default_thumb);
            this.progressResId = a.getResourceId(34, 0);
            this.thumbWidth = (int) a.getDimension(36, Preconditions.dpToPx(26.0f, seekbar.getContext()));
            this.thumbHeight = (int) a.getDimension(33, Preconditions.dpToPx(26.0f, seekbar.getContext()));
            this.scale = a.getFloat(35, 1.0f);
            this.indicatorCornerRadius = a.getDimension(10, 0.0f);
            // The TypedArray must be recycled after use; every value needed is already copied into
            // fields.
            a.recycle();
        }

        // Bitmaps are built from the attribute sizes read above, then initDimensions fills derived
        // defaults such as arrowSize.
        this.loadDrawables();
        this.initDimensions();
    }

    /**
     * Hit-tests against the touch box shifted by the current offset, with strict bounds so edges
     * miss. Example: touchLeft 10, touchRight 36, progress width 200 and position 0.5 give offset
     * 100, so x must lie strictly between 110 and 136.
     */
    public final boolean isInsideThumb(float x, float y) {
        int paddingX = (int) (this.position * (float) this.rangeSeekBar.getProgressWidth());
        return x > (float) (this.touchLeft + paddingX) && x < (float) (this.touchRight + paddingX) && y > (float) this.touchTop && y < (float) this.touchBottom;
    }

    public final void draw(Canvas canvas) {
        // An invisible thumb draws neither bubble nor thumb bitmap.
        if (!this.visible) {
            return;
        }

        RangeSeekBar bar = this.rangeSeekBar;
        int offsetX = (int) (bar.getProgressWidth() * this.position);
        // Everything below draws relative to the thumb's left edge at its current offset; restore
        // at the end undoes both translations.
        canvas.save();
        canvas.translate(offsetX, 0.0F);
        canvas.translate(this.touchLeft, 0.0F);
        if (this.indicatorVisible) {
            Paint paint = this.textPaint;
            String text = this.indicatorText;
            IndicatorState[] rangeSeekBarState = bar.getRangeSeekBarState();
            // Without fixed text, the left thumb shows state entry 0 and the right thumb entry 1,
            // formatted with numberFormat when present, else the state's own text.
            if (TextUtils.isEmpty(text)) {
                if (this.isLeftIndicator) {
                    NumberFormat format = this.numberFormat;
                    if (format != null) {
                        text = format.format(rangeSeekBarState[0].value);
                    } else {
                        text = rangeSeekBarState[0].text;
                    }
                } else {
                    NumberFormat format = this.numberFormat;
                    if (format != null) {
                        text = format.format(rangeSeekBarState[1].value);
                    } else {
                        text = rangeSeekBarState[1].text;
                    }
                }
            }

            String textFormat = this.textFormat;
            // The format wraps both fixed text and the live value chosen above.
            if (textFormat != null) {
                text = String.format(textFormat, text);
            }

            // A null text skips the whole bubble; the thumb is still drawn.
            if (text != null) {
                paint.setTextSize(this.indicatorTextSize);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.indicatorColor);
                int length = text.length();
                Rect textBounds = this.textBounds;
                paint.getTextBounds(text, 0, length, textBounds);
                // Box width is text width plus horizontal padding, raised to the minimum. Example:
                // text 30 with padding 8 and 8 gives 46; a minimum of 60 makes it 60.
                int indicatorWidth = textBounds.width() + this.indicatorPaddingLeft + this.indicatorPaddingRight;
                int minWidth = this.indicatorMinWidth;
                if (minWidth > indicatorWidth) {
                    indicatorWidth = minWidth;
                }

                int indicatorHeight = textBounds.height() + this.indicatorPaddingTop + this.indicatorPaddingBottom;
                int minHeight = this.indicatorMinHeight;
                if (minHeight > indicatorHeight) {
                    indicatorHeight = minHeight;
                }

                int boxWidth = this.thumbBoxWidth;
                // Centers the box over the unscaled thumb: thumb box 26 and width 60 give left 13
                // - 30 = -17.
                int indicatorLeft = (int) (boxWidth / 2.0F - indicatorWidth / 2.0F);
                Rect bounds = this.indicatorBounds;
                bounds.left = indicatorLeft;
                // The box sits above the thumb box by an extra indicatorOffset, measured up from
                // the bottom of the touch box.
                int indicatorTop = bounds.top = this.touchBottom - indicatorHeight - this.thumbBoxHeight - this.indicatorOffset;
                bounds.right = indicatorLeft + indicatorWidth;
                int indicatorBottom = indicatorTop + indicatorHeight;
                bounds.bottom = indicatorBottom;
                if (this.bubbleBitmap == null) {
                    // Draw the arrow below the indicator box and lift the box above it
                    int centerX = boxWidth / 2;
                    int arrow = this.arrowSize;
                    Path path = this.indicatorPath;
                    path.reset();
                    path.moveTo(centerX, indicatorBottom);
                    float arrowTop = indicatorBottom - arrow;
                    path.lineTo(centerX - arrow, arrowTop);
                    path.lineTo(arrow + centerX, arrowTop);
                    path.close();
                    // The arrow uses the same paint, so it takes indicatorColor like the box.
                    canvas.drawPath(path, paint);
                    int bottom = bounds.bottom;
                    int arrowShift = this.arrowSize;
                    bounds.bottom = bottom - arrowShift;
                    bounds.top -= arrowShift;
                }

                // Keep the indicator inside the progress area at both ends
                int onePx = Preconditions.dpToPx(1.0F, bar.getContext());
                // Each overflow is how far half the box reaches past the progress start or end,
                // plus 1dp. Example: width 60, position 0, progress left 10 and 1dp = 3px give 30
                // - 0 - 10 + 3 = 23, so the box moves right by 23.
                int leftOverflow = bounds.width() / 2 - (int) (bar.getProgressWidth() * this.position) - bar.getProgressLeft() + onePx;
                int halfWidth = bounds.width() / 2;
                float progressWidth = bar.getProgressWidth();
                int rightOverflow = halfWidth - (int) ((1.0F - this.position) * progressWidth) - bar.getProgressPaddingRight() + onePx;
                // The left correction wins; the right side is corrected only when the left does
                // not overflow.
                if (leftOverflow > 0) {
                    bounds.left += leftOverflow;
                    bounds.right += leftOverflow;
                } else if (rightOverflow > 0) {
                    bounds.left -= rightOverflow;
                    bounds.right -= rightOverflow;
                }

                Bitmap bubble = this.bubbleBitmap;
                drawBackground: {
                    if (bubble != null) {
                        try {
                            // A bitmap carrying a valid nine-patch chunk is stretched to fill the
                            // bounds; otherwise, or on any exception, it is drawn unscaled at the
                            // box's top-left corner.
                            if (NinePatch.isNinePatchChunk(bubble.getNinePatchChunk())) {
                                NinePatch.isNinePatchChunk(bubble.getNinePatchChunk());
                                new NinePatch(bubble, bubble.getNinePatchChunk(), null).draw(canvas, bounds);
                                break drawBackground;
                            }
                        } catch (Exception e) {
                            // falls back to drawing the plain bitmap
                        }
                        canvas.drawBitmap(bubble, bounds.left, bounds.top, paint);
                    } else if (this.indicatorCornerRadius > 0.0F) {
                        RectF roundBounds = new RectF(bounds);
                        float radius = this.indicatorCornerRadius;
                        canvas.drawRoundRect(roundBounds, radius, radius, paint);
                    } else {
                        canvas.drawRect(bounds, paint);
                    }
                }

                int paddingLeft = this.indicatorPaddingLeft;
                int textX;
                // Left padding anchors the text to the left edge, else right padding anchors it to
                // the right, else it is centered within indicatorWidth.
                if (paddingLeft > 0) {
                    textX = bounds.left + paddingLeft;
                } else {
                    int paddingRight = this.indicatorPaddingRight;
                    if (paddingRight > 0) {
                        textX = bounds.right - paddingRight - textBounds.width();
                    } else {
                        int left = bounds.left;
                        textX = (indicatorWidth - textBounds.width()) / 2 + left;
                    }
                }

                int textY;
                // The baseline follows the same rule vertically; when centered, bottom 100, height
                // 40 and text height 20 give 1 + (100 - 10) = 91.
                if (this.indicatorPaddingTop > 0) {
                    int top = bounds.top;
                    textY = textBounds.height() + top + this.indicatorPaddingTop;
                } else {
                    textY = this.indicatorPaddingBottom > 0
                            ? bounds.bottom - textBounds.height() - this.indicatorPaddingBottom
                            : 1 + (bounds.bottom - (indicatorHeight - textBounds.height()) / 2);
                }

                // The colour switches only after the background and arrow are painted in
                // indicatorColor.
                paint.setColor(this.indicatorTextColor);
                canvas.drawText(text, textX, textY, paint);
            }
        }

        Bitmap progress = this.progressBitmap;
        // The progress bitmap shows while not pressed; pressing, or a missing progress bitmap,
        // falls back to the thumb bitmap. Either is centered vertically on the progress track
        // using the unscaled thumb height.
        if (progress != null && !this.pressed) {
            float progressTop = bar.getProgressTop();
            canvas.drawBitmap(progress, 0.0F, (bar.getProgressHeight() - this.thumbBoxHeight) / 2.0F + progressTop, null);
        } else {
            Bitmap thumb = this.thumbBitmap;
            if (thumb != null) {
                float progressTop = bar.getProgressTop();
                canvas.drawBitmap(thumb, 0.0F, (bar.getProgressHeight() - this.thumbBoxHeight) / 2.0F + progressTop, null);
            }
        }

        canvas.restore();
    }

    /**
     * Total bubble height including offset, plus the arrow when no bubble bitmap exists. A
     * positive minimum height is the base; otherwise the base is the text height of "8" plus
     * vertical padding. Example: minimum 40, arrow 10, offset 5 and no bubble give 55.
     */
    public final int getIndicatorHeight() {
        int height = this.indicatorMinHeight;
        int addV;
        if (height > 0) {
            if (this.bubbleBitmap != null) {
                addV = this.indicatorOffset;
            } else {
                height += this.arrowSize;
                addV = this.indicatorOffset;
            }
        } else if (this.bubbleBitmap != null) {
            height = Preconditions.getTextBounds("8", this.indicatorTextSize).height() + this.indicatorPaddingTop + this.indicatorPaddingBottom;
            addV = this.indicatorOffset;
        } else {
            height = Preconditions.getTextBounds("8", this.indicatorTextSize).height() + this.indicatorPaddingTop + this.indicatorPaddingBottom + this.indicatorOffset;
            addV = this.arrowSize;
        }

        return height + addV;
    }

    /**
     * Unlike getIndicatorHeight, always adds arrowSize and uses indicatorMinHeight as is, whatever
     * the bubble.
     */
    public final float getMeasuredHeight() {
        float addSize = (float) (this.indicatorMinHeight + this.arrowSize + this.indicatorOffset);
        return this.getScaledThumbHeight() + addSize;
    }

    public final Resources getResources() {
        return this.rangeSeekBar.getContext() != null ? this.rangeSeekBar.getContext().getResources() : null;
    }

    public final float getScaledThumbHeight() {
        return this.thumbHeight * this.scale;
    }

    public final float getScaledThumbWidth() {
        return this.thumbWidth * this.scale;
    }

    /**
     * Decodes the bubble only for a non-zero resource id and renders thumb and progress drawables
     * into bitmaps at the unscaled thumb size; a zero progress id leaves any earlier progress
     * bitmap in place.
     */
    public final void loadDrawables() {
        int bubbleResId = this.bubbleResId;
        if (bubbleResId != 0) {
            this.bubbleResId = bubbleResId;
            this.bubbleBitmap = BitmapFactory.decodeResource(this.getResources(), bubbleResId);
        }

        this.loadThumbBitmap(this.thumbResId, this.thumbWidth, this.thumbHeight);
        int progressResId = this.progressResId;
        int width = this.thumbWidth;
        int height = this.thumbHeight;
        if (progressResId != 0 && this.getResources() != null) {
            this.progressResId = progressResId;
            this.progressBitmap = Preconditions.drawableToBitmap(width, height, this.getResources().getDrawable(progressResId, null));
        }
    }

    /**
     * Copies the unscaled thumb size into the box fields and fills sentinel sizes. Example:
     * thumbWidth 80 with no arrow size gives arrowSize 20.
     */
    public final void initDimensions() {
        this.thumbBoxWidth = this.thumbWidth;
        this.thumbBoxHeight = this.thumbHeight;
        if (this.indicatorMinHeight == -1) {
            this.indicatorMinHeight = Preconditions.getTextBounds("8", this.indicatorTextSize).height() + this.indicatorPaddingTop + this.indicatorPaddingBottom;
        }

        if (this.arrowSize <= 0) {
            this.arrowSize = this.thumbWidth / 4;
        }

    }

    /**
     * Cancels any running fade before starting a new one, so only one animator drives this
     * indicator; listeners built around this object receive its updates and lifecycle events.
     */
    public final void startAnimation() {
        if (this.animator != null) {
            this.animator.cancel();
        }

        this.animator = ValueAnimator.ofFloat(new float[]{this.fadeAlpha, 0.0f});
        this.animator.addUpdateListener(new AnimatorUpdateHandler(3, this));
        this.animator.addListener(new AnimatorHandler(12, this));
        this.animator.start();
    }

    /**
     * Recomputes sizes and reloads bitmaps, then places the touch box around the center: scaled
     * width horizontally, unscaled height vertically. Example: center x 100, width 26 and scale
     * 1.5 give half width 19.5, so left 80 and right 119 after truncation.
     */
    public final void updateThumbBounds(int centerX, int centerY) {
        this.initDimensions();
        this.loadDrawables();
        this.touchLeft = (int) ((float) centerX - this.getScaledThumbWidth() / 2.0F);
        this.touchRight = (int) ((float) centerX + this.getScaledThumbWidth() / 2.0F);
        int halfHeight = this.thumbHeight / 2;
        this.touchTop = centerY - halfHeight;
        this.touchBottom = centerY + halfHeight;
    }

    /**
     * Called with whether the bubble may show; only mode 0 depends on it.
     */
    public final void updateIndicatorVisibility(boolean canVisibility) {
        switch (this.indicatorMode) {
            case 0:
                this.indicatorVisible = canVisibility;
                break;
            case 1:
                this.indicatorVisible = false;
                break;
            case 2:
            case 3:
                this.indicatorVisible = true;
        }

    }

    public final void loadThumbBitmap(int resId, int width, int height) {
        // Skips silently for a zero id, missing resources or a non-positive size, keeping the
        // previous bitmap and id.
        if (resId != 0 && this.getResources() != null && width > 0 && height > 0) {
            this.thumbResId = resId;
            this.thumbBitmap = Preconditions.drawableToBitmap(width, height, this.getResources().getDrawable(resId, null));
        }
    }

    public final void setPosition(float position) {
        // Clamps to 0 to 1: -0.2 stores 0 and 1.3 stores 1.
        if (position < 0.0f) {
            position = 0.0F;
        } else if (position > 1.0f) {
            position = 1.0F;
        }

        this.position = position;
    }
}
