/*
 * Finds groups of media files that look alike by content and turns them into list rows.
 * addHeaderCoroutine builds a fingerprint for each file of at least 5 KiB and groups files by
 * fingerprint plus size. It reuses a stored hashcode when the file's modification time still
 * matches, and otherwise samples the file's bytes and writes the new hashcode back through
 * fileStore. For groups of two or more it saves a JpDuplicated record for each member not in
 * excludedPaths, then stores the total size as an option. buildRows regroups the files by stored
 * hashcode alone and puts a header row before each group.
 */
package com.sybevel.alvatix.ui.duplicated

import app.binders.SetKindBinder
import com.sybevel.alvatix.database.JpDuplicated
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.database.JpOption
import app.lanvovik.BaseFileListAdapter
import app.query.AlbumCategoryDao
import app.query.FileDataSource
import dao.JpDuplicatedDao
import java.io.File
import java.io.FileInputStream
import java.util.Arrays

/**
 * Both grouping passes skip files whose path no longer exists on disk.
 */
class DuplicatedAdapter(
    private val fileStore: FileDataSource,
    private val duplicatedStore: JpDuplicatedDao,
    private val optionStore: AlbumCategoryDao,
    private val fragment: DuplicatedFragment
) : BaseFileListAdapter(fileStore, SetKindBinder(0), fragment) {

    /**
     * Only hashcodes shared by two or more existing files make rows; single files are left out of
     * both the rows and filteredList.
     */
    override fun buildRows(media: List<JpFile>): ArrayList<JpFile> {
        val rows = arrayListOf<JpFile>()
        val filteredItems = arrayListOf<JpFile>()

        val groupsByHash = HashMap<String, ArrayList<JpFile>>()
        media.forEach {
            if (File(it.filepath).exists()) {
                val key = it.hashcode
                val listToAdd = groupsByHash.getOrPut(key) { ArrayList() }
                listToAdd.add(it)
            }
        }
        // Each header is a placeholder JpFile with its own negative id, so three groups get
        // headers -1, -2 and -3.
        var nextHeaderId: Long = -1
        // Groups come out in HashMap order, which is not fixed; within a group, members are sorted
        // by path.
        for ((key, value) in groupsByHash.entries) {
            if (value.size > 1) {
                rows.add(JpFile(nextHeaderId--, "","",0,false, 0))
                if (value.size > 1) value.sortBy { it.filepath }
                value.forEach {
                    rows.add(it)
                    filteredItems.add(it)
                }
            }
        }
        // filteredList holds the grouped files without their header rows.
        filteredList = filteredItems
        return rows
    }

    /**
     * Files under 5 * 1024 = 5120 bytes are neither fingerprinted nor counted toward progress.
     */
    private val minFileSize = 5 * 1024

    /**
     * Paths in this set still appear in the returned rows and in the total size, but get no
     * JpDuplicated record.
     */
    val excludedPaths = HashSet<String>()

    suspend fun addHeaderCoroutine(media: List<JpFile>): List<JpFile> {
        val rows = arrayListOf<JpFile>()
        var totalSize = 0L

        val itemsToUpdate = ArrayList<JpFile>()
        // Each counted file moves progress by this share of 100, so 200 files give 0.5 per step.
        val multiplier = 100.0f / media.size

        fragment.startProgress(multiplier, false)

        // Add items to database
        val itemsToAdd = ArrayList<JpDuplicated>()

        // Duplicates
        val groupsByHash = HashMap<String, ArrayList<JpFile>>()
        media.forEach {
            if (it.filesize >= minFileSize) {
                val sampledFile = File(it.filepath)
                if (sampledFile.exists()) {
                    var tempHash = ""
                    // A stored hash is trusted only while the file's lastModified equals the
                    // recorded time.
                    if (sampledFile.lastModified() == it.modifiedTimeMilli && it.hashcode.isNotEmpty())
                        tempHash = it.hashcode
                    else {
                        try {
                            tempHash = Arrays.toString(readSampleBytes(sampledFile))
                        }
                        catch (e: Exception) { tempHash = it.filename + "," + it.filesize }
                        it.hashcode = tempHash
                        itemsToUpdate.add(it)
                    }

                    // Store
                    val key = tempHash + it.filesize
                    val listToAdd = groupsByHash.getOrPut(key) { ArrayList() }
                    listToAdd.add(it)
                }
                fragment.incrementProgress()
            }
        }
        val updateItemList = itemsToUpdate.toList()
        // Saving the new hashcodes lets later runs skip sampling files that haven't changed.
        fileStore.updateFiles(updateItemList)
        for ((key, value) in groupsByHash.entries) {
            if (value.size > 1) {
                value.forEach {
                    totalSize += it.filesize
                    rows.add(it)
                    if (!excludedPaths.contains(it.filepath))
                        itemsToAdd.add(JpDuplicated(key, it.filepath, it.filesize, it.isVideo, it.modifiedTimeMilli))
                }
            }
        }

        // Save the duplicates in one transaction
        duplicatedStore.saveDuplicates(itemsToAdd)

        // The total counts every member of every group, the first copy included.
        updateTotalFileSize(totalSize)

        fragment.resetProgress()

        return rows
    }

    private suspend fun updateTotalFileSize(size: Long) {
        // Do not store the size if filtered
        if (filtered) return

        val totalOption = JpOption("SIZE_DUPLICATE", size.toString())
        val oldOption = optionStore.getOption("SIZE_DUPLICATE")

        // An existing option is updated in place; otherwise any old row is deleted and a new one
        // inserted, and either step quietly ends the method if it fails.
        if (oldOption != null) {
            optionStore.updateOption(totalOption.name, totalOption.value)
        } else {
            try {
                optionStore.deleteByPath("SIZE_DUPLICATE")
            } catch (ignored: Exception) {
                return
            }
            try {
                optionStore.insertOption(totalOption)
            } catch (ignored: Exception) {
                return
            }
        }
    }

    /**
     * Takes five 8-byte samples at fixed fractions of the length and joins them into 40 bytes; a
     * 1300-byte file is sampled at offsets 185, 433, 650, 708 and 1000.
     */
    private fun readSampleBytes(file: File): ByteArray {

        val offsets = listOf(
            file.length() / 7, // near start
            file.length() / 3,
            file.length() / 2,
            (file.length() / 11) * 6,
            (file.length() / 13) * 10  // near end
        )

        // Slots left unread, for example after the end of the stream, stay zero.
        val result = ByteArray(offsets.size * 8)
        var index = 0
        val temp = ByteArray(8)

        FileInputStream(file).buffered().use { input ->

            var position = 0L
            for (offset in offsets) {
                // The offsets count from the start of the file, so each skip goes on from where
                // the last read ended, and is repeated until it gets there.
                while (position < offset) {
                    val skipped = input.skip(offset - position)
                    // If skip makes no progress, the loop gives up and the next read starts
                    // wherever the stream is.
                    if (skipped <= 0) break
                    position += skipped
                }

                if (input.read(temp) < 0) break

                temp.copyInto(result, index)
                index += 8
                // If the next offset is already behind this position, no skip happens and the next
                // sample follows straight on.
                position += 8
            }
        }

        return result
    }
}
