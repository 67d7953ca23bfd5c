/*
 * Adapts a JpFile to the image viewer's loader and dismiss callbacks. loadImage loads a video
 * through the fragment's picasso, attaching a click listener to it, and loads a photo through
 * Glide from its file path. onDismiss detaches the fragment's photo info view and releases
 * viewLock.
 */
package app.lanvovik

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.listeners.OnDismissListener
import com.stfalcon.imageviewer.loader.ImageLoader
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.BaseFileGridFragment
import com.sybevel.alvatix.ui.common.FileGridActionListener
import java.io.File

/** Loads an image, attaching a click listener for videos, and handles dismissal. */
class FileGridImageLoader(private val fragment: BaseFileGridFragment) : ImageLoader<JpFile>, OnDismissListener {

  override fun loadImage(v: ImageView, data: JpFile?) {
    // A null data throws here, because the cast is to a non-nullable type.
    val jpFile: JpFile = data as JpFile
    if (jpFile.isVideo) {
      v.setOnClickListener(FileGridActionListener(fragment, jpFile, 0))
    }
    val uriScheme = if (jpFile.isVideo) "video" else "file"
    val isVideo = uriScheme == "video"
    val filepath = jpFile.filepath
    if (isVideo) {
      // With a height of 0, the image keeps its aspect ratio. onlyScaleDown only shrinks wider
      // images, so 5600x3000 becomes 2800x1500, while 1200x800 stays as it is.
      fragment.picasso.load("$uriScheme://$filepath")
          .resize(2800, 0)
          .onlyScaleDown()
          .into(v)
    } else {
      val glideRequest = (Glide
          .with(fragment.requireContext())
          .load(File(filepath)))
      glideRequest.into(v)
    }
  }

  override fun onDismiss() {
    if (fragment.getPhotoInfo().parent != null) {
      (fragment.getPhotoInfo().parent as ViewGroup).removeView(fragment.getPhotoInfo())
    }
    // Unlocks on every dismissal, whether or not the view was attached.
    fragment.viewLock.unlock()
  }
}
