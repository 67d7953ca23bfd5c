package phash

import com.sybevel.alvatix.database.JpFile

/**
 * One group of similar photos: the perceptual hash of its first photo and its photos.
 */
class PhashGroup {
    /**
     * Both fields stay null until the group is filled.
     */
    var hash: Long? = null
    var files: ArrayList<JpFile>? = null
}
