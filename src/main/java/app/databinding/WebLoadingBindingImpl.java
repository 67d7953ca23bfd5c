/*
 * Binds the loading screen from its inflated root. mapBindings fills three slots, and the
 * constructor passes the spinner and WebView to the parent, tags the root with this binding and
 * calls invalidateAll. With no variables, the dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.sybevel.alvatix.R;

public final class WebLoadingBindingImpl extends WebLoadingBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView takes slot 1 and the spinner slot 2; both must stay below the 3 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.spin_kit, 2);
    }

    public WebLoadingBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private WebLoadingBindingImpl(View root, Object[] bindings) {
        // Arguments follow the parent's order, spinner then WebView, so slot 2 is passed before
        // slot 1.
        super(null, root
            , (SpinKitView) bindings[2]
            , (WebView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The line above clears the root's own tag; this one stores the binding on the root so the
        // library can find it from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts at -1 so every bit is set until the constructor's call to invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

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
