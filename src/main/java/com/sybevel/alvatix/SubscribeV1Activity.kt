/*
 * Runs the first subscription screen: onCreate inflates the layout through data binding, hands the
 * inherited image list to the slider and gives each tappable view an indexed click listener.
 * onTypeSelected, bindPrices and onSkip override hooks of SubscribeBaseActivity. The first
 * highlights the layout for a chosen plan, the second fills price labels from shared preferences,
 * and the third stores a skip flag and moves to MainActivity. binding is assigned only in
 * onCreate, so any hook that touches it must run after onCreate.
 */
package com.sybevel.alvatix

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.sybevel.alvatix.database.SubscribeType
import app.databinding.PremiumWrapperBindingBase
import com.google.firebase.analytics.ktx.ParametersBuilder
import prefs.SharedPrefs

class SubscribeV1Activity : SubscribeBaseActivity() {

    lateinit var binding: PremiumWrapperBindingBase
    /**
     * Holds the last plan passed to onTypeSelected; it starts as FREE and is exposed to Java as a
     * plain field.
     */
    @JvmField var selectedType: SubscribeType = SubscribeType.FREE
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onSkip() {
        skipIntro()
    }

    /**
     * Back always opens IntroActivity and closes this screen, instead of returning to whatever
     * sits below it on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, IntroActivity::class.java))
        finish()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mInflater = layoutInflater

        // Inflated with no parent and not attached, then the binding's root becomes the whole
        // content view.
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_subscribe_v1, null, false)
        val view = binding.root
        setContentView(view)

        applyInsets(this, binding.layoutNextOneMonth)

        val imageSlider = binding.imageSlider
        imageSlider.setImageList(imageList)

        // Each listener carries its own index, counting up from INITIAL_INDEX, so the six views
        // get 0 through 5.
        binding.layoutSubscribe.setOnClickListener(V1ClickListener(this, INITIAL_INDEX + 0))
        binding.layoutLifetime.setOnClickListener(V1ClickListener(this, INITIAL_INDEX + 1))
        binding.layoutOneYearWrapper.setOnClickListener(V1ClickListener(this, INITIAL_INDEX + 2))
        binding.textViewLifetime.setOnClickListener(V1ClickListener(this, INITIAL_INDEX + 3))
        binding.textViewPurchaseInfo.setOnClickListener(V1ClickListener(this, INITIAL_INDEX + 4))
        binding.textViewPremium.setOnClickListener(V1ClickListener(this, INITIAL_INDEX + 5))
    }

    override fun onPause() {
        super.onPause()
        // Zero for both enter and exit resources turns off the transition animation when this
        // screen is left.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, using the class's simple name as both the screen
        // name and the screen class.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, SubscribeV1Activity::class.java.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, SubscribeV1Activity::class.java.simpleName)
        }.bundle)
    }

    /**
     * Records the selection, then takes the chosen layout out of a fresh two-item list so the loop
     * grays only the rest before the chosen one gets the selected drawable. For LIFETIME,
     * removeAt(1) leaves index 0 to be grayed; for ONEMONTH, removeAt(0) leaves the other one. Any
     * other type removes nothing, so both layouts turn gray and checkedView stays null.
     */
    override fun onTypeSelected(selectedItem: SubscribeType) {
        selectedType = selectedItem
        val views: MutableList<ConstraintLayout> =
            mutableListOf(binding.layoutNextLifetime, binding.layoutOneMonth)
        var checkedView: View? = null
        when (selectedItem) {
            SubscribeType.LIFETIME -> checkedView = views.removeAt(1)
            SubscribeType.ONEMONTH -> checkedView = views.removeAt(0)
            else -> {}
        }

        for (v: ConstraintLayout in views) {
            v.background =
                ContextCompat.getDrawable(applicationContext, R.drawable.roundedbutton_gray)
        }

        checkedView?.apply {
            background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.roundedbutton_gray_selected
            )
        }
    }

    override fun bindPrices() {
        // Each read falls back to an empty string when the key was never stored, so a missing
        // price leaves its label blank.
        val PRODUCT_MONTHLY_PRICE =
            getSharedPreferences(SharedPrefs.fileName(this), MODE_PRIVATE).getString("PRODUCT_MONTHLY_PRICE", "")
        val PRODUCT_ONE_YEAR_PRICE =
            getSharedPreferences(SharedPrefs.fileName(this), MODE_PRIVATE).getString("PRODUCT_YEARLY_PRICE", "")
        val PRODUCT_LIFETIME_PRICE =
            getSharedPreferences(SharedPrefs.fileName(this), MODE_PRIVATE).getString("PRODUCT_LIFETIME_PRICE", "")

        binding.textViewOneMonthPrice.text = PRODUCT_MONTHLY_PRICE
        binding.textViewOneMonth.text = PRODUCT_LIFETIME_PRICE
        // Joins the month prefix, the monthly price and the renewal suffix with single spaces. It
        // reads the price back from textViewOneMonthPrice, so it must come after that label is
        // set.
        binding.textViewLifetimePrice.text = String.format(
            "%s %s %s",
            getString(R.string.OneMonthPreKey),
            binding.textViewOneMonthPrice.text,
            getString(R.string.AutoRenewableKey)
        )
    }

    /**
     * Public so SkipIntroAction can call it. apply() queues the flag write in the background, and
     * finishing after starting MainActivity takes this screen off the back stack.
     */
    public fun skipIntro() {
        getSharedPreferences(SharedPrefs.fileName(this), MODE_PRIVATE)
            .edit()
            .putString("SKIP_INTRO", "1")
            .apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
