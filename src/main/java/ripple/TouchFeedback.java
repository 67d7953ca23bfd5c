package ripple;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.emoji2.text.n_2;

import dispatch.DispatchRunnable;

import handlers.HandlerProvider;

/**
 * Base class for ripple like touch feedback.
 * See implementations {@link CircleRipple}, {@link RoundRectRipple},
 * and {@link ScaleFeedback} and {@link ShakeFeedback}.
 */
public abstract class TouchFeedback {
    /**
     * Created lazily on first press and reused after that; the exit animation cancels it when it
     * is still running.
     */
    public Animator enterAnimator;
    public Animator exitAnimator;
    public int duration = 100;
    public DispatchRunnable clickRunnable = null;
    /**
     * Stays null until setupLongPress is called, and ACTION_DOWN schedules it only if it has been
     * set.
     */
    public n_2 longPressRunnable = null;
    /**
     * Set once the press ends or leaves the view, so a later ACTION_UP does not post a click.
     */
    public boolean pressCanceled;
    public boolean longPressHandled;

    /**
     * Load feedback attributes from the {@link AttributeSet}.
     *
     * @param context      context to use to obtain the styled attributes
     * @param attributeSet attribute set to use
     */
    public abstract void loadAttributes(Context context, AttributeSet attributeSet);

    /**
     * Draw the main ripple effect. Must not draw the overlay.
     *
     * @param canvas {@link Canvas} to use for drawing
     */
    public abstract void drawRipple(Canvas canvas);

    /**
     * Draw the overlay on the view. Some touch feedback types,
     * like {@link ScaleFeedback} draw over the view.
     *
     * @param view   view to use when drawing
     * @param canvas {@link Canvas} to use for drawing
     */
    public abstract void drawOverlay(View view, Canvas canvas);

    /**
     * Hook method to draw the view itself.
     *
     * @param view   view to use when drawing
     * @param canvas {@link Canvas} to use for drawing
     */
    public abstract void drawWithView(View view, Canvas canvas);

    /**
     * Handles a touch event on the view.
     *
     * @param v        view that triggered the event.
     * @param event    {@link MotionEvent} received by the view.
     * @param listener to call if click is detected.
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    public abstract boolean onTouchEvent(final View v,
                                         final MotionEvent event,
                                         final View.OnClickListener listener);

    /**
     * Creates a new animator used when the view is pressed.
     *
     * @param view when the animator will be used
     * @return enter animator
     */
    public abstract ValueAnimator createEnterAnimator(View view);

    /**
     * Creates a new animator used when the press ends.
     * <p>
     * Once an animator is created it will be reused by
     * {@link TouchFeedback#startEnterAnimation(View)} and
     * {@link TouchFeedback#startExitAnimation(View)}.
     *
     * @param view when the animator will be used
     * @return exit animator
     */
    public abstract Animator createExitAnimator(View view);

    /**
     * Does nothing by default; the ripples override it to rebuild their size-dependent shapes.
     */
    public void onSizeChanged(int width, int height) {
    }

    public final void setupLongPress(final View.OnLongClickListener listener, final View v) {
        longPressRunnable = new n_2(this, listener, v, 7);
    }

    /**
     * Cancels a running exit first, so the two animations never drive the same fields at once.
     */
    public void startEnterAnimation(View view) {
        if (exitAnimator != null && exitAnimator.isRunning()) {
            exitAnimator.cancel();
        }

        if (enterAnimator == null) {
            enterAnimator = createEnterAnimator(view);
        }

        // A subclass may return null from its factory, so the start is guarded.
        if (enterAnimator != null) {
            enterAnimator.start();
        }
    }

    public void startExitAnimation(View view) {
        if (enterAnimator != null && enterAnimator.isRunning()) {
            enterAnimator.cancel();
        }

        if (exitAnimator == null) {
            exitAnimator = createExitAnimator(view);
        }

        if (exitAnimator != null) {
            exitAnimator.start();
        }
    }

    /**
     * Checks if a point is inside a {@link View}.
     *
     * @param v         view to check if the coordinates are inside it
     * @param x         x coordinate.
     * @param y         y coordinate.
     * @return true if the point is inside the view's bounds, false otherwise.
     */
    public static boolean isInside(View v, float x, float y) {
        // The point is in view-local coordinates and the bounds are half-open, so x equal to the
        // width counts as outside.
        return x >= -0
                && y >= -0
                && x < ((float) (v.getRight() - v.getLeft()) + 0)
                && y < (float) (v.getBottom() - v.getTop() + 0);
    }

    /**
     * Runs the press animations and posts the click and long-press callbacks.
     * Returns {@code false} only when there is no listener.
     */
    public final boolean handleTouch(View view, MotionEvent event,
                                     View.OnClickListener listener) {
        if (listener == null) {
            return false;
        }

        // Uses getAction() without masking, so multi-touch pointer actions reach none of these
        // cases.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressCanceled = false;
                longPressHandled = false;

                startEnterAnimation(view);

                if (longPressRunnable != null) {
                    // The long-press fires 850 ms after down unless an up, cancel or exit from the
                    // view removes it first.
                    HandlerProvider.get().postDelayed(longPressRunnable, 850);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A long press that has already fired suppresses the click.
                if (!pressCanceled && !longPressHandled) {
                    if (clickRunnable == null) {
                        clickRunnable = new DispatchRunnable(listener, 21, view);
                    }

                    // Delayed 100 ms, so the exit animation gets a head start before the listener
                    // runs.
                    HandlerProvider.get().postDelayed(clickRunnable, 100);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Guarded so a move outside and a later up do not start the exit animation twice.
                if (!pressCanceled) {
                    pressCanceled = true;

                    startExitAnimation(view);
                }

                if (longPressRunnable != null) {
                    longPressHandled = false;
                    HandlerProvider.get().removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the view cancels the press once; moving back inside does not restore it.
                if (!isInside(view, event.getX(), event.getY()) && !pressCanceled) {
                    pressCanceled = true;

                    startExitAnimation(view);

                    if (longPressRunnable != null) {
                        longPressHandled = false;
                        HandlerProvider.get().removeCallbacks(longPressRunnable);
                    }
                }
                break;
        }

        return true;
    }
}
