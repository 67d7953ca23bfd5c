/*
 * Click handler for a positive button that does nothing with the dialog it receives.
 */
package com.sybevel.alvatix.util

import com.afollestad.materialdialogs.MaterialDialog

object OkDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // No-op
    }
}
