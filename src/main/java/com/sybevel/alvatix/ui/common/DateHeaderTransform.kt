/*
 * Inserts a header entry between neighbouring paged files whose modified times format differently
 * for the chosen date unit. The header IDs come from one counter that is counted down.
 */
package com.sybevel.alvatix.ui.common

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.sybevel.alvatix.database.JpFile
import kotlin.jvm.internal.Ref

/**
 * Paging transform that inserts the date separator headers
 * produced by [DateHeaderSeparator].
 */
class DateHeaderTransform(
    private val viewModel: BaseViewModel,
    private val unitType: DateUnitType,
    private val headerIdRef: Ref.LongRef
) : (PagingData<JpFile>) -> PagingData<JpFile> {
    /**
     * Each call builds a new DateHeaderSeparator, but they all share headerIdRef, so its IDs keep
     * decreasing across calls.
     */
    override fun invoke(pageResult: PagingData<JpFile>): PagingData<JpFile> =
        pageResult.insertSeparators(generator = DateHeaderSeparator(viewModel, unitType, headerIdRef)::invoke)
}
