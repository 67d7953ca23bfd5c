/*
 * Binding for the premium screen variant with after-trial texts, which binds no data. Every view
 * arrives ready as a constructor argument and is passed unchanged to PremiumBindingBase. The
 * constructor neither calls mapBindings, nor sets the root's binding tag, nor calls invalidateAll.
 * mDirtyFlags therefore starts at 0, and hasPendingBindings stays false until invalidateAll sets
 * 0x1. executeBindings just clears that bit, and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.denzcoskun.imageslider.ImageSlider;
import com.sybevel.alvatix.R;

@SuppressWarnings("unchecked")
public final class PremiumAfterTrialBindingImpl extends PremiumBindingBase {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // Slots 1 to 23 in list order. Several ids, such as imageButtonClose, spin_kit and the
        // price and after-trial texts, have no field in PremiumBindingBase.
        IDS.put(R.id.layoutSubscribe, 1);
        IDS.put(R.id.imageButtonClose, 2);
        IDS.put(R.id.textViewPremium, 3);
        IDS.put(R.id.imageSlider, 4);
        IDS.put(R.id.layoutOneMonth, 5);
        IDS.put(R.id.textViewOneMonth, 6);
        IDS.put(R.id.textViewOneMonthPrice, 7);
        IDS.put(R.id.textViewOneMonthAfterTrial, 8);
        IDS.put(R.id.layoutOneYear, 9);
        IDS.put(R.id.textViewOneYear, 10);
        IDS.put(R.id.textViewOneYearPrice, 11);
        IDS.put(R.id.textViewOneYearAfterTrial, 12);
        IDS.put(R.id.layoutLifetime, 13);
        IDS.put(R.id.textViewLifetime, 14);
        IDS.put(R.id.textViewOneLifetimePrice, 15);
        IDS.put(R.id.textViewLifetimeAfterTrial, 16);
        IDS.put(R.id.layoutTermsAndPolicyInfo, 17);
        IDS.put(R.id.textViewTerm, 18);
        IDS.put(R.id.textViewPrivacy, 19);
        IDS.put(R.id.textViewAlready, 20);
        IDS.put(R.id.textViewSubscriptionInfo, 21);
        IDS.put(R.id.layoutLoadingView, 22);
        IDS.put(R.id.spin_kit, 23);
    }


    /**
     * Defaults to 0, not -1, so a fresh binding reports no pending bindings.
     */
    public long mDirtyFlags;

    public PremiumAfterTrialBindingImpl(Object component, View root, ConstraintLayout layoutSubscribe,
                                        ImageSlider imageSlider, ConstraintLayout layoutOneMonth,
                                        ConstraintLayout layoutOneYear, ConstraintLayout layoutLifetime,
                                        ConstraintLayout layoutTermsAndPolicyInfo, ConstraintLayout layoutLoadingView,
                                        TextView textViewPremium, TextView textViewOneMonth,
                                        TextView textViewOneYear, TextView textViewLifetime,
                                        TextView textViewPrivacy, TextView textViewAlready, TextView textViewTerm,
                                        TextView textViewSubscriptionInfo) {
        // The fifteen views go through in the base constructor's parameter order. Many share a
        // type, so the compiler would not catch two swapped arguments.
        super(component, root, layoutSubscribe, imageSlider, layoutOneMonth, layoutOneYear, layoutLifetime,
                layoutTermsAndPolicyInfo, layoutLoadingView, textViewPremium, textViewOneMonth, textViewOneYear,
                textViewLifetime, textViewPrivacy, textViewAlready, textViewTerm, textViewSubscriptionInfo);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No views depend on a variable, so a pass only clears the dirty bits.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set but stores none of them, so callers get true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
