/*
 * Abstract holder for the views of a premium offer screen: six ConstraintLayout sections, an
 * ImageSlider and eight TextViews. The constructor stores each argument as-is in a public final
 * field, so the set of views is fixed for the life of the binding and callers reach them directly.
 * PremiumBindingImpl and PremiumAfterTrialBindingImpl extend it and pass the same fifteen views in
 * the same order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.denzcoskun.imageslider.ImageSlider;

@SuppressWarnings("unchecked")
public abstract class PremiumBindingBase extends ViewDataBinding {


    /**
     * These fields are never reassigned after construction; a null passed in is kept as null.
     */
    public final ConstraintLayout layoutSubscribe;

    public final ImageSlider imageSlider;

    public final ConstraintLayout layoutOneMonth;

    public final ConstraintLayout layoutOneYear;

    public final ConstraintLayout layoutLifetime;

    public final ConstraintLayout layoutTermsAndPolicyInfo;

    public final ConstraintLayout layoutLoadingView;

    public final TextView textViewPremium;

    public final TextView textViewOneMonth;

    public final TextView textViewOneYear;

    public final TextView textViewLifetime;

    public final TextView textViewPrivacy;

    public final TextView textViewAlready;

    public final TextView textViewTerm;

    public final TextView textViewSubscriptionInfo;

    public static final int DEFAULT_TAG = 0;
    /**
     * Parameter order has to match the subclasses' super calls position by position. Most
     * neighbours share a ConstraintLayout or TextView type, so a swap still compiles and binds the
     * wrong view to a field.
     */
    public PremiumBindingBase(Object component, View root, ConstraintLayout layoutSubscribe,
                              ImageSlider imageSlider, ConstraintLayout layoutOneMonth,
                              ConstraintLayout layoutOneYear, ConstraintLayout layoutLifetime,
                              ConstraintLayout layoutTermsAndPolicyInfo, ConstraintLayout layoutLoadingView,
                              TextView textViewPremium, TextView textViewOneMonth,
                              TextView textViewOneYear, TextView textViewLifetime,
                              TextView textViewPrivacy, TextView textViewAlready, TextView textViewTerm,
                              TextView textViewSubscriptionInfo) {
        // The 0 declares no observable local fields. This binding has no field changes to track,
        // and the subclasses' onFieldChange simply returns false.
        super(component, root, 0);
        this.layoutSubscribe = layoutSubscribe;


        this.imageSlider = imageSlider;


        this.layoutOneMonth = layoutOneMonth;


        this.layoutOneYear = layoutOneYear;


        this.layoutLifetime = layoutLifetime;


        this.layoutTermsAndPolicyInfo = layoutTermsAndPolicyInfo;


        this.layoutLoadingView = layoutLoadingView;


        this.textViewPremium = textViewPremium;


        this.textViewOneMonth = textViewOneMonth;


        this.textViewOneYear = textViewOneYear;


        this.textViewLifetime = textViewLifetime;


        this.textViewPrivacy = textViewPrivacy;


        this.textViewAlready = textViewAlready;


        this.textViewTerm = textViewTerm;


        this.textViewSubscriptionInfo = textViewSubscriptionInfo;


    }

}
