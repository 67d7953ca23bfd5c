/*
 * Binds fragment_bin: the root view includes content_recyclerview, and the resulting binding is
 * exposed as content. Construction fills a two-slot array through mapBindings and then invalidates
 * both bindings. Afterwards, a pending or executed rebind here always reaches the included binding
 * too. hasPendingBindings checks the local flag first and then asks content, and executeBindings
 * clears the flag before running content's pending bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;

import app.databinding.MainFragmentBinding;

/**
 * Binding for fragment_bin: a root that includes content_recyclerview (slot 1) as content.
 */
public final class FragmentBinBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0 is the root, which declares the include; slot 1 receives the binding inflated
        // from content_recyclerview.
        INCLUDES.setIncludes(0, new String[]{"content_recyclerview"}, new int[]{1}, new int[]{R.layout.content_recyclerview});
    }

    public final MainFragmentBinding content;
    public long mDirtyFlags = -1;

    public FragmentBinBinding(View root) {
        this(root, mapBindings(null, root, 2, INCLUDES, null));
    }

    private FragmentBinBinding(View root, Object[] bindings) {
        super(null, root, 1);
        this.content = (MainFragmentBinding) bindings[1];
        setContainedBinding(this.content);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentBinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentBinBinding>inflateInternal(inflater, R.layout.fragment_bin, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        content.invalidateAll();
        // requestRebind schedules executeBindings for later instead of running it now; content was
        // invalidated just before, so both are refreshed in that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
