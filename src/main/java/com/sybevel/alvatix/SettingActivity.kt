/*
 * Builds the settings screen: it inflates the layout, shows the app version and wires each row to
 * a SettingClickListener that is told apart only by its integer code. In a coroutine tied to the
 * activity it reads the date unit and the confirm-on-removal choice from the default shared
 * preferences. For each choice it builds a PowerMenu whose clicks go to SettingMenuClickListener,
 * and it fills the matching value label. Each time the screen resumes, it logs a screen view to
 * Firebase Analytics.
 */
package com.sybevel.alvatix

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.sybevel.alvatix.database.JpDatabase
import com.sybevel.alvatix.ui.common.DateUnitType
import com.sybevel.alvatix.ui.common.PopupOnRemovalType
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import app.databinding.AbstractSettingsBinding
import inflater.LayoutFactory
import kotlinx.coroutines.launch
import listeners.BaseActivity
import listeners.FeatureCheck
import com.skydoves.powermenu.PowerMenuItem
import app.query.AlbumCategoryDao

class SettingActivity : BaseActivity() {
    //data binding
    lateinit var binding: AbstractSettingsBinding

    /**
     * Option DAO from the app database; it is set in onCreate before the coroutine that queries
     * it.
     */
    lateinit var jpOptionDao: AlbumCategoryDao

    /**
     * Both menus are assigned only inside the coroutine started in onCreate, so reading them
     * before that body runs throws UninitializedPropertyAccessException.
     */
    lateinit var powerMenuDateUnit: PowerMenu
    lateinit var powerMenuPopupOnRemoval: PowerMenu
    /**
     * These labels are cached from the binding so the coroutine and menu handlers can update the
     * shown values.
     */
    lateinit var textViewSortUnitValue: TextView
    lateinit var textViewPopupDeleteValue: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // A LayoutInflater takes its factory only once and throws if one is already set, so this
        // runs before super.onCreate and before any inflation, making every view of this screen
        // pass through LayoutFactory.
        layoutInflater.factory2 = LayoutFactory()
        super.onCreate(savedInstanceState)

        //initialize Database
        jpOptionDao = JpDatabase.getDatabase(application).optionDao()


        //**************************Layout *******************************

        //add data binding
        binding = AbstractSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setting click listener
        binding.imageButtonClose.setOnClickListener(SettingClickListener(this, 0))

