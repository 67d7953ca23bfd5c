/*
 * Abstract binding for the toolbar screen that holds the toolbar and the nested binding of the
 * included main content layout. It passes 1, not 0, as the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class MainToolbarBinding extends ViewDataBinding {

    public final ContentMainBinding contentMain;
    public final Toolbar toolbar;

    public MainToolbarBinding(Object _bindingComponent, View _root, ContentMainBinding contentMain, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }

}
