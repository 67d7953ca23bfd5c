package com.sybevel.alvatix.utils

import android.content.Context
import android.os.Environment

/**
 * Paths of the removable volumes (SD cards), read from the app's external files folders: each one
 * outside primary storage is cut back to its volume root (the part before /Android/data).
 */
object StorageUtils {
    @JvmStatic
    fun getRemovableStoragePaths(context: Context?): List<String> {
        val paths = ArrayList<String>()
        val dirs = context?.getExternalFilesDirs(null) ?: return paths
        for (dir in dirs) {
            // Entries are null for volumes that are not mounted. Primary storage is skipped.
            if (dir == null || !Environment.isExternalStorageRemovable(dir)) {
                continue
            }
            val path = dir.path
            val index = path.indexOf("/Android/data")
            // Example: /storage/XXXX-XXXX/Android/data/pkg/files becomes /storage/XXXX-XXXX. A
            // path without the marker, or with it at index 0, stays whole.
            paths.add(if (index > 0) path.substring(0, index) else path)
        }
        return paths
    }
}
