/*
 * Builds a concrete AbstractSettingsBinding from a view tree whose root is a ScrollView and whose
 * 32 other tracked views carry ids listed in VIEW_IDS. The public constructor asks mapBindings for
 * a 33-slot array, and the private one passes fifteen of those slots to the base class, clears the
 * root's tag, stores this binding on the root and calls invalidateAll. executeBindings has nothing
 * to evaluate, so the dirty flag only records whether a pass is due: invalidateAll sets it to 1
 * and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

public final class SettingsBinding extends AbstractSettingsBinding {

    /**
     * Every bit is set until the constructor's invalidateAll overwrites it with 1.
     */
    public long mDirtyFlags = -1;

    public SettingsBinding(View rootView) {
        // No INCLUDES table is given, so slot 0 is found through the root's layout tag and slots 1
        // to 32 through VIEW_IDS.
        this(rootView, mapBindings(null, rootView, 33, null, VIEW_IDS));
    }

    private SettingsBinding(View rootView, Object[] bindings) {
        // The base constructor stores these in parameter order: the twelfth argument,
        // bindings[20], is the view VIEW_IDS maps from R.id.textViewPopupDeleteValue, so it lands
        // in the field of that name; the casts check only the class, so two exchanged
        // ConstraintLayout slots would still run.
        super(null, rootView
                , (Button) bindings[8], (Button) bindings[9], (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[10]
                , (TextView) bindings[20], (TextView) bindings[17], (TextView) bindings[7]
                , (TextView) bindings[32]
        );
        Button buttonReview = (Button) bindings[8];
        Button buttonShare = (Button) bindings[9];
        ImageView imageAppIcon = (ImageView) bindings[5];
        ConstraintLayout imageButtonClose = (ConstraintLayout) bindings[2];
        ImageView imageUnlockIcon = (ImageView) bindings[11];
        ConstraintLayout layoutAppInfo = (ConstraintLayout) bindings[4];
        ConstraintLayout layoutFacebook = (ConstraintLayout) bindings[22];
        ConstraintLayout layoutLicense = (ConstraintLayout) bindings[24];
        ConstraintLayout layoutPrivacy = (ConstraintLayout) bindings[28];
        ConstraintLayout layoutSortOption = (ConstraintLayout) bindings[13];
        ConstraintLayout layoutSortOption1 = (ConstraintLayout) bindings[15];
        ConstraintLayout layoutSortOption2 = (ConstraintLayout) bindings[18];
        ConstraintLayout layoutTerms = (ConstraintLayout) bindings[26];
        ConstraintLayout layoutTitle = (ConstraintLayout) bindings[1];
        ConstraintLayout layoutUnlock = (ConstraintLayout) bindings[10];
        ConstraintLayout layoutUnlockSplitter = (ConstraintLayout) bindings[12];
        ConstraintLayout layoutUnlockSplitter2 = (ConstraintLayout) bindings[21];
        ConstraintLayout layoutVersion = (ConstraintLayout) bindings[30];
        TextView textViewAppTitle = (TextView) bindings[6];
        TextView textViewFacebook = (TextView) bindings[23];
        TextView textViewLicense = (TextView) bindings[25];
        TextView textViewPhoneName = (TextView) bindings[3];
        TextView textViewPopupDeleteMsg = (TextView) bindings[20];
        TextView textViewPrivacy = (TextView) bindings[29];
        TextView textViewSortOrder = (TextView) bindings[14];
        TextView textViewSortUnit1 = (TextView) bindings[16];
        TextView textViewSortUnit2 = (TextView) bindings[19];
        TextView textViewSortUnitValue = (TextView) bindings[17];
        TextView textViewTerms = (TextView) bindings[27];
        TextView textViewAppVersion = (TextView) bindings[7];
        TextView textViewVersion2 = (TextView) bindings[32];
        TextView textViewVersionInfo = (TextView) bindings[31];

        // Slot 0 must be a ScrollView, or this cast throws ClassCastException during construction.
        ScrollView rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        // Lets DataBindingUtil.getBinding recover this instance from the root view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray VIEW_IDS;
    static {
        // Each id's value is its slot; adding a view means giving it slot 33 and raising the count
        // passed to mapBindings to 34.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutTitle, 1);
        VIEW_IDS.put(R.id.imageButtonClose, 2);
        VIEW_IDS.put(R.id.textViewPhoneName, 3);
        VIEW_IDS.put(R.id.layoutAppInfo, 4);
        VIEW_IDS.put(R.id.imageAppIcon, 5);
        VIEW_IDS.put(R.id.textViewAppTitle, 6);
        VIEW_IDS.put(R.id.textViewVersion, 7);
        VIEW_IDS.put(R.id.buttonReview, 8);
        VIEW_IDS.put(R.id.buttonShare, 9);
        VIEW_IDS.put(R.id.layoutUnlock, 10);
        VIEW_IDS.put(R.id.imageUnlockIcon, 11);
        VIEW_IDS.put(R.id.layoutUnlockSplitter, 12);
        VIEW_IDS.put(R.id.layoutSortOption, 13);
        VIEW_IDS.put(R.id.textViewSortOrder, 14);
        VIEW_IDS.put(R.id.layoutSortOption1, 15);
        VIEW_IDS.put(R.id.textViewSortUnit, 16);
        VIEW_IDS.put(R.id.textViewSortUnitValue, 17);
        VIEW_IDS.put(R.id.layoutSortOption2, 18);
        VIEW_IDS.put(R.id.textViewSortUnit2, 19);
        VIEW_IDS.put(R.id.textViewPopupDeleteValue, 20);
        VIEW_IDS.put(R.id.layoutUnlockSplitter2, 21);
        VIEW_IDS.put(R.id.layoutFacebook, 22);
        VIEW_IDS.put(R.id.textViewFacebook, 23);
        VIEW_IDS.put(R.id.layoutLicense, 24);
        VIEW_IDS.put(R.id.textViewLicense, 25);
        VIEW_IDS.put(R.id.layoutTerms, 26);
        VIEW_IDS.put(R.id.textViewTerms, 27);
        VIEW_IDS.put(R.id.layoutPrivacy, 28);
        VIEW_IDS.put(R.id.textViewPrivacy, 29);
        VIEW_IDS.put(R.id.layoutVersion, 30);
        VIEW_IDS.put(R.id.textViewVersionInfo, 31);
        VIEW_IDS.put(R.id.textViewVersion2, 32);
    }

    @Override
    protected final void executeBindings() {
        // Only resets the flag; no view is written during a pass.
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
            // Any nonzero value counts as pending; 1 is the value written here.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id, known or not, is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
