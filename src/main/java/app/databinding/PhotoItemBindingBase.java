/*
 * Abstract binding for a photo grid cell. It holds the picture, a file-size text, a checkbox
 * image, a selected-state image and the root layout, all fixed at construction. A subclass wires
 * clicks through setClickListener, which stores into photoClickListener, and also supplies
 * refreshItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.lanvovik.SectionClickHandler;

@SuppressWarnings("unchecked")
public abstract class PhotoItemBindingBase extends ViewDataBinding {


    public final ImageView imageviewCheckbox;

    public final TextView itemFilesize;

    public final SimpleDraweeView itemHomeImageDraweeView;

    public final ImageView imageviewSelected;

    public final ConstraintLayout rootLayout;

    /**
     * Null until setClickListener stores a value; it is read on each click rather than cached.
     */
    public SectionClickHandler photoClickListener;

    public abstract void setClickListener(SectionClickHandler clickListener);

    public abstract void refreshItem();

    public static final int DEFAULT_TAG = 0;
    /**
     * Arguments are stored in the order given. There are two ImageView parameters, so swapping
     * imageviewCheckbox and imageviewSelected at a call site would compile and bind the wrong
     * views.
     */
    public PhotoItemBindingBase(Object component, View root, ImageView imageviewCheckbox,
                                TextView itemFilesize, SimpleDraweeView itemHomeImageDraweeView,
                                ImageView imageviewSelected, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.imageviewCheckbox = imageviewCheckbox;


        this.itemFilesize = itemFilesize;


        this.itemHomeImageDraweeView = itemHomeImageDraweeView;


        this.imageviewSelected = imageviewSelected;


        this.rootLayout = rootLayout;


    }

}
