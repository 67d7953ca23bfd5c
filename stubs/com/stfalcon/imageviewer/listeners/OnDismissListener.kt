// Stands in for StfalconImageViewer's com.stfalcon.imageviewer.listeners.OnDismissListener (JitPack only).
package com.stfalcon.imageviewer.listeners

fun interface OnDismissListener {
    fun onDismiss()
}
