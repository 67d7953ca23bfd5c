/*
 * Binds a photo cell so that tapping its selected-state image reports the tap to
 * photoClickListener. mapBindings fills a five-slot array, and the constructor hands slots 0 to 4
 * to the base. It then creates one ClickHandler and calls invalidateAll. The first
 * executeBindings, driven by bit 0x4, attaches that handler to imageviewSelected, and clicks come
 * back through onItemClick. mDirtyFlags is guarded by synchronized(this): 0x1 comes from
 * setClickListener and 0x4 from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sybevel.alvatix.R;

import app.lanvovik.SectionClickHandler;
import app.ui.ClickHandler;
import app.ui.OnItemClickListener;

@SuppressWarnings("unchecked")
public final class PhotoItemBindingImpl extends PhotoItemBindingBase implements OnItemClickListener {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // The picture, checkbox and size text are found by id in slots 2, 3 and 4. Slot 1 becomes
        // imageviewSelected and slot 0 the root layout.
        IDS.put(R.id.item_home_imageDraweeView, 2);
        IDS.put(R.id.imageview_checkbox, 3);
        IDS.put(R.id.item_filesize, 4);
    }


    /**
     * Starts at -1 so a pass counts as pending; the constructor's invalidateAll replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1;
    public final ClickHandler callback0;

    public PhotoItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, IDS));

    }

    private PhotoItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3]
                , (TextView) bindings[4], (SimpleDraweeView) bindings[2]
                , (ImageView) bindings[1], (ConstraintLayout) bindings[0]
        );

        // Only the two views not listed in IDS, slots 0 and 1, have their tags cleared.
        this.imageviewSelected.setTag(null);
        this.rootLayout.setTag(null);


        // root tag and listener setup
        root.setTag(R.id.dataBinding, this);

        this.callback0 = new ClickHandler(this, 1, 0);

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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        // After setClickListener the flags are 0x1, and 0x1 & 0x4 is 0, so nothing is reattached.
        // The new listener still takes effect, because onItemClick reads photoClickListener on
        // every click.
        if ((localDirtyFlags & 0x4L) != 0) {
            this.imageviewSelected.setOnClickListener(this.callback0);

        }
    }

    @Override
    public final void onItemClick(View view,int position) {
        // The position is ignored and every click forwards the tapped view; a null listener makes
        // the click a no-op.
        SectionClickHandler listener = this.photoClickListener;
        if (listener != null) {
            listener.onClick(view);

        }
    }

    @Override
    public final void setClickListener(SectionClickHandler clickListener) {
        this.photoClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(databinding.BR.clickListener);
        requestRebind();

    }

    @Override
    public final void refreshItem() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener id is accepted. A value of another type throws
        // ClassCastException, and other ids return false.
        if (databinding.BR.clickListener == variableId) {
            setClickListener((SectionClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
