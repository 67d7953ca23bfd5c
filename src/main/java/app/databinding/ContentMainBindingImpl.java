/*
 * Binds the main content layout from an already inflated root. mapBindings walks the view tree
 * once and returns a 41-slot array, with slot 0 the root and slots 1–40 the views in the id table.
 * The private constructor stores slot 39 as mainContent, casts every other slot to its expected
 * widget class, tags the root with this binding and calls invalidateAll. The layout has no
 * variables or expressions, so the dirty flag only records that a rebind was requested until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.sybevel.alvatix.R;

public final class ContentMainBindingImpl extends ContentMainBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; every slot must stay below the 41
        // passed to mapBindings, so adding a view at slot 41 means raising that count to 42.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSelectOption, 1);
        sViewsWithIds.put(R.id.textViewSelection, 2);
        sViewsWithIds.put(R.id.buttonSelectAll, 3);
        sViewsWithIds.put(R.id.buttonDeselectAll, 4);
        sViewsWithIds.put(R.id.buttonSelectAllExcept, 5);
        sViewsWithIds.put(R.id.layoutRemovalLimit, 6);
        sViewsWithIds.put(R.id.textViewRemovalLimit, 7);
        sViewsWithIds.put(R.id.textViewDailyLimit, 8);
        sViewsWithIds.put(R.id.textViewRemaining, 9);
        sViewsWithIds.put(R.id.buttonGetDailyReward, 10);
        sViewsWithIds.put(R.id.buttonDeleteAll, 11);
        sViewsWithIds.put(R.id.buttonDeleteSelected, 12);
        sViewsWithIds.put(R.id.layoutCompressionOption, 13);
        sViewsWithIds.put(R.id.layoutCompressionOptionView, 14);
        sViewsWithIds.put(R.id.layoutCompressionTitle, 15);
        sViewsWithIds.put(R.id.textViewPhoneName, 16);
        sViewsWithIds.put(R.id.textViewNotice, 17);
        sViewsWithIds.put(R.id.layoutPhotoCompressionTitle, 18);
        sViewsWithIds.put(R.id.imageCompressionPhoto, 19);
        sViewsWithIds.put(R.id.textViewPhoto, 20);
        sViewsWithIds.put(R.id.layoutPhotoPercent, 21);
        sViewsWithIds.put(R.id.textViewPhotoPercent, 22);
        sViewsWithIds.put(R.id.rangeBarPhoto, 23);
        sViewsWithIds.put(R.id.layoutVideoCompressionTitle, 24);
        sViewsWithIds.put(R.id.imageCompressionVideo, 25);
        sViewsWithIds.put(R.id.textViewVideo, 26);
        sViewsWithIds.put(R.id.layoutVideoPercent, 27);
        sViewsWithIds.put(R.id.textViewVideoPercent, 28);
        sViewsWithIds.put(R.id.rangeBarVideo, 29);
        sViewsWithIds.put(R.id.layoutResolutionCompressionTitle, 30);
        sViewsWithIds.put(R.id.imageCompressionResolution, 31);
        sViewsWithIds.put(R.id.textViewResolution, 32);
        sViewsWithIds.put(R.id.layoutResolutionPercent, 33);
        sViewsWithIds.put(R.id.textViewResolutionPercent, 34);
        sViewsWithIds.put(R.id.rangeBarResolution, 35);
        sViewsWithIds.put(R.id.layoutCheckboxRemoveOriginal, 36);
        sViewsWithIds.put(R.id.checkboxRemoveOriginal, 37);
        sViewsWithIds.put(R.id.layoutCancel, 38);
        sViewsWithIds.put(R.id.viewSplitter, 39);
        sViewsWithIds.put(R.id.layoutStartCompression, 40);
    }

    public ContentMainBindingImpl(View root) {
        // Passes no binding component and no included layouts; 41 covers slot 0 for the root plus
        // slots 1–40 from the id table.
        this(root, mapBindings(null, root, 41, null, sViewsWithIds));
    }

    /**
     * Field initializers run here right after the super call, so dirtyFlags is already -1 while
     * the casts below execute.
     */
    private ContentMainBindingImpl(View root, Object[] bindings) {
        // Slot 39 is the view the id table assigns to R.id.viewSplitter, so mainContent refers to
        // that view, typed only as View.
        super(null, root
                , (View) bindings[39]
        );
        // Views without fields are still type-checked
        Button buttonDeleteAll = (Button) bindings[11];
        // These casts, counting the one above, cover every slot from 1 to 40 except 39. They throw
        // ClassCastException during construction if the layout gives any of these ids a different
        // widget class, and the locals are dropped afterwards.
        Button buttonDeleteSelected = (Button) bindings[12];
        Button buttonDeselectAll = (Button) bindings[4];
        Button buttonGetDailyReward = (Button) bindings[10];
        Button buttonSelectAll = (Button) bindings[3];
        Button buttonSelectAllExcept = (Button) bindings[5];
        AppCompatCheckBox checkboxRemoveOriginal = (AppCompatCheckBox) bindings[37];
        ImageView imageCompressionPhoto = (ImageView) bindings[19];
        ImageView imageCompressionResolution = (ImageView) bindings[31];
        ImageView imageCompressionVideo = (ImageView) bindings[25];
        ConstraintLayout layoutCancel = (ConstraintLayout) bindings[38];
        ConstraintLayout layoutCheckboxRemoveOriginal = (ConstraintLayout) bindings[36];
        ConstraintLayout layoutCompressionOption = (ConstraintLayout) bindings[13];
        ConstraintLayout layoutCompressionOptionView = (ConstraintLayout) bindings[14];
        ConstraintLayout layoutCompressionTitle = (ConstraintLayout) bindings[15];
        ConstraintLayout layoutPhotoCompressionTitle = (ConstraintLayout) bindings[18];
        ConstraintLayout layoutPhotoPercent = (ConstraintLayout) bindings[21];
        ConstraintLayout layoutRemovalLimit = (ConstraintLayout) bindings[6];
        ConstraintLayout layoutResolutionCompressionTitle = (ConstraintLayout) bindings[30];
        ConstraintLayout layoutResolutionPercent = (ConstraintLayout) bindings[33];
        ConstraintLayout layoutSelectOption = (ConstraintLayout) bindings[1];
        ConstraintLayout layoutStartCompression = (ConstraintLayout) bindings[40];
        ConstraintLayout layoutVideoCompressionTitle = (ConstraintLayout) bindings[24];
        ConstraintLayout layoutVideoPercent = (ConstraintLayout) bindings[27];
        RangeSeekBar rangeBarPhoto = (RangeSeekBar) bindings[23];
        RangeSeekBar rangeBarResolution = (RangeSeekBar) bindings[35];
        RangeSeekBar rangeBarVideo = (RangeSeekBar) bindings[29];
        TextView textViewDailyLimit = (TextView) bindings[8];
        TextView textViewNotice = (TextView) bindings[17];
        TextView textViewPhoneName = (TextView) bindings[16];
        TextView textViewPhoto = (TextView) bindings[20];
        TextView textViewPhotoPercent = (TextView) bindings[22];
        TextView textViewRemaining = (TextView) bindings[9];
        TextView textViewRemovalLimit = (TextView) bindings[7];
        TextView textViewResolution = (TextView) bindings[32];
        TextView textViewResolutionPercent = (TextView) bindings[34];
        TextView textViewSelection = (TextView) bindings[2];
        TextView textViewVideo = (TextView) bindings[26];
        TextView textViewVideoPercent = (TextView) bindings[28];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The line above clears the root's own tag; this one stores the binding under
        // R.id.dataBinding so it can be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and schedules the first binding pass, which has nothing to
        // evaluate.
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then leaves only 0x1.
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
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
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
