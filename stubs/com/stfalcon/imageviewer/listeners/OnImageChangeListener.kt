// Stands in for StfalconImageViewer's com.stfalcon.imageviewer.listeners.OnImageChangeListener (JitPack only).
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
