/*
 * Holds back a wrapped click listener until the view's ripple background has played out, and
 * provides static helpers to build that background from style attributes and to cancel ripples
 * across a view tree. applyRippleBackground builds a RippleBackground around the view's existing
 * background and installs it. onClick later reads that drawable's state and timing to decide how
 * long to wait before calling the delegate.
 */
package app.ui.ripple;

import app.coroutines.ThemeUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import attrs.RippleStyleable;
import drawables.RippleBackground;
import viewutil.ViewUtil;

/**
 * Delays the dispatch of {@code android.view.View.OnClickListener#onClick(View v)} so the ripple animation can be completed first
 */
public final class RippleDelayClickListener implements View.OnClickListener {

    public View.OnClickListener delegate;
    /**
     * Set when a delayed click is posted; while it stays true, a click that would need a delay
     * goes straight to the delegate instead.
     */
    public boolean clickPending = false;
    /**
     * Cancels this view's ripple, then depth first every descendant's; views without a
     * RippleBackground are passed over, but their children are still visited.
     */
    public static void cancelRipplesRecursively(View v) {
        Drawable bg = v.getBackground();
        if (bg instanceof RippleBackground) {
            ((RippleBackground) bg).cancel(0);
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0, n = vg.getChildCount(); i < n; i++) {
                cancelRipplesRecursively(vg.getChildAt(i));
            }
        }
    }
    public static void applyRippleBackground(View v, Context ctx, int attrResid) {
        // Does nothing in the layout editor preview.
        if (v.isInEditMode()) {
            return;
        }
        Drawable bg = null;

        // Parse the background attributes
        TypedArray ta = ctx.obtainStyledAttributes(null, RippleStyleable.backgroundAttrs, 0, attrResid);

        // Style resource holding the ripple attributes, if any
        int bgResId = ta.getResourceId(1, 0);
        TypedArray rippleTa;
        // Index 1 names a separate ripple style. Failing that, a true boolean at index 0 reads the
        // ripple attributes from the same style. Otherwise no ripple is built and the background
        // stays as it is.
        if (bgResId != 0) {
            rippleTa = ctx.obtainStyledAttributes(null, RippleStyleable.rippleAttrs, 0, bgResId);
        } else if (ta.getBoolean(0, false)) {
            rippleTa = ctx.obtainStyledAttributes(null, RippleStyleable.rippleAttrs, 0, attrResid);
        } else {
            rippleTa = null;
        }

        // Build the ripple drawable from the resolved attributes
        if (rippleTa != null) {
            int rippleColor = rippleTa.getColor(1, 0);
            // Durations fall back to the platform medium animation time, and the highlight color
            // falls back to the theme's colorControlHighlight.
            int rippleDuration = rippleTa.getInteger(0, ctx.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            int rippleAlpha = rippleTa.getInteger(16, 0);
            int rippleInAlpha = rippleTa.getInteger(6, 0);
            int type = rippleTa.getType(10);
            int rippleRadius;
            // An integer radius is used as given, with a default of -1, while a dimension is
            // converted to pixels with a 48dp default.
            if (type >= TypedValue.TYPE_FIRST_INT && type <= TypedValue.TYPE_LAST_INT) {
                rippleRadius = rippleTa.getInteger(10, -1);
            } else {
                rippleRadius = rippleTa.getDimensionPixelSize(10, ThemeUtil.dpToPx(ctx, 48));
            }
            int rippleHighlightColor = rippleTa.getColor(15, ThemeUtil.resolveColor(ctx, android.R.attr.colorControlHighlight, 0));
            int rippleHighlightDuration = rippleTa.getInteger(14, ctx.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            int rippleInterpolator = rippleTa.getResourceId(7, 0);
            // An interpolator is loaded only when a resource is given; otherwise the constructor
            // call uses accelerate for in and decelerate for out.
            Interpolator interpolatorIn = rippleInterpolator != 0 ? AnimationUtils.loadInterpolator(ctx, rippleInterpolator) : null;
            rippleInterpolator = rippleTa.getResourceId(11, 0);
            Interpolator interpolatorOut = rippleInterpolator != 0 ? AnimationUtils.loadInterpolator(ctx, rippleInterpolator) : null;
            int rippleHoverDuration = rippleTa.getInteger(9, 0);
            int rippleMarginAll = rippleTa.getDimensionPixelSize(5, 0);
            // Each side margin falls back to the shared margin, so setting only a shared 8px gives
            // 8px on all four sides; corner radii work the same way.
            int rippleMarginLeft = rippleTa.getDimensionPixelSize(17, rippleMarginAll);
            int rippleMarginRight = rippleTa.getDimensionPixelSize(19, rippleMarginAll);
            int rippleMarginTop = rippleTa.getDimensionPixelSize(4, rippleMarginAll);
            int rippleMarginBottom = rippleTa.getDimensionPixelSize(2, rippleMarginAll);
            int rippleRoundedCornersAll = rippleTa.getDimensionPixelSize(12, 0);
            int rippleTopLeftRadius = rippleTa.getDimensionPixelSize(8, rippleRoundedCornersAll);
            int rippleTopRightRadius = rippleTa.getDimensionPixelSize(13, rippleRoundedCornersAll);
            int rippleBottomRightRadius = rippleTa.getDimensionPixelSize(18, rippleRoundedCornersAll);
            int rippleBottomLeftRadius = rippleTa.getDimensionPixelSize(3, rippleRoundedCornersAll);
            rippleTa.recycle();

            bg = v.getBackground();
            if (bg != null) {
                // An existing ripple is unwrapped, so the new one wraps the plain background and
                // ripples never nest.
                if (bg instanceof RippleBackground) {
                    bg = ((RippleBackground) bg).wrappedBackground;
                }
            }
            bg = new RippleBackground(bg, rippleDuration, rippleColor, rippleAlpha, rippleInAlpha, rippleRadius, rippleHighlightDuration, rippleHighlightColor, interpolatorIn != null ? interpolatorIn : new AccelerateInterpolator(), interpolatorOut != null ? interpolatorOut : new DecelerateInterpolator(), rippleHoverDuration, rippleMarginLeft, rippleMarginRight, rippleMarginTop, rippleMarginBottom, rippleTopLeftRadius, rippleBottomRightRadius, rippleTopRightRadius, rippleBottomLeftRadius);
        }

        ta.recycle();
        if (bg != null) {
            int level = ViewUtil.sdkLevel;
            v.setBackground(bg);
        }
    }

    @Override
    public void onClick(final View v) {
        long clickDelay = 0;
        final View view = v;
        Drawable bg = view.getBackground();
        if (bg != null) {
            if (bg instanceof RippleBackground) {
                RippleBackground ripple = (RippleBackground) bg;
                // The delay is the animation time left since the ripple entered its current state.
                // Type 1 waits only in state 3, for the longer of the in and out durations; with
                // 250 and 400 ms and 100 ms elapsed, that is 300 ms.
                switch (ripple.delayClickType) {
                    case 1:
                        if (ripple.state == 3) {
                            clickDelay = Math.max((long) ripple.inDuration, (long) ripple.outDuration) - (SystemClock.uptimeMillis() - ripple.stateStartTime);
                            break;
                        }
                        break;
                    // Type 2 waits twice that span in state 3 (800 - 100 = 700 ms in the example)
                    // and one span in state 4; other types and states give no delay.
                    case 2:
                        if (ripple.state == 3) {
                            clickDelay = Math.max((long) ripple.inDuration, (long) ripple.outDuration) * 2 - (SystemClock.uptimeMillis() - ripple.stateStartTime);
                            break;
                        }
                        if (ripple.state == 4) {
                            clickDelay = Math.max((long) ripple.inDuration, (long) ripple.outDuration) - (SystemClock.uptimeMillis() - ripple.stateStartTime);
                            break;
                        }
                        break;
                }
            }
        }
        // Without a positive delay, or when the view has no handler, the delegate runs at once; a
        // null delegate means the click is dropped.
        if (clickDelay > 0 && view.getHandler() != null && !clickPending) {
            clickPending = true;
            // The runnable is posted on the view's handler and runs after the remaining delay.
            view.getHandler().postDelayed(new com.google.android.gms.internal.appset.a_2(this, view, 20), clickDelay);
        } else if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
