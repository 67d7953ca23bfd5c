/*
 * Handles a purchases error by optionally showing its message in a cancelable dialog whose OK
 * button uses OkDialogAction and the accent color. The dialog branch depends on showErrorDialog,
 * which is false here, so a call returns with no visible effect.
 */
package com.sybevel.alvatix.util

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.sybevel.alvatix.R
import com.revenuecat.purchases.PurchasesError
import app.media.FileFormatter

class InitRevenueCatErrorHandler(private val purchaseContext: PurchaseContext) :
    (PurchasesError) -> Unit {

    // The error dialog is switched off
    private val showErrorDialog = false

    override fun invoke(error: PurchasesError) {
        // run makes purchaseContext the receiver, so context below is the purchase context's own
        // context.
        purchaseContext.run {

            error.message

            // Any exception from building or showing the dialog is swallowed.
            if (showErrorDialog) try {
                MaterialDialog(context)
                    .title(R.string.PurchaseErrorTitleKey)
                    .message(text = error.message)
                    .cancelable(true)
                    .positiveButton(R.string.OKKey, click = OkDialogAction)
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
