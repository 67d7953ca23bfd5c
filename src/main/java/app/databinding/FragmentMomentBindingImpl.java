/*
 * Wraps fragment_moment's root and one content_recyclerview include so the pair rebinds as a unit.
 * The private constructor receives the mapped slot array, gives slot 1 to the base class,
 * registers that include as a contained binding, tags the root and invalidates everything.
 * Rebinding is driven by mDirtyFlags: invalidateAll writes it and schedules a pass,
 * hasPendingBindings reads it and also asks the include, and executeBindings zeroes it and then
 * executes the include.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

/**
 * Binding for fragment_moment, built the same way as fragment_home's with the include at slot 1.
 */
public final class FragmentMomentBindingImpl extends FragmentMomentBinding {

    public long mDirtyFlags = -1;

    public FragmentMomentBindingImpl(View rootView) {
        // Two slots and no VIEW_IDS; a third tracked view would need a larger count both here and
        // in the IncludedLayouts size.
        this(rootView, mapBindings(null, rootView, 2, INCLUDES, null));
    }

    private FragmentMomentBindingImpl(View rootView, Object[] bindings) {
        super(null, rootView, (MainFragmentBinding) bindings[1]);
        ViewDataBinding contentBinding = includedContent;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        ConstraintLayout videoListLayout = (ConstraintLayout) bindings[0];
        videoListLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        String[] includedLayoutNames = new String[]{"content_recyclerview"};
        int[] includedSlots = new int[]{1};
        int[] includedLayoutIds = new int[]{R.layout.content_recyclerview};
        // The first argument, 0, names the root as the view that holds the include, whose binding
        // is placed in slot 1.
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
