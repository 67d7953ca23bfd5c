package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import h3.Composition;

/**
 * An internal class that represents a keyframe.
 * Each keyframe has values associated with it, along with the
 * frame number of both the start of the keyframe and the end of the
 * keyframe, where those two frames represent the frames during
 * which the startValue and endValue are used.
 */
public class Keyframe {
    public final Composition composition;
    public final float startFrame;
    /**
     * Null means the keyframe runs to the end of the composition, giving end progress 1.
     */
    public Float endFrame;

    public final Interpolator interpolator;
    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;

    /**
     * The start and end values for this animation.  These could be any arbitrary set of values,
     * from integers to colors, depending on the animation of which these keyframes are a part.
     */
    public Object startValue, endValue;

    /**
     * Cached values; their initial values mark them as unset.
     */
    public float startValueCache = -3.9876458E06F;
    public float endValueCache = -3.9876458E06F;
    public int startFrameCache = 784923401;
    public int endFrameCache = 784923401;

    /**
     * The internal keyframe caches for progress.
     * They are the progress of the overall composition that startFrame
     * and endFrame represent.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Constructor for Keyframes that interpolate with a single interpolator or are non-animatable.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constructor for Keyframes that separately interpolate the x and y components.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolatorX,
                    Interpolator interpolatorY, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        // Only per-axis interpolation is used and endFrame stays null, so end progress is 1.
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Constructor for Keyframes that separately interpolate the x and y components as well as
     * traditional single interpolating Keyframes.
     */

    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator interpolator, Interpolator interpolatorX,
                    Interpolator interpolatorY, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Non-animatable keyframe for a static value. Start and end values will be the same.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        // Spans every frame so a static value applies at any time.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Without a composition the keyframe covers the whole range, 0 to 1.
     */
    public final float getEndProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 1f;
        } else {
            if (endProgress == Float.MIN_VALUE) {
                if (endFrame == null) {
                    endProgress = 1f;
                } else {
                    float startProgress = getStartProgress();
                    float frameDuration = endFrame - startFrame;
                    float duration = (composition.endFrame - composition.startFrame);
                    // Example: composition frames 0 to 100, keyframe 20 to 50 gives start 0.2 and
                    // end 0.2 + 30/100 = 0.5.
                    endProgress = startProgress + (frameDuration / duration);
                }
            }
            return endProgress;
        }
    }

    public final float getStartProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0f;
        }
        // Computed once and cached; a composition whose start and end frames are equal divides by
        // zero here.
        if (startProgress == Float.MIN_VALUE) {
            float frameStart = startFrame - composition.startFrame;
            float frameDuration = composition.endFrame - composition.startFrame;
            startProgress = frameStart / frameDuration;
        }
        return startProgress;
    }

    public final boolean hasNoInterpolator() {
        return interpolator == null && interpolatorX == null && interpolatorY == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
                + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
