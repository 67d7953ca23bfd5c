package listeners;

import java.util.HashSet;

/** SubscriptionUtils' plan set under the name the purchase handler uses. */
public final class SubscriptionState {
    /**
     * The same set object as SubscriptionRegistry.activeTypes.
     */
    public static final HashSet purchasedTypes = SubscriptionUtils.allowedKeys;

    private SubscriptionState() {
    }
}
