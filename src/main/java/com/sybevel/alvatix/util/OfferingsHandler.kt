/*
 * Turns the current offering into app state. Each package is classified by its SKU as monthly,
 * yearly or lifetime, recorded in SubscriptionRegistry.packagesByType, and its formatted price is
 * saved to shared preferences. onComplete is called inside the loop, once after every package.
 */
package com.sybevel.alvatix.util

import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.SubscribeType
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import listeners.SubscriptionRegistry
import prefs.SharedPrefs

class OfferingsHandler(
    private val purchaseContext: PurchaseContext,
    private val onComplete: (() -> Unit)? = null
) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        purchaseContext.run {

            // A null current offering or an empty package list skips everything, including
            // onComplete.
            offerings.current?.availablePackages?.takeIf {
                it.isNotEmpty()
            }?.forEach { pkg: Package ->

                val subId: String = pkg.identifier
                val description: String? =
                    pkg.product.description
                val sku: String = pkg.product.sku
                val title: String = pkg.product.title

                var prefKey: String? = null
                var suffix = ""


                // The first matching substring wins, so a SKU containing both monthly and yearly
                // is treated as monthly. Lifetime gets no suffix.
                val subscribeType: SubscribeType? = when {
                    sku.contains("monthly") -> {
                        suffix = context.getString(R.string.OneMonthPostKey)
                        prefKey = "PRODUCT_MONTHLY_PRICE"
                        SubscribeType.ONEMONTH
                    }

                    sku.contains("yearly") -> {
                        suffix = context.getString(R.string.OneYearPostKey)
                        prefKey = "PRODUCT_YEARLY_PRICE"
                        SubscribeType.ONEYEAR
                    }

                    sku.contains("lifetime") -> {
                        prefKey = "PRODUCT_LIFETIME_PRICE"
                        SubscribeType.LIFETIME
                    }

                    else -> null
                }

                subscribeType?.let { type: SubscribeType ->
                    SubscriptionRegistry.packagesByType[type] = pkg
                }


                // Example: a yearly package priced "$9.99" stores "$9.99" followed by the
                // OneYearPostKey text under PRODUCT_YEARLY_PRICE.
                SharedPrefs.getPrefs(context).edit()
                    .putString(
                        prefKey,
                        String.format("%s%s", pkg.product.price.formatted, suffix)
                    )
                    .apply()

                onComplete?.let { it() }
            }

        }
    }
}
