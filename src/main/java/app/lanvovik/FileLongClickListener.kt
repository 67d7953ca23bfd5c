/*
 * Handles a long press on a grid cell's image. Mode 0 treats owner as a FileGridViewHolder and
 * starts action mode on its fragment. Any other mode treats owner as a PagedFileGridViewHolder and
 * hands the press to its fragment's onItemClicked.
 */
package app.lanvovik

import android.view.View
import android.widget.ImageView
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.FileGridViewHolder
import com.sybevel.alvatix.ui.common.PagedFileGridViewHolder

class FileLongClickListener(
    private val owner: Any,
    private val jpFile: JpFile,
    private val mode: Int
) : View.OnLongClickListener {
  override fun onLongClick(v: View): Boolean {
    // owner must match mode, or the cast below throws ClassCastException.
    if (mode == 0) {
      val viewHolder = owner as FileGridViewHolder
      val position = viewHolder.findCurrentPosition()
      val image = v as ImageView
      val fileGridFragment = viewHolder.fragment
      // A long click only starts selection mode when none is active yet
      if (fileGridFragment.actionMode == null) {
        fileGridFragment.actionMode = fileGridFragment.requireActivity().startActionMode(fileGridFragment)
        // Rebinds every cell once action mode exists.
        fileGridFragment.fileListAdapter?.notifyDataSetChanged()
        fileGridFragment.onPhotoClicked(jpFile, position, image)
      }
      // Returning true consumes the press even when action mode was already active.
      return true
    } else {
      val viewHolder = owner as PagedFileGridViewHolder
      val index = viewHolder.findCurrentPosition()
      val image = v as ImageView
      val pageFragment = viewHolder.fragment
      // The paged fragment's onItemClicked starts selection mode when none is active yet.
      pageFragment.onItemClicked(jpFile, index, image)
      return true
    }
  }
}
