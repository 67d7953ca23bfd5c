/*
 * Lets the user edit a FilterSetting that covers photo and video inclusion, a date period, a file
 * size range in MB and, on the home screen only, a set of album paths. initializeComponents takes
 * the setting from the intent extras (in onCreate, or in onNewIntent for a running screen) and
 * copies it into the views. Every listener callback then writes the user's changes back into that
 * same filterSetting object. The file size range and the album list come from DAO queries that run
 * in lifecycleScope, so those views fill in after the rest of the screen. onCreate must set
 * binding, both DAOs and the date picker before initializeComponents runs, because it reads all of
 * them.
 */
package com.sybevel.alvatix

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.media.DateFormats
import app.query.AlbumCategoryDao
import app.query.FileDataSource
import com.google.firebase.analytics.logEvent
import com.androidbuts.multispinnerfilter.MultiSpinnerListener
import com.jaygoo.widget.RangeSeekBar
import com.sybevel.alvatix.database.JpDatabase
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import databinding.ActivityFilterBinding
import kotlinx.coroutines.launch
import listeners.BaseActivity
import app.multispinner.ui.SpinnerItem
import app.rangeslider.RangeSeekBarListener
import listeners.FilterButtonClickListener
import java.util.Calendar

class FilterActivity : BaseActivity(), DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener, RangeSeekBarListener, MultiSpinnerListener {

    /**
     * One picker instance serves both date buttons; the tag passed to show ("start" or "end") is
     * what onDateSet reads to tell them apart.
     */
    lateinit var datePickerDialog: DatePickerDialog
    lateinit var jpFileDao: FileDataSource
    lateinit var jpAlbumCategoryDao: AlbumCategoryDao

    lateinit var binding: ActivityFilterBinding
    /**
     * Navigation item id taken from the "resId" extra; only nav_home makes the album category
     * section visible.
     */
    @JvmField
    var selectedNavId = DEFAULT_ID

    /**
     * The single object that every callback mutates; initializeComponents replaces it when the
     * extras carry a "filterSetting".
     */
    @JvmField
    var filterSetting = FilterSetting()

