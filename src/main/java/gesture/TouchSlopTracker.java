/*
 * Holds the display's scaled touch slop, read once from the context's ViewConfiguration, plus a
 * listener and public down position and dragging fields left at 0 and false.
 */
package gesture;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectionListener;

public final class TouchSlopTracker {

    public final int touchSlop;

    public final SelectionListener listener;

    public float downX;

    public float downY;

    public boolean isDragging;

    public TouchSlopTracker(Context context, SelectionListener listener) {
        this.listener = listener;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);

        Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(context)");

        // Scaled touch slop is in pixels, adjusted for screen density.
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }
}
