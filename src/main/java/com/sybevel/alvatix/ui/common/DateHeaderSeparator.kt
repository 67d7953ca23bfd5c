package com.sybevel.alvatix.ui.common

import com.sybevel.alvatix.database.JpFile
import kotlin.jvm.internal.Ref

/**
 * Separator logic for date-based grid headers.
 *
 * Formats the modified times of the previous and current file by [unitType];
 * if the results differ, inserts a date separator JpFile whose ID is taken
 * from [headerIdRef], which is then decremented.
 */
class DateHeaderSeparator(
    private val viewModel: BaseViewModel,
    private val unitType: DateUnitType,
    private val headerIdRef: Ref.LongRef
) {
    /**
     * Paging calls this between each adjacent pair, with previous null before the first item and
     * current null after the last, so a missing file is read as time zero.
     */
    suspend operator fun invoke(previous: JpFile?, current: JpFile?): JpFile? {
        val prev = previous?.modifiedTimeMilli ?: 0L
        val cur = current?.modifiedTimeMilli ?: 0L
        var separator: JpFile? = null

        val previousDateString = viewModel.formatDateByUnit(prev, unitType)
        val currentDateString = viewModel.formatDateByUnit(cur, unitType)

        if (current != null && previousDateString != currentDateString) {
            // The post-decrement hands out the current ID and lowers the shared counter, so each
            // header gets a distinct ID below the last one.
            separator = JpFile(headerIdRef.element--, currentDateString, "", 0, false, current.modifiedTimeMilli)
        }

        return separator
    }
}
