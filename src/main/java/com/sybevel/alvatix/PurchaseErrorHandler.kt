/*
 * Handles a failed purchase. It always hides the loading spinner. Unless the user cancelled or the
 * product was already purchased, it logs the error code and shows a dialog with the error message.
 */
package com.sybevel.alvatix

import android.util.Log
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

class PurchaseErrorHandler(private val subscribeActivity: AbstractSubscribeActivity) :
    Function2<PurchasesError, Boolean, Unit> {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        subscribeActivity.spinKitView?.visibility = View.GONE

        // Cancelling, and buying an item the user already owns, end with no dialog.
        if (!userCancelled && error.code != PurchasesErrorCode.ProductAlreadyPurchasedError) {
            Log.i("purchase_code", "${error.code}")
            try {
                MaterialDialog(subscribeActivity.activity).show {
                    title(R.string.PurchaseErrorTitleKey)
                    message(text = error.message)
                    cancelable(true)
                }
            } catch (ex: Exception) {
            }
        }
    }

}
