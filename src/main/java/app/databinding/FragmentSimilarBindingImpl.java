/*
 * Binds fragment_similar, whose layout holds a content_recyclerview include and a panel of direct
 * views found by id. The constructor takes a ten-slot array from mapBindings, passes the include
 * and four views to the base class, links the include as a contained binding, tags the root and
 * invalidates. After that, every rebinding step forwards to the include through the content field,
 * so pending work in the nested binding shows up as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaygoo.widget.RangeSeekBar;
import com.sybevel.alvatix.R;

/**
 * Binding for fragment_similar: an include at slot 1 plus direct views (the similarity panel) at slots 2 to 9.
 */
public final class FragmentSimilarBindingImpl extends FragmentSimilarBinding {

    public long mDirtyFlags = -1;

    public FragmentSimilarBindingImpl(View rootView) {
        // Both tables are needed: INCLUDES yields the nested binding and VIEW_IDS the views that
        // carry ids, while slot 0 comes from the root's layout tag.
        this(rootView, mapBindings(null, rootView, 10, INCLUDES, VIEW_IDS));
    }

    private FragmentSimilarBindingImpl(View rootView, Object[] bindings) {
        // Slot 9 becomes buttonOK, slot 1 content, slot 2 layoutSimilarity, slot 7
        // rangeBarSimilarity and slot 4 textViewLevel, in the base constructor's parameter order;
        // VIEW_IDS confirms each pairing, for example R.id.rangeBarSimilarity maps to 7.
        super(null, rootView
                , (ConstraintLayout) bindings[9], (MainFragmentBinding) bindings[1]
                , (ConstraintLayout) bindings[2], (RangeSeekBar) bindings[7], (TextView) bindings[4]
        );
        ConstraintLayout buttonOK = (ConstraintLayout) bindings[9];
        MainFragmentBinding includedContent = (MainFragmentBinding) bindings[1];
        ImageView imageViewSimilarityLevel1 = (ImageView) bindings[6];
        ImageView imageViewSimilarityLevel10 = (ImageView) bindings[8];
        ConstraintLayout layoutSimilarity = (ConstraintLayout) bindings[2];
        RangeSeekBar rangeBarSimilarity = (RangeSeekBar) bindings[7];
        TextView textViewDescription = (TextView) bindings[5];
        TextView textViewLevel = (TextView) bindings[4];
        TextView textViewSimilarityTitle = (TextView) bindings[3];

        // Reads the field set by the base constructor, which is why this step has to follow super.
        ViewDataBinding contentBinding = this.content;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The INCLUDES size must match the 10 passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        String[] includedLayoutNames = new String[]{"content_recyclerview"};
        int[] includedSlots = new int[]{1};
        int[] includedLayoutIds = new int[]{R.layout.content_recyclerview};
        // Index 0 names the root as the view holding the include.
        INCLUDES.setIncludes(0, includedLayoutNames, includedSlots, includedLayoutIds);
        VIEW_IDS = new SparseIntArray();
        // Slot numbers must stay below the 10 passed to mapBindings.
        VIEW_IDS.put(R.id.layoutSimilarity, 2);
        VIEW_IDS.put(R.id.textViewTitle, 3);
        VIEW_IDS.put(R.id.textViewLevel, 4);
        VIEW_IDS.put(R.id.textViewDescription, 5);
        VIEW_IDS.put(R.id.imageViewSimilarityLevel1, 6);
        VIEW_IDS.put(R.id.rangeBarSimilarity, 7);
        VIEW_IDS.put(R.id.imageViewSimilarityLevel10, 8);
        VIEW_IDS.put(R.id.buttonOK, 9);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The nested binding's pending work runs as part of this binding's pass.
        executeBindingsOn(content);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Dirty value 2 here, unlike the 4 used by the other include bindings; any nonzero
            // value makes hasPendingBindings() report pending.
            mDirtyFlags = 2;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
        content.invalidateAll();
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
