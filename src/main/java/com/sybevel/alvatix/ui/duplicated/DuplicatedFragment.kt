/*
 * Shows files that share a content hash in a grid, lets the user select every copy after the first
 * in each group, and refreshes the stored duplicate list in the background. createBinding must run
 * before setupContent, because it assigns the binding, view model, adapter and list that later
 * calls read. loadDuplicatedData observes the view model's duplicates and hands them to the
 * adapter. Once the shown count matches the stored count, it stops observing, reloads all files
 * page by page and asks the adapter to regroup them. If the regrouped size differs from the stored
 * count, it loads again with the first-time flag cleared.
 */
package com.sybevel.alvatix.ui.duplicated

import android.view.View
import android.widget.Button

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.logEvent
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.BaseFileGridFragment

import androidx.lifecycle.ViewModelProvider
import databinding.FragmentDuplicatedBinding
import app.media.FileFormatter
import viewmodel.DuplicatedViewModel
import viewmodel.DuplicatedViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DuplicatedFragment : BaseFileGridFragment(R.id.nav_duplicated) {
    private lateinit var viewModel: DuplicatedViewModel
    private lateinit var binding: FragmentDuplicatedBinding

    private var duplicatedCount = 0
    private val batchSize = 1000

    companion object {
        private const val INITIAL_OFFSET = 0
    }

    override fun createBinding(): ViewDataBinding {
        binding = FragmentDuplicatedBinding.inflate(layoutInflater)
        val duplicatedContent = binding.content
        val cleanUpButton = duplicatedContent.cleanUpLayout
        // The clean-up layout is shown on this screen, and its loading text carries the clean-up
        // description.
        cleanUpButton.visibility = View.VISIBLE
        val textButton = resources.getString(R.string.ClearButtonDescriptionDupKey)
        duplicatedContent.firstLoadingText.text = textButton

        val recyclerView = duplicatedContent.mainPhotoList
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(42)
        recyclerView.setLayoutManager(gridLayoutManager)

        cleanUpButton.setOnClickListener {
            clickClean()
        }
        // The view model is built from the base class's DAOs, so the adapter and the view model
        // read the same stores.
        val initialFactory = DuplicatedViewModelFactory(jpFileDao, jpDuplicatedDao)
        viewModel = ViewModelProvider(this, initialFactory).get(
            DuplicatedViewModel::class.java
        )
        val adapter = DuplicatedAdapter(jpFileDao, jpDuplicatedDao, jpOptionDao, this)
        fileListAdapter = adapter
        recyclerView.setAdapter(fileListAdapter)

        val adView = duplicatedContent.adViewBottom
        initAd(adView)
        // Stored so that getPhotoRecyclerView returns this list.
        mainPhotoList = recyclerView
        return binding
    }

    override fun getPhotoRecyclerView(): RecyclerView = mainPhotoList

    override fun setupContent() {
        lifecycleScope.launch {
            loadDuplicatedData(true)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops any background rescan so that it does not keep running after the fragment
        // detaches.
        updateJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val content = binding.content
        val bottomAd = content.adViewBottom
        updateAdVisibility(bottomAd)

        firebaseAnalytics.logEvent("screen_view") {
            param("screen_name", javaClass.simpleName)
            param("screen_class", javaClass.simpleName)
        }
    }

    override fun selectAllExceptFirst() {
        deselectAllFiles()
        val adapter = fileListAdapter!!
        val list = adapter.getPhotoWithHeaderList()
        val size = list.size
        // This relies on equal hashes sitting next to each other in the adapter's list. For hashes
        // A, A, A, B, indices 1 and 2 are selected, while 0 and 3 are not. Selection is keyed by
        // file path, so the same path is never counted twice.
        for (i in 1..<size) {
            val currentFile = list[i - 1]
            val nextFile = list[i]
            if (currentFile.hashcode == nextFile.hashcode) {
                selectedFiles.put(nextFile.filepath, nextFile)
            }
        }
        updateActionMode()
    }

    /**
     * The clean-up button enters select mode with the duplicates selected, as "select duplicates
     * only" does.
     */
    private fun clickClean() {
        if (actionMode == null) {
            // Starts select mode only when none is active, so repeated taps reuse the current
            // mode.
            actionMode = requireActivity().startActionMode(self)
        }
        selectAllExceptFirst()
    }

    override fun bindButton(selectAllExceptButton: Button) {
        selectAllExceptButton.visibility = View.VISIBLE
        val selectDuplicatesLabel =
            resources.getString(R.string.SelectDuplicatesOnlyKey)
        selectAllExceptButton.text = selectDuplicatesLabel
    }

    private var updateJob: Job? = null

    private suspend fun loadDuplicatedData(fromResume: Boolean) {
        // A one-element array lets the observer lambda clear the flag, so the rescan starts at
        // most once per call.
        val firstTime = booleanArrayOf(fromResume)
        val duplicatesAdapter = fileListAdapter as DuplicatedAdapter
        // A null count is treated as zero.
        duplicatedCount = jpDuplicatedDao.count() ?: 0
        try {
            viewModel.duplicates.observe(viewLifecycleOwner) {
                if (it != null) {
                    it.let { list ->
                        duplicatesAdapter.excludedPaths.clear()
                        duplicatesAdapter.submitFiltered(list.map { JpFile(0, FileFormatter.extractFilename(it.filepath), it.filepath, it.filesize, it.isVideo, it.modifiedTimeMilli, false, it.hashcode).also {
                            duplicatesAdapter.excludedPaths.add(it.filepath)
                        } })
                    }
                    // The adapter list is refreshed on every emission, but the rescan and scroll
                    // run only when the emitted size equals the stored count.
                    if (duplicatedCount == it.size) {
                        if (firstTime[0]) {
                            firstTime[0] = false
                            // Stop observing and rescan all files for duplicates in the background
                            viewModel.duplicates.removeObservers(viewLifecycleOwner)

                            updateJob?.cancel()
                            // If no view lifecycle owner exists, the job is null and no rescan
                            // runs.
                            updateJob = self.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Default) {

                                val candidateFiles = mutableListOf<JpFile>()
                                // Get total count for pagination
                                val totalFiles = jpFileDao.count() ?: 0
                                var offset = INITIAL_OFFSET

                                // Process in batches
                                while (offset < totalFiles) {
                                    // For example, with 2500 files and a batch size of 1000, pages
                                    // start at offsets 0, 1000 and 2000.
                                    val batch = jpFileDao.getTempAll(offset, batchSize)
                                    candidateFiles.addAll(batch)
                                    offset += batchSize
                                }
                                val dupFiles = duplicatesAdapter.addHeaderCoroutine(candidateFiles)
                                if (duplicatedCount != dupFiles.size) {
                                    lifecycleScope.launch {
                                        // Passing false means the next matching emission only
                                        // scrolls to the top instead of starting another rescan.
                                        loadDuplicatedData(false)
                                    }
                                }
                            }
                        }
                        else {
                            mainPhotoList.scrollToPosition(0)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

}
