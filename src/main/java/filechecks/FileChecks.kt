package filechecks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sybevel.alvatix.database.JpFile
import java.io.BufferedInputStream
import java.io.FileInputStream
import kotlin.math.PI
import kotlin.math.cos

/**
 * The perceptual hash (pHash) of a photo: the photo's mean grey levels on a 32 x 32 grid, its 8 x 8 lowest
 * frequencies of a discrete cosine transform, one bit per frequency set when it is above their median.
 * Resized or re-encoded copies of a photo get hashes a few bits apart.
 */
object FileChecks {
    private const val SIZE = 32
    private const val LOW = 8

    /** Sets the file's phashcode; a photo that does not decode keeps none. */
    fun check(file: JpFile) {
        // A path that cannot be opened makes FileInputStream throw here instead of giving null.
        file.phashcode = hash(file.filepath)
    }

    private fun decode(path: String, options: BitmapFactory.Options): Bitmap? =
        BufferedInputStream(FileInputStream(path)).use { BitmapFactory.decodeStream(it, null, options) }

    private fun hash(path: String): Long? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        decode(path, bounds)
        // With inJustDecodeBounds only the size is read; a non-positive width or height means the
        // stream is not a decodable image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        // Decoding at a fraction of the size is enough for 32 x 32.
        var sample = 1
        // Halves while both sides would stay at least 64 pixels, two per cell. Example: 4000 x
        // 3000 stops at sample 32, about 125 x 93 pixels.
        while (bounds.outWidth / (sample * 2) >= SIZE * 2 && bounds.outHeight / (sample * 2) >= SIZE * 2) sample *= 2
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        val decoded = decode(path, options) ?: return null
        // Each of the 32 x 32 cells is the mean grey of the pixels it covers.
        val width = decoded.width
        val height = decoded.height
        val pixels = IntArray(width * height)
        decoded.getPixels(pixels, 0, width, 0, 0, width, height)
        // The pixels are already copied into the array, so the bitmap's memory is released before
        // the long loops.
        decoded.recycle()
        val sums = DoubleArray(SIZE * SIZE)
        val counts = IntArray(SIZE * SIZE)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val p = pixels[y * width + x]
                // Integer division maps x in 0 until width onto 0..31, and likewise y. An image
                // under 32 pixels on a side leaves some cells without pixels, and they count as
                // grey 0.
                val cell = (y * SIZE / height) * SIZE + x * SIZE / width
                // Rec. 601 luma weights on the red, green and blue bytes. The alpha byte is masked
                // away.
                sums[cell] += 0.299 * (p shr 16 and 0xff) + 0.587 * (p shr 8 and 0xff) + 0.114 * (p and 0xff)
                counts[cell]++
            }
        }
        val grey = DoubleArray(SIZE * SIZE) { if (counts[it] > 0) sums[it] / counts[it] else 0.0 }
        // The cosines are computed once, 8 x 32 values, rather than inside the 8 x 8 x 32 x 32
        // loop.
        val cosines = Array(LOW) { u -> DoubleArray(SIZE) { x -> cos((2 * x + 1) * u * PI / (2 * SIZE)) } }
        val dct = DoubleArray(LOW * LOW)
        for (u in 0 until LOW) {
            for (v in 0 until LOW) {
                var sum = 0.0
                for (y in 0 until SIZE) {
                    var row = 0.0
                    for (x in 0 until SIZE) row += grey[y * SIZE + x] * cosines[u][x]
                    sum += row * cosines[v][y]
                }
                // No scaling factors are applied; only the order of the terms matters against the
                // median.
                dct[v * LOW + u] = sum
            }
        }
        // The median leaves out the first (constant) term, which only tells the mean brightness.
        val median = dct.copyOfRange(1, dct.size).sorted().let { (it[it.size / 2 - 1] + it[it.size / 2]) / 2 }
        var bits = 0L
        for (i in dct.indices) {
            // 64 terms fill all 64 bits, so bit 63 can make the hash negative.
            if (dct[i] > median) bits = bits or (1L shl i)
        }
        return bits
    }
}
