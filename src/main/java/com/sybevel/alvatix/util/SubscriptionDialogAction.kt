/*
 * Click handler that runs onConfirm only when the subscription list is non-empty; with a null or
 * empty list, onConfirm is not called.
 */
package com.sybevel.alvatix.util

import com.afollestad.materialdialogs.MaterialDialog

class SubscriptionDialogAction(
    private val subscriptionList: String?,
    private val onConfirm: (() -> Unit)? = null
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        if (!subscriptionList.isNullOrEmpty()) {
            onConfirm?.invoke()
        }
    }
}
