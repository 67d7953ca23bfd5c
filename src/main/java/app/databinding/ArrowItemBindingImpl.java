package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

/**
 * Unlike the other Impl classes, this one receives its views directly and builds no bindings
 * array, so its id map is never read here.
 */
public final class ArrowItemBindingImpl extends ArrowItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.arrow_image, 2);
    }

    public ArrowItemBindingImpl(Object bindingComponent, View root, ImageView arrowImage, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, arrowImage, rootLayout, titleText);
    }

    public long dirtyFlags;

    @Override
    public final void K() {
        synchronized (this) {
            // A single flag bit is enough, because the class tracks no variables.
            this.dirtyFlags = 0x1L;
        }
        N();
    }

    @Override
    public final boolean I() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void F() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
