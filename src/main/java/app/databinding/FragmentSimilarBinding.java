/*
 * Declares the binding type for R.layout.fragment_similar: a nested MainFragmentBinding plus four
 * views, all set once by the constructor, and inflate helpers that go through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Base for fragment_similar's binding, which has a child include plus the similarity panel's views.
 */
public abstract class FragmentSimilarBinding extends ViewDataBinding {

    public final ConstraintLayout buttonOK;
    public final MainFragmentBinding content;
    public final ConstraintLayout layoutSimilarity;
    public final RangeSeekBar rangeBarSimilarity;
    public final TextView textViewLevel;

    public FragmentSimilarBinding(Object _bindingComponent, View _root, ConstraintLayout buttonOK, MainFragmentBinding includedContent, ConstraintLayout layoutSimilarity, RangeSeekBar rangeBarSimilarity, TextView textViewLevel) {
        // One local observable field slot is reserved, as in the other include-holding base
        // bindings.
        super(_bindingComponent, _root, 1);
        this.buttonOK = buttonOK;
        // The includedContent parameter is kept in the field named content, which
        // FragmentSimilarBindingImpl reads when linking to and forwarding to the include.
        this.content = includedContent;
        this.layoutSimilarity = layoutSimilarity;
        this.rangeBarSimilarity = rangeBarSimilarity;
        this.textViewLevel = textViewLevel;
    }

    public static final int NO_ID = 0;

    public static FragmentSimilarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSimilarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only if DataBindingUtil maps this layout to a FragmentSimilarBinding
        // subclass.
        return ViewDataBinding.<FragmentSimilarBinding>inflateInternal(inflater, R.layout.fragment_similar, root, attachToRoot, null);
    }

}
