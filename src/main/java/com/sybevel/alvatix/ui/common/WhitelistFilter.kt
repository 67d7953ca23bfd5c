package com.sybevel.alvatix.ui.common

import com.sybevel.alvatix.database.JpFile
import app.media.FileFormatter

/**
 * Filters files based on the fragment's filter settings:
 * - Date range (start/end time)
 * - File type
 * - Size range in megabytes
 * - Path filter (filterString)
 */
class WhitelistFilter(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(file: JpFile): Boolean {
        val setting = viewModel.fragment.filterSetting
        if (!setting.allPeriods) {
            // With allPeriods set, the date range is skipped, and both ends of the range count
            // as inside.
            if (setting.startTime > file.modifiedTimeMilli || file.modifiedTimeMilli > setting.endTime) {
                return false
            }
        }

        // Equal type flags decide on their own; otherwise the file's type must match includeVideos
        if (if (setting.includePhotos == setting.includeVideos) setting.includePhotos else setting.includeVideos == file.isVideo) {
            if (!setting.allFileSizes) {
                // Integer division rounds down, so a 1.9 MB file counts as 1 for the size range.
                val sizeInMegabytes = file.filesize / viewModel.megabyte
                if (setting.minSize > sizeInMegabytes || sizeInMegabytes > setting.maxSize) {
                    return false
                }
            }
            // An empty filterString lets every path through.
            if (setting.filterString.isEmpty() || setting.isFiltered(FileFormatter.parentPath(file.filepath))) {
                return true
            }
        }
        return false
    }
}
