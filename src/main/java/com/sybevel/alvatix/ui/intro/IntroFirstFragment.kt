/*
 * Shows the first intro page, whose subtitle counts up toward a fixed target size. onCreateView
 * sets the target and starts a Handler on the current thread's looper. After 50 ms the handler
 * runs SetSavedMbRunnable, which calls updateSubtitle and posts itself again. onDestroyView
 * removes those posts, and onDetach jumps the shown value to the target.
 */
package com.sybevel.alvatix.ui.intro

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sybevel.alvatix.R
import app.media.FileFormatter

class IntroFirstFragment : Fragment() {

    private var targetSavedSize: Double = 0.0
    private var animatedSavedSize: Double = 0.0

    lateinit var textViewSubTitle: TextView
    private var handler: Handler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_intro1, container, false)
        textViewSubTitle = view.findViewById(R.id.textViewSubTitle)

        targetSavedSize = 12442286668.7

        // On a thread with no Looper there is no handler, so the subtitle is never animated.
        val mHandler = Looper.myLooper()?.let { Handler(it) }
        mHandler?.postDelayed(SetSavedMbRunnable(this@IntroFirstFragment, mHandler), 50)
        handler = mHandler

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ticks end with the view they update; the next view starts its own
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        // With the shown value at the target, later updateSubtitle calls change nothing.
        animatedSavedSize = targetSavedSize
    }

    private class SetSavedMbRunnable(val fragment: IntroFirstFragment, val mHandler: Handler) : Runnable {

        override fun run() {
            fragment.updateSubtitle()
            // Reschedules every 75 ms until the view is destroyed. Once the target is reached, each
            // tick does nothing.
            mHandler.postDelayed(this, 75)
        }
    }

    private fun updateSubtitle() {
        if (animatedSavedSize < targetSavedSize) {
            // Each tick shrinks the remaining gap to two thirds. Starting from 0 with target T,
            // the shown values are T/3, then 5T/9, then 19T/27.
            animatedSavedSize = targetSavedSize - ((targetSavedSize - animatedSavedSize) / 3 * 2)
            val subtitle = java.lang.String.format(
                getString(R.string.Intro2Page1SubKey),
                FileFormatter.numberFormat.format(animatedSavedSize)
            )

            // The value is put into the Intro2Page1SubKey string after being formatted by
            // FileFormatter.numberFormat.
            textViewSubTitle.setText(subtitle)
        }
    }
}
