/*
 * Clusters image files by how close their perceptual hashes are and lists each cluster of two or
 * more under a header row. addHeaderCoroutine prepares the input: it keeps files larger than
 * 5*1024 bytes, runs FileChecks.check on those with no hash, and saves their hashes in batches
 * through hashRepository. buildRows then groups the hashed files, builds the header-and-file rows,
 * and saves the clusters' total byte size as an option in the background. Both drive the
 * fragment's progress in the order startProgress, incrementProgress, resetProgress. The three
 * lateinit fields must be set before either method runs.
 */
package com.sybevel.alvatix.ui.similar

import app.lanvovik.BaseFileListAdapter
import androidx.lifecycle.lifecycleScope
import app.query.AlbumCategoryDao
import app.query.FileDataSource
import dao.PHashDao
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.database.JpOption
import com.sybevel.alvatix.database.JpPHash
import com.sybevel.alvatix.ui.common.BaseFileGridFragment
import app.binders.SetKindBinder
import filechecks.FileChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.SharedPrefs
import phash.PhashGroup

class SimilarAdapter(dataSource: FileDataSource?, customBind: SetKindBinder?, fragment: BaseFileGridFragment?) :
    BaseFileListAdapter(dataSource, customBind, fragment) {

    lateinit var hashRepository: PHashDao
    lateinit var optionStore: AlbumCategoryDao
    lateinit var fragment: SimilarFragment

    private suspend fun updateTotalFileSize(totalFileSize: Long) {

        // When filtered is set, the stored total is left unchanged.
        if (filtered) return

        val option = JpOption("SIZE_SIMILAR_APPEARANCE", totalFileSize.toString())

        val exists = optionStore.getOption("SIZE_SIMILAR_APPEARANCE") != null

        if (exists) {
            optionStore.updateOption(option.name, option.value)
        } else {
            // With no existing row, any entry under this key is deleted before the insert, and any
            // exception is ignored.
            try {
                optionStore.deleteByPath("SIZE_SIMILAR_APPEARANCE")
                optionStore.insertOption(option)
            } catch (_: Exception) {
            }
        }
    }

    override fun buildRows(data: List<JpFile>): ArrayList<JpFile> {

        val resultData = ArrayList<JpFile>()
        val resultFilteredData = ArrayList<JpFile>()

        var totalFileSize : Long = 0

        val largeImages = ArrayList<JpFile>()
        data.forEach{
            // Only files of at least 5*1024 bytes that already have a hash take part in grouping.
            if (it.filesize >= 5*1024 && it.phashcode != null) {
                largeImages.add(it)
            }
        }

        // With no such files this is 100f / 0, which is Infinity, and no increments follow.
        val stepPercent = 100f / largeImages.size
        fragment.startProgress(stepPercent, true)

        val similaritySettings = SharedPrefs.getPrefs(fragment.requireContext())
            .getInt("VALUE_SIMILARITY", 8)

        // A higher setting allows fewer differing bits: the default 8 gives maxDist 3, and 10
        // gives 1.
        val maxDist = 11 - similaritySettings

        val photoGroups = ArrayList<PhashGroup>()
        for (i in 0 until largeImages.size) {

            val image = largeImages[i]
            if (image.phashcode == null) {
                fragment.incrementProgress()
                continue
            }

            // Compare to every photo group
            var bestFit: PhashGroup? = null

            // Choose the best fitting group
            var bestScore = 10

            // The score is the count of differing hash bits. A group wins only if its score is
            // within maxDist and below the best so far, so on a tie the earlier group is kept. For
            // example, with maxDist 3, scores 2 and 2 pick the first group, while scores 4 and 5
            // pick none.
            for (group in photoGroups) {
                val hash = group.hash!!
                val hashCode = image.phashcode!!
                val xor = hash xor hashCode
                val score = java.lang.Long.bitCount(xor)
                if (score <= maxDist && bestScore > score) {
                    bestFit = group
                    bestScore = score
                }
            }

            // If the photo does not fit anywhere, create a new group
            if (bestFit == null) {
                val images = ArrayList<JpFile>()
                images.add(image)
                val hash = image.phashcode
                // A group's hash is set only here, from its first image, so later images are
                // always compared to that first image.
                bestFit = PhashGroup()
                bestFit.hash = hash
                bestFit.files = images
                photoGroups.add(bestFit)
            } else {
                bestFit.files!!.add(image)
            }

            fragment.incrementProgress()
        }

        // Remove singles
        val filteredList = photoGroups.filter { it.files!!.size > 1 }

        var index : Long = -1

        for ( item in filteredList ) {
            // Header rows get ids -1, -2 and so on, with empty strings and zeros, so they differ
            // from file rows.
            val headerItem = JpFile(index, "","",0,false, 0)
            resultData.add(headerItem)
            for ( photo in item.files!!) {
                resultData.add(photo)
                resultFilteredData.add(photo)
                totalFileSize += photo.filesize
            }

            index--
        }

        // The size is stored off the main thread, in the fragment's lifecycle scope.
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            updateTotalFileSize(totalFileSize)
        }

        fragment.resetProgress()
        // filteredList gets the grouped files without headers, while the returned list has the
        // headers in between.
        this.filteredList = resultFilteredData

        return resultData
    }

    suspend fun addHeaderCoroutine(photos: List<JpFile>): List<JpFile> {

        val stepPercent = 100f / photos.size
        fragment.startProgress(stepPercent, false)

        val largeImages = photos.filter { it.filesize > 5*1024 }

        val newHashes = ArrayList<JpPHash>()
        for (photo in largeImages) {
            if (photo.phashcode == null) {
                // Only if there is no hash code yet...
                FileChecks.check(photo)
                // The saved hash is photo.phashcode as it stands after FileChecks.check.
                newHashes.add(JpPHash(photo.filepath, photo.phashcode))
                fragment.incrementProgress()
                // Hashes are written in batches, each flushed once it holds 41 entries.
                if (newHashes.size > 40){
                    hashRepository.insertHashes(newHashes.toList())
                    newHashes.clear()
                }
            }
        }

        // Submit to db
        hashRepository.insertHashes(newHashes.toList())
        newHashes.clear()
        // The returned list also includes files that already had hashes.
        fragment.resetProgress()

        return largeImages
    }
}
