package app.lanvovik

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment
import com.sybevel.alvatix.ui.common.PagedFileGridActionListener
import java.io.File

/** Loads an image, attaching a click listener for videos, and handles dismissal. */
class PagedFileGridImageLoader(private val fragment: BasePagedFileGridFragment) :
    vd.a_2, ud.a_2 {

  override fun a(v: ImageView, data: Any?) {
    val jpFile: JpFile = data as JpFile
    val typeV = BasePagedFileGridFragment.scaleFactor
    val w = fragment
    try {
      if (jpFile.isVideo) {
        // Video cells here use mode 2 for their click listener.
        v.setOnClickListener(PagedFileGridActionListener(w, jpFile, 2))
      }
      val carrier = if (jpFile.isVideo) "video" else "file"
      val isVideo = carrier == "video"
      val filepath = jpFile.filepath
      if (isVideo) {
        w.picasso.load("$carrier://$filepath")
            .resize(2800, 0)
            .onlyScaleDown()
            .into(v)
      } else {
        Glide.with(w.requireContext())
            .load(File(filepath))
            .into(v)
      }
    } catch (e: Exception) {
      // Loading errors are ignored
    }
  }

  override fun onDismiss() {
    val typeV = BasePagedFileGridFragment.scaleFactor
    val w = fragment
    // The info view is removed only if attached, and the view lock is then released whether or not
    // it was.
    if (w.photoInfo.parent != null) {
      (w.photoInfo.parent as ViewGroup).removeView(w.photoInfo)
    }
    w.viewLock.unlock()
  }
}
