/*
 * Abstract binding for the main content layout that exposes a single view, mainContent, which the
 * concrete subclass locates.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentMainBinding extends ViewDataBinding {

    public final View mainContent;

    public ContentMainBinding(Object _bindingComponent, View _root, View mainContent) {
        super(_bindingComponent, _root, 0);
        this.mainContent = mainContent;
    }

}
