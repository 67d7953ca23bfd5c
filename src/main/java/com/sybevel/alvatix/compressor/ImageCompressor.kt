package com.sybevel.alvatix.compressor

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a JPEG copy of a photo, scaled to the given size and quality, into Pictures/compressed.
 * The result is the new file's path, or from Android 10 on its MediaStore content URI; null when
 * the photo cannot be read or written.
 */
class ImageCompressor private constructor(private val context: Context) {

    fun compressImage(path: String, name: String, width: Int, height: Int, quality: Int): String? {
        // decodeFile returns null for an unreadable or non-image file, and then nothing is scaled
        // or written.
        val source = BitmapFactory.decodeFile(path) ?: return null
        // createScaledBitmap may hand back the source itself when the size already matches, hence
        // the identity check in finally.
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
        try {
            val filename = "$name.jpg"
            // From Android 10 the file goes through MediaStore under RELATIVE_PATH. Below it, the
            // file is written straight into the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                val written = resolver.openOutputStream(uri)?.use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                // A null stream or a failed compress would leave an empty MediaStore row, so the
                // row is deleted before returning null.
                if (written != true) {
                    resolver.delete(uri, null, null)
                    return null
                }
                return uri.toString()
            }
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER)
            // mkdirs returns false when the folder already exists, so its result is not checked.
            folder.mkdirs()
            val target = File(folder, filename)
            FileOutputStream(target).use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            return target.path
        } catch (e: Exception) {
            return null
        } finally {
            // Recycling the same bitmap twice is avoided when scaling returned the source.
            if (scaled !== source) {
                scaled.recycle()
            }
            source.recycle()
        }
    }

    companion object {
        const val FOLDER = "compressed"

        @Volatile
        private var instance: ImageCompressor? = null

        @JvmStatic
        fun getInstance(context: Context): ImageCompressor =
            instance ?: synchronized(this) {
                instance ?: ImageCompressor(context.applicationContext).also { instance = it }
            }
    }
}
