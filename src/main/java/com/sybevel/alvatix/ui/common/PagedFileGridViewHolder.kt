/*
 * Binds a JpFile from a paged list to a grid cell: formatted size, a cell sized from the host
 * fragment's width and span count, the checkbox state, and a Fresco thumbnail downsampled to the
 * cell. A missing file instead starts selector.updateBoundFile in a GlobalScope coroutine, and the
 * view still gets the size and checkbox. Clicks go to the host fragment with a position found
 * again in currentList, which bindItem sets and which the list items are cast from.
 */
package com.sybevel.alvatix.ui.common

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sybevel.alvatix.database.JpFile
import app.databinding.PhotoItemBindingBase
import app.util.DensityUtils
import app.lanvovik.BasePagedFileViewHolder
import app.lanvovik.FileLabelFormatter
import app.lanvovik.FileLongClickListener
import app.lanvovik.SectionClickHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.media.FileFormatter
import app.query.FileDataSource
import java.io.File

/**
 * ViewHolder for file grid items in the local scan (Paging) UI.
 */
class PagedFileGridViewHolder(
    private val binding: PhotoItemBindingBase,
    private val selector: FileDataSource,
    labelFormatter: FileLabelFormatter,
    private val hostFragment: BasePagedFileGridFragment
) : BasePagedFileViewHolder(binding.root, hostFragment), SectionClickHandler {

    override fun onClick(v: View) {
        // The cast throws if the clicked view is not an ImageView.
        hostFragment.onPhotoClicked(jpFile, findCurrentPosition(), v as ImageView)
    }

    override fun bindItem(jpFile: JpFile, position: Int, currentList: List<*>) {
        this.jpFile = jpFile
        this.position = position
        this.currentList = currentList
        // Flushes pending data-binding work before the listener and views are set by hand.
        binding.executePendingBindings()
        binding.setClickListener(this)
        val filesize: String = FileFormatter.formatSize(jpFile.filesize)
        val filesizeText: TextView = binding.itemFilesize
        filesizeText.text = filesize
        // Passes 1 as the third argument, where FileGridViewHolder passes 0.
        binding.imageviewSelected.setOnLongClickListener(
            FileLongClickListener(this, jpFile, 1)
        )
        val imageviewItemHome = binding.root
        // Integer division gives equal cells: a 1080 px view over 4 spans gives 270 px width, and
        // the height is 270 px plus 30 dp.
        imageviewItemHome.layoutParams.width = hostFragment.requireView().width / hostFragment.getSpanCount()
        imageviewItemHome.layoutParams.height = imageviewItemHome.layoutParams.width + DensityUtils.dpToPx(30).toInt()
        // 5 spans give 14 sp, 6 spans give 12 sp, and any other count gives 16 sp.
        if (hostFragment.getSpanCount() == 5) {
            filesizeText.textSize = 14.0f
        } else if (hostFragment.getSpanCount() == 6) {
            filesizeText.textSize = 12.0f
        } else {
            filesizeText.textSize = 16.0f
        }
        updateCheckbox(binding.imageviewCheckbox, listOf(jpFile.filepath))
        val file = File(jpFile.filepath)
        if (!file.exists()) {
            // The coroutine is not tied to this holder, so it can finish after the holder is
            // rebound to another file.
            GlobalScope.launch { selector.updateBoundFile(jpFile) }
        } else {
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
            requestBuilder.resizeOptions = ResizeOptions(imageviewItemHome.layoutParams.width, imageviewItemHome.layoutParams.height)
            val imageRequest = requestBuilder.build()
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            // Handing over the old controller lets Fresco reuse it when this holder is rebound.
            controllerBuilder.oldController = binding.itemHomeImageDraweeView.controller
            controllerBuilder.imageRequest = imageRequest
            binding.itemHomeImageDraweeView.controller = controllerBuilder.build()
            binding.refreshItem()
        }
    }

    // Searches backwards from the bound position for this file's index in the current list
    fun findCurrentPosition(): Int {
        // Only indexes at or below the bound position are checked, so a file that moved up the
        // list is not found, and the bound position is returned.
        for (i in this.position downTo 0) {
            // Each checked item is cast to JpFile, so an item of any other type throws here.
            if (this.currentList.size > i && (this.currentList[i] as JpFile).filepath == this.jpFile.filepath) {
                return i
            }
        }
        return this.position
    }

    companion object {
        @JvmField val viewType = 0
    }
}
