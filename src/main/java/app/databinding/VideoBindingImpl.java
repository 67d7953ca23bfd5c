/*
 * Binding for the video screen that binds no data. mapBindings gathers the root and four id-listed
 * views into a five-slot array. The constructor keeps the layout, toolbar and video view in the
 * base fields, tags the root with this binding and calls invalidateAll. executeBindings then only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sybevel.alvatix.R;

@SuppressWarnings("unchecked")
public final class VideoBindingImpl extends VideoBindingBase {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // Slots 1 to 4 come from these ids; slot 0 is the root ConstraintLayout, whose tag the
        // constructor clears.
        IDS.put(R.id.appBarLayout, 1);
        IDS.put(R.id.toolbar, 2);
        IDS.put(R.id.layoutVideo, 3);
        IDS.put(R.id.videoView, 4);
    }


    /**
     * -1 counts as pending until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public VideoBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, IDS));

    }

    private VideoBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[3]
                , (Toolbar) bindings[2], (VideoView) bindings[4]
        );

        AppBarLayout appBarLayout1 = (AppBarLayout) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // root tag and listener setup
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
