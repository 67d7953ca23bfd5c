/*
 * Inserts size-bucket header entries between paged files. It shares a running big-file total and a
 * header ID counter with the separator, and both keep growing across calls.
 */
package com.sybevel.alvatix.ui.common

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.sybevel.alvatix.database.JpFile
import kotlin.jvm.internal.Ref

/**
 * Paging transform that inserts the size bucket separator headers
 * produced by [SizeHeaderSeparator].
 */
class SizeHeaderTransform(
    private val viewModel: BaseViewModel,
    private val sizeRef: Ref.LongRef,
    private val headerIdRef: Ref.LongRef
) : (PagingData<JpFile>) -> PagingData<JpFile> {
    /**
     * Each call builds a new SizeHeaderSeparator, but sizeRef and headerIdRef are shared, so their
     * totals and IDs carry over.
     */
    override fun invoke(pageResult: PagingData<JpFile>): PagingData<JpFile> =
        pageResult.insertSeparators(generator = SizeHeaderSeparator(viewModel, sizeRef, headerIdRef)::invoke)
}
