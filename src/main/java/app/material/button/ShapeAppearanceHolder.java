/*
 * Immutable set of four corners for a shape, with NO_CORNER as a shared zero-size fixed corner.
 */
package app.material.button;

import shape.Corner;
import shape.FixedCorner;

public final class ShapeAppearanceHolder {

    public static final FixedCorner NO_CORNER = new FixedCorner(0f);
    public final Corner topLeftCorner;
    public final Corner topRightCorner;
    public final Corner bottomLeftCorner;
    public final Corner bottomRightCorner;

    /**
     * Arguments are ordered top-left, bottom-right, top-right, bottom-left, not clockwise, so
     * callers must pass them in this order.
     */
    public ShapeAppearanceHolder(Corner topLeftCorner, Corner bottomRightCorner, Corner topRightCorner, Corner bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }

}
