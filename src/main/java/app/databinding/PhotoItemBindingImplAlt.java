/*
 * Binds a photo cell whose selected-state image forwards taps to photoClickListener. The
 * constructor takes a five-slot array from mapBindings, passes its views to PhotoItemBindingBase
 * and creates a single ClickHandler numbered 1. It then calls invalidateAll, which sets bit 0x4
 * and schedules the first pass. That pass puts the handler on imageviewSelected, and onItemClick
 * forwards each click. setClickListener adds bit 0x1, and all flag access is synchronized on the
 * binding.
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
public final class PhotoItemBindingImplAlt extends PhotoItemBindingBase implements OnItemClickListener {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // Three views are located by id, in slots 2 to 4. Slots 0 and 1 go to rootLayout and
        // imageviewSelected.
        IDS.put(R.id.item_home_imageDraweeView, 2);
        IDS.put(R.id.imageview_checkbox, 3);
        IDS.put(R.id.item_filesize, 4);
    }


    /**
     * The initial -1 keeps hasPendingBindings true until executeBindings first clears the flags.
     */
    public long mDirtyFlags = -1;
    public final ClickHandler callback0;

    public PhotoItemBindingImplAlt(View root) {
        this(root, mapBindings(null, root, 5, null, IDS));

    }

    private PhotoItemBindingImplAlt(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3]
                , (TextView) bindings[4], (SimpleDraweeView) bindings[2]
                , (ImageView) bindings[1], (ConstraintLayout) bindings[0]
        );

        // Tags are cleared only on the two views that are not located through IDS.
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

        // Bit 0x4 is set only by invalidateAll. A listener change alone (0x1 & 0x4 = 0) does not
        // reattach the handler, and does not need to, since the listener is looked up at click
        // time.
        if ((localDirtyFlags & 0x4L) != 0) {
            this.imageviewSelected.setOnClickListener(this.callback0);

        }
    }

    @Override
    public final void onItemClick(View view,int position) {
        // Reads the field at click time, so the latest setClickListener value wins. The position
        // argument plays no part.
        SectionClickHandler listener = this.photoClickListener;
        if (listener != null) {
            listener.onClick(view);

        }
    }

    @Override
    public final void setClickListener(SectionClickHandler clickListener) {
        // Written before the rebind request; the rebind itself changes no views, since
        // executeBindings only acts on bit 0x4.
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
        // Accepts only the clickListener id. Other ids return false, and a wrongly typed value
        // throws ClassCastException at the cast.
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
