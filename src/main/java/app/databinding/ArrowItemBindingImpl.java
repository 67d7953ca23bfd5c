/*
 * Concrete binding for the arrow row that takes its three views from the caller and has no
 * variables or expressions. Its only state is a dirty flag, which invalidateAll sets before
 * requesting a rebind and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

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

    /**
     * Left at 0 because this constructor never calls invalidateAll, so hasPendingBindings reports
     * false until the first invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
