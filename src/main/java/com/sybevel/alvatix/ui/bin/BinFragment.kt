package com.sybevel.alvatix.ui.bin

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.alvatix.viewmodel.ViewModelFactory
import app.bin.BinFragmentArgs
import app.bin.BinGridController
import app.bin.BinResultHandler
import app.bin.DeemedRemovalLoader
import app.multispinner.ui.ItemClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.sybevel.alvatix.MainActivity
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment
import databinding.FragmentBinBinding
import kotlinx.coroutines.launch
import listeners.SubscriptionUtils
import prefs.SharedPrefs
import selection.ActionController

/**
 * The recycle bin: the files moved to the bin (isDeemedRemoval = 1), newest first. The clean-up
 * button deletes the selected ones from storage (Android 11+ through the system confirmation) and
 * from the database; a free user deletes no more files than the credit left (FREEUSER_CREDIT).
 */
class BinFragment : BasePagedFileGridFragment(R.id.nav_bin) {

    private lateinit var binding: FragmentBinBinding
    private lateinit var viewModel: DeemedRemovalLoader

    /** The files of the last clean-up, until the system confirmation answers. */
    @JvmField var pendingFiles: Collection<JpFile> = emptyList()
    @JvmField var actionController: ActionController? = null

    /** navigateToBin(true): every file of the bin is selected once it is read. */
    private var selectAllOnLoad = false

