/*
 * Handles a successful restore by working out which subscription types the customer holds and
 * adding them to SubscriptionRegistry.activeTypes. It saves them as a comma-joined string under
 * SUBSCRIPTION_TYPE. It then hides the context's view and, if showSuccessDialog is set, shows the
 * result in a dialog. The dialog's OK button runs onComplete through SubscriptionDialogAction only
 * when some type was found. Without the dialog, onComplete is never called here.
 */
package com.sybevel.alvatix.util

import android.util.Log
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.SubscribeType
import com.revenuecat.purchases.CustomerInfo
import listeners.SubscriptionRegistry
import app.media.FileFormatter
import prefs.SharedPrefs

class RestoreSuccessHandler(
    private val purchaseContext: PurchaseContext,
    private val showSuccessDialog: Boolean,
    private val onComplete: (() -> Unit)? = null
) : (CustomerInfo) -> Unit {

    override fun invoke(customerInfo: CustomerInfo) {
        purchaseContext.run {

            // Each active subscription id is compared with every SubscribeType's productId; ids
            // with no matching type are only logged.
            for (activeSubscription in customerInfo.activeSubscriptions) {
                Log.i("activeSubscription", activeSubscription)
                for (type in SubscribeType.values()) {
                    if (type.productId == activeSubscription) {
                        SubscriptionRegistry.activeTypes.add(type)
                    }
                }
            }
            for (nonSubscriptionTransaction in customerInfo.nonSubscriptionTransactions) {
                Log.i("activeItem", nonSubscriptionTransaction.productId)
                // Lifetime counts only when that product was bought and the unlock_features
                // entitlement is currently active.
                if (("com.monocraft.alvatix.lifetime.1" == nonSubscriptionTransaction.productId) &&
                    (customerInfo.entitlements["unlock_features"]?.isActive == true)
                ) {
                    SubscriptionRegistry.activeTypes.add(SubscribeType.LIFETIME)
                }
            }

            // This handler never clears activeTypes, so the string includes whatever the registry
            // already held. With ONEMONTH and LIFETIME present, it would be their two toString
            // values joined by a comma.
            val type = SubscriptionRegistry.activeTypes.joinToString(",")

            SharedPrefs.getPrefs(context).edit()
                .putString("SUBSCRIPTION_TYPE", type)
                .apply()

            view?.setVisibility(View.GONE)

            if (showSuccessDialog) {
                try {
                    val message: String = if (type.isNullOrEmpty()) {
                        context.getString(R.string.NothingToRestoreDetailKey)
                    } else {
                        type
                    }
                    MaterialDialog(context)
                        .title(R.string.RestorePurchaseCellKey)
                        .message(text = context.getString(R.string.RestoreSuccessMsgKey) + "\n\n" + message)
                        .cancelable(true)
                        .positiveButton(
                            R.string.OKKey,
                            click = SubscriptionDialogAction(type, onComplete)
                        )
                        .apply {
                            show()
                            getActionButton(WhichButton.POSITIVE).updateTextColor(
                                FileFormatter.getColor(
                                    context,
                                    R.color.colorAccent
                                )
                            )
                        }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
