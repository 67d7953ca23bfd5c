/*
 * Base binding that keeps the nested MainFragmentBinding in includedContent; the constructor gives
 * ViewDataBinding a local observable field count of 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPhotoListContentBinding extends ViewDataBinding {

    public final MainFragmentBinding includedContent;

    public AbstractPhotoListContentBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        super(_bindingComponent, _root, 1);
        this.includedContent = includedContent;
    }

    public static final int NO_ID = 0;

}
