/*
 * Abstract holder for a loading screen's WebView and its SpinKitView spinner, which the
 * constructor stores in final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class WebLoadingBinding extends ViewDataBinding {

    /**
     * Zero, set in the static block, so it is not a compile-time constant.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final SpinKitView spinKitView;
    public final WebView webView;

    public WebLoadingBinding(Object _bindingComponent, View _root, SpinKitView spinKitView, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.spinKitView = spinKitView;
        this.webView = webView;
    }

}
