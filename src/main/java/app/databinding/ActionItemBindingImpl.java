/*
 * Binds the action row. mapBindings collects the views into a five-slot array, and the constructor
 * hands them to the base fields. It then builds three ClickHandler callbacks numbered 1 to 3 and
 * calls invalidateAll to schedule the first pass. executeBindings attaches callback0 to the title,
 * callback1 to the subtitle and callback2 to the icon. A click comes back through onItemClick,
 * which forwards the view to whatever clickListener holds at that moment. mDirtyFlags is guarded
 * by synchronizing on the binding: bit 0x1 comes from setClickListener and bit 0x2 from
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sybevel.alvatix.R;

import app.lanvovik.SectionClickHandler;
import app.ui.ClickHandler;
import app.ui.OnItemClickListener;

@SuppressWarnings("unchecked")
public final class ActionItemBindingImpl extends ActionItemBindingBase implements OnItemClickListener {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // The guideline is the only id listed, so only slot 4 is found by id. Slots 0 to 3 reach
        // the base constructor as the root, the two texts and the icon.
        IDS.put(R.id.guideline, 4);
    }


    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before invalidateAll
     * narrows it to 0x2 at the end of the constructor.
     */
    public long mDirtyFlags = -1;
    public final ClickHandler callback1;
    public final ClickHandler callback2;
    public final ClickHandler callback0;

    public ActionItemBindingImpl(View root) {
        // The array has 5 slots, indices 0 to 4, matching the casts in the private constructor.
        this(root, mapBindings(null, root, 5, null, IDS));

    }

    private ActionItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3]
                , (TextView) bindings[1], (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );

        Guideline guideline = (Guideline) bindings[4];

        this.imageviewIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);


        // root tag and listener setup
        root.setTag(R.id.dataBinding, this);

        // The numbers 1, 2 and 3 are the same values onItemClick switches on; the trailing 0 is
        // identical for all three.
        this.callback1 = new ClickHandler(this, 2, 0);
        this.callback2 = new ClickHandler(this, 3, 0);
        this.callback0 = new ClickHandler(this, 1, 0);

        // Sets bit 0x2 and schedules the first executeBindings, which attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means a pass is still owed.
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of losing it.
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        // Only bit 0x2 matters here. After setClickListener alone the flags are 0x1, and 0x1 & 0x2
        // is 0, so no listener is reattached. None needs to be, because clicks read clickListener
        // when they happen.
        if ((localDirtyFlags & 0x2L) != 0) {
            this.imageviewIcon.setOnClickListener(this.callback2);

            this.titleText.setOnClickListener(this.callback0);

            this.subtitleText.setOnClickListener(this.callback1);

        }
    }

    @Override
    public final void onItemClick(View view,int position) {
        SectionClickHandler listener;
        // All three positions behave the same and forward the clicked view. A position other than
        // 1, 2 or 3 is dropped, and a null clickListener turns a click into nothing.
        switch(position){
            case 1:
                listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(view);

                }
                break;
            case 2:
                listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(view);

                }
                break;
            case 3:
                listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(view);

                }
                break;
        }
    }

    @Override
    public final void setClickListener(SectionClickHandler clickListener) {
        // Any click after this line uses the new listener. The rebind requested below changes no
        // views, because executeBindings ignores bit 0x1.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(databinding.BR.clickListener);
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener variable id is accepted. The cast throws ClassCastException for a
        // value of another type, and any other id returns false so the caller knows nothing was
        // set.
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
