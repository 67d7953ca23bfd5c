package com.sybevel.alvatix.ui.bigfile

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import bigfile.BigfileAdapter
import bigfile.BigfileSectionIndexer
import bigfile.BigfileViewModel
import bigfile.BigfileViewModelFactory
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.FileQueries
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment
import coroutines.ViewModelScopes
import databinding.FragmentBigfileBinding
import diff.FileDiffCallback
import storage.ModelProvider

class BigfileFragment : BasePagedFileGridFragment(R.id.nav_bigfile) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private lateinit var binding: FragmentBigfileBinding
    private lateinit var viewModel: BigfileViewModel

    override fun onResume() {
        super.onResume()
        resumeBannerAd(getBinding().content.adViewBottom)
        // Engagement
        val analytics = getAnalytics()
        val params = Bundle().apply {
            putString("screen_name", BigfileFragment::class.java.simpleName)
            putString("screen_class", BigfileFragment::class.java.simpleName)
        }
        // Logged on every resume, so returning to this screen counts as another view.
        analytics.logEvent("screen_view", params)
    }

    fun getBinding(): FragmentBigfileBinding {
        return binding
    }

    override fun getPhotoListView(): RecyclerView {
        return mainPhotoList
    }

    override fun createBinding(): ViewDataBinding {
        binding = FragmentBigfileBinding.inflate(layoutInflater)
        val grid = getBinding().content.mainPhotoList
        // Fixed size lets the grid skip relayout when item content changes.
        grid.setHasFixedSize(true)
        grid.setLayoutManager(layoutManager)

        // Create viewModel!
        val selector = getFileDao()
        val sorter = getSorter()
        val factory = BigfileViewModelFactory(selector, sorter, this, requireContext(), 0)
        // The provider keys the view model to this fragment, so a recreated view reuses the same
        // instance and pager instead of building a new one.
        viewModel = ModelProvider(this, factory).get(BigfileViewModel::class.java)

        adapter =
            BigfileAdapter(getFileDao(), FileDiffCallback(0), this)
        grid.setAdapter(adapter)
        grid.setSectionIndexer(BigfileSectionIndexer(this, 0))
        loadBannerAd(getBinding().content.adViewBottom)
        // mainPhotoList is assigned only after the adapter and indexer are set, so
        // getPhotoListView returns nothing usable until createBinding has run.
        mainPhotoList = getBinding().content.mainPhotoList

        return getBinding()
    }

    // This screen shows no empty state.
    override fun onEmptyState() {
    }

    override fun loadData(isAdapterSize: Boolean) {
        val pagedAdapter = adapter as BigfileAdapter
        // Any exception while building or observing the paged stream is swallowed, leaving the
        // grid without data rather than crashing.
        try {
            viewModel.toLiveData(
                viewModel.mapPages(
                    com.bumptech.glide.c_2.m(
                        FileQueries.pagedFlow(viewModel.filesPager),
                        ViewModelScopes.scopeOf(viewModel)
                    )
                )
            )
                .observe(
                    this.viewLifecycleOwner,
                    Observer { pagingData -> pagedAdapter.submitData(lifecycle, pagingData) })
        } catch (ignored: Exception) {
        }
    }
}
