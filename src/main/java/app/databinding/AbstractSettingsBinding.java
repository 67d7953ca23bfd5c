/*
 * Declares the binding type for R.layout.activity_setting: fifteen final view references, assigned
 * once by the constructor, and static inflate helpers. A subclass such as SettingsBinding looks
 * the views up and passes them in constructor order. Callers use inflate instead; its one-argument
 * form calls the three-argument form with no parent and no attach, and that form hands the layout
 * id to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sybevel.alvatix.R;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    public final Button buttonReview;
    public final Button buttonShare;
    public final ConstraintLayout imageButtonClose;
    public final ConstraintLayout layoutFacebook;
    public final ConstraintLayout layoutLicense;
    public final ConstraintLayout layoutPrivacy;
    public final ConstraintLayout layoutSortOption;
    public final ConstraintLayout layoutSortOption1;
    public final ConstraintLayout layoutSortOption2;
    public final ConstraintLayout layoutTerms;
    public final ConstraintLayout layoutUnlock;
    public final TextView textViewPopupDeleteValue;
    public final TextView textViewSortUnitValue;
    public final TextView textViewVersion;
    public final TextView textViewVersion2;

    /**
     * Every parameter is stored unchanged, so the caller's argument order decides which view each
     * field refers to; several parameters share a type, so a swapped pair still compiles.
     */
    public AbstractSettingsBinding(Object _bindingComponent, View _root, Button buttonReview, Button buttonShare, ConstraintLayout imageButtonClose, ConstraintLayout layoutFacebook, ConstraintLayout layoutLicense, ConstraintLayout layoutPrivacy, ConstraintLayout layoutSortOption, ConstraintLayout layoutSortOption1, ConstraintLayout layoutSortOption2, ConstraintLayout layoutTerms, ConstraintLayout layoutUnlock, TextView textViewPopupDeleteValue, TextView textViewSortUnitValue, TextView textViewVersion, TextView textViewVersion2) {
        // Zero local observable fields are reserved, which fits SettingsBinding, whose
        // onFieldChange has nothing to watch.
        super(_bindingComponent, _root, 0);
        this.buttonReview = buttonReview;
        this.buttonShare = buttonShare;
        this.imageButtonClose = imageButtonClose;
        this.layoutFacebook = layoutFacebook;
        this.layoutLicense = layoutLicense;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutSortOption = layoutSortOption;
        this.layoutSortOption1 = layoutSortOption1;
        this.layoutSortOption2 = layoutSortOption2;
        this.layoutTerms = layoutTerms;
        this.layoutUnlock = layoutUnlock;
        this.textViewPopupDeleteValue = textViewPopupDeleteValue;
        this.textViewSortUnitValue = textViewSortUnitValue;
        this.textViewVersion = textViewVersion;
        this.textViewVersion2 = textViewVersion2;
    }

    public static final int NO_ID = 0;

    public static AbstractSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static AbstractSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null binding component selects the default one; the result is whichever concrete
        // binding DataBindingUtil maps to this layout id, cast to this type.
        return ViewDataBinding.<AbstractSettingsBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, null);
    }

}