    /**
     * Used inside the albumCategorySpinner.run block, where `this` refers to the spinner rather
     * than the activity.
     */
    val activity: FilterActivity = this

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // data binding statement
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)

        // Both DAOs come from the same database instance; they must be set before
        // initializeComponents launches its queries.
        jpFileDao = JpDatabase.Companion.getDatabase(application).fileDao()
        jpAlbumCategoryDao = JpDatabase.Companion.getDatabase(application).albumCategoryDao()

        binding.startDateButton.setOnClickListener { view: View? -> onStartDateClick(view!!) }
        binding.endDateButton.setOnClickListener { view: View? -> onEndDateClick(view!!) }
        // 0 goes back, 1 returns the edited filterSetting to MainActivity
        ActivityCompat.requireViewById<View>(this, R.id.buttonFilterBack).setOnClickListener(FilterButtonClickListener(this, 0))
        ActivityCompat.requireViewById<View>(this, R.id.buttonFilterApply).setOnClickListener(FilterButtonClickListener(this, 1))

        // both start and end edittext use this date picker
        val today = Calendar.getInstance()
        val year = today[Calendar.YEAR]
        val month = today[Calendar.MONTH]
        val day = today[Calendar.DAY_OF_MONTH]
        // The picker opens on today's date; Calendar.MONTH is zero-based, which is the form the
        // picker takes.
        datePickerDialog = DatePickerDialog.newInstance(
            this, year, month, day
        )
        datePickerDialog.showYearPickerFirst(true)
        // Runs last because it reads the binding, the DAOs and the picker set up above.
        initializeComponents(intent.extras)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Applies the new intent's extras to the screen that is already open; when an extra is
        // missing, the earlier value stays.
        initializeComponents(intent?.extras)
    }

    private fun initializeComponents(extras: Bundle?) {
        extras?.let {
            if (it["filterSetting"] != null) {
                filterSetting = it["filterSetting"] as FilterSetting
            }
            if (it.getInt("resId") != null) {
                selectedNavId = it.getInt("resId")
            }
        }

        binding.checkBoxPhoto.isChecked = filterSetting.includePhotos
        binding.checkBoxVideo.isChecked = filterSetting.includeVideos

        // set time period related
        binding.periodRadioGroup.setOnCheckedChangeListener(this)
        binding.periodRadioGroup.check(if (filterSetting.allPeriods) R.id.radioButtonAll else R.id.radioButtonPeriod)
        // Both dates are shown even when allPeriods is true; the texts are only disabled.
        var tmpStr = DateFormats.formatDefault(filterSetting.startTime)
        binding.startDateText.text = tmpStr

        tmpStr = DateFormats.formatDefault(filterSetting.endTime)
        binding.endDateText.text = tmpStr

        // set file size related
        binding.fileSizeRadioGroup.setOnCheckedChangeListener(this)
        binding.fileSizeRadioGroup.check(if (filterSetting.allFileSizes) R.id.radioButtonFileSizeAll else R.id.radioButtonFileSizeRange)

        binding.fileSizeSeekBar.setOnRangeChangedListener(this)
        binding.fileSizeSeekBar.setIndicatorTextDecimalFormat("0.0")
        binding.fileSizeSeekBar.setIndicatorTextStringFormat("%s MB")
        var max: Long
        // The size query runs in a coroutine, so the seek bar range and progress are set only when
        // it returns.
        lifecycleScope.launch {
            val largestFileSize = jpFileDao.getMaxFileSize()
            // Bytes are divided by 1024*1024 and truncated to whole MB, then floored at 100. With
            // no files, max is 1024 and the interval is 51. With a 350 MB largest file, max is 350
            // and the Long division gives 350/20 = 17, so the interval is 17. With a 5.5 MB file,
            // max becomes 5, is raised to 100, and the interval is 5.
            max = if (largestFileSize == null) {
                1024
            } else {
                (jpFileDao.getMaxFileSize()!! / (1024 * 1024)).toLong()
            }
            max = max.coerceAtLeast(100)
            val interval = (max / 20).toFloat()
            binding.fileSizeSeekBar.setRange(0f, max.toFloat(), interval)
            // Only the upper value is clamped to max, so a saved maxSize above the current largest
            // file still fits on the bar; minSize is used as it is.
            binding.fileSizeSeekBar.setProgress(
                filterSetting.minSize.toFloat(),
                filterSetting.maxSize.coerceAtMost(max).toFloat()
            )
            binding.maxFileSizeText.text = String.format("%d MB", max)

            // album category filter is only shown on the home page
            if (selectedNavId != R.id.nav_home) {
                binding.albumCategoryLayout.visibility = View.GONE
                return@launch
            }
            val spinnerItems = ArrayList<SpinnerItem>()
            // Each category becomes one spinner item, pre-selected when filterSetting.isFiltered
            // reports its album path.
            for (albumCategory in jpAlbumCategoryDao.getAllAlbumCategories()) {
                spinnerItems.add(
                        SpinnerItem().apply {
                            label = albumCategory.albumName
                            selected = filterSetting.isFiltered(albumCategory.albumPath)
                            itemId = albumCategory.id
                            data = albumCategory.albumPath
                        }
                )
            }
            binding.albumCategoryLayout.visibility = View.VISIBLE

            binding.albumCategorySpinner.run {
                items = spinnerItems
                // `activity` is the FilterActivity, so onItemsSelected receives the dialog's
                // result.
                listener = activity
                // Builds the summary as "A, B, " and then drops the final two characters; with
                // nothing selected spinnerText keeps its previous value.
                val builder = StringBuilder()
                for (i in spinnerItems.indices) {
                    if (spinnerItems[i].selected) {
                        builder.append(
                                spinnerItems[i].label
                        )
                        builder.append(", ")
                    }
                }
                if (builder.length > 2) {
                    spinnerText = builder.toString().substring(0, builder.toString().length - 2)
                }
                // The adapter holds one string, the summary text, which the collapsed spinner
                // shows.
                adapter = ArrayAdapter(
                        context,
                        R.layout.textview_for_spinner,
                        arrayOf(spinnerText)
                )
            }
        }
    }

    fun onCheckBoxPhotoClick(view: View?) {
        // Copies the checkbox state into filterSetting on each click.
        filterSetting.includePhotos = binding.checkBoxPhoto.isChecked
    }

    fun onCheckBoxVideoClick(view: View?) {
        filterSetting.includeVideos = binding.checkBoxVideo.isChecked
    }

    // RadioGroup.OnCheckedChangeListener interface callback implementation
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // One listener serves both radio groups, so the branch is picked by the checked button's
        // id alone.
        if (checkedId == R.id.radioButtonAll) {
            filterSetting.allPeriods = true
            binding.startDateText.isEnabled = false
            binding.endDateText.isEnabled = false
            firebaseAnalytics.logEvent("FILTER_ALL_PERIOD") {}
        } else if (checkedId == R.id.radioButtonPeriod) {
            filterSetting.allPeriods = false
            binding.startDateText.isEnabled = true
            binding.endDateText.isEnabled = true
            firebaseAnalytics.logEvent("FILTER_SELECT_PERIOD") {}
        } else if (checkedId == R.id.radioButtonFileSizeAll) {
            // allFileSizes true means every file size is allowed, so the seek bar is disabled
            // and dimmed to 40%.
            filterSetting.allFileSizes = true
            binding.fileSizeSeekBar.isEnabled = false
            binding.fileSizeSeekBar.alpha = 0.4f
            firebaseAnalytics.logEvent("FILTER_ALL_FILESIZE") {}
        } else if (checkedId == R.id.radioButtonFileSizeRange) {
            filterSetting.allFileSizes = false
            binding.fileSizeSeekBar.isEnabled = true
            binding.fileSizeSeekBar.alpha = 1f
            firebaseAnalytics.logEvent("FILTER_SELECT_FILESIZE") {}
        }
    }

    public override fun onResume() {
        super.onResume()
        firebaseAnalytics.logEvent("screen_view") {
            param("screen_name", this::class.java.simpleName)
            param("screen_class", this::class.java.simpleName)
        }
    }

    fun onStartDateClick(view: View?) {
        // Both date buttons open the same dialog; only the tag differs.
        datePickerDialog.show(
                getSupportFragmentManager(),  //data picker tag: Start date, or end date
                "start"
        )
    }

    fun onEndDateClick(view: View?) {
        datePickerDialog.show(
                getSupportFragmentManager(),  //data picker tag: Start date, or end date
                "end"
        )
    }

    override fun onRangeChanged(v: RangeSeekBar?, min: Float, max: Float) {
        // The floats are truncated to whole MB, so a handle at 17.9 stores 17.
        filterSetting.minSize = min.toLong()
        filterSetting.maxSize = max.toLong()
    }

    /**
     * No-op implementations required by RangeSeekBarListener.
     */
    override fun onStopTrackingTouch() {}
    override fun onStartTrackingTouch() {}

    /**
     * The picker was shown with the tag "start" or "end": a start date counts from the first
     * millisecond of its day, an end date up to the last.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The date fields are set on a Calendar built from the current moment. MILLISECOND is set
        // on its own because the six-argument set leaves the current millisecond in place. Any tag
        // other than "start" takes the end-of-day branch.
        val pickedDay = Calendar.getInstance()
        if (view?.tag == "start") {
            pickedDay.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
            pickedDay.set(Calendar.MILLISECOND, 0)
            filterSetting.startTime = pickedDay.timeInMillis
            binding.startDateText.text = DateFormats.formatDefault(filterSetting.startTime)
        } else {
            pickedDay.set(year, monthOfYear, dayOfMonth, 23, 59, 59)
            pickedDay.set(Calendar.MILLISECOND, 999)
            filterSetting.endTime = pickedDay.timeInMillis
            binding.endDateText.text = DateFormats.formatDefault(filterSetting.endTime)
        }
    }

    /**
     * The album dialog closed: the chosen albums' paths become the comma list, and the cached set
     * is dropped so that isFiltered splits the new list.
     */
    override fun onItemsSelected(items: List<SpinnerItem>) {
        // With selected items whose paths are "a" and "b", filterString becomes "a,b"; with none
        // selected it becomes empty. Each item's data must be a String.
        filterSetting.filterString = items.filter { it.selected }.joinToString(",") { it.data as String }
        filterSetting.filterSet = null
    }
}
