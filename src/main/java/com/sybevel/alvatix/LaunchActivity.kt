/*
 * Shows the launch Lottie animation and attaches a LaunchAnimatorListener to it. The stored
 * SKIP_INTRO preference decides whether playback starts from the beginning or jumps to the final
 * frame.
 */
package com.sybevel.alvatix

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sybevel.alvatix.database.JpDatabase
import kotlinx.coroutines.launch
import listeners.LaunchAnimatorListener
import prefs.SharedPrefs

class LaunchActivity : AppCompatActivity() {
    /**
     * Value read from SKIP_INTRO; it is an empty string when the key is missing and null before
     * onCreate.
     */
    @JvmField
    var skipIntro: String? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val db = JpDatabase.Companion.getDatabase(application)
        db.optionDao()
        setContentView(R.layout.activity_launch)
        val animationView = findViewById<LottieAnimationView>(R.id.lottieLaunchView)
        animationView.addAnimatorListener(LaunchAnimatorListener(this))
        skipIntro = getSharedPreferences(SharedPrefs.fileName(this),
                Context.MODE_PRIVATE
        ).getString("SKIP_INTRO", "")
        lifecycleScope.launch {
            // when the intro was already skipped, start the animation at its end
            if (!skipIntro.isNullOrEmpty()) {
                // A minimum progress of 1 makes playback begin at the last frame.
                animationView.setMinProgress(1f)
            }
            animationView.playAnimation()
        }
    }
}
