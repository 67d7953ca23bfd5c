package com.sybevel.alvatix.ui.common

import androidx.lifecycle.lifecycleScope
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.database.JpOption
import com.sybevel.alvatix.database.JpOptionKey
import kotlinx.coroutines.launch
import app.media.FileFormatter
import kotlin.jvm.internal.Ref

/**
 * Separator logic for size-based grid headers.
 *
 * Uses [BaseViewModel.sizeBuckets] to find the bucket of the previous and
 * current file and inserts a labelled separator when the bucket changes.
 * Files of at least ten times [BaseViewModel.megabyte] are added to [sizeRef],
 * whose total is stored as the SIZE_BIGFILE option at each bucket change.
 */
class SizeHeaderSeparator(
    private val viewModel: BaseViewModel,
    private val sizeRef: Ref.LongRef,
    private val headerIdRef: Ref.LongRef
) {
    /**
     * A file's size is added to sizeRef when it appears as previous, so the total only covers
     * files already passed over.
     */
    suspend operator fun invoke(previous: JpFile?, current: JpFile?): JpFile? {
        var separator: JpFile? = null

        val previousSize = previous?.filesize ?: 0L
        val currentSize = current?.filesize ?: 0L

        // With a megabyte of 1048576, the cut-off is 10485760 bytes, and a file of exactly that
        // size counts.
        if (previousSize >= 10 * viewModel.megabyte) {
            sizeRef.element += previous?.filesize ?: 0L
        }

        // The bucket of a size is the first one whose offset it reaches
        val previousBucket = viewModel.sizeBuckets.firstOrNull { previousSize >= it.lowerBound }
        val currentBucket = viewModel.sizeBuckets.firstOrNull { currentSize >= it.lowerBound }

        // No header is made after the last item or for a size below every offset.
        if (current != null && currentBucket != null && previousBucket != currentBucket) {
            val totalSize = sizeRef.element
            val updater = TotalFileSizeUpdater(
                viewModel,
                JpOptionKey.SIZE_BIGFILE,
                JpOption("SIZE_BIGFILE", totalSize.toString())
            )
            // The write runs in the fragment's lifecycle scope, after the writes of earlier separators.
            viewModel.fragment.lifecycleScope.launch { updater() }
            // The header keeps the current file's modified time.
            separator = JpFile(headerIdRef.element--, FileFormatter.getString(viewModel.context, currentBucket.labelRes), "", 0, false, current.modifiedTimeMilli)
        }
        return separator
    }
}
