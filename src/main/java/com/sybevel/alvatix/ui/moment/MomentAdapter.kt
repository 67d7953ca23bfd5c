/*
 * Groups photos into moments by place and time, for a list that shows a header row above each
 * group. loadPhotoInfo reads and stores the position of each changed photo first. buildRows then
 * walks the files in the given order and asks matchLocation whether each photo shares the location
 * of the current group. It emits only groups of two or more photos, each sorted by file size from
 * largest down. The photos of the kept groups, without headers, become filteredList, and their
 * summed size is saved as an option in the background; the lateinit fields must be assigned before
 * either method runs.
 */
package com.sybevel.alvatix.ui.moment

import app.lanvovik.BaseFileListAdapter
import android.location.Location
import androidx.lifecycle.lifecycleScope
import app.binders.SetKindBinder
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.database.JpOption
import com.sybevel.alvatix.ui.common.BaseFileGridFragment
import app.query.AlbumCategoryDao
import app.query.FileDataSource
import androidx.exifinterface.media.ExifInterface
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.click.TimedLocation

class MomentAdapter(dataSource: FileDataSource, customBind: SetKindBinder, fragment: BaseFileGridFragment) :
    BaseFileListAdapter(dataSource, customBind, fragment) {
    lateinit var database: FileDataSource
    lateinit var optionDao: AlbumCategoryDao
    lateinit var momentFragment: MomentFragment
    /**
     * Sum of the sizes of all photos in kept groups, headers excluded; set only when the adapter
     * is not filtered.
     */
    var totalFileSize: Long = 0

    companion object {
        // Returns the photo's position as a [TimedLocation], or null when it has none.
        // When [cached] was taken within two minutes of [file] and lies within
        // [DISTANCE_THRESHOLD_METERS] of it, [cached] itself is returned so the
        // photo joins the same moment.
        private const val DISTANCE_THRESHOLD_METERS = 200f

        /**
         * The position comes from the stored latitude and longitude once the file is marked
         * scanned, otherwise from the image's EXIF data, where 0,0 or a read failure counts as no
         * position. Example: cached taken at 0 ms, file at 90 000 ms and 150 m away gives back
         * cached; the same file at 130 000 ms, or 250 m away, gives a fresh TimedLocation stamped
         * with the file's own time.
         */
        private fun matchLocation(cached: TimedLocation?, file: JpFile): TimedLocation? {
            val fileLoc = try {
                if (file.locationScanned) {
                    if (file.latitude != null && file.longitude != null) {
                        doubleArrayOf(file.latitude!!, file.longitude!!)
                    } else {
                        null
                    }
                } else {
                    val latLong = ExifInterface(file.filepath).latLong ?: doubleArrayOf(0.0, 0.0)
                    if (latLong[0] != 0.0 || latLong[1] != 0.0) latLong else null
                }
            } catch (e: Exception) {
                null
            }

            return when {
                // With no reference location, as at the start of a scan or from loadPhotoInfo, the
                // file's own position is returned, or null if it has none.
                cached == null || fileLoc == null || fileLoc.size != 2 -> {
                    if (fileLoc != null && fileLoc.size == 2)
                        TimedLocation(file.modifiedTimeMilli, fileLoc[0], fileLoc[1])
                    else
                        null
                }

                // taken within two minutes of the cached location
                abs(cached.timestamp - file.modifiedTimeMilli) <= 120000L -> {
                    val results = FloatArray(1)
                    Location.distanceBetween(
                        cached.latitude, cached.longitude,
                        fileLoc[0], fileLoc[1],
                        results
                    )
                    if (results[0] <= DISTANCE_THRESHOLD_METERS)
                        cached // concurrent and same spot
                    else
                        TimedLocation(file.modifiedTimeMilli, fileLoc[0], fileLoc[1]) // concurrent but different spot
                }

                else -> TimedLocation(file.modifiedTimeMilli, fileLoc[0], fileLoc[1])
            }
        }
    }

    /**
     * A photo without a position is skipped and does not end the current group, and a file missing
     * on disk is skipped before progress is counted.
     */
    override fun buildRows(files: List<JpFile>): ArrayList<JpFile> {
        val photoWithHeaderList = ArrayList<JpFile>()
        val groupFilteredList = ArrayList<JpFile>()
        val subGroupList = ArrayList<JpFile>()
        val subGroupFilteredList = ArrayList<JpFile>()

        // After each header is created, headerId holds the value that tags that group's photos, so
        // a group whose header got -1 has its photos tagged -2.
        var headerId = -1L
        var cachedLocation: TimedLocation? = null
        momentFragment.startProgress(100f / files.size, true)
        for (file in files) {
            if (!File(file.filepath).exists()) {
                continue
            }
            momentFragment.incrementProgress()
            // cachedLocation changes only when a new group starts, so the two-minute window and
            // the 200 m radius are measured from the group's first photo, not from the previous
            // one.
            val location = matchLocation(cachedLocation, file) ?: continue

            when {
                // matchLocation hands back the cached object itself for a matching photo, so any
                // other value means a new moment.
                cachedLocation == null || cachedLocation != location -> {
                    // different location: close previous group and open a new one
                    if (subGroupFilteredList.size > 1) {
                        if (subGroupList.size > 1) {
                            subGroupList.sortByDescending { it.filesize }
                        }
                        if (subGroupFilteredList.size > 1) {
                            subGroupFilteredList.sortByDescending { it.filesize }
                        }

                        photoWithHeaderList.addAll(subGroupList)
                        groupFilteredList.addAll(subGroupFilteredList)
                    } else if (headerId < -1) {
                        headerId++
                    }

                    subGroupList.clear()
                    subGroupFilteredList.clear()

                    // header row of the new group
                    subGroupList.add(
                        JpFile(
                            headerId--,
                            "",
                            "",
                            Long.MAX_VALUE,
                            false,
                            0
                        )
                    )

                    cachedLocation = location
                }
                // else same moment: the file joins the current group
            }

            // Every photo in the current group gets the same value. selectAllExceptFirst relies on this to tell
            // moments apart.
            file.hashcode = headerId.toString()
            subGroupList.add(file)
            subGroupFilteredList.add(file)
        }

        // The last group is closed after the loop with the same rule: it is kept only with two or
        // more photos.
        if (subGroupFilteredList.size > 1) {
            if (subGroupList.size > 1) {
                subGroupList.sortByDescending { it.filesize }
            }
            if (subGroupFilteredList.size > 1) {
                subGroupFilteredList.sortByDescending { it.filesize }
            }

            photoWithHeaderList.addAll(subGroupList)
            groupFilteredList.addAll(subGroupFilteredList)
        }

        // The database write runs in the fragment's lifecycle scope, so it finishes after
        // buildRows returns and is cancelled together with that scope.
        if (!filtered) {
            totalFileSize = groupFilteredList.sumOf { it.filesize }
            val jpOption = JpOption("SIZE_SIMILAR_MOMENTS", totalFileSize.toString())

            momentFragment.lifecycleScope.launch {
                // An existing option is updated in place; otherwise any row under that name is
                // deleted and a fresh one inserted.
                optionDao.getOption(jpOption.name)?.run {
                    optionDao.updateOption(jpOption.name, jpOption.value)
                } ?: run {
                    optionDao.deleteByPath(jpOption.name)
                    optionDao.insertOption(jpOption)
                }
            }
        }
        momentFragment.resetProgress()

        // filteredList gets only photos, while the returned list also carries the header rows.
        this.filteredList = groupFilteredList

        return photoWithHeaderList
    }

    /**
     * Re-reads the position of each file that exists and is either unscanned or changed on disk
     * after its stored time. The results are stored in one updateFiles call, and the same list is
     * returned with its entries updated in place. Progress advances only for the files that are
     * re-read.
     */
    suspend fun loadPhotoInfo(files: List<JpFile>): List<JpFile> {
        momentFragment.startProgress(100f / files.size, true)
        val needingMetadata = ArrayList<JpFile>()

        for (file in files) {
            val modifiedFile = File(file.filepath)
            if (modifiedFile.exists() && (!file.locationScanned || modifiedFile.lastModified() > file.modifiedTimeMilli)) {
                momentFragment.incrementProgress()
                // No reference location, so the file's own position is read, not the stored one of a
                // file that changed since; a file that now has none keeps none.
                file.locationScanned = false
                val timedLocation = matchLocation(null, file)
                file.latitude = timedLocation?.latitude
                file.longitude = timedLocation?.longitude
                file.locationScanned = true
                needingMetadata.add(file)
            }
        }

        database.updateFiles(needingMetadata)
        momentFragment.resetProgress()

        return files
    }
}
