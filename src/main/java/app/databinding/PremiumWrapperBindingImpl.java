/*
 * Binding for the wrapper-style premium screen that holds views only and binds no data. Its
 * constructor receives the sixteen views already resolved and passes them straight to
 * PremiumWrapperBindingBase. It does not call mapBindings, tag the root or call invalidateAll.
 * mDirtyFlags therefore starts at 0, and invalidateAll sets 0x1 and schedules a pass.
 * executeBindings then resets the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.denzcoskun.imageslider.ImageSlider;
import com.sybevel.alvatix.R;

@SuppressWarnings("unchecked")
public final class PremiumWrapperBindingImpl extends PremiumWrapperBindingBase {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // Slots 1 to 26, one per id, numbered by this list rather than by the base's field order.
        // Several ids, such as layoutBanner, imageButtonClose and the terms texts, have no base
        // field.
        IDS.put(R.id.viewSplitter, 1);
        IDS.put(R.id.imageButtonClose, 2);
        IDS.put(R.id.layoutSubscribe, 3);
        IDS.put(R.id.paddingView, 4);
        IDS.put(R.id.textViewPremium, 5);
        IDS.put(R.id.imageSlider, 6);
        IDS.put(R.id.layoutBanner, 7);
        IDS.put(R.id.layoutOneMonthWrapper, 8);
        IDS.put(R.id.layoutOneMonth, 9);
        IDS.put(R.id.textViewOneMonth, 10);
        IDS.put(R.id.textViewOneMonthPrice, 11);
        IDS.put(R.id.textViewPurchaseInfo, 12);
        IDS.put(R.id.layoutNextOneMonth, 13);
        IDS.put(R.id.layoutOneYearWrapper, 14);
        IDS.put(R.id.layoutLifetime, 15);
        IDS.put(R.id.textViewLifetime, 16);
        IDS.put(R.id.textViewLifetimePrice, 17);
        IDS.put(R.id.textViewLifetimePurchaseInfo, 18);
        IDS.put(R.id.layoutNextLifetime, 19);
        IDS.put(R.id.textViewSubscriptionInfo, 20);
        IDS.put(R.id.layoutTermsAndPolicyInfo, 21);
        IDS.put(R.id.textViewTerm, 22);
        IDS.put(R.id.textViewPrivacy, 23);
        IDS.put(R.id.textViewAlready, 24);
        IDS.put(R.id.layoutLoadingView, 25);
        IDS.put(R.id.spin_kit, 26);
    }


    /**
     * Starts at 0, so hasPendingBindings is false on a fresh instance.
     */
    public long mDirtyFlags;

    public PremiumWrapperBindingImpl(Object component, View root, ConstraintLayout layoutSubscribe,
                                     ImageSlider imageSlider, ConstraintLayout layoutOneMonthWrapper,
                                     ConstraintLayout layoutOneMonth, ConstraintLayout layoutNextOneMonth,
                                     ConstraintLayout layoutOneYearWrapper, ConstraintLayout layoutLifetime,
                                     ConstraintLayout layoutNextLifetime, View viewSplitter,
                                     TextView textViewPremium, TextView textViewOneMonth,
                                     TextView textViewOneMonthPrice, TextView textViewLifetime,
                                     TextView textViewLifetimePrice, TextView textViewPurchaseInfo,
                                     View paddingView) {
        // The order here has to equal the base constructor's parameter order. viewSplitter and
        // paddingView are both View, so swapping them would still compile.
        super(component, root, layoutSubscribe, imageSlider, layoutOneMonthWrapper, layoutOneMonth,
                layoutNextOneMonth, layoutOneYearWrapper, layoutLifetime, layoutNextLifetime, viewSplitter,
                textViewPremium, textViewOneMonth, textViewOneMonthPrice, textViewLifetime,
                textViewLifetimePrice, textViewPurchaseInfo, paddingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers true for any variable id without storing the value, so setVariable never reports
        // a failure here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
