/*
 * Shows media files from the app database in a zoomable grid, lets the user select files in an
 * action mode, and moves selected files to the bin. Subclasses supply the binding, the list view
 * and the data loading. The paged adapter's page updates rebuild a file-only list and a list that
 * keeps the headers. The grid, the selection handlers and the full-screen viewer all read those
 * two lists. selectedFiles holds the selection shared by the grid, the action-mode title and the
 * bin actions. Moving files to the bin updates the file rows, the duplicate rows and the album
 * categories before the grid is reloaded.
 */
package com.sybevel.alvatix.ui.common

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.sybevel.alvatix.FilterActivity
import com.sybevel.alvatix.FilterSetting
import com.sybevel.alvatix.MainActivity
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.JpAlbumCategory
import com.sybevel.alvatix.database.JpDatabase
import com.sybevel.alvatix.database.JpDuplicated
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.database.JpOption
import com.sybevel.alvatix.ui.home.HomeFragment
import com.stfalcon.imageviewer.StfalconImageViewer
import app.lanvovik.BasePagedFileGridAdapter
import app.lanvovik.FilterPanelActions
import dao.JpDuplicatedDao
import app.query.AlbumCategoryDao
import app.query.FileDataSource
import notice.BetaNotice
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt
import ads.AdSettings
import app.media.DateFormats
import app.media.FileFormatter
import app.lanvovik.PagedFileGridImageLoader

