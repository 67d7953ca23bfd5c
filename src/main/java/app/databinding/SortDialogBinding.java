/*
 * Builds a concrete AbstractSortDialogBinding from an inflated view tree. mapBindings fills ten
 * slots: the root ScrollView in slot 0 by its tag and nine id-matched views in slots 1 to 9. Five
 * of these reach the base class's fields. A dirty flag set by invalidateAll and cleared by
 * executeBindings is all that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

public final class SortDialogBinding extends AbstractSortDialogBinding {

    public long mDirtyFlags = -1;

    public SortDialogBinding(View rootView) {
        // Ten slots cover the root plus the nine VIEW_IDS entries; there are no includes.
        this(rootView, mapBindings(null, rootView, 10, null, VIEW_IDS));
    }

    private SortDialogBinding(View rootView, Object[] bindings) {
        // Base parameter order is the close control, two option layouts, then two value texts; for
        // example, layoutSortOption2 receives bindings[7], the view VIEW_IDS maps from
        // R.id.layoutSortOption2, and textViewSortBySizeValue receives bindings[9].
        super(null, rootView
                , (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7]
                , (TextView) bindings[6], (TextView) bindings[9]
        );
        ConstraintLayout imageButtonClose = (ConstraintLayout) bindings[2];
        ConstraintLayout layoutSortOption1 = (ConstraintLayout) bindings[4];
        ConstraintLayout layoutSortOption2 = (ConstraintLayout) bindings[7];
        ConstraintLayout layoutTitle = (ConstraintLayout) bindings[1];
        TextView textViewPhoneName = (TextView) bindings[3];
        TextView textViewSortByDate = (TextView) bindings[5];
        TextView textViewSortByDateValue = (TextView) bindings[6];
        TextView textViewSortBySize = (TextView) bindings[8];
        TextView textViewSortBySizeValue = (TextView) bindings[9];

        ScrollView rootScrollView = (ScrollView) bindings[0];
        // Removes the root's layout tag once mapBindings has placed the root in slot 0.
        rootScrollView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutTitle, 1);
        VIEW_IDS.put(R.id.imageButtonClose, 2);
        VIEW_IDS.put(R.id.textViewPhoneName, 3);
        VIEW_IDS.put(R.id.layoutSortOption1, 4);
        VIEW_IDS.put(R.id.textViewSortByDate, 5);
        VIEW_IDS.put(R.id.textViewSortByDateValue, 6);
        VIEW_IDS.put(R.id.layoutSortOption2, 7);
        VIEW_IDS.put(R.id.textViewSortBySize, 8);
        VIEW_IDS.put(R.id.textViewSortBySizeValue, 9);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The constructor's call changes this from -1 to 1, so a new binding reports pending
            // until its first pass.
            mDirtyFlags = 1;
        }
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
