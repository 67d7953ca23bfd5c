package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

/**
 * Video list binding, built the same way as the photo list binding with the include at slot 1.
 */
public final class VideoListContentBinding extends AbstractVideoListContentBinding {

    public long mDirtyFlags = -1;

    public VideoListContentBinding(View rootView) {
        Object[] bindings = M(rootView, 2, INCLUDES, null);
        super(null, rootView, (MainFragmentBinding) bindings[1]);
        androidx.databinding.e_2 contentBinding = includedContent;
        if (contentBinding != null) {
            // Parent link so the child belongs to this binding.
            contentBinding.l = this;
        }
        ConstraintLayout videoListLayout = (ConstraintLayout) bindings[0];
        videoListLayout.setTag(null);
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
            // Dirty state 4; the child is invalidated in the same call.
            mDirtyFlags = 4;
        }
        includedContent.K();
        N();
    }
}
