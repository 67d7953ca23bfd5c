package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaygoo.widget.RangeSeekBar;
import com.sybevel.alvatix.R;

/**
 * Similarity dialog binding: an include at slot 1 plus direct views at slots 2 to 9.
 */
public final class SimilarityDialogBinding extends AbstractSimilarityDialogBinding {

    public long mDirtyFlags = -1;

    public SimilarityDialogBinding(View rootView) {
        // Uses both INCLUDES for slot 1 and VIEW_IDS for the rest; 10 must cover slot 9.
        Object[] bindings = M(rootView, 10, INCLUDES, VIEW_IDS);
        ConstraintLayout buttonOK = (ConstraintLayout) bindings[9];
        MainFragmentBinding includedContent = (MainFragmentBinding) bindings[1];
        ImageView imageViewSimilarityLevel1 = (ImageView) bindings[6];
        ImageView imageViewSimilarityLevel10 = (ImageView) bindings[8];
        ConstraintLayout layoutSimilarity = (ConstraintLayout) bindings[2];
        RangeSeekBar rangeBarSimilarity = (RangeSeekBar) bindings[7];
        TextView textViewDescription = (TextView) bindings[5];
        TextView textViewLevel = (TextView) bindings[4];
        TextView textViewSimilarityTitle = (TextView) bindings[3];

        super(null, rootView
                , buttonOK, includedContent
                , layoutSimilarity, rangeBarSimilarity, textViewLevel
        );
        // Reads the field set by super, not the local, though both hold the same reference.
        androidx.databinding.e_2 contentBinding = this.includedContent;
        if (contentBinding != null) {
            contentBinding.l = this;
        }
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        K();
    }

    public static final kc.p_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The INCLUDES size must match the 10 passed to M.
        INCLUDES = new kc.p_2(10);
        String[] sa2 = new String[]{"content_recyclerview"};
        int[] ia2 = new int[]{1};
        int[] ia3 = new int[]{R.layout.content_recyclerview};
        INCLUDES.L(0, ia2, ia3, sa2);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutSimilarity, 2);
        // The id textViewTitle fills slot 3, the local textViewSimilarityTitle.
        VIEW_IDS.put(R.id.textViewTitle, 3);
        VIEW_IDS.put(R.id.textViewLevel, 4);
        VIEW_IDS.put(R.id.textViewDescription, 5);
        VIEW_IDS.put(R.id.imageViewSimilarityLevel1, 6);
        VIEW_IDS.put(R.id.rangeBarSimilarity, 7);
        VIEW_IDS.put(R.id.imageViewSimilarityLevel10, 8);
        VIEW_IDS.put(R.id.buttonOK, 9);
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
            // Dirty value 2 here, unlike the 4 used by the other include bindings; any nonzero
            // value makes I() report pending.
            mDirtyFlags = 2;
        }
        includedContent.K();
        N();
    }
}
