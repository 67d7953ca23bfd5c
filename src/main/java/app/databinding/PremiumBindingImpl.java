/*
 * Binding for the premium screen without after-trial texts; it binds no data and only forwards the
 * fifteen views it is given to PremiumBindingBase. The constructor has no mapBindings call, no
 * root tag and no initial invalidateAll. mDirtyFlags therefore begins at 0, and the binding
 * reports nothing pending until invalidateAll sets 0x1 and schedules a pass. That pass,
 * executeBindings, merely clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.denzcoskun.imageslider.ImageSlider;
import com.sybevel.alvatix.R;

@SuppressWarnings("unchecked")
public final class PremiumBindingImpl extends PremiumBindingBase {

    // map initialization
    public static final SparseIntArray IDS = new SparseIntArray();

    static{
        // Numbers twenty ids as slots 1 to 20. imageButtonClose, spin_kit and the three price
        // texts are among the ids with no field in the base.
        IDS.put(R.id.layoutSubscribe, 1);
        IDS.put(R.id.imageButtonClose, 2);
        IDS.put(R.id.textViewPremium, 3);
        IDS.put(R.id.imageSlider, 4);
        IDS.put(R.id.layoutOneMonth, 5);
        IDS.put(R.id.textViewOneMonth, 6);
        IDS.put(R.id.textViewOneMonthPrice, 7);
        IDS.put(R.id.layoutOneYear, 8);
        IDS.put(R.id.textViewOneYear, 9);
        IDS.put(R.id.textViewOneYearPrice, 10);
        IDS.put(R.id.layoutLifetime, 11);
        IDS.put(R.id.textViewLifetime, 12);
        IDS.put(R.id.textViewOneLifetimePrice, 13);
        IDS.put(R.id.layoutTermsAndPolicyInfo, 14);
        IDS.put(R.id.textViewTerm, 15);
        IDS.put(R.id.textViewPrivacy, 16);
        IDS.put(R.id.textViewAlready, 17);
        IDS.put(R.id.textViewSubscriptionInfo, 18);
        IDS.put(R.id.layoutLoadingView, 19);
        IDS.put(R.id.spin_kit, 20);
    }


    /**
     * Left at its default 0, unlike the -1 used by bindings that invalidate from their
     * constructor.
     */
    public long mDirtyFlags;

    public PremiumBindingImpl(Object component, View root, ConstraintLayout layoutSubscribe,
                              ImageSlider imageSlider, ConstraintLayout layoutOneMonth,
                              ConstraintLayout layoutOneYear, ConstraintLayout layoutLifetime,
                              ConstraintLayout layoutTermsAndPolicyInfo, ConstraintLayout layoutLoadingView,
                              TextView textViewPremium, TextView textViewOneMonth,
                              TextView textViewOneYear, TextView textViewLifetime,
                              TextView textViewPrivacy, TextView textViewAlready, TextView textViewTerm,
                              TextView textViewSubscriptionInfo) {
        // The argument list mirrors the base constructor exactly; keep both in the same order when
        // adding a view.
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
        // Scheduling a pass is harmless, because executeBindings touches no views.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, since this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields in this layout
        return false;
    }
}
