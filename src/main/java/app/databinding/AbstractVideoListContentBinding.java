package app.databinding;

import android.view.View;

public abstract class AbstractVideoListContentBinding extends androidx.databinding.e_2 {

    public final MainFragmentBinding includedContent;

    public AbstractVideoListContentBinding(Object _bindingComponent, View _root, MainFragmentBinding includedContent) {
        super(_root, 1, _bindingComponent);
        this.includedContent = includedContent;
    }

    public static final int NO_ID = 0;

}
