package com.sybevel.alvatix.util

import android.content.Context
import android.view.View
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith
import com.sybevel.alvatix.R

/**
 * The paywall's link to RevenueCat: configures it once per process, loads the current offering's
 * prices and restores purchases. view is the progress view the restore handlers hide.
 */
class PurchaseContext(val context: Context, val view: View?) {

    init {
        // configure runs at most once per process. Later instances reuse the shared instance.
        if (!Purchases.isConfigured) {
            Purchases.configure(
                PurchasesConfiguration.Builder(context.applicationContext, context.getString(R.string.revenuecat_api_key)).build()
            )
        }
    }

    /** Stores the offering's prices, then runs onComplete (InitRevenueCatErrorHandler on failure). */
    fun loadOfferings(onComplete: (() -> Unit)?) {
        Purchases.sharedInstance.getOfferingsWith(InitRevenueCatErrorHandler(this), OfferingsHandler(this, onComplete))
    }

    /** Restores the store's purchases into SUBSCRIPTION_TYPE; showDialog reports the outcome. */
    fun refresh(showDialog: Boolean, onComplete: (() -> Unit)?) {
        // The progress view is shown before the restore starts, and the restore handlers hide it.
        // With a null view nothing is shown.
        view?.visibility = View.VISIBLE
        Purchases.sharedInstance.restorePurchasesWith(
            RestoreErrorHandler(this, showDialog),
            RestoreSuccessHandler(this, showDialog, onComplete)
        )
    }
}
