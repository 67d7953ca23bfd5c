/*
 * Base fragment for a zoomable grid of media files from the app's database, with a selection mode,
 * a move-to-trash action and a full-screen viewer. onCreateView gets the DAOs, a Picasso instance
 * and the GridLayoutManager, then calls the subclass's setupContent to fill the grid. It also
 * reads the saved zoom level, which sets the column count, and installs the pinch detector on the
 * subclass's RecyclerView. Starting the ActionMode turns taps into selection changes in
 * selectedFiles, and the panel callbacks and the trash action read that map. Without an
 * ActionMode, a tap opens StfalconImageViewer over imageViewerList, and updatePhotoInfo fills its
 * overlay.
 */
package com.sybevel.alvatix.ui.common

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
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
import com.sybevel.alvatix.ui.duplicated.DuplicatedFragment
import com.stfalcon.imageviewer.StfalconImageViewer
import app.query.AlbumCategoryDao
import app.query.AlbumCategoryDaoImpl
import app.query.FileDataSource
import dao.JpDuplicatedDao
import dao.PHashDao
import androidx.exifinterface.media.ExifInterface
import app.lanvovik.AdFailureLogger
import app.lanvovik.FileGridImageLoader
import app.lanvovik.FilterPanelActions
import app.lanvovik.GridSpanLookup
import app.lanvovik.BaseFileListAdapter
import com.squareup.picasso.Picasso
import notice.BetaNotice
import prefs.SharedPrefs
import android.widget.Toast
import app.media.DateFormats
import app.media.FileFormatter
import app.media.VideoThumbnailHandler
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Serves as the ActionMode callback for selection and as the FilterPanelActions target of the
 * host's select-option panel; resId is forwarded to FilterActivity as the "resId" extra.
 */
