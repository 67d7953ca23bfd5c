/*
 * Binds the toolbar screen and the content layout included in it. mapBindings fills a five-slot
 * array in which the include table puts a ContentMainBinding in slot 1 and the id table puts the
 * app bar, toolbar and progress bar in slots 2–4. The constructor links the nested binding as
 * contained. invalidateAll, hasPendingBindings and executeBindings each act on this binding's flag
 * first and then on the nested one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sybevel.alvatix.R;


public final class MainToolbarBindingImpl extends MainToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the slot count given to mapBindings; the include entry places
        // content_main inside the view of slot 0 and binds it into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
            sIncludes.setIncludes(0,
                new String[]{"content_main"},
                new int[]{1}, new int[]{
                    R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.progressBarMain, 4);
    }

    public MainToolbarBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }

    private MainToolbarBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ContentMainBinding) bindings[1]
            , (Toolbar) bindings[3]
            );
        // Views without fields are still type-checked
        AppBarLayout layoutAppBar = (AppBarLayout) bindings[2];
        ProgressBar progressBarMain = (ProgressBar) bindings[4];
        // setContainedBinding makes the nested binding route its rebind requests through this one;
        // the check skips that link when mapBindings produced no content binding.
        if (this.contentMain != null) {
            this.setContainedBinding(contentMain);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This binding marks bit 0x2, unlike the 0x1 used by the other bindings.
            this.dirtyFlags = 0x2L;
        }
        // Whatever invalidateAll does to this binding is repeated on the nested binding.
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flag under the lock, then asks the nested binding outside the lock,
            // so pending work in either one makes this return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Clears this binding's flag, then makes the same executeBindings call on the nested binding.
        executeBindingsOn(contentMain);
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
