/*
 * Abstract holder for the views of a premium screen built from wrapper sections. There are seven
 * ConstraintLayouts, among them layoutOneMonthWrapper, layoutNextOneMonth and layoutNextLifetime.
 * There is also an ImageSlider, two plain Views (viewSplitter and paddingView) and six TextViews
 * for titles, prices and purchase info. The constructor stores each argument unchanged in a public
 * final field, so the view set is fixed once built. PremiumWrapperBindingImpl extends it and
 * forwards its sixteen constructor arguments in order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.denzcoskun.imageslider.ImageSlider;

@SuppressWarnings("unchecked")
public abstract class PremiumWrapperBindingBase extends ViewDataBinding {


    public final ConstraintLayout layoutSubscribe;

    public final ImageSlider imageSlider;

    public final ConstraintLayout layoutOneMonthWrapper;

    public final ConstraintLayout layoutOneMonth;

    public final ConstraintLayout layoutNextOneMonth;

    public final ConstraintLayout layoutOneYearWrapper;

    public final ConstraintLayout layoutLifetime;

    public final ConstraintLayout layoutNextLifetime;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View viewSplitter;

    public final TextView textViewPremium;

    public final TextView textViewOneMonth;

    public final TextView textViewOneMonthPrice;

    public final TextView textViewLifetime;

    public final TextView textViewLifetimePrice;

    public final TextView textViewPurchaseInfo;

    public final View paddingView;

    public static final int DEFAULT_TAG = 0;
    /**
     * Sixteen positional arguments with repeated types: a call that swaps two ConstraintLayouts,
     * two TextViews or the two plain Views compiles and silently binds the wrong view.
     */
    public PremiumWrapperBindingBase(Object component, View root, ConstraintLayout layoutSubscribe,
                                     ImageSlider imageSlider, ConstraintLayout layoutOneMonthWrapper,
                                     ConstraintLayout layoutOneMonth, ConstraintLayout layoutNextOneMonth,
                                     ConstraintLayout layoutOneYearWrapper, ConstraintLayout layoutLifetime,
                                     ConstraintLayout layoutNextLifetime, View viewSplitter,
                                     TextView textViewPremium, TextView textViewOneMonth,
                                     TextView textViewOneMonthPrice, TextView textViewLifetime,
                                     TextView textViewLifetimePrice, TextView textViewPurchaseInfo,
                                     View paddingView) {
        // 0 observable local fields: nothing in this binding is tracked for changes.
        super(component, root, 0);
        this.layoutSubscribe = layoutSubscribe;


        this.imageSlider = imageSlider;


        this.layoutOneMonthWrapper = layoutOneMonthWrapper;


        this.layoutOneMonth = layoutOneMonth;


        this.layoutNextOneMonth = layoutNextOneMonth;


        this.layoutOneYearWrapper = layoutOneYearWrapper;


        this.layoutLifetime = layoutLifetime;


        this.layoutNextLifetime = layoutNextLifetime;


        this.viewSplitter = viewSplitter;


        this.textViewPremium = textViewPremium;


        this.textViewOneMonth = textViewOneMonth;


        this.textViewOneMonthPrice = textViewOneMonthPrice;


        this.textViewLifetime = textViewLifetime;


        this.textViewLifetimePrice = textViewLifetimePrice;


        this.textViewPurchaseInfo = textViewPurchaseInfo;


        this.paddingView = paddingView;


    }

}
