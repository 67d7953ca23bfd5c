package com.sybevel.alvatix

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sybevel.alvatix.ui.intro.IntroFirstFragment

/**
 * The first-run intro: shows the intro page (IntroFirstFragment) and goes on to the intro paywall
 * (SubscribeV1Activity), whose skip sets SKIP_INTRO and opens the main screen.
 */
class IntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.introContainer, IntroFirstFragment()).commit()
        }
        findViewById<View>(R.id.buttonIntroNext).setOnClickListener {
            startActivity(Intent(this, SubscribeV1Activity::class.java))
            finish()
        }
    }
}
