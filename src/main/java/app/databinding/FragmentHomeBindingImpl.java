/*
 * Binds fragment_home's root and its content_recyclerview include, forwarding every rebinding step
 * to the include. Construction maps the two slots, links the included binding as contained, marks
 * the root view with this binding and calls invalidateAll. That call sets this binding's flag,
 * invalidates the child and schedules a rebind; executeBindings then clears the flag and runs the
 * child's bindings in the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

/**
 * Binding for fragment_home: one content_recyclerview include at slot 1 and the root at slot 0.
 */
public final class FragmentHomeBindingImpl extends com.sybevel.alvatix.databinding.FragmentHomeBinding {

    /**
     * Begins with every bit set; the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    public long mDirtyFlags = -1;

    public FragmentHomeBindingImpl(View rootView) {
        this(rootView, mapBindings(null, rootView, 2, INCLUDES, null));
    }

    private FragmentHomeBindingImpl(View rootView, Object[] bindings) {
        super(null, rootView, (MainFragmentBinding) bindings[1]);
        ViewDataBinding contentBinding = includedContent;
        if (contentBinding != null) {
            // Registering the include with this parent routes the child's rebind requests through
            // the parent.
            setContainedBinding(contentBinding);
        }
        ConstraintLayout photoListLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to put this root in slot 0.
        photoListLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        String[] includedLayoutNames = new String[]{"content_recyclerview"};
        int[] includedSlots = new int[]{1};
        int[] includedLayoutIds = new int[]{R.layout.content_recyclerview};
        INCLUDES.setIncludes(0, includedLayoutNames, includedSlots, includedLayoutIds);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedContent);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        includedContent.invalidateAll();
        requestRebind();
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
