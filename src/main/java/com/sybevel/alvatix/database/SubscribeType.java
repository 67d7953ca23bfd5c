/*
 * Maps each subscription choice to a string resource id and a product id string. FREE carries a
 * single dash as its product id.
 */
package com.sybevel.alvatix.database;

import com.sybevel.alvatix.R;

public enum SubscribeType {
    ONEMONTH(R.string.OneMonthKey, "com.monocraft.alvatix.monthly.1"),
    ONEYEAR(R.string.OneYearKey, "com.monocraft.alvatix.yearly.1"),
    LIFETIME(R.string.LifetimeKey, "com.monocraft.alvatix.lifetime.1"),
    FREE(R.string.FreeUser, "-");

    SubscribeType (int fixedKey, String productId) {
        this.fixedKey = fixedKey;
        this.productId = productId;
    }

    public final int fixedKey;
    public final String productId;
}
