/*
 * Binds a two-slot layout whose root sits in slot 0 and whose content_recyclerview include sits in
 * slot 1. The constructor maps both slots, hands the include to the base class, links it as a
 * contained binding, tags the root with this binding and invalidates. After that, invalidateAll,
 * hasPendingBindings and executeBindings each forward to the include, so the parent reports and
 * runs the child's pending work together with its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

public final class FragmentDuplicatedBindingImpl extends databinding.FragmentDuplicatedBinding {

    public long mDirtyFlags = -1;

    public FragmentDuplicatedBindingImpl(View rootView) {
        // Null VIEW_IDS: only tags and INCLUDES place views, giving slot 0 the root and slot 1 the
        // include's binding.
        this(rootView, mapBindings(null, rootView, 2, INCLUDES, null));
    }

    private FragmentDuplicatedBindingImpl(View rootView, Object[] bindings) {
        super(null, rootView, (MainFragmentBinding) bindings[1]);
        ViewDataBinding contentBinding = includedContent;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        ConstraintLayout contentMainLayout = (ConstraintLayout) bindings[0];
        contentMainLayout.setTag(null);
        // Stored under R.id.dataBinding so DataBindingUtil.getBinding on the root returns this
        // object.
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
        // Flags are cleared before the include runs, so an invalidation that arrives during the
        // child's pass still leaves this binding pending.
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
            // 4 is written, though no bit is tested here; any nonzero value makes hasPendingBindings() report
            // pending.
            mDirtyFlags = 4;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
