/*
 * Handles a successful purchase. It adds the plan's fixed key to the comma list stored under
 * SUBSCRIPTION_TYPE, records the type in SubscriptionState.purchasedTypes, hides the spinner and
 * then calls onPurchaseSuccess.
 */
package com.sybevel.alvatix

import android.content.Context
import android.view.View
import com.sybevel.alvatix.database.SubscribeType
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import listeners.SubscriptionState
import prefs.SharedPrefs

class PurchaseSuccessHandler(
    private val subscribeActivity: AbstractSubscribeActivity,
    private val subscribeType: SubscribeType
) : Function2<StoreTransaction?, CustomerInfo, Unit> {
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        transaction.toString()
        val prefs = subscribeActivity.activity.getSharedPreferences(
            SharedPrefs.fileName(subscribeActivity.activity),
            Context.MODE_PRIVATE
        )
        val oldValue = prefs.getString("SUBSCRIPTION_TYPE", "")
        // The new key goes in front: with a stored "b" and a new "a", the list becomes "a,b"; with
        // nothing stored it is just "a". Repeated keys are not checked for.
        val subscribePlan = if (!oldValue.isNullOrEmpty()) {
            "${subscribeActivity.getString(subscribeType.fixedKey)}," + oldValue
        } else {
            "${subscribeActivity.getString(subscribeType.fixedKey)}"
        }
        subscribeActivity.activity.getSharedPreferences(
            SharedPrefs.fileName(subscribeActivity.activity),
            Context.MODE_PRIVATE
        ).edit().putString("SUBSCRIPTION_TYPE", subscribePlan).apply()

        SubscriptionState.purchasedTypes.add(subscribeType)

        subscribeActivity.spinKitView?.visibility = View.GONE
        subscribeActivity.onPurchaseSuccess()
    }
}
