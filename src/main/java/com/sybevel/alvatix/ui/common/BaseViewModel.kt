package com.sybevel.alvatix.ui.common

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.preference.PreferenceManager

import app.lanvovik.PagePosition
import app.media.DateFormats
import app.query.AlbumCategoryDao

import com.sybevel.alvatix.R

abstract class BaseViewModel(
    private val jpOptionDao: AlbumCategoryDao,
    val fragment: BasePagedFileGridFragment,
    val context: Context
) : ViewModel() {

    /**
     * valueOf throws if the stored preference is not an exact SortByDateType constant name.
     */
    private val sortByDate = SortByDateType.valueOf(
        PreferenceManager.getDefaultSharedPreferences(context).getString("SORT_BY_DATE", "RECENT")!!
    )

    private val MEGABYTE: Long = 1024 * 1024
    open val sizeBuckets: List<PagePosition> = listOf(
        PagePosition(100 * MEGABYTE, R.string.HugeKey),
        PagePosition(10 * MEGABYTE, R.string.BigKey),
        PagePosition(MEGABYTE, R.string.RegularKey),
        PagePosition(0L, R.string.SmallKey)
    )

    fun addSizeHeader(h: LiveData<List<Any>>): LiveData<List<Any>> {
        // -1 can never equal a bucket bound, since all bounds are zero or more, so the first photo
        // always gets a header.
        var prevCategory = -1L  // Initialize to ensure initial header is added
        var prevSize = 0L
        return h.map { items ->
            val itemsWithHeaders = mutableListOf<Any>()


            for (i in items.indices) {
                val item = items[i]
                // Check if item is a PhotoObject and has a size attribute

                if (item is PhotoObject) {
                    // If no bucket matches, as with a negative size, the item keeps the previous
                    // category and no header is added.
                    var sizeCategory = prevCategory
                    for (position in sizeBuckets.indices) {
                        // A size lands in bucket p when it is at least that bucket's bound and
                        // below the previous, larger bound, so bounds must stay in descending
                        // order. For example, 5 MB (5,242,880) is at least 1 MB but below 10 MB,
                        // so it gets the RegularKey bucket.
                        if (item.size >= sizeBuckets[position].coord && (position == 0 || item.size < sizeBuckets[position - 1].coord)) {
                            sizeCategory = sizeBuckets[position].coord
                            break
                        }
                    }
                    // A header is emitted only when the bucket changes, so each bucket gets a
                    // single header only if the items arrive ordered by size.
                    if (sizeCategory != prevCategory) {
                        prevCategory = sizeCategory
                        itemsWithHeaders.add(
                            TitleObject(
                                context.getString(fragment.categoryNames.get(prevCategory)),
                                prevCategory,
                                item.size
                            )
                        )

                    }

                    itemsWithHeaders.add(item)
                    prevSize = item.size
                }
            }

            itemsWithHeaders
        }
    }

    fun filterBasedWhitelist(h: LiveData<List<Any>>): LiveData<List<Any>> {
        return h.map { list ->
            list.filter {
                // Items that are not PhotoObject always pass through unchanged.
                it !is PhotoObject || !fragment.alvaTix.whitelist.contains(
                    it.filepath
                )
            }
        }
    }

    fun addDateHeader(h: LiveData<List<Any>>): LiveData<List<Any>> {
        // Whitelisted photos are removed before headers are built, so they never start a date
        // group.
        val i = filterBasedWhitelist(h)
        var prevCategory = -1L  // Initialize to ensure initial header is added
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val most = pref.getString("DATE_UNIT_TYPE", DateUnitType.DAY.name)
        // This throws the same way if the stored DATE_UNIT_TYPE value is not a DateUnitType name.
        val dateType = DateUnitType.valueOf(most!!)

        return i.map { items ->
            items.mapIndexed { idx, item ->
                when (item) {
                    is PhotoObject -> {
                        // Determine the date category based on the selected date unit
                        val dateTaken = item.dateTaken
                        val dateCategory = formatDateByUnit(dateTaken, dateType)
                        // Numeric key of the formatted date, used to detect category changes
                        val categoryKey = dateCategory.hashCode().toLong()


                        // Add a header if the date category has changed
                        if (categoryKey != prevCategory) {
                            prevCategory = categoryKey
                            when (item.type) {
                                1 -> {
                                    listOf(
                                        TitleObject(dateCategory, 0),
                                        item
                                    )
                                }
                                2 -> {
                                    listOf(
                                        TitleObject(dateCategory, 0),
                                        item
                                    )
                                }
                                // Type 3 items get a folder header that shows their file path and
                                // keeps their type, instead of a date title.
                                3 -> listOf(TitleObject(FOLDER_ICON + " " + item.filepath, item.type), item)
                                else ->  listOf(
                                    TitleObject(dateCategory, 0),
                                    item
                                )
                            }
                        } else {
                            listOf(item)
                        }
                    }
                    else -> listOf(item)
                }
            }.flatten()
        }
    }

    private fun formatDateByUnit(   dateTaken:Long,dateUnit: DateUnitType): String {

        return when (dateUnit) {
            DateUnitType.DAY -> DateFormats.formatDefault(dateTaken)
            // WEEK uses the cached default format, and every unit other than DAY or WEEK uses the
            // locale format.
            DateUnitType.WEEK ->  DateFormats.formatDefaultCached(dateTaken)
            else ->  DateFormats.formatLocale(dateTaken)
        }
    }
}
