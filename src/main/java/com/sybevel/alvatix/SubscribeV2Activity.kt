/*
 * Runs the second subscription screen with the same flow as the first: onCreate inflates the
 * layout via data binding, passes the inherited image list to the slider and gives each tappable
 * view an indexed click listener. onTypeSelected highlights one of three plan layouts. bindPrices
 * copies the stored monthly, yearly and lifetime prices into labels and writes the renewal
 * captions. Unlike the first screen, onSkip only closes this one and writes no preference. binding
 * must be set by onCreate before either hook runs.
 */
package com.sybevel.alvatix

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.sybevel.alvatix.database.SubscribeType
import app.databinding.PremiumBindingBase
import com.google.firebase.analytics.ktx.ParametersBuilder
import prefs.SharedPrefs

class SubscribeV2Activity : SubscribeBaseActivity() {

    lateinit var binding: PremiumBindingBase
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onSkip() {
        // Closes only this screen and stores nothing, so whatever lies below it on the back stack
        // comes back.
        finish()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mInflater = layoutInflater
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_subscribe_v2, null, false)
        val view = binding.root
        setContentView(view)

        // Applied to layoutLifetime here, a different view from the one the first screen passes.
        applyInsets(this, binding.layoutLifetime)

        val imageSlider = binding.imageSlider
        imageSlider.setImageList(imageList)

        // Indices run from INITIAL_INDEX up to 7, one per view, so the eight listeners differ only
        // by that number.
        binding.layoutOneMonth.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 0))
        binding.layoutSubscribe.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 1))
        binding.layoutTermsAndPolicyInfo.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 2))
        binding.layoutLoadingView.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 3))
        binding.layoutOneYear.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 4))
        binding.textViewTerm.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 5))
        binding.textViewSubscriptionInfo.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 6))
        binding.textViewPremium.setOnClickListener(V2ClickListener(this, INITIAL_INDEX + 7))
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both resources turns off the transition animation on leaving.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, with the simple class name as both screen name and
        // screen class.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, SubscribeV2Activity::class.java.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, SubscribeV2Activity::class.java.simpleName)
        }.bundle)
    }

    /**
     * Only one removeAt runs per call, always on a fresh three-item list, so each index is the
     * chosen layout's position in the list literal. LIFETIME removes index 2 and grays the first
     * two; ONEYEAR removes index 1, leaving the first and third gray. Any other type removes
     * nothing, so all three turn gray and none is marked.
     */
    override fun onTypeSelected(selectedItem: SubscribeType) {
        val views: MutableList<ConstraintLayout> = mutableListOf(binding.layoutTermsAndPolicyInfo, binding.layoutLoadingView, binding.layoutOneYear)
        var checkedView: View? = null
        when (selectedItem) {
            SubscribeType.ONEYEAR -> checkedView = views.removeAt(1)
            SubscribeType.LIFETIME -> checkedView = views.removeAt(2)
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
        // Missing keys yield an empty string, so a price not yet stored shows as a blank label.
        val PRODUCT_MONTHLY_PRICE =
            getSharedPreferences(SharedPrefs.fileName(this), MODE_PRIVATE).getString("PRODUCT_MONTHLY_PRICE", "")
        val PRODUCT_ONE_YEAR_PRICE =
            getSharedPreferences(SharedPrefs.fileName(this), MODE_PRIVATE).getString("PRODUCT_YEARLY_PRICE", "")
        val PRODUCT_LIFETIME_PRICE =
            getSharedPreferences(SharedPrefs.fileName(this), MODE_PRIVATE).getString("PRODUCT_LIFETIME_PRICE", "")

        binding.textViewLifetime.text = PRODUCT_MONTHLY_PRICE
        binding.textViewAlready.text = PRODUCT_ONE_YEAR_PRICE
        binding.textViewOneMonth.text = PRODUCT_LIFETIME_PRICE

        // These two labels are nullable on the binding, and ?.let skips a caption when its view is
        // null. Each caption joins a period prefix and the renewal suffix with one space and shows
        // no price.
        binding.textViewOneYear?.let {
            it.text = String.format(
                "%s %s", getString(R.string.OneMonthPreKey), getString(
                    R.string.AutoRenewableKey
                )
            )
        }
        binding.textViewPrivacy?.let {
            it.text = String.format(
                "%s %s", getString(R.string.OneYearPreKey), getString(
                    R.string.AutoRenewableKey
                )
            )
        }
    }
}
