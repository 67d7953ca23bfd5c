/*
 * Builds a concrete ActivityStorageInfoBinding from an inflated view tree of 27 slots: the
 * ConstraintLayout root in slot 0, found by its tag, and 26 views matched by id through VIEW_IDS.
 * Sixteen slots go to the base constructor; the root is then untagged, linked to this binding
 * under R.id.dataBinding and invalidated. Rebinding state is a single dirty flag: invalidateAll
 * sets it to 1 and requests a pass, executeBindings clears it without touching any view, and
 * hasPendingBindings tests it for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sybevel.alvatix.R;

public final class StorageInfoBinding extends ActivityStorageInfoBinding {

    /**
     * Begins at -1; the invalidateAll at the end of the constructor leaves 1.
     */
    public long mDirtyFlags = -1;

    public StorageInfoBinding(View rootView) {
        // 27 is one more than the highest VIEW_IDS slot, 26, so the root and every view with an id
        // fit.
        this(rootView, mapBindings(null, rootView, 27, null, VIEW_IDS));
    }

    private StorageInfoBinding(View rootView, Object[] bindings) {
        // Sixteen slots are handed over: slots 2 and 9 as ConstraintLayouts, TextView slots 26,
        // 23, 6, 3, 17 and 20, then plain View slots 25, 22, 15, 19, 13, 12, 10 and 11. These are
        // not in VIEW_IDS order, so each position has to be checked against the base constructor
        // rather than against the table.
        super(null, rootView
                , (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[9]
                , (TextView) bindings[26], (TextView) bindings[23], (TextView) bindings[6]
                , (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[20]
                , (View) bindings[25], (View) bindings[22]
                , (View) bindings[15], (View) bindings[19]
                , (View) bindings[13], (View) bindings[12]
                , (View) bindings[10], (View) bindings[11]
        );
        ConstraintLayout imageButtonClose = (ConstraintLayout) bindings[2];
        ConstraintLayout layoutSpaceInfo = (ConstraintLayout) bindings[4];
        ConstraintLayout layoutStorageInfo = (ConstraintLayout) bindings[7];
        ConstraintLayout layoutStoragePercentage = (ConstraintLayout) bindings[9];
        ConstraintLayout layoutStoragePercentageInfoEmpty = (ConstraintLayout) bindings[24];
        ConstraintLayout layoutStoragePercentageInfoEtc = (ConstraintLayout) bindings[21];
        ConstraintLayout layoutStoragePercentageInfoPhoto = (ConstraintLayout) bindings[14];
        ConstraintLayout layoutStoragePercentageInfoVideo = (ConstraintLayout) bindings[18];
        ConstraintLayout layoutTitle = (ConstraintLayout) bindings[1];
        TextView textViewPercentPhotoLong = (TextView) bindings[16];
        TextView textViewPercentPhoto = (TextView) bindings[5];
        TextView textViewEmptyFileSize = (TextView) bindings[26];
        TextView textViewEtcFileSize = (TextView) bindings[23];
        TextView textViewFreeSpace = (TextView) bindings[6];
        TextView textViewPhoneName = (TextView) bindings[3];
        TextView textViewPhotoFileSize = (TextView) bindings[17];
        TextView textViewStorage = (TextView) bindings[8];
        TextView textViewVideoFileSize = (TextView) bindings[20];
        View viewPercentColorEmpty = (View) bindings[25];
        View viewPercentColorEtc = (View) bindings[22];
        View viewPercentColorPhoto = (View) bindings[15];
        View viewPercentColorVideo = (View) bindings[19];
        View viewPercentEmpty = (View) bindings[13];
        View viewPercentEtc = (View) bindings[12];
        View viewPercentPhoto = (View) bindings[10];
        View viewPercentVideo = (View) bindings[11];

        // Argument order must match the base constructor in ActivityStorageInfoBinding; the many
        // View and TextView arguments of the same type make a swap compile silently.
        // The root is a ConstraintLayout, unlike the ScrollView roots of the dialogs.
        ConstraintLayout storageInfoLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's plain tag after mapping leaves the keyed R.id.dataBinding tag as the
        // view's link to this binding.
        storageInfoLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray VIEW_IDS;
    static {
        // Each R.id value maps to its array slot; a new entry needs slot 27 and a count of 28 in
        // the mapBindings call.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutTitle, 1);
        VIEW_IDS.put(R.id.imageButtonClose, 2);
        VIEW_IDS.put(R.id.textViewPhoneName, 3);
        VIEW_IDS.put(R.id.layoutSpaceInfo, 4);
        VIEW_IDS.put(R.id.textView5, 5);
        VIEW_IDS.put(R.id.textViewFreeSpace, 6);
        VIEW_IDS.put(R.id.layoutStorageInfo, 7);
        VIEW_IDS.put(R.id.textViewStorage, 8);
        VIEW_IDS.put(R.id.layoutStoragePercentage, 9);
        VIEW_IDS.put(R.id.viewPercentPhoto, 10);
        VIEW_IDS.put(R.id.viewPercentVideo, 11);
        VIEW_IDS.put(R.id.viewPercentEtc, 12);
        VIEW_IDS.put(R.id.viewPercentEmpty, 13);
        VIEW_IDS.put(R.id.layoutStoragePercentageInfoPhoto, 14);
        VIEW_IDS.put(R.id.viewPercentColorPhoto, 15);
        VIEW_IDS.put(R.id.textView4, 16);
        VIEW_IDS.put(R.id.textViewPhotoFileSize, 17);
        VIEW_IDS.put(R.id.layoutStoragePercentageInfoVideo, 18);
        VIEW_IDS.put(R.id.viewPercentColorVideo, 19);
        VIEW_IDS.put(R.id.textViewVideoFileSize, 20);
        VIEW_IDS.put(R.id.layoutStoragePercentageInfoEtc, 21);
        VIEW_IDS.put(R.id.viewPercentColorEtc, 22);
        VIEW_IDS.put(R.id.textViewEtcFileSize, 23);
        VIEW_IDS.put(R.id.layoutStoragePercentageInfoEmpty, 24);
        VIEW_IDS.put(R.id.viewPercentColorEmpty, 25);
        VIEW_IDS.put(R.id.textViewEmptyFileSize, 26);
    }

    @Override
    protected final void executeBindings() {
        // Clears the flag only; this binding writes no view values.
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
            // hasPendingBindings treats any nonzero value as pending; 1 is what gets written.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
