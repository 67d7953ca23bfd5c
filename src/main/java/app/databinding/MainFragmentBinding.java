/*
 * Abstract holder for the views of the main photo screen, grouped as a photo list, a loading
 * panel, a clean-up panel, a removal-confirmation panel and a bottom ad view. The constructor only
 * stores the views it is given in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.sybevel.alvatix.ui.fastscroll.FastScrollRecyclerView;

public abstract class MainFragmentBinding extends ViewDataBinding {

    public final AdView adViewBottom;
    public final ConstraintLayout cleanUpLayout;
    public final ConstraintLayout cleanUpTitleLayout;
    public final TextView cleanUpDescText;
    public final Button buttonRemoveCancel;
    public final Button buttonRemoveOk;
    public final SimpleDraweeView removalImage;
    public final ConstraintLayout firstLoadingLayout;
    public final TextView firstLoadingText;
    public final FastScrollRecyclerView mainPhotoList;
    public final ConstraintLayout removalConfirmLayout;
    public final TextView removalTitleText;

    /**
     * Arguments are positional, and their order differs from the field declarations. For example,
     * removalImage comes fourth, right after the two buttons, while the three TextViews come last.
     * A caller passing views in field order would assign them to the wrong fields, or fail to
     * compile where the types differ.
     */
    public MainFragmentBinding(Object _bindingComponent, View _root, AdView adViewBottom, Button buttonRemoveCancel, Button buttonRemoveOk, SimpleDraweeView removalImage, ConstraintLayout cleanUpLayout, ConstraintLayout firstLoadingLayout, ConstraintLayout removalConfirmLayout, ConstraintLayout cleanUpTitleLayout, FastScrollRecyclerView mainPhotoList, TextView firstLoadingText, TextView cleanUpDescText, TextView removalTitleText) {
        super(_bindingComponent, _root, 0);
        this.adViewBottom = adViewBottom;
        this.buttonRemoveCancel = buttonRemoveCancel;
        this.buttonRemoveOk = buttonRemoveOk;
        this.removalImage = removalImage;
        this.cleanUpLayout = cleanUpLayout;
        this.firstLoadingLayout = firstLoadingLayout;
        this.removalConfirmLayout = removalConfirmLayout;
        this.cleanUpTitleLayout = cleanUpTitleLayout;
        this.mainPhotoList = mainPhotoList;
            this.firstLoadingText = firstLoadingText;
            this.cleanUpDescText = cleanUpDescText;
            this.removalTitleText = removalTitleText;
    }

}
