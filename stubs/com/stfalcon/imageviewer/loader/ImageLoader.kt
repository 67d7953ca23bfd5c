// Stands in for StfalconImageViewer's com.stfalcon.imageviewer.loader.ImageLoader (JitPack only).
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T?)
}
