// Stands in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, JitPack only):
// a full-screen dialog that shows one image of a list at a time, with an overlay view on top;
// a horizontal fling moves to the next or previous image. Only the members the app calls.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.stfalcon.imageviewer.listeners.OnDismissListener
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader
import kotlin.math.abs

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    private val imageView = ImageView(builder.context)
    private var images: List<T> = builder.images
    private var position = builder.startPosition

    init {
        val root = FrameLayout(builder.context)
        root.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        builder.overlayView?.let { overlay ->
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            root.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val detector = GestureDetector(builder.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (abs(velocityX) <= abs(velocityY)) return false
                val next = if (velocityX < 0) position + 1 else position - 1
                if (next !in images.indices) return false
                setCurrentPosition(next)
                builder.imageChangeListener?.onImageChange(next)
                return true
            }
        })
        imageView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.setOnDismissListener {
            builder.overlayView?.let { overlay -> (overlay.parent as? ViewGroup)?.removeView(overlay) }
            builder.dismissListener?.onDismiss()
        }
    }

    private fun showImage() {
        if (position in images.indices) {
            builder.imageLoader.loadImage(imageView, images[position])
        }
    }

    fun show(): StfalconImageViewer<T> {
        showImage()
        dialog.show()
        return this
    }

    fun currentPosition(): Int = position

    fun setCurrentPosition(position: Int) {
        this.position = position
        showImage()
    }

    fun updateImages(images: List<T>) {
        this.images = images
        showImage()
    }

    /**
     * Here close and dismiss do the same; in the library close animates back to the transition
     * image while dismiss closes at once.
     */
    fun close() {
        dialog.dismiss()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    class Builder<T>(val context: Context, val images: List<T>, val imageLoader: ImageLoader<T>) {
        var overlayView: View? = null
        var startPosition = 0
        var imageChangeListener: OnImageChangeListener? = null
        var dismissListener: OnDismissListener? = null

        fun withOverlayView(view: View?): Builder<T> = apply { overlayView = view }

        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        /**
         * This stub ignores the transition view, swipe-to-dismiss and the hidden status bar; in
         * the library these three builder calls animate the opening from the given image, let a
         * vertical swipe close the viewer and hide the status bar.
         */
        fun withTransitionFrom(imageView: ImageView?): Builder<T> = this

        fun allowSwipeToDismiss(value: Boolean): Builder<T> = this

        fun withHiddenStatusBar(value: Boolean): Builder<T> = this

        fun withImageChangeListener(listener: OnImageChangeListener): Builder<T> = apply { imageChangeListener = listener }

        fun withDismissListener(listener: OnDismissListener): Builder<T> = apply { dismissListener = listener }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).show()
    }
}
