package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

/**
 * Photo list binding: one content_recyclerview include at slot 1 and the root at slot 0.
 */
public final class PhotoListContentBinding extends AbstractPhotoListContentBinding {

    public long mDirtyFlags = -1;

    public PhotoListContentBinding(View rootView) {
        Object[] bindings = M(rootView, 2, INCLUDES, null);
        // The include is read from slot 1; a null there is tolerated by the parent link check
        // below.
        super(null, rootView, (MainFragmentBinding) bindings[1]);
        androidx.databinding.e_2 contentBinding = includedContent;
        if (contentBinding != null) {
            contentBinding.l = this;
        }
        ConstraintLayout photoListLayout = (ConstraintLayout) bindings[0];
        photoListLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
        // The child's pass runs even though this binding has no views of its own to update.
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
            // Marks this binding dirty and also invalidates the child, so the next pass refreshes
            // both.
            mDirtyFlags = 4;
        }
        includedContent.K();
        N();
    }
}
