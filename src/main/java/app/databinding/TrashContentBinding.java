package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

/**
 * Binding with one included content_recyclerview layout; it has no bound views of its own and only
 * forwards to the child.
 */
public final class TrashContentBinding extends AbstractAppBarMainBinding {

    public long mDirtyFlags = -1;

    public TrashContentBinding(View rootView) {
        // Two slots: 0 is the root and 1 is the include.
        Object[] bindings = M(rootView, 2, INCLUDES, null);
        super(null, rootView, (MainFragmentBinding) bindings[1]);
        androidx.databinding.e_2 contentBinding = includedContent;
        if (contentBinding != null) {
            // Sets this binding as the child's parent.
            contentBinding.l = this;
        }
        ConstraintLayout contentMainLayout = (ConstraintLayout) bindings[0];
        contentMainLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        K();
    }

    public static final kc.p_2 INCLUDES;
    static {
        INCLUDES = new kc.p_2(2);
        String[] sa2 = new String[]{"content_recyclerview"};
        int[] ia2 = new int[]{1};
        int[] ia3 = new int[]{R.layout.content_recyclerview};
        INCLUDES.L(0, ia2, ia3, sa2);
    }

    @Override
    public final void F() {
        synchronized (this) {
            // Nothing is read from the flags; clearing them only ends the pending state before the
            // child runs.
            mDirtyFlags = 0;
        }
        includedContent.G();
    }
    
    @Override
    public final boolean I() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedContent.I()) {
            return true;
        }
        return false;
    }

    @Override
    public final void K() {
        synchronized (this) {
            // 4 is written, though no bit is tested here; any nonzero value makes I() report
            // pending.
            mDirtyFlags = 4;
        }
        includedContent.K();
        N();
    }
}