    /**
     * The launcher is registered in a field initializer because it must exist before the fragment
     * is created. BinResultHandler receives the system delete confirmation.
     */
    @Suppress("UNCHECKED_CAST")
    private val deleteRequest = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        BinResultHandler(this) as ActivityResultCallback<ActivityResult>)

    fun getAnalytics(): FirebaseAnalytics = firebaseAnalytics

    fun getBinding(): FragmentBinBinding = binding

    override fun onResume() {
        super.onResume()
        updateAdVisibility(getBinding().content.adViewBottom)
        // screen_name and screen_class are the screen_view parameters, and both take the simple
        // class name.
        val params = Bundle().apply {
            putString("screen_name", BinFragment::class.java.simpleName)
            putString("screen_class", BinFragment::class.java.simpleName)
        }
        firebaseAnalytics.logEvent("screen_view", params)
    }

    override fun getPhotoList(): RecyclerView = recyclerView

    override fun inflateBinding(): ViewDataBinding {
        binding = FragmentBinBinding.inflate(layoutInflater)
        val content = getBinding().content
        val grid = content.mainPhotoList
        grid.setHasFixedSize(true)
        grid.setLayoutManager(gridLayoutManager)

        val factory = ViewModelFactory(jpFileDao, jpOptionDao, this, requireContext(), 1)
        viewModel = ViewModelProvider(this, factory).get(DeemedRemovalLoader::class.java)
        viewModel.fragment = this
        val binAdapter = BinGridController(jpFileDao, viewModel, this)
        adapter = binAdapter
        grid.setAdapter(binAdapter)
        // The clean-up button follows the selection, which every tap hands to the adapter.
        binAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateViewState()
            }
        })
        actionController = ActionController {
            selectedFiles.clear()
            adapter?.notifyDataSetChanged()
        }
        // Hidden until something is selected, and updateViewState shows it again.
        content.cleanUpTitleLayout.visibility = View.GONE
        content.cleanUpTitleLayout.setOnClickListener { view -> onCleanUpClicked(view) }
        // Without arguments, nothing is preselected.
        selectAllOnLoad = arguments?.let { BinFragmentArgs.fromBundle(it).removeAll } ?: false
        loadAd(content.adViewBottom)
        // getPhotoList returns this grid.
        recyclerView = grid
        return getBinding()
    }

    override fun updateViewState() {
        getBinding().content.cleanUpTitleLayout.visibility =
            if (selectedFiles.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun loadData(force: Boolean) {
        val pagedAdapter = adapter as BinGridController
        (viewModel.database.getRemovedFilesOrderByDate() as LiveData<PagingData<JpFile>>)
            .observe(viewLifecycleOwner, Observer { pagingData -> pagedAdapter.submitData(lifecycle, pagingData) })
        (viewModel.deemedRemovals as LiveData<List<JpFile>>).observe(viewLifecycleOwner, Observer { files ->
            if (selectAllOnLoad && files.isNotEmpty()) {
                // Cleared first, so select-all happens once, on the first non-empty list. Later
                // updates of the list leave the user's selection alone.
                selectAllOnLoad = false
                // An existing action mode is reused rather than a second one started.
                if (actionMode == null) {
                    startSelection()
                }
                for (file in files) {
                    // Keyed by filepath, so a path listed twice is selected once.
                    selectedFiles[file.filepath] = file
                }
                updateSelectionInfo()
            }
        })
    }

    /**
     * The clean-up button. While the free-user limit holds, a selection bigger than the credit
     * left opens the removal-limit panel instead; ItemClickListener (kind 1) deletes.
     */
    fun onCleanUpClicked(view: View) {
        val context = requireContext()
        if (SubscriptionUtils.isPremiumActive(context)) {
            // The credit is 10 when none was ever stored.
            val credit = SharedPrefs.getPrefs(context).getInt("FREEUSER_CREDIT", 10)
            // Equal counts pass: with a credit of 10, ten selected files are deleted and eleven
            // open the panel.
            if (credit < selectedFiles.size) {
                showRemovalLimit(view)
                return
            }
        }
        ItemClickListener(getBinding().content, 1, this).onClick(view)
    }

    /** "Continue" on the panel keeps as many selected files as the credit allows and deletes them. */
    private fun showRemovalLimit(view: View) {
        // Without a MainActivity host the panel cannot open, and nothing is deleted.
        val activity = listener as MainActivity? ?: return
        activity.updateDeleteButtons(selectedFiles.size) { credit ->
            activity.rewardCallback = null
            // take keeps the first credit files in the selection's iteration order, and a negative
            // credit keeps none. Example: credit 3 with 5 selected keeps the first 3.
            val kept = selectedFiles.values.take(maxOf(credit, 0))
            selectedFiles.clear()
            for (file in kept) {
                selectedFiles[file.filepath] = file
            }
            updateSelectionInfo()
            // An empty selection after trimming deletes nothing. Otherwise the clean-up runs again
            // on the trimmed selection.
            if (selectedFiles.isNotEmpty()) {
                onCleanUpClicked(view)
            }
        }
    }

    /**
     * From Android 11 the files are deleted through the system confirmation, answered in
     * BinResultHandler; files the media store does not know need none. Below 11 the caller
     * deletes each file itself.
     */
    fun deleteFiles(files: Collection<JpFile>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        // Files without a MediaStore row are left out of the request.
        val uris = files.mapNotNull { mediaUri(it) }
        if (uris.isEmpty()) {
            // With no media-store file there is nothing to confirm, so the handler gets RESULT_OK
            // directly, as if the user had accepted.
            BinResultHandler(this).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
            return
        }
        // createDeleteRequest needs Android 11, which the check above ensures.
        val request = MediaStore.createDeleteRequest(requireContext().contentResolver, uris)
        deleteRequest.launch(IntentSenderRequest.Builder(request.intentSender).build())
    }

    private fun mediaUri(file: JpFile): Uri? {
        // Videos and images live in separate MediaStore collections, so the file's type picks
        // where to look.
        val collection = if (file.isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Matched on the DATA column, which holds the absolute path. The first row's _ID gives the
        // content URI, and no row gives null.
        requireContext().contentResolver.query(
            collection, arrayOf(MediaStore.MediaColumns._ID),
            MediaStore.MediaColumns.DATA + " = ?", arrayOf(file.filepath), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0))
            }
        }
        return null
    }

    /** The deleted files leave jpfile_table; the grid reloads from the database. */
    fun removeFromDatabase(files: Set<JpFile>) {
        if (files.isEmpty()) {
            return
        }
        // The database delete and the grid reload run in that order in one coroutine tied to the
        // fragment's lifecycle.
        lifecycleScope.launch {
            jpFileDao.deleteAll(files.toList())
            adapter?.refresh()
        }
    }
}
