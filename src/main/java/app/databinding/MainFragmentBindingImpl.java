/*
 * Concrete binding for the main photo screen that receives every view from its caller and forwards
 * them unchanged to the abstract parent. The screen has no variables or expressions, so the only
 * state is a dirty flag that invalidateAll sets before requesting a rebind and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.sybevel.alvatix.R;
import com.sybevel.alvatix.ui.fastscroll.FastScrollRecyclerView;

public final class MainFragmentBindingImpl extends MainFragmentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 14 to the screen's view ids, with R.id.adViewDebugBottom and
        // R.id.adViewBottom in separate slots 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_photo_list, 1);
        sViewsWithIds.put(R.id.layoutFirstLoading, 2);
        sViewsWithIds.put(R.id.textViewFirstLoading, 3);
        sViewsWithIds.put(R.id.layoutCleanUp, 4);
        sViewsWithIds.put(R.id.textViewCleanupDesc, 5);
        sViewsWithIds.put(R.id.textViewCleanupTitle, 6);
        sViewsWithIds.put(R.id.layoutRemovalConfirm, 7);
        sViewsWithIds.put(R.id.textViewRemovePhotosTitle, 8);
        sViewsWithIds.put(R.id.textViewRemovePhotosDesc, 9);
        sViewsWithIds.put(R.id.draweeViewRemoval, 10);
        sViewsWithIds.put(R.id.buttonRemoveCancel, 11);
        sViewsWithIds.put(R.id.buttonRemoveOk, 12);
        sViewsWithIds.put(R.id.adViewDebugBottom, 13);
        sViewsWithIds.put(R.id.adViewBottom, 14);
    }

    public MainFragmentBindingImpl(Object bindingComponent, View root, AdView adViewBottom, Button buttonRemoveCancel, Button buttonRemoveOk, SimpleDraweeView removalImage, ConstraintLayout cleanUpLayout, ConstraintLayout firstLoadingLayout, ConstraintLayout removalConfirmLayout, ConstraintLayout cleanUpTitleLayout, FastScrollRecyclerView mainPhotoList, TextView firstLoadingText, TextView cleanUpDescText, TextView removalTitleText) {
        // Argument order must match the parent's constructor exactly, since all 14 are passed
        // straight through by position.
        super(bindingComponent, root, adViewBottom, buttonRemoveCancel, buttonRemoveOk, removalImage, cleanUpLayout, firstLoadingLayout, removalConfirmLayout, cleanUpTitleLayout, mainPhotoList, firstLoadingText, cleanUpDescText, removalTitleText);
    }

    /**
     * Defaults to 0 and the constructor does not call invalidateAll, so hasPendingBindings stays
     * false until the first invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; any earlier value is overwritten rather than
            // combined.
            this.dirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so it is never called while this binding is locked.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock makes the 64-bit read atomic and visible against writes from invalidateAll and
        // executeBindings.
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
