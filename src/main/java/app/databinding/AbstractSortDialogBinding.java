/*
 * Declares the binding type for R.layout.activity_sortoption, with five final view references set
 * by the constructor. SortDialogBinding fills them from looked-up slots, while callers get a bound
 * instance through inflate, which passes this layout id to ViewDataBinding.inflateInternal with no
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractSortDialogBinding extends ViewDataBinding {

    public final ConstraintLayout imageButtonClose;
    public final ConstraintLayout layoutSortOption1;
    public final ConstraintLayout layoutSortOption2;
    public final TextView textViewSortByDateValue;
    public final TextView textViewSortBySizeValue;

    public AbstractSortDialogBinding(Object _bindingComponent, View _root, ConstraintLayout imageButtonClose, ConstraintLayout layoutSortOption1, ConstraintLayout layoutSortOption2, TextView textViewSortByDateValue, TextView textViewSortBySizeValue) {
        // The 0 means ViewDataBinding tracks no local observable fields for this binding.
        super(_bindingComponent, _root, 0);
        this.imageButtonClose = imageButtonClose;
        this.layoutSortOption1 = layoutSortOption1;
        this.layoutSortOption2 = layoutSortOption2;
        this.textViewSortByDateValue = textViewSortByDateValue;
        this.textViewSortBySizeValue = textViewSortBySizeValue;
    }

    public static final int NO_ID = 0;

    public static AbstractSortDialogBinding inflate(LayoutInflater inflater) {
        // Inflates detached and without a parent; callers add the root to a container themselves
        // if needed.
        return inflate(inflater, null, false);
    }

    public static AbstractSortDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractSortDialogBinding>inflateInternal(inflater, R.layout.activity_sortoption, root, attachToRoot, null);
    }

}
