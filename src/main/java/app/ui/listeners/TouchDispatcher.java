/*
 * One touch listener shared by several targets. kind decides how target is cast and handled: 2 is
 * tap timing on a TapHandler, 3 and 4 feed the event to a grid fragment's scale detector, and any
 * other kind handles outside touches on an AbstractPowerMenu. Returning true consumes the event.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sybevel.alvatix.ui.common.BaseFileGridFragment;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.skydoves.powermenu.AbstractPowerMenu;

import qa.TapHandler;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = kind;
        Object obj = target;

        ScaleGestureDetector activeDetector;
        switch (i) {
            case 2:
                TapHandler tapHandler = (TapHandler) obj;
                tapHandler.getClass();
                // Action 1 is MotionEvent.ACTION_UP, so each tap is counted once, when the finger
                // lifts.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - tapHandler.lastTapTime;
                    // Only a tap within 300 ms of the previous one keeps the quick-tap flag set
                    if (elapsed < 0 || elapsed > 300) {
                        tapHandler.quickTap = false;
                    }
                    // onTap sees the flag for this tap; it is then set again and the time stored,
                    // so the next tap is measured from now. For example, a tap 250 ms later keeps
                    // the flag, while one 400 ms later clears it.
                    tapHandler.onTap();
                    tapHandler.quickTap = true;
                    tapHandler.lastTapTime = System.currentTimeMillis();
                }
                // Returning false leaves the event to the view's normal handling.
                return false;
            case  3:
                BaseFileGridFragment baseFileGridFragment = (BaseFileGridFragment) obj;
                float f = BaseFileGridFragment.scaleFactor;
                ScaleGestureDetector gridDetector = baseFileGridFragment.scaleDetector;
                if (gridDetector != null) {
                    gridDetector.onTouchEvent(motionEvent);
                }
                activeDetector = baseFileGridFragment.scaleDetector;
                // The event is consumed only while a pinch-scale is in progress, so taps and
                // scrolls still reach the grid at other times.
                return (activeDetector != null ? activeDetector.isInProgress() : false);

            case 4:
                BasePagedFileGridFragment pagedFileGridFragment = (BasePagedFileGridFragment) obj;
                float g = BasePagedFileGridFragment.scaleFactor;
                ScaleGestureDetector pagedDetector = pagedFileGridFragment.scaleDetector;
                if (pagedDetector != null) {
                    pagedDetector.onTouchEvent(motionEvent);
                }

                activeDetector = pagedFileGridFragment.scaleDetector;
                // Same rule as kind 3, applied to the paged grid's detector.
                return (activeDetector != null ? activeDetector.isInProgress() : false);
            default:
                AbstractPowerMenu abstractPowerMenu = (AbstractPowerMenu) obj;
                abstractPowerMenu.getClass();
                // Only action 4 (ACTION_OUTSIDE) with F unset calls b() and consumes the event;
                // every other event is passed on.
                if (motionEvent.getAction() != 4 || abstractPowerMenu.F) {
                    return false;
                }
                abstractPowerMenu.b();
                return true;
        }
    }
}
