package listeners;

import java.util.HashMap;
import java.util.HashSet;

/** SubscriptionUtils' plan set and package cache under the names the billing handlers use. */
public final class SubscriptionRegistry {
    /**
     * These hold the same set and map objects as SubscriptionUtils, read when this class is first
     * used, so changes made under either name are seen by both.
     */
    public static final HashSet activeTypes = SubscriptionUtils.allowedKeys;
    public static final HashMap packagesByType = SubscriptionUtils.cache;

    private SubscriptionRegistry() {
    }
}
