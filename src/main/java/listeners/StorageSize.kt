package listeners

/**
 * Free and total bytes of the device storage, summed over its volumes by the storage info screen.
 */
class StorageSize(var freeBytes: Long, var totalBytes: Long)
