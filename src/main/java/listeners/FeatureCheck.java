package listeners;

import android.content.Context;

/** The premium check under the name its callers use: true for a paying user. */
public final class FeatureCheck {
    private FeatureCheck() {
    }

    /**
     * Gives the same answer as PurchaseStore.isAdRemoved.
     */
    public static boolean isEnabled(Context context) {
        return SubscriptionUtils.hasSubscriptionType(context);
    }
}
