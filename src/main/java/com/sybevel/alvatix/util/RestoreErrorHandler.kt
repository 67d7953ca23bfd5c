/*
 * Handles a failed purchase restore. It hides the purchase context's view and, when
 * showErrorDialog is true, shows a cancelable dialog. The dialog combines the restore-error detail
 * text, a dash and newline, and the error message, and has an accent-colored OK button.
 */
package com.sybevel.alvatix.util

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.sybevel.alvatix.R
import com.revenuecat.purchases.PurchasesError
import app.media.FileFormatter

class RestoreErrorHandler(
    private val purchaseContext: PurchaseContext,
    private val showErrorDialog: Boolean
) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {

        purchaseContext.run {

            // The view is hidden whether or not a dialog follows; a null view is skipped.
            view?.setVisibility(View.GONE)

            if (showErrorDialog) {
                // Any exception while building or showing the dialog is swallowed, so it does not
                // escape the callback.
                try {
                    MaterialDialog(context)
                        .title(R.string.RestoreErrorTitleKey)
                        .message(text = context.getString(R.string.RestoreErrorDetailKey) + "-\n" + error.message)
                        .cancelable(true)
                        .positiveButton(R.string.OKKey, null)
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