        // version
        try {
            // Looking up this app's own package can still throw NameNotFoundException; if it does,
            // both version views keep their layout text.
            var pInfo: PackageInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            // A versionName of "1.2.0" is shown as "v1.2.0" in both version views.
            val versionName = "v" + pInfo.versionName
            binding.textViewVersion.text = versionName
            binding.textViewVersion2.text = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // set Listener for layout items
        binding.buttonReview.setOnClickListener(SettingClickListener(this, 3))
        binding.buttonShare.setOnClickListener(SettingClickListener(this, 4))

        binding.layoutUnlock.setOnClickListener(SettingClickListener(this, 5))
        // The upgrade row is only shown while FeatureCheck reports no paying user;
        // otherwise it is GONE and takes no space.
        binding.layoutUnlock.visibility = if (!FeatureCheck.isEnabled(this)) View.VISIBLE else View.GONE

        binding.layoutFacebook.setOnClickListener(SettingClickListener(this, 6))
        binding.layoutLicense.setOnClickListener(SettingClickListener(this, 10))
        binding.layoutTerms.setOnClickListener(SettingClickListener(this, 11))
        binding.layoutSortOption1.setOnClickListener(SettingClickListener(this, 7))
        binding.layoutSortOption2.setOnClickListener(SettingClickListener(this, 8))
        binding.layoutPrivacy.setOnClickListener(SettingClickListener(this, 1))

        // option onClickListener
        binding.layoutSortOption.setOnClickListener(
            SettingClickListener(this, 9)
        )
        binding.textViewVersion2.setOnClickListener(
            SettingClickListener(this, 2)
        )

        textViewSortUnitValue = binding.textViewSortUnitValue
        textViewPopupDeleteValue = binding.textViewPopupDeleteValue

        //get saved settings
        lifecycleScope.launch {
            // the stored option is queried, the shown value comes from the default preferences
            jpOptionDao.getOption("DATE_UNIT_TYPE")
            // When the key is absent, the default DAY name is used; a stored string that names no
            // DateUnitType constant makes valueOf throw IllegalArgumentException inside the
            // coroutine.
            val sortUnitType = DateUnitType.valueOf(
                PreferenceManager.getDefaultSharedPreferences(this@SettingActivity).getString(
                    "DATE_UNIT_TYPE", DateUnitType.DAY.name
                )!!
            )

            //set menu to setting activity
            powerMenuDateUnit = PowerMenu.Builder(this@SettingActivity).apply {
                // Only the row that matches the stored unit is flagged as checked, so a stored
                // WEEK marks just the second row.
                addItem(PowerMenuItem(getString(R.string.DateUnitDayKey), sortUnitType == DateUnitType.DAY))
                addItem(PowerMenuItem(getString(R.string.DateUnitWeekKey), sortUnitType == DateUnitType.WEEK))
                addItem(PowerMenuItem(getString(R.string.DateUnitMonthKey), sortUnitType == DateUnitType.MONTH))
                setAnimation(MenuAnimation.SHOW_UP_CENTER)
                setMenuRadius(10f)
                setMenuShadow(10f)
                setTextGravity(Gravity.CENTER)
                setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                setTextSize(12)
                // The click handler is built with code 8, so a menu pick is saved as the date unit.
                setOnMenuItemClickListener(SettingMenuClickListener(this@SettingActivity, 8))
                // The enum ordinal is used as the row index, so the three rows must stay in the
                // same order as the DateUnitType constants.
                setSelected(sortUnitType.ordinal)
                // This ties the popup to this activity's lifecycle.
                setLifecycleOwner(this@SettingActivity)
            }.build()
            // The label shows the string resource that the enum constant carries, not the stored
            // name.
            textViewSortUnitValue.text = getString(sortUnitType.labelResId)

            jpOptionDao.getOption("POPUP_ON_REMOVAL")
            // Same pattern as the date unit: ON is the default when nothing is stored, and an
            // unknown name throws.
            val popupOnRemoval = PopupOnRemovalType.valueOf(
                PreferenceManager.getDefaultSharedPreferences(this@SettingActivity).getString(
                    "POPUP_ON_REMOVAL", PopupOnRemovalType.ON.name
                )!!
            )

            //set menu to setting activity
            powerMenuPopupOnRemoval = PowerMenu.Builder(this@SettingActivity).apply {
                addItem(PowerMenuItem(getString(R.string.OnKey), popupOnRemoval == PopupOnRemovalType.ON))
                addItem(PowerMenuItem(getString(R.string.OffKey), popupOnRemoval == PopupOnRemovalType.OFF))
                setAnimation(MenuAnimation.SHOW_UP_CENTER)
                setMenuRadius(10f)
                setMenuShadow(10f)
                setTextGravity(Gravity.CENTER)
                setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                setTextSize(12)
                // The click handler is built with code 9, so a menu pick is saved as the
                // confirm-on-removal choice.
                setOnMenuItemClickListener(SettingMenuClickListener(this@SettingActivity, 9))
                // This menu gets no setSelected call, so the current choice appears only through
                // the items' checked flags.
                setLifecycleOwner(this@SettingActivity)
            }.build()
            textViewPopupDeleteValue.text = getString(popupOnRemoval.labelResId)
        }

        //**************************Layout End*******************************

    }


    /**
     * This runs on every resume, so each return to the screen logs another screen view.
     */
    override fun onResume() {
        super.onResume()

        //logging
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
            // Both parameters carry the simple class name "SettingActivity".
            param(FirebaseAnalytics.Param.SCREEN_NAME, SettingActivity::class.java.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, SettingActivity::class.java.simpleName)
        }.bundle)
    }


}
