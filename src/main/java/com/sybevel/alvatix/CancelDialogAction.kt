/*
 * The companion object is a function value: passing it a MaterialDialog cancels that dialog.
 */
package com.sybevel.alvatix

import com.afollestad.materialdialogs.MaterialDialog

class CancelDialogAction {

    companion object: (@ParameterName("materialDialog") MaterialDialog) -> Unit {
        override fun invoke(materialDialog: MaterialDialog) {
            materialDialog.cancel()
        }
    }
}
