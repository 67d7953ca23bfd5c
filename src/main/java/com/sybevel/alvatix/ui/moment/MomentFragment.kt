/*
 * Shows photos grouped into moments and lets the user select all but the largest photo of each
 * moment. createBinding must run first, because it builds the view model and the MomentAdapter
 * that setupContent and selectAllExceptFirst cast back. setupContent then reads the positions of
 * unscanned files on a background coroutine before submitting the located files, which the adapter
 * groups by place and time. Selection relies on the tag the adapter writes into each photo's
 * hashcode.
 */
package com.sybevel.alvatix.ui.moment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentMomentBinding
import app.binders.SetKindBinder
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.BaseFileGridFragment
import androidx.lifecycle.ViewModelProvider
import factories.ViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.click.PhotoViewModel as MomentViewModel

class MomentFragment : BaseFileGridFragment(R.id.nav_moment) {
    private lateinit var viewModel: MomentViewModel
    private lateinit var binding: FragmentMomentBinding
    /**
     * The running background scan, kept so that a new setupContent call or onDetach can cancel it.
     */
    private var loadJob: Job? = null
    private var loadedFiles: List<JpFile> = emptyList()

    companion object {
        const val initialPage = 0
    }

    override fun createBinding(): ViewDataBinding {
        binding = FragmentMomentBinding.inflate(layoutInflater)
        val includedContent = binding.includedContent
        // The clean-up layout is hidden on this screen, and its click listener does nothing.
        includedContent.cleanUpLayout.visibility = View.GONE

        val fastScrollRecyclerView = includedContent.mainPhotoList
        fastScrollRecyclerView.setHasFixedSize(true)
        fastScrollRecyclerView.setItemViewCacheSize(3 * 14)
        fastScrollRecyclerView.layoutManager = gridLayoutManager
        includedContent.cleanUpLayout.setOnClickListener {
        }


        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(jpFileDao, jpDuplicatedDao, 1)
        )
            .get(MomentViewModel::class.java)

        // The adapter needs database, optionDao and momentFragment set before buildRows or
        // loadPhotoInfo runs, because they are lateinit.
        val photoListAdapter = MomentAdapter(jpFileDao, SetKindBinder(1), this)
        photoListAdapter.database = jpFileDao
        photoListAdapter.optionDao = jpOptionDao
        photoListAdapter.momentFragment = this

        // The adapter also acts as the selection state, and setupContent and selectAllExceptFirst cast it back
        // to MomentAdapter.
        fileListAdapter = photoListAdapter
        fastScrollRecyclerView.adapter = photoListAdapter
        initAd(includedContent.adViewBottom)
        mainPhotoList = fastScrollRecyclerView
        return binding
    }

    override fun getPhotoRecyclerView(): RecyclerView = mainPhotoList

    override fun setupContent() {
        // cancel any previous scan before starting a new one
        loadJob?.cancel()
        // This scope is not tied to the fragment's lifecycle, which is why onDetach cancels the
        // job explicitly.
        loadJob = CoroutineScope(Dispatchers.Default).launch {
            val photoListAdapter = fileListAdapter as MomentAdapter
            val allFiles = viewModel.fileDao.getUnscanned()
            // Positions are written to the database before getLocated is queried, so photos
            // scanned in this pass appear in the list.
            val filesToLoad = photoListAdapter.loadPhotoInfo(allFiles)
            loadedFiles = filesToLoad
            photoListAdapter.submitFiltered(viewModel.fileDao.getLocated())
        }
    }

    override fun onDetach() {
        super.onDetach()
        loadJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        updateAdVisibility(binding.includedContent.adViewBottom)

        // Reports the screen to Firebase Analytics, using the class's simple name as both the
        // screen name and the screen class.
        firebaseAnalytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", MomentFragment::class.java.simpleName)
            putString("screen_class", MomentFragment::class.java.simpleName)
        })
    }

    /**
     * Example: rows A, B, C sharing one tag followed by D, E sharing another select B, C and E and
     * leave A and D unselected; selectedFiles is keyed by file path, so running this twice adds
     * nothing.
     */
    override fun selectAllExceptFirst() {
        val photoListAdapter = fileListAdapter!!

        // Auto-select all photos from the same moment except the largest one
        val allFiles = photoListAdapter.getPhotoWithHeaderList()
        for (i in 1 until allFiles.size) {
            val currentFile = allFiles[i - 1]
            val nextFile = allFiles[i]
            if (currentFile.hashcode == nextFile.hashcode) {
                // nextFile is smaller (list is sorted desc) → mark it for
                // deletion, keeping only the biggest per moment
                selectedFiles[nextFile.filepath] = nextFile
            }
        }

        updateActionMode()
    }

    /**
     * The button is hidden, so its text is set but never shown on this screen.
     */
    override fun bindButton(button: Button) {
        button.visibility = View.GONE
        button.text = resources.getString(R.string.SelectSimilarBiggestKey)
    }
}
