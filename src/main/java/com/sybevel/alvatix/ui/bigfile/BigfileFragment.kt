package com.sybevel.alvatix.ui.bigfile

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.alvatix.viewmodel.FileGridViewModel
import app.alvatix.viewmodel.PagedFileGridSource
import app.alvatix.viewmodel.ViewModelFactory
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.database.JpFileRepository
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment
import databinding.FragmentBigfileBinding

class BigfileFragment : BasePagedFileGridFragment(R.id.nav_bigfile) {

    private lateinit var binding: FragmentBigfileBinding
    private lateinit var viewModel: FileGridViewModel

    override fun onResume() {
        super.onResume()
        updateAdVisibility(getBinding().content.adViewBottom)
        // Engagement
        val params = Bundle().apply {
            putString("screen_name", BigfileFragment::class.java.simpleName)
            putString("screen_class", BigfileFragment::class.java.simpleName)
        }
        // Logged on every resume, so returning to this screen counts as another view.
        firebaseAnalytics.logEvent("screen_view", params)
    }

    fun getBinding(): FragmentBigfileBinding {
        return binding
    }

    override fun getPhotoList(): RecyclerView {
        return recyclerView
    }

    override fun inflateBinding(): ViewDataBinding {
        binding = FragmentBigfileBinding.inflate(layoutInflater)
        val grid = getBinding().content.mainPhotoList
        // Fixed size lets the grid skip relayout when item content changes.
        grid.setHasFixedSize(true)
        grid.setLayoutManager(gridLayoutManager)

        // Create viewModel!
        val factory = ViewModelFactory(jpFileDao, jpOptionDao, this, requireContext(), 0)
        // The provider keys the view model to this fragment, so a recreated view reuses the same
        // instance and pager instead of building a new one; a kept one is handed this fragment.
        viewModel = ViewModelProvider(this, factory).get(FileGridViewModel::class.java)
        viewModel.fragment = this

        adapter =
            PagedFileGridSource(jpFileDao, viewModel, this)
        grid.setAdapter(adapter)
        loadAd(getBinding().content.adViewBottom)
        // recyclerView is assigned only after the adapter is set, so
        // getPhotoList returns nothing usable until inflateBinding has run.
        recyclerView = getBinding().content.mainPhotoList

        return getBinding()
    }

    // This screen shows no empty state.
    override fun updateViewState() {
    }

    override fun loadData(force: Boolean) {
        val pagedAdapter = adapter as PagedFileGridSource
        // Any exception while building or observing the paged stream is swallowed, leaving the
        // grid without data rather than crashing.
        try {
            viewModel.mapPages(JpFileRepository.getFilesOrderBySize(viewModel.fileDatabase) as LiveData<PagingData<JpFile>>)
                .observe(
                    this.viewLifecycleOwner,
                    Observer { pagingData -> pagedAdapter.submitData(lifecycle, pagingData) })
        } catch (ignored: Exception) {
        }
    }
}
