package app.lanvovik

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.listeners.OnDismissListener
import com.stfalcon.imageviewer.loader.ImageLoader
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment
import com.sybevel.alvatix.ui.common.PagedFileGridActionListener
import java.io.File

/** Loads an image, attaching a click listener for videos, and handles dismissal. */
class PagedFileGridImageLoader(private val fragment: BasePagedFileGridFragment) :
    ImageLoader<JpFile>, OnDismissListener {

  override fun loadImage(v: ImageView, data: JpFile?) {
    val jpFile: JpFile = data as JpFile
    try {
      if (jpFile.isVideo) {
        // Video cells here use mode 2 for their click listener.
        v.setOnClickListener(PagedFileGridActionListener(fragment, jpFile, 2))
      }
      val filepath = jpFile.filepath
      // Glide decodes a video file's frame as well as a photo
      Glide.with(fragment.requireContext())
          .load(File(filepath))
          .into(v)
    } catch (e: Exception) {
      // Loading errors are ignored
    }
  }

  override fun onDismiss() {
    // The info view is removed only if attached, and the view lock is then released whether or not
    // it was.
    if (fragment.photoInfo.parent != null) {
      (fragment.photoInfo.parent as ViewGroup).removeView(fragment.photoInfo)
    }
    fragment.viewerLock.unlock()
  }
}