abstract class BasePagedFileGridFragment (
    val resId: Int
) : Fragment(), FilterPanelActions, ActionMode.Callback {
    /**
     * scaleFactor is static, so every grid fragment shares one zoom level and one column count.
     */
    companion object {
        @JvmField
        var scaleFactor : Float = 2.0f

        /**
         * Groups a file under its parent directory's category in updatedCategories, changing the
         * map in place. A missing entry is created with this file as cover, its size as album size
         * and its time as modified time.
         */
        @JvmStatic
        fun accumulateCategory(
            file: JpFile,
            updatedCategories: MutableMap<String, JpAlbumCategory>,
            growAlbumSize: Boolean
        ) {
            val filepath = file.filepath
            val parent = FileFormatter.parentPath(filepath)
            var category = updatedCategories[parent]
            if (category == null) {
                val albumName = FileFormatter.getDirectoryName(parent, "")
                updatedCategories[parent] =  JpAlbumCategory (
                    0,
                    "MyAlbum",
                    albumName,
                    parent,
                    file.filepath,
                    file.filesize,
                    0,
                    file.modifiedTimeMilli,
                    R.drawable.ic_rfu_screen
                )
            } else {
                // An existing category keeps the newest file as its cover; album size grows only
                // when growAlbumSize is true, while a new category always starts with this file's
                // size.
                if (file.modifiedTimeMilli > category.modifiedTimeMilli) {
                    category.modifiedTimeMilli = file.modifiedTimeMilli
                    category.latestFilepath = filepath
                }
                if (growAlbumSize)
                    category.albumSize += file.filesize
            }
        }
    }

    /**
     * columnsMultiplier, maxGridScale and scaleFactor together give the column count in
     * getSpanCount. The min and max bounds are for the scale listener to clamp against.
     */
    val columnsMultiplier = 2.0f
    @JvmField val maxGridScale = 3.0f
    @JvmField val minGridScale = 0.5f

    lateinit var recyclerView: RecyclerView

    @JvmField var adapter: BasePagedFileGridAdapter? = null
    lateinit var firebaseAnalytics : FirebaseAnalytics
    lateinit var jpFileDao: FileDataSource
    lateinit var jpAlbumCategoryDao: AlbumCategoryDao
    lateinit var jpDuplicatedDao : JpDuplicatedDao
    lateinit var jpOptionDao: AlbumCategoryDao
    /**
     * Keyed by file path, so a file is selected at most once. Iteration runs in path order, which
     * decides which file showSelectMode treats as first.
     */
    @JvmField val selectedFiles = TreeMap<String, JpFile>()
    @JvmField var actionMode: ActionMode? = null
    /**
     * progress is a percentage from 0 to 100. progressStep is how much updateProgress adds per
     * call.
     */
    var progress: Float = 0f
    var progressStep: Float = 0f
    var listener: OnFragmentInteractionListener? = null
    /**
     * Built in the coroutine in onCreateView, so it stays null until the saved scale factor has
     * been read.
     */
    @JvmField var scaleGestureDetector: ScaleGestureDetector? = null
    @JvmField var gridLayoutManager: GridLayoutManager? = null

    // PhotoInfo component ------------------------------------------------------------------
    lateinit var photoInfo: View
    lateinit var textViewTitle : TextView
    lateinit var textViewSubTitle : TextView
    lateinit var imageButtonCloseInfo: ConstraintLayout
    lateinit var buttonTrashcan: ConstraintLayout
    lateinit var buttonShare: ConstraintLayout
    lateinit var imageViewer: StfalconImageViewer<JpFile>
    lateinit var imageViewerList : List<JpFile>
    // --------------------------------------------------------------------------------------

    @JvmField var filterSetting = FilterSetting()
    // Keeps a second image viewer from opening while one is shown
    @JvmField val viewerLock = ReentrantLock()
    /**
     * Lets listeners and coroutines launched from lambdas reach this fragment's lifecycleScope.
     */
    val fragment: BasePagedFileGridFragment = this

    /**
     * The host activity must implement OnFragmentInteractionListener. A failed cast is rethrown
     * with a message naming the activity, so a wrong host fails at attach time and not at a later
     * callback.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            activity as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnFragmentInteractionListener")
        }
    }

    abstract fun inflateBinding(): ViewDataBinding

    abstract fun updateViewState()

    abstract fun getPhotoList(): RecyclerView
    abstract fun loadData(force: Boolean)

    open fun onSelectionChanged() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * The DAOs are taken from the database here, before loadData runs. The span count is set once
     * from the current scaleFactor and again after the saved option has been read.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        lateinit var contentBinding : ViewDataBinding
        val application = requireNotNull(activity).application
        jpFileDao = JpDatabase.getDatabase(application).fileDao()
        jpAlbumCategoryDao = JpDatabase.getDatabase(application).albumCategoryDao()
        jpDuplicatedDao = JpDatabase.getDatabase(application).duplicatedDao()
        jpOptionDao = JpDatabase.getDatabase(application).optionDao()

        gridLayoutManager = GridLayoutManager(activity, getSpanCount())
        contentBinding = inflateBinding()
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Group headers take the whole row
                val item = adapter?.photoWithHeaderList?.getOrNull(position) as JpFile?
                // Header rows carry a negative id and span every column, so a new span count must
                // be read through getSpanCount() here, not cached.
                return if (item != null && item.id < 0) getSpanCount() else 1
            }
        }
        setHasOptionsMenu(true)

        // Runs after each page update. It rebuilds photoList (files only) and photoWithHeaderList
        // (grid order) from the same snapshot.
        adapter?.addOnPagesUpdatedListener {
            val currentAdapter = adapter
            if (currentAdapter != null) {
                val items = ArrayList<JpFile>()
                for (item in currentAdapter.snapshot().items) {
                    // Only real files (id >= 0) go into photoList; the viewer and selectAllFiles index
                    // into this list, so header positions differ from file positions.
                    if (item!!.id >= 0)
                        items.add(item)
                }

                currentAdapter.photoList = items
                // photoWithHeaderList keeps headers and files in grid order; onPhotoClicked walks it
                // forward from a header to find that group's files.
                currentAdapter.photoWithHeaderList = currentAdapter.snapshot().items
                currentAdapter.notifyDataSetChanged()
            }

            // Lets the subclass refresh its own views once the lists match the new pages.
            updateViewState()
        }

        // -------- photoInfo component ---------------------------------------------------
        photoInfo = inflater.inflate(R.layout.photo_info, null)
        textViewTitle = photoInfo.findViewById(R.id.textViewTitle)
        textViewSubTitle = photoInfo.findViewById(R.id.textViewSubTitle)
        imageButtonCloseInfo = photoInfo.findViewById(R.id.imageButtonClose)
        buttonTrashcan = photoInfo.findViewById(R.id.buttonTrashcan)
        buttonShare = photoInfo.findViewById(R.id.buttonShare)
        //---------------------------------------------------------------------------------
        lifecycleScope.launch {
            val jpOption = jpOptionDao.getOption("SCALE_FACTOR")
            if (jpOption != null)  {
                // A stored value that cannot be parsed as a float falls back to 2.0. Values
                // written by saveScaleFactor always use a dot, such as "2.0", so they parse in any
                // locale.
                var value = 2.0f
                try {
                    value = jpOption.value.toFloat()
                }
                catch (ex: Exception)
                {
                }
                scaleFactor = value
            }
            gridLayoutManager!!.spanCount = getSpanCount()
            val target = getPhotoList()
            scaleGestureDetector = context?.let {
                ScaleGestureDetector(it, FileGridScaleListener(this@BasePagedFileGridFragment, 1))
            }
            // Returning false passes the touch on, so the list still scrolls while pinch events
            // also reach the scale detector.
            target.setOnTouchListener { _, event ->
                scaleGestureDetector?.onTouchEvent(event)
                false
            }
        }

        loadData(false)
        return contentBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Get filter object from FilterActivity if user selected new filter options
        if (arguments?.get("filterSetting") != null) {
            // The setting is removed after it is read, so it is applied once and not again on
            // every later resume.
            filterSetting = arguments?.get("filterSetting") as FilterSetting
            arguments?.remove("filterSetting")
            // Pages that passed the filter before the setting came load again through it.
            loadData(false)
        }

        if (BetaNotice.shouldShow &&
            listener != null) {
            // The flag is cleared before the dialog is built, so the notice appears once even if
            // the user leaves and resumes the fragment.
            BetaNotice.shouldShow = false
            MaterialDialog(requireContext()).apply {
                title(R.string.LeaveBetaTitleKey)
                cancelable(false)
                customView(R.layout.dialog_beta)
                positiveButton(R.string.DetailKey) {
                    (listener as MainActivity?)?.let { activity ->
                        activity.openStoreListing()
                    }

                }
                negativeButton(R.string.CloseKey) { }
            }.also { dialog ->
                dialog.show()
                dialog.view.setBackgroundColor(FileFormatter.getColor(requireContext(), R.color.white))
                dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(FileFormatter.getColor(requireContext(), R.color.colorAccent))
                dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(FileFormatter.getColor(requireContext(), R.color.colorAccent))
            }
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The similarity action is hidden on every grid built on this class.
        menu.findItem(R.id.action_similarity).isVisible = false;
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // Passes the current filter and this fragment's resId. With REORDER_TO_FRONT, an
                // existing FilterActivity instance is brought forward instead of a new one being
                // stacked. The chosen filter comes back through the fragment arguments read in
                // onResume.
                val intent = Intent(requireContext(), FilterActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtras(
                    bundleOf(
                        "filterSetting" to filterSetting)
                )
                intent.putExtra("resId", resId)
                startActivity(intent)
                return true
            }
            R.id.action_photo_mode -> {
                // Starts a new action mode only when none is active, so repeated taps do not stack
                // modes.
                if (actionMode == null) {
                    startSelection()
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_afterselection, menu)
        // With nothing selected yet, updateMenu disables the bin, empty and compression items. The
        // subtitle starts at a fixed size text until updateSelectionInfo replaces it.
        mode.setTitle(updateMenu(menu))
        mode.setSubtitle("0.0 MB")
        return true
    }

    final override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // Runs before the item is handled, for every item including ones this method then rejects.
        onSelectionChanged()

        when (item?.itemId) {
            R.id.action_compression -> {
                val activity = listener as MainActivity?
                if (activity != null) {
                    activity.layoutCompressionOption.visibility = View.VISIBLE
                    // Registering this fragment as panelActions routes the panel's buttons to the
                    // FilterPanelActions overrides below, such as selectAllFiles and
                    // compressSelection.
                    activity.panelActions = this
                }
            }
            R.id.action_trashcan -> {
                // The move runs in a coroutine because the DAO calls and the dialog that follows
                // are suspend or main-thread work tied to this fragment's lifecycle.
                fragment.lifecycleScope.launch {
                    moveFilesToBinAction()
                }
            }
            R.id.action_selectmode -> {
                val activity = listener as MainActivity?
                if (activity != null) {
                    activity.layoutSelectOption.visibility = View.VISIBLE
                    activity.panelActions = this
                    // bindButton hides the select-all-except-first button in this class.
                    bindButton(activity.buttonSelectAllExcept)
                }
            }
            else -> return false
        }

        return true
    }

    /**
     * Ending the action mode drops the whole selection and redraws the grid without selection
     * marks. Finishing the mode from any path therefore clears selectedFiles.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        listener?.hideSelectOption()
        selectedFiles.clear()
        adapter?.notifyDataSetChanged()
        onSelectionChanged()
    }

    /**
     * Adds every file in photoList (headers excluded) to the selection. Returns the selection
     * title and size text. With no adapter it returns two empty strings and leaves the selection
     * as it was.
     */
    final override fun selectAllFiles(): Pair<String, String> {
        adapter?.let {adapter ->
            for (selectedFile in adapter.photoList as List<JpFile>) {
                selectedFiles[selectedFile.filepath] = selectedFile
            }
            return updateSelectionInfo()
        }
        return Pair("", "")
    }

    final override fun deselectAllFiles() {
        // One clear empties the whole selection, also when no file is loaded.
        selectedFiles.clear()
        updateSelectionInfo()
    }

    final override fun refreshSelection() {
        updateSelectionInfo()
    }

    final override fun bindButton(button: Button) {
        button.visibility = View.GONE
    }

    override fun compressSelection() {
    }

    override fun selectAllExceptFirst() {
    }

    open fun startSelection() {
        actionMode = requireActivity().startActionMode(this)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Uses the passed menu while the action mode is being created, and the live action-mode menu
     * otherwise. For example, with 3 files selected the three items are enabled at full opacity
     * and the result is "3 " followed by the localized selection text.
     */
    fun updateMenu(menu: Menu?): String
    {
        val targetMenu = menu ?: actionMode?.menu
        val ids = listOf(
            R.id.action_trashcan,
            R.id.action_empty,
            R.id.action_compression
        )
        for(id in ids) {
            val item = targetMenu?.findItem(id)
            if (selectedFiles.isNotEmpty()) {
                item?.isEnabled = true
                item?.icon?.alpha = 255
            } else {
                item?.isEnabled = false
                item?.icon?.alpha = 90
            }
        }

        val formattedString = String.format("%d ", selectedFiles.size)
        return formattedString + FileFormatter.getString(context, R.string.SelectionInfoKey)
    }

    /**
     * Keys every stored category by album path. moveFilesToBin changes these objects in place and
     * writes the whole map back.
     */
    suspend fun getCategoryMap() : HashMap<String, JpAlbumCategory> {
        val categoryList = jpAlbumCategoryDao.getAllAlbumCategories()
        val categoryMap = hashMapOf<String, JpAlbumCategory> ()

        for (category in categoryList) {
            categoryMap[category.albumPath] = category
        }

        return categoryMap
    }

    /**
     * Sums the selected files' sizes, for example 1,000,000 + 500,000 bytes gives a total of
     * 1,500,000 before formatting. It refreshes the action-mode title, subtitle and item states,
     * and returns the same two strings for the panel.
     */
    fun updateSelectionInfo(): Pair<String, String> {
        var totalSize: Long = 0

        for (file in selectedFiles.values) {
            totalSize += file.filesize
        }
        val selectionInfo = updateMenu(null)
        val sizeInfo = String.format("%s",
            FileFormatter.formatSize(totalSize))
        actionMode?.title = selectionInfo
        actionMode?.subtitle = sizeInfo

        val isMainFragment = this is HomeFragment
        // Compression is offered only when this fragment is a HomeFragment.
        actionMode?.menu?.findItem(R.id.action_compression)?.isVisible = isMainFragment
        adapter?.notifyDataSetChanged()
        return Pair(selectionInfo, sizeInfo)
    }

    /**
     * While an action mode is active, a tap toggles selection. Otherwise it opens the full-screen
     * viewer at the position, which is an index into photoList.
     */
    fun onPhotoClicked(file: JpFile, position: Int?, view: ImageView?) {
        if (actionMode != null) {
            val selectedByPath = selectedFiles
            // group mode: group headers carry a negative id
            if (file.id < 0) {
                (adapter?.photoWithHeaderList as List<JpFile?>?)?.let { jpFiles ->
                    var pos = position!! + 1
                    // For example, with a header at 4, files at 5 to 7 and the next header at 8,
                    // the loop collects positions 5, 6 and 7. If all three are already selected
                    // they are all deselected; otherwise all three are selected.
                    var allMarked = true
                    val subList = ArrayList<JpFile>()
                    while (pos < jpFiles.size &&
                        jpFiles[pos]!!.id >= 0) {
                        if (!selectedByPath.containsKey(jpFiles[pos]!!.filepath)) {
                            allMarked = false
                        }
                        subList.add(jpFiles[pos]!!)
                        pos++
                    }

                    if (allMarked) {
                        for (subItem in subList) {
                            selectedByPath.remove(subItem.filepath)
                        }
                    } else {
                        for (subItem in subList) {
                            selectedByPath[subItem.filepath] = subItem
                        }
                    }
                    updateSelectionInfo()
                    return
                }
            }

            // single mode (ungrouped or subitem in group mode)
            if (selectedByPath.containsKey(file.filepath)) {
                selectedByPath.remove(file.filepath)
            } else {
                selectedByPath[file.filepath] = file
            }
            updateSelectionInfo()
        } else if (view != null) {
            val index = position!!
            val photoList = adapter?.photoList!! as List<JpFile>
            // tryLock succeeds again on the thread that already holds the lock, raising holdCount
            // above 1. That extra hold is released at once, so only one viewer is open. The
            // dismiss listener releases the original hold.
            if (viewerLock.tryLock()) {
                when {
                    viewerLock.holdCount > 1 -> viewerLock.unlock()
                    // The index here is into photoList, which has no headers; an out-of-range
                    // index leaves the lock held and opens nothing.
                    photoList.size > index -> {
                        imageViewerList = photoList
                        val context = requireContext()
                        // The image loader gets this fragment, and the overlay is the shared
                        // photoInfo view.
                        imageViewer = StfalconImageViewer.Builder<JpFile>(context, photoList, PagedFileGridImageLoader(this))
                            .withOverlayView(photoInfo)
                            .withStartPosition(index)
                            .withTransitionFrom(view)
                            .allowSwipeToDismiss(false)
                            .withImageChangeListener { newPosition ->
                                updatePhotoInfo(imageViewerList[newPosition], newPosition)
                            }
                            .withDismissListener {
                                viewerLock.unlock()
                            }
                            .show()
                        updatePhotoInfo(photoList[index], index)
                        imageButtonCloseInfo.setOnClickListener {
                            imageViewer.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only acts when no action mode is running. It starts one and then passes the click to
     * onPhotoClicked, which now takes the selection branch and toggles this file.
     */
    open fun onItemClicked(file: JpFile, position: Int, view: ImageView?) {
        if (actionMode == null) {
            startSelection()
            onPhotoClicked(file, position, view)
        }
    }

    /**
     * Does nothing with an empty selection. Below Android R it shows the panel with the count and
     * the first file by path order; on R and later it clicks the given button instead.
     */
    fun showSelectMode(
        layoutSelectOption: ConstraintLayout,
        textViewTitle: TextView,
        imageViewFirst: SimpleDraweeView,
        buttonSelectAllExceptFirst: Button
    ) {
        val selected = selectedFiles
        if (selected.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            layoutSelectOption.visibility = View.VISIBLE

            textViewTitle.text = String.format(
                getString(R.string.RemovePhotosTitleKey), selected.size
            )

            imageViewFirst.setImageURI("file://" + selected.values.first().filepath)
        } else {
            buttonSelectAllExceptFirst.performClick()
        }
    }

    /**
     * Replaces the whole category table with albumList. The empty check keeps an empty list from
     * wiping all stored categories.
     */
    suspend fun storeCategory(albumList: Collection<JpAlbumCategory>) {
        if (albumList.isEmpty()) {
            return
        }

        jpAlbumCategoryDao.deleteAll()
        jpAlbumCategoryDao.insertAll(albumList)
    }

    suspend fun storeCategoryMap(categories: Map<String, JpAlbumCategory>) {
        if (categories.isNotEmpty()) {
            storeCategory(categories.values)
        }
    }

    /**
     * The toast is shown only when this runs on the main looper, since it touches the UI.
     */
    open suspend fun moveFileToBin(imageFile: JpFile) {
        moveFilesToBin(listOf(imageFile))
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(requireContext(), getString(R.string.MovedToTrashToastKey), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Marks each file as removed and takes its size off its album. An album whose cover was
     * removed gets an empty cover path and a modified time of 0. For example, a 5,000-byte album
     * losing a 2,000-byte file keeps 3,000. Duplicate rows are matched by file path for deletion.
     * Categories are written back last, after the file and duplicate tables.
     */
    suspend fun moveFilesToBin(files: Collection<JpFile>) {
        val albumDuplicatedInfo = ArrayList<JpDuplicated>()
        val modifiedCategories = getCategoryMap()

        for (imageFile in files) {
            imageFile.isDeemedRemoval = true
            val categoryInfo = modifiedCategories[FileFormatter.parentPath(imageFile.filepath)]
            if (categoryInfo != null) {
                if (categoryInfo.latestFilepath == imageFile.filepath) {
                    categoryInfo.modifiedTimeMilli = 0
                    categoryInfo.latestFilepath = ""
                }

                categoryInfo.albumSize = categoryInfo.albumSize - imageFile.filesize
            }

            albumDuplicatedInfo.add(JpDuplicated("", imageFile.filepath, 0,false, 0))
        }

        jpFileDao.updateAll(files.toList())

        jpDuplicatedDao.deleteAll(albumDuplicatedInfo)

        storeCategoryMap(modifiedCategories)
    }

    suspend private fun moveFilesToBinAction() {
        listener?.showLoadingBar()

        // values is a live view of selectedFiles. The move must finish before actionMode.finish()
        // clears the selection.
        val selected = selectedFiles.values
        moveFilesToBin(selected)

        listener?.hideLoadingBar()
        val popupOnRemoval = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
            ?.getString("POPUP_ON_REMOVAL", "ON")

        // The stored preference defaults to "ON" and must match a PopupOnRemovalType constant
        // name. Choosing the negative button stores "OFF", so later removals show only the toast.
        if (PopupOnRemovalType.valueOf(popupOnRemoval!!) ==
            PopupOnRemovalType.ON
        ) {
            MaterialDialog(requireContext()).apply {
                title(R.string.EmptyDeletedMsgKey)
                cancelable(false)
                positiveButton(R.string.CheckTrashKey) {
                    (listener as MainActivity?)?.navigateToBin(false)
                }
                customView(R.layout.dialog_trashbin)
                negativeButton(R.string.DoNotShowAgainKey) {
                    val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    val editor = sharedPref.edit()
                    editor.putString("POPUP_ON_REMOVAL", "OFF")
                    editor.apply()
                }
                neutralButton(R.string.OKKey) {
                }
            }.also { dialog ->
                dialog.show()
                dialog.view.setBackgroundColor(FileFormatter.getColor(requireContext(), R.color.white))
                dialog.getActionButton(WhichButton.POSITIVE)
                    .updateTextColor(FileFormatter.getColor(requireContext(), R.color.colorAccent))
                dialog.getActionButton(WhichButton.NEUTRAL)
                    .updateTextColor(FileFormatter.getColor(requireContext(), R.color.colorAccent))
                dialog.getActionButton(WhichButton.NEGATIVE)
                    .updateTextColor(FileFormatter.getColor(requireContext(), R.color.colorAccent))
            }
        } else {
            Toast.makeText(
                requireContext(), getString(R.string.MovedToTrashToastKey), Toast.LENGTH_SHORT).show()
        }

        actionMode?.finish()
        // A forced reload refreshes the grid without the files just moved to the bin.
        loadData(true)
    }

    /**
     * Removes the file at position from the viewer's list and keeps the viewer on the same index,
     * or on the new last one. For example, deleting index 2 of 3 leaves 2 files and shows index
     * min(2, 1) = 1. Deleting the only file gives -1, which closes the viewer.
     */
    suspend fun moveViewerFileToBin(position: Int) {
        val file = imageViewerList[position]

        moveFileToBin(file)
        imageViewerList = imageViewerList.filterIndexed { index, _ -> index != position }

        imageViewer.updateImages(imageViewerList)
        val viewerIndex = min(position, imageViewerList.size - 1)
        if (viewerIndex > -1) {
            imageViewer.setCurrentPosition(viewerIndex)
            updatePhotoInfo(imageViewerList[viewerIndex], viewerIndex)
        } else {
            imageViewer.close()
        }
    }

    /**
     * Formats with Locale.US and one decimal, for example 2.0 becomes "2.0", so onCreateView can
     * parse it back whatever the device locale. Updates the option if it exists and inserts it
     * otherwise. A failed insert is ignored.
     */
    suspend fun saveScaleFactor() {
        val jpOption = jpOptionDao.getOption("SCALE_FACTOR")
        val scaleFactorString = String.format(Locale.US, "%.1f", scaleFactor)
        if (jpOption != null) {
            jpOptionDao.updateOption("SCALE_FACTOR", scaleFactorString)
        }
        else {
            try {
                jpOptionDao.insertOption(
                    JpOption(
                        "SCALE_FACTOR",
                        scaleFactorString
                    )
                )
            } catch (ex: Exception) {
            }
        }
    }

    private fun shareFile(currentItem: JpFile) {
        val context = requireContext()
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                File(currentItem.filepath)
            )
        )
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = if (currentItem.isVideo) "video/*" else "image/jpeg"
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Returns width and height, each null when unknown. Videos use MediaMetadataRetriever. Images
     * use EXIF, where a missing or zero tag counts as unknown. If either EXIF value is missing,
     * both are taken from a bounds-only decode. Any exception leaves the values found up to that
     * point.
     */
    fun getPhotoDimensions(jpFile: JpFile): Pair<Int?, Int?> {
        var photoWidth : Int? = null
        var photoHeight : Int? = null
        try {
            if (jpFile.isVideo) {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(jpFile.filepath)
                // Height and width are read as separate metadata keys; a missing key leaves that
                // side null.
                photoHeight = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                )?.let { Integer.parseInt(it) }
                retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                )?.let { photoWidth = Integer.parseInt(it) }
                retriever.release()
            } else {
                val exif = ExifInterface(jpFile.filepath)
                photoWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0).takeIf { it > 0 }
                photoHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0).takeIf { it > 0 }
                if (photoWidth == null
                    || photoHeight == null
                ) {
                    // Fall back to reading only the bitmap bounds
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    requireContext().contentResolver.openInputStream(Uri.fromFile(File(jpFile.filepath)))
                        ?.use { BitmapFactory.decodeStream(it, null, options) }
                    photoWidth = options.outWidth
                    photoHeight = options.outHeight
                }
            }
        }
        catch (ex: Exception)
        {
        }

        return Pair(photoWidth, photoHeight)
    }

    /**
     * Refreshes the overlay for the file shown at position. Errors while building the texts are
     * swallowed, so the trash and share buttons below are still rebound for this file and
     * position.
     */
    fun updatePhotoInfo(file: JpFile, position: Int) {
        try {
            val (photoWidth, photoHeight) = getPhotoDimensions(file)

            // Make info subtitle of the photo
            val photoSize = file.filesize
            textViewTitle.text = DateFormats.dateTimeFormat.format(Date(file.modifiedTimeMilli))
            textViewTitle.setOnClickListener {
                val dialog = MaterialDialog(requireContext()).apply {
                    message(text = file.filepath)
                    positiveButton(R.string.OKKey) { }
                }
                dialog.show()
            }
            val dimensionString: String
            // The dimension prefix is added only when both sides are known, giving for example
            // "1920 x 1080 / " before the size text.
            dimensionString = if (photoWidth != null &&
                photoHeight != null
            )
            {
                "$photoWidth x $photoHeight / "
            } else {
                ""
            }

            val photoPixel = dimensionString
            val photoFormattedSize = FileFormatter.formatSize(photoSize)
            val photoSizeBytes = FileFormatter.numberFormat.format(photoSize.toDouble())
            textViewSubTitle.text = "$photoPixel$photoFormattedSize ($photoSizeBytes bytes)"
        } catch (exc: Exception)
        {
        }

        // Make trash can event button click
        buttonTrashcan.setOnClickListener {
            fragment.lifecycleScope.launch {
                moveViewerFileToBin(position)
            }
        }

        buttonShare.setOnClickListener {
            shareFile(file)
        }

    }

    /**
     * Shows the ad view unless ads are disabled. Unlike loadAd, it does not request an ad.
     */
    fun updateAdVisibility(view: AdView) {
        if (!AdSettings.isAdDisabled(requireContext())) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Requests an ad only when ads are not disabled. Otherwise the view is hidden and no request
     * is made.
     */
    fun loadAd(view: AdView) {
        if (!AdSettings.isAdDisabled(requireContext())) {
            view.visibility = View.VISIBLE
            view.loadAd(AdRequest.Builder().build())
            view.adListener = object : AdListener() {}
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Sets the bar to 100 and hides it, whatever the step count reached.
     */
    fun completeProgress() {
        progress = 100f
        listener?.setPercentText(progress.toInt())
        listener?.hideLoadingBar()
    }

    /**
     * Adds one step, capped at 100. For example, a step of 30 gives 30, 60, 90, then 100 instead
     * of 120. The shown percent is truncated, so 33.3 shows as 33.
     */
    fun updateProgress() {
        progress += progressStep
        if (progress > 100f) {
            progress = 100f
        }
        listener?.setPercentText(progress.toInt())
        listener?.showLoadingBar()
    }

    /**
     * Call before a run of updateProgress calls: it resets progress to 0 and sets the step.
     * withLoadingBar decides whether the bar is shown or hidden at the start.
     */
    fun restartProgress(stepPercent: Float, withLoadingBar: Boolean) {
        progressStep = stepPercent
        progress = 0f
        listener?.setPercentText(progress.toInt())
        if (withLoadingBar)
            listener?.showLoadingBar()
        else
            listener?.hideLoadingBar()
    }

    /**
     * With columnsMultiplier 2 and maxGridScale 3, the default scaleFactor of 2.0 gives 2 × 1 + 1
     * = 3 columns. A scale of 0.5 gives 2 × 2.5 + 1 = 6 columns, and 3.0 gives 1 column.
     */
    fun getSpanCount(): Int
    {
        // A smaller scale factor gives more columns
        return (columnsMultiplier * (maxGridScale - scaleFactor)).roundToInt() + 1
    }
}
