/*
 * Supplies shared state for paged file-grid view models: it reads the date sort choice from the
 * default shared preferences once, at construction, defines byte thresholds that tie file sizes to
 * label resources, and formats header labels and dates for the grid.
 */
package com.sybevel.alvatix.ui.common

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager

import app.lanvovik.FileLabelFormatter
import app.lanvovik.SizeBucket
import app.media.DateFormats
import app.query.AlbumCategoryDao

import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.JpFile

abstract class BaseViewModel(
    val jpOptionDao: AlbumCategoryDao,
    var fragment: BasePagedFileGridFragment,
    val context: Context
) : ViewModel(), FileLabelFormatter {

    /**
     * Read only when the view model is built, so a later change to the preference applies only to
     * new instances.
     */
    private val sortByDate = SortByDateType.valueOf(
        PreferenceManager.getDefaultSharedPreferences(context).getString("SORT_BY_DATE", "RECENT")!!
    )

    val megabyte: Long = 1024 * 1024
    /**
     * Thresholds run in descending order and end at 0 bytes. For example, the first is 100 ×
     * 1,048,576 = 104,857,600 bytes.
     */
    open val sizeBuckets: List<SizeBucket> = listOf(
        SizeBucket(100 * megabyte, R.string.HugeKey),
        SizeBucket(10 * megabyte, R.string.BigKey),
        SizeBucket(megabyte, R.string.RegularKey),
        SizeBucket(0L, R.string.SmallKey)
    )

    /**
     * Header rows carry their label (a date or a size bucket) as their file name.
     */
    override fun formatLabel(item: JpFile, context: Context): String = item.filename

    fun formatDateByUnit(   dateTaken:Long,dateUnit: DateUnitType): String {

        // Only DAY and WEEK get their own formats, and every other unit falls through to the plain
        // locale format.
        return when (dateUnit) {
            DateUnitType.DAY -> DateFormats.formatDefault(dateTaken)
            DateUnitType.WEEK ->  DateFormats.formatLocaleCached(dateTaken)
            else ->  DateFormats.formatLocale(dateTaken)
        }
    }
}
