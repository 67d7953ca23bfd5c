/*
 * Holds one included MainFragmentBinding as includedContent for a layout binding; its constructor
 * passes 1 to ViewDataBinding as the local observable field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDuplicatedContentBinding extends ViewDataBinding {

    public final MainFragmentBinding includedContent;

    public AbstractDuplicatedContentBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        super(_bindingComponent, _root, 1);
        this.includedContent = includedContent;
    }

    public static final int NO_ID = 0;

}
