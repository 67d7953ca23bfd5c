package purchase;

import android.content.Context;

import listeners.SubscriptionUtils;

/** The premium check under the name its callers use: true for a paying user. */
public final class PurchaseStore {
    private PurchaseStore() {
    }

    /**
     * Gives the same answer as FeatureCheck.isEnabled.
     */
    public static boolean isAdRemoved(Context context) {
        return SubscriptionUtils.hasSubscriptionType(context);
    }
}
