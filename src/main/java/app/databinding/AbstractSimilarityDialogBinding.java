package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Base for the similarity dialog binding, which has a child include plus direct views.
 */
public abstract class AbstractSimilarityDialogBinding extends androidx.databinding.e_2 {

    public final ConstraintLayout buttonOK;
    public final MainFragmentBinding includedContent;
    public final ConstraintLayout layoutSimilarity;
    public final RangeSeekBar rangeBarSimilarity;
    public final TextView textViewLevel;

    /**
     * includedContent is the second view argument; subclasses must keep this order.
     */
    public AbstractSimilarityDialogBinding(Object _bindingComponent, View _root, ConstraintLayout buttonOK, MainFragmentBinding includedContent, ConstraintLayout layoutSimilarity, RangeSeekBar rangeBarSimilarity, TextView textViewLevel) {
        super(_root, 1, _bindingComponent);
        this.buttonOK = buttonOK;
        this.includedContent = includedContent;
        this.layoutSimilarity = layoutSimilarity;
        this.rangeBarSimilarity = rangeBarSimilarity;
        this.textViewLevel = textViewLevel;
    }

    public static final int NO_ID = 0;

}
