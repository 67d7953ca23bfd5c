package app.databinding;

import android.view.View;

/**
 * Base for a binding whose layout includes one child binding, exposed as includedContent; the
 * super call passes 1 as its second argument.
 */
public abstract class AbstractAppBarMainBinding extends androidx.databinding.e_2 {

    public final MainFragmentBinding includedContent;

    public AbstractAppBarMainBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        super(_root, 1, _bindingComponent);
        this.includedContent = includedContent;
    }

    public static final int NO_ID = 0;

}
