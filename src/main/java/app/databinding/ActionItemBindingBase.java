/*
 * Abstract data binding for a row made of an icon, a title and a subtitle inside a
 * ConstraintLayout. The constructor stores the four views it is given, and ActionItemBindingImpl
 * supplies setClickListener, which writes into clickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lanvovik.SectionClickHandler;

@SuppressWarnings("unchecked")
public abstract class ActionItemBindingBase extends ViewDataBinding {


    public final ImageView imageviewIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout rootLayout;

    /**
     * Not final: it is null until setClickListener stores a value, and click code has to check for
     * null before calling it.
     */
    public SectionClickHandler clickListener;

    public abstract void setClickListener(SectionClickHandler clickListener);

    public static final int DEFAULT_TAG = 0;
    public ActionItemBindingBase(Object component, View root, ImageView imageviewIcon,
                                 TextView titleText, TextView subtitleText,
                                 ConstraintLayout rootLayout) {
        // The 0 tells ViewDataBinding that this binding has no observable local fields to track.
        super(component, root, 0);
        this.imageviewIcon = imageviewIcon;


        this.titleText = titleText;


        this.subtitleText = subtitleText;


        this.rootLayout = rootLayout;


    }

}