abstract class BaseFileGridFragment(private val resId: Int) :
    Fragment(), ActionMode.Callback, FilterPanelActions {

    lateinit var mainPhotoList: RecyclerView
    @JvmField var actionMode: ActionMode? = null
    @JvmField var fileListAdapter: BaseFileListAdapter? = null
    @JvmField var scaleDetector: ScaleGestureDetector? = null
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    /**
     * Percent shown by the host's loading bar, between 0 and 100, advanced by progressStep on each
     * incrementProgress.
     */
    private var progress = 0f
    private var progressStep = 0f
    protected var activityListener: OnFragmentInteractionListener? = null
    lateinit var picasso: Picasso
    private lateinit var photoInfo: View
    private lateinit var textViewTitle: TextView
    private lateinit var textViewSubTitle: TextView
    private lateinit var imageButtonCloseInfo: ConstraintLayout
    private lateinit var buttonTrashcan: ConstraintLayout
    private lateinit var buttonShare: ConstraintLayout

    private lateinit var imageViewer: StfalconImageViewer<JpFile>

    private lateinit var imageViewerList: List<JpFile>

    /**
     * Held while the image viewer is open so that a second tap cannot open another viewer;
     * released by the viewer's dismiss listener.
     */
    @JvmField val viewLock = ReentrantLock()
    /**
     * Alias for this fragment, used inside lambdas and coroutine blocks where this would name
     * another receiver.
     */
    @JvmField val self: BaseFileGridFragment = this

    /**
     * Current selection keyed by filepath, so a file selected twice is stored once. It is cleared
     * whenever the ActionMode ends.
     */
    @JvmField val selectedFiles = TreeMap<String, JpFile>()

    /**
     * With maxScale this turns the zoom level into a column count in getSpanCount; minScale and
     * maxScale bound the zoom range.
     */
    protected val columnFactor = 2f
    @JvmField val maxScale = 3.0F
    @JvmField val minScale = 0.50F

    lateinit var jpOptionDao: AlbumCategoryDao
    lateinit var jpFileDao: FileDataSource
    lateinit var jpDuplicatedDao: JpDuplicatedDao
    lateinit var jpPHashDao: PHashDao
    private lateinit var jpAlbumCategoryDao: AlbumCategoryDao

    lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmField var filterSetting = FilterSetting()

    abstract fun createBinding(): ViewDataBinding

    companion object {
        /**
         * Shared by every instance of every subclass, so a zoom change in one grid affects the
         * next grid created.
         */
        @JvmField
        var scaleFactor = 2f
    }

    fun getPhotoInfo(): View = photoInfo

    /**
     * Builds a HashMap keyed by albumPath, where a later category with the same path replaces an
     * earlier one. It is returned as Serializable, and moveFileToBin casts it back to a Map.
     */
    suspend fun getCategoryMap(): Serializable {
        val categories = jpAlbumCategoryDao.getAllAlbumCategories()
        val map = HashMap<String, JpAlbumCategory>()
        categories.forEach { map[it.albumPath] = it }
        return map
    }

    /**
     * Fewer columns as the zoom grows: scaleFactor 2 gives ((3 - 2) * 2) + 1 = 3 columns, 0.5
     * gives (2.5 * 2) + 1 = 6, and 3 gives 1.
     */
    fun getSpanCount(): Int = ((maxScale - scaleFactor) * columnFactor).roundToInt() + 1

    fun getImageViewerList(): List<JpFile> = imageViewerList

    /**
     * Moves a single file through the bulk method below and then confirms with a toast.
     */
    open suspend fun moveFileToBin(file: JpFile) {
        moveFileToBin(listOf(file))
        Toast.makeText(requireContext(), getString(R.string.MovedToTrashToastKey), Toast.LENGTH_SHORT).show()
    }

    fun updateAdVisibility(adView: AdView) {
        if (!AdSettings.isAdDisabled(requireContext())) {
            adView.visibility = View.VISIBLE
        } else {
            adView.visibility = View.GONE
        }
    }

    /**
     * Sets progress to 100 before posting, so the final percent shows even if increments stopped
     * short.
     */
    fun resetProgress() {
        progress = 100F
        // The scans call these from background threads; the host's views are changed on its UI thread.
        activity?.runOnUiThread {
            activityListener?.setPercentText(progress.toInt())
            activityListener?.hideLoadingBar()
        }
    }

    /**
     * Adds one step and caps the result at 100. With a step of 25, four calls reach 100 and a
     * fifth stays there. The percent is read before posting, so a later increment cannot change
     * the value this post shows.
     */
    fun incrementProgress() {
        progress += progressStep
        if (progress > 100) {
            progress = 100F
        }
        val percent = progress.toInt()
        activity?.runOnUiThread {
            activityListener?.setPercentText(percent)
            activityListener?.showLoadingBar()
        }
    }

    /**
     * Must run before incrementProgress: it sets the step and restarts at 0, and showLoading
     * chooses whether the bar appears now.
     */
    fun startProgress(step: Float, showLoading: Boolean) {
        progressStep = step
        progress = 0F
        activity?.runOnUiThread {
            activityListener?.setPercentText(0)
            if (showLoading) {
                activityListener?.showLoadingBar()
            } else {
                activityListener?.hideLoadingBar()
            }
        }
    }

    /**
     * Unlike updateAdVisibility, this also requests an ad and attaches the failure logger, and it
     * does neither when ads are disabled.
     */
    fun initAd(ad: AdView) {
        if (!AdSettings.isAdDisabled(requireContext())) {
            ad.visibility = View.VISIBLE
            ad.loadAd(AdRequest.Builder().build())
            ad.adListener = AdFailureLogger(0)
        } else {
            ad.visibility = View.GONE
        }
    }

    /**
     * Runs in the fragment's lifecycle scope, so it stops if the fragment is destroyed. The trash
     * move finishes before the dialog or toast appears.
     */
    fun moveFilesToBinAction() {
        self.lifecycleScope.launch {
            activityListener?.showLoadingBar()
            // A live view of the selection map, so the move must finish before actionMode.finish
            // clears the map through onDestroyActionMode.
            val files: Collection<JpFile> = selectedFiles.values
            moveFileToBin(files)
            activityListener?.hideLoadingBar()

            val context = context
            // Read with "ON" as the default, so the dialog appears until the user picks "do not
            // show again", which stores "OFF".
            val popupSetting = context?.getSharedPreferences(SharedPrefs.fileName(context), Context.MODE_PRIVATE)
                ?.getString("POPUP_ON_REMOVAL", "ON")
            // The stored text must match a PopupOnRemovalType constant name, because valueOf
            // throws on any other value.
            val popupOnRemoval = PopupOnRemovalType.valueOf(popupSetting!!)

            if (popupOnRemoval == PopupOnRemovalType.ON) {
                val dialog = MaterialDialog(requireContext()).show {
                    title(R.string.EmptyDeletedMsgKey)
                    cancelable(false)
                    positiveButton(R.string.CheckTrashKey) {
                        // Opens the trash screen by casting the listener to MainActivity, so the
                        // host is assumed to be MainActivity here.
                        activityListener?.let { (it as MainActivity).navigateToBin(false) }
                    }
                    customView(R.layout.dialog_trashbin)
                    negativeButton(R.string.DoNotShowAgainKey) {
                        SharedPrefs.getPrefs(requireContext()).edit().putString("POPUP_ON_REMOVAL", "OFF").apply()
                    }
                    neutralButton(R.string.OKKey) {

                    }
                }

                dialog.view.setBackgroundColor(
                    FileFormatter.getColor(requireContext(), R.color.white)
                )

                dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(
                    FileFormatter.getColor(requireContext(), R.color.colorAccent)
                )
                dialog.getActionButton(WhichButton.NEUTRAL).updateTextColor(
                    FileFormatter.getColor(requireContext(), R.color.colorAccent)
                )
                dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(
                    FileFormatter.getColor(requireContext(), R.color.colorAccent)
                )
            } else {
                Toast.makeText(requireContext(), getString(R.string.MovedToTrashToastKey), Toast.LENGTH_SHORT).show()
            }

            // Ends selection after the move, which clears selectedFiles, and then reloads the grid
            // without the moved files.
            actionMode?.finish()
            setupContent()
        }
    }

    /**
     * Files are not deleted; each is flagged isDeemedRemoval and written back. Its album, found by
     * the parent folder path, loses the file's size, for example 5000 - 1200 = 3800. If the file
     * was the album's latest entry, the album's latest path and time are reset to "" and 0. The
     * album table is then rewritten from the changed map.
     */
    suspend fun moveFileToBin(files: Collection<JpFile>) {
        val duplicated = mutableListOf<JpDuplicated>()
        val categoryMap = getCategoryMap() as Map<String, JpAlbumCategory>
        files.forEach {
            it.isDeemedRemoval = true
            val categoryKey = FileFormatter.parentPath(it.filepath)
            val entry = categoryMap.get(categoryKey)
            if (entry != null) {
                if (entry.latestFilepath == it.filepath) {
                    entry.modifiedTimeMilli = 0
                    entry.latestFilepath = ""
                }
                entry.albumSize -= it.filesize
            }
            // Only the filepath is filled in; these records are handed to
            // jpDuplicatedDao.deleteAll for the moved files.
            duplicated.add(JpDuplicated("", it.filepath, 0L, false, 0L))
        }
        jpFileDao.updateAll(files.toList())
        jpDuplicatedDao.deleteAll(duplicated)
        // The map holds the same category objects that were changed above, so storing it saves the
        // size and latest-file changes.
        storeCategory(categoryMap)
    }

    /**
     * True only for DuplicatedFragment instances; onPhotoClicked uses it to change how a header
     * tap selects a group.
     */
    open fun isDuplicatedMode(): Boolean {
        return this is DuplicatedFragment
    }

    /**
     * Replaces the whole category table. An empty map returns early, so the table is never cleared
     * without new rows to insert.
     */
    suspend fun storeCategory(result: Map<String, JpAlbumCategory>) {
        if (result.isEmpty()) {
            return
        }
        jpAlbumCategoryDao.deleteAll()
        jpAlbumCategoryDao.insertAll(result.values)
    }

    override fun compressSelection() {

    }

    /**
     * Recomputes the ActionMode title (count) and subtitle (total size of the selection) and hides
     * the compression item. It then redraws the grid so selection marks match the map, and returns
     * the same texts for the select-option panel.
     */
    fun updateActionMode(): Pair<String, String> {
        val files = selectedFiles.values
        var totalFileSize = 0L
        for (f in files) {
            totalFileSize += f.filesize
        }
        // Passing null makes getSelectionInfo use actionMode's own menu, which is set once the
        // mode has started.
        val title = getSelectionInfo(null)
        val subTitle = String.format("%s", FileFormatter.formatSize(totalFileSize))
        actionMode?.title = title
        actionMode?.subtitle = subTitle
        actionMode?.menu?.findItem(R.id.action_compression)?.isVisible = false
        fileListAdapter?.notifyDataSetChanged()
        return Pair(title, subTitle)
    }

    /**
     * Adds every row of the adapter's filteredList, keyed by path, so rows already selected stay
     * selected once. With no adapter it returns empty texts and changes nothing.
     */
    override fun selectAllFiles(): Pair<String, String> {
        val gridAdapter = fileListAdapter ?: return Pair("", "")
        for (f in gridAdapter.filteredList) {
            self.selectedFiles[f.filepath] = f
        }
        return updateActionMode()
    }

    override fun deselectAllFiles() {
        self.selectedFiles.clear()
        updateActionMode()
    }

    override fun refreshSelection() {
        updateActionMode()
    }

    /**
     * This grid hides the "select all except" button; a subclass can override this to use it.
     */
    override fun bindButton(selectAllExceptButton: Button) {
        selectAllExceptButton.visibility = View.GONE
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_trashcan -> {
                moveFilesToBinAction()
            }
            // Shows the host's select-option panel and makes this fragment its action target, so
            // the panel's select and deselect calls come back here.
            R.id.action_selectmode -> {
                activityListener?.let {
                    (it as MainActivity)
                    it.layoutSelectOption.visibility = View.VISIBLE
                    it.panelActions = self
                    bindButton(it.buttonSelectAllExcept)
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * The menu is passed in because actionMode is assigned only after startActionMode returns,
     * which is after this callback has run. The subtitle starts at 0.0 MB because nothing is
     * selected yet.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_afterselection, menu)
        mode.title = getSelectionInfo(menu)
        mode.subtitle = "0.0 MB"
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    /**
     * Enables the trash and empty items at full icon alpha when at least one file is selected, and
     * greys them to alpha 90 otherwise. It returns the count followed by the localized label, for
     * example "3 " and the label.
     */
    fun getSelectionInfo(menu: Menu?): String {
        val displayMenu = menu ?: actionMode?.menu
        val itemIds = listOf(R.id.action_trashcan, R.id.action_empty)
        for (id in itemIds) {
            val item: MenuItem? = displayMenu?.findItem(id)
            if (selectedFiles.isNotEmpty()) {
                item?.isEnabled = true
                item?.icon?.alpha = 255
            } else {
                item?.isEnabled = false
                item?.icon?.alpha = 90
            }
        }

        return String.format("%d ", selectedFiles.size) + FileFormatter.getString(context, R.string.SelectionInfoKey)
    }

    /**
     * Clears the reference so that taps open the viewer again, hides the panel, empties the
     * selection and redraws the grid without selection marks.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        activityListener?.hideSelectOption()
        selectedFiles.clear()
        fileListAdapter?.notifyDataSetChanged()
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; otherwise attaching fails
     * with a ClassCastException naming the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityListener = try {
            activity as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each DAO comes from the database instance obtained with the application context.
        val hostActivity = requireNotNull(activity)
        val application = hostActivity.application
        jpFileDao = JpDatabase.getInstance(application).fileDao()
        jpAlbumCategoryDao = JpDatabase.getInstance(application).albumCategoryDao()
        jpDuplicatedDao = JpDatabase.getInstance(application).duplicatedDao()
        jpOptionDao = JpDatabase.getInstance(application).optionDao()
        jpPHashDao = JpDatabase.getInstance(application).pHashDao()

        // The extra request handler lets this Picasso instance load thumbnails for video files as
        // well as images.
        picasso = Picasso.Builder(requireContext())
            .apply { addRequestHandler(VideoThumbnailHandler(requireContext())) }
            .build()
        // Starts from the current shared scaleFactor; the coroutine below corrects it once the
        // saved option is read.
        gridLayoutManager = GridLayoutManager(activity, getSpanCount())
        // Called after gridLayoutManager exists, so the subclass binding can use it.
        val binding = createBinding()
        gridLayoutManager?.spanSizeLookup = GridSpanLookup(this, 0)

        setHasOptionsMenu(true)

        // Inflated without a parent, because it is shown as the image viewer's overlay rather than
        // inside this layout.
        photoInfo = inflater.inflate(R.layout.photo_info, null)
        textViewTitle = getPhotoInfo().findViewById<TextView>(R.id.textViewTitle)
        textViewSubTitle = getPhotoInfo().findViewById<TextView>(R.id.textViewSubTitle)
        imageButtonCloseInfo = getPhotoInfo().findViewById<ConstraintLayout>(R.id.imageButtonClose)
        buttonTrashcan = getPhotoInfo().findViewById<ConstraintLayout>(R.id.buttonTrashcan)
        buttonShare = getPhotoInfo().findViewById<ConstraintLayout>(R.id.buttonShare)

        // A missing option keeps the current scaleFactor, and a value that cannot be parsed falls
        // back to 2.0 (3 columns).
        lifecycleScope.launch {
            val scaleOption = jpOptionDao.getOption("SCALE_FACTOR")
            scaleOption?.let {
                scaleFactor = try {
                    it.value.toFloat()
                } catch (e: Exception) {
                    2.0F
                }
            }
            gridLayoutManager!!.spanCount = getSpanCount()
            val photoRecyclerView = getPhotoRecyclerView()
            initializeGestureDetector()
            // pinch gestures change the grid's column count
            photoRecyclerView.setOnTouchListener { _, event ->
                scaleDetector?.onTouchEvent(event)
                // Returning false lets the RecyclerView still scroll and handle taps after the
                // pinch detector has seen the event.
                false
            }
        }
        // Runs at once without waiting for the option lookup above, so rows can be loaded under
        // the earlier column count.
        setupContent()

        return binding.root
    }

    private fun initializeGestureDetector() {
        // The pinch rescales the grid through FileGridScaleListener (mode 0: this non-paged grid)
        scaleDetector = ScaleGestureDetector(requireContext(), FileGridScaleListener(this, 0))
    }

    /** Stores the zoom level as the "SCALE_FACTOR" option (also called by FileGridScaleListener). */
    suspend fun saveScaleFactor() {
        val option = jpOptionDao.getOption("SCALE_FACTOR")
        // Saved with one decimal and a '.' in any locale, for example "1.7"; onCreateView reads it
        // back with toFloat().
        val value = String.format(Locale.US, "%.1f", scaleFactor)
        // Updates the row if it exists, or inserts a new one. A failed insert is silently ignored
        // and the zoom stays unsaved.
        if (option != null) {
            jpOptionDao.updateOption("SCALE_FACTOR", value)
        } else {
            try {
                jpOptionDao.insertOption(JpOption("SCALE_FACTOR", value))
            } catch (e: Exception) {
            }
        }
    }

    abstract fun getPhotoRecyclerView(): RecyclerView

    abstract fun setupContent()

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Starts selection only when none is active, then redraws the grid so it can show
        // selection marks.
        R.id.action_photo_mode -> {
            if (actionMode == null) {
                actionMode = requireActivity().startActionMode(self)
                fileListAdapter?.notifyDataSetChanged()
            }
            true
        }
        R.id.action_filter -> {
            val intent = Intent(requireContext(), FilterActivity::class.java)
            // Brings an existing FilterActivity to the front instead of stacking a new one. The
            // current setting travels in the "filterSetting" extra.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtras(
                bundleOf(
                    "filterSetting" to filterSetting
                )
            )
            intent.putExtra("resId", resId)
            startActivity(intent)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the similarity item in every grid built on this class.
        menu.findItem(R.id.action_similarity).isVisible = false
    }

    override fun onResume() {
        super.onResume()
        // The setting comes back through the fragment arguments. filterSet is cleared on each
        // resume, and rows reload only when the argument is a different object from the current
        // setting.
        if (arguments?.get("filterSetting") != null) {
            val passedSetting = arguments?.get("filterSetting")
            // A new setting loads the rows again, as they may have been submitted before it came.
            val reload = passedSetting !== filterSetting
            filterSetting = passedSetting as FilterSetting
            filterSetting.filterSet = null
            if (reload) setupContent()
        }

        // The flag is cleared before the dialog is built, so only the first grid resumed after it
        // is set shows the notice.
        if (BetaNotice.shouldShow && activityListener != null) {
            BetaNotice.shouldShow = false

            val dialog = MaterialDialog(requireContext()).show {
                title(R.string.LeaveBetaTitleKey)
                cancelable(false)
                customView(R.layout.dialog_beta)
                positiveButton(R.string.DetailKey) {
                    activityListener?.let { (it as MainActivity).openStoreListing() }
                }
                negativeButton(R.string.CloseKey) {

                }
            }

            dialog.view.setBackgroundColor(
                FileFormatter.getColor(requireContext(), R.color.white)
            )

            dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(
                FileFormatter.getColor(requireContext(), R.color.colorAccent)
            )

            dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(
                FileFormatter.getColor(requireContext(), R.color.colorAccent)
            )
        }
    }

    /**
     * Fills the viewer overlay for one file: the title shows the modified time and the subtitle
     * shows size details. It also rebinds the trash and share buttons to this file and viewer
     * position, and runs again whenever the viewer changes image.
     */
    fun updatePhotoInfo(file: JpFile, position: Int) {
        try {
            val isVideo = file.isVideo
            val size = file.filesize
            val path = file.filepath
            var width: Int? = null
            var height: Int? = null
            // A file whose size cannot be read still gets its own date and size below.
            try { if (isVideo) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(path)
                height = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                )?.toInt()
                width = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                )?.toInt()
                mediaMetadataRetriever.release()
            } else {
                val exifInterface = ExifInterface(path)
                width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, -1).takeIf { it != -1 }
                height = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, -1).takeIf { it != -1 }
                if (width == null || height == null) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true;
                    requireContext().contentResolver.openInputStream(Uri.fromFile(File(path)))?.use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                    width = options.outWidth
                    height = options.outHeight
                }
            } } catch (e: Exception) {
            }
            val date = Date(file.modifiedTimeMilli)
            textViewTitle.text = DateFormats.dateTimeFormat.format(date)
            textViewTitle.setOnClickListener(FileGridActionListener(file, self))
            // For example "4032 x 3024 / " followed by the formatted size and the exact byte count
            // in brackets. With no known size, only the size part is shown.
            val sizeInfo = if (width == null || height == null) "" else "$width x $height / "
            textViewSubTitle.text = (sizeInfo + FileFormatter.formatSize(size) +
                    " (" + FileFormatter.numberFormat.format(size.toDouble()) + " bytes)")
        } catch (e: Exception) {
        }

        // Moves the shown file to trash, then rebuilds the viewer list without that position. The
        // viewer moves to min(position, newSize - 1): removing position 4 of 5 leaves 4 files and
        // shows index 3. Removing the last remaining file gives -1 and closes the viewer.
        buttonTrashcan.setOnClickListener {
            self.lifecycleScope.launch {
                moveFileToBin(getImageViewerList()[position])
                val before = getImageViewerList()
                val new = mutableListOf<JpFile>()
                before.forEachIndexed { index, item ->
                    if (index != position) {
                        new.add(item)
                    }
                }
                imageViewerList = new
                imageViewer.updateImages(getImageViewerList())

                val index = min(position, getImageViewerList().size - 1)
                if (index > -1) {
                    imageViewer.setCurrentPosition(index)
                    updatePhotoInfo(getImageViewerList()[index], index)
                } else {
                    imageViewer.close()
                }
            }
        }
        // Mode 2 of FileGridActionListener, bound to the current file.
        buttonShare.setOnClickListener(FileGridActionListener(self, file, 2))
    }

    /**
     * In selection mode, a tap toggles the selection; otherwise a tap on a thumbnail opens the
     * viewer at that position of the adapter's filteredList.
     */
    fun onPhotoClicked(file: JpFile, adapterPosition: Int?, thumbnailView: ImageView?) {
        val inSelectMode = actionMode != null
        if (inSelectMode) {
            val map = self.selectedFiles
            // Rows with a negative id are section headers. Tapping one toggles every file row
            // after it, up to the next header: if all of them are already selected they are all
            // removed, otherwise they are all added.
            if (file.id < 0 && fileListAdapter?.getPhotoWithHeaderList() != null) {
                val all = fileListAdapter!!.getPhotoWithHeaderList()
                val itemList = mutableListOf<JpFile>()
                var existAll = true
                // adapterPosition must be non-null for a header tap.
                for (index in (adapterPosition!! + 1) until all.size) {
                    if (all[index].id >= 0) {
                        // In duplicated mode, the first file after the header is left out. For
                        // example, with a header at 4 and files at 5 to 7, only 6 and 7 are
                        // toggled.
                        if (!isDuplicatedMode() || index != adapterPosition + 1) {
                            if (!map.containsKey(all[index].filepath)) {
                                existAll = false
                            }
                            itemList.add(all[index])
                        }

                    } else {
                        break
                    }
                }

                if (existAll) {
                    itemList.forEach { map.remove(it.filepath) }
                } else {
                    itemList.forEach { map[it.filepath] = it }
                }

                updateActionMode()
                return
            }
            // A file row toggles by its path: it is removed if present and added if absent.
            val filepath = file.filepath
            if (map.containsKey(filepath)) {
                map.remove(filepath)
            } else {
                map[filepath] = file
            }
            updateActionMode()
        } else if (thumbnailView != null) {
            val position = adapterPosition!!
            val data = fileListAdapter?.filteredList!!

            // the viewer opens only once; its dismiss listener releases the lock
            if (viewLock.tryLock()) {
                if (viewLock.holdCount > 1) {
                    viewLock.unlock()
                } else if (data.size > position) {
                    // The viewer and the overlay's trash button both read this list, so it starts
                    // as the grid's filtered rows.
                    imageViewerList = data

                    imageViewer = StfalconImageViewer.Builder<JpFile>(requireContext(), data, FileGridImageLoader(self))
                        .withOverlayView(getPhotoInfo())
                        .withStartPosition(position)
                        .withTransitionFrom(thumbnailView)
                        .withHiddenStatusBar(false)
                        .withImageChangeListener { updatePhotoInfo(getImageViewerList()[it], it) }
                        .withDismissListener { viewLock.unlock() }
                        .show()
                    updatePhotoInfo(data[position], position)
                    imageButtonCloseInfo.setOnClickListener {
                        // Hides only the info container; the overlay and its buttons stay on
                        // screen.
                        photoInfo.findViewById<TextView>(R.id.infoContainer)?.visibility = View.GONE
                    }
                }
            }
        }
    }

}
