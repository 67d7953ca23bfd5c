/*
 * Drops paged files that fail the fragment's current filter settings.
 */
package com.sybevel.alvatix.ui.common

import androidx.paging.PagingData
import androidx.paging.filter
import com.sybevel.alvatix.database.JpFile

/**
 * Paging transform that filters the files with [WhitelistFilter].
 */
class WhitelistTransform(
    private val viewModel: BaseViewModel
) : (PagingData<JpFile>) -> PagingData<JpFile> {
    /**
     * Each call builds a new WhitelistFilter, which reads the filter settings again for every
     * file.
     */
    override fun invoke(pageResult: PagingData<JpFile>): PagingData<JpFile> =
        pageResult.filter(WhitelistFilter(viewModel)::invoke)
}
