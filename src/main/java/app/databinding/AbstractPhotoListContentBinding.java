package app.databinding;

import android.view.View;

/**
 * Same shape as the other single-include bases: one child binding, and 1 passed as the super
 * call's second argument.
 */
public abstract class AbstractPhotoListContentBinding extends androidx.databinding.e_2 {

    public final MainFragmentBinding includedContent;

    public AbstractPhotoListContentBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        super(_root, 1, _bindingComponent);
        this.includedContent = includedContent;
    }

    public static final int NO_ID = 0;

}
