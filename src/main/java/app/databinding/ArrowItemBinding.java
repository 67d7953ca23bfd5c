/*
 * Abstract holder for the three views of a list row: a title text, an arrow image and the root
 * ConstraintLayout. The concrete subclass supplies the binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ArrowItemBinding extends ViewDataBinding {

    /**
     * Zero, assigned in the static block, so it is not a compile-time constant and is read at run
     * time.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ImageView arrowImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public ArrowItemBinding(Object _bindingComponent, View _root, ImageView arrowImage, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.arrowImage = arrowImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}
