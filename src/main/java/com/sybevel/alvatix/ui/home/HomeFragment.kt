/*
 * Shows a paged grid of stored media-file records, either all of them or only those under an album
 * path, and keeps that table in step with device storage. inflateBinding wires the grid, view
 * model and adapter, and loadData then attaches a paged LiveData to the adapter. When
 * updateViewState runs with needsReload set in the all-photos view, it starts
 * updateJpFilesPerDirectory on a background coroutine. That scan collects image and video files,
 * filters them through addFileIfChanged, inserts them in batches, rebuilds the album categories
 * and calls loadData again. Compression follows a similar background path and then forces a
 * reload. The concurrent maps and sets are shared across those threads.
 */
package com.sybevel.alvatix.ui.home

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.sybevel.alvatix.MainActivity
import com.sybevel.alvatix.R
import com.sybevel.alvatix.compressor.ImageCompressor
import com.sybevel.alvatix.database.JpAlbumCategory
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.databinding.FragmentHomeBinding
import home.HomeFragmentArgs
import home.CleanerPagedSource
import home.CleanerPagerFactory
import app.alvatix.viewmodel.ViewModelFactory
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment
import com.sybevel.alvatix.utils.StorageUtils
import app.media.DateFormats
import app.media.FileFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.ConcurrentHashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class HomeFragment : BasePagedFileGridFragment(R.id.nav_home) {

    private lateinit var binding: FragmentHomeBinding

    private lateinit var viewModel: CleanerPagedSource
    /**
     * Row count from jpFileDao.count(). updateViewState compares it with the adapter's list size
     * to tell whether paging has caught up with the table.
     */
    private var totalCount = 0
    private var lastLoadTime: Long = 0
    /**
     * onResume reloads only when more than this many milliseconds (10 seconds) have passed since
     * lastLoadTime, or when the navigation args ask for a forced refresh.
     */
    private val reloadIntervalMillis = 10000

    private lateinit var layoutFirstLoading: ConstraintLayout
    private var pagedListLiveData: LiveData<PagingData<JpFile>>? = null
    /**
     * Sentinel entries in the scan's directory list. They select the removable-storage walk or the
     * MediaStore query instead of a public directory name.
     */
    private val removableStorageKey = "REMOVABLE_STORAGE"
    private val mediaStoreKey = "MEDIA_STORE"

    // The scan, the compression and the main thread all reach these, so they are concurrent
    private val modifiedTimes = ConcurrentHashMap<String, Long>()
    // Paths of files already marked for removal; these are never re-added
    private val removedPaths = ConcurrentHashMap.newKeySet<String>()
    /**
     * Holds joined filename, size and time keys. Entries are only ever added, so a file keyed in
     * an earlier scan is skipped in later ones, even when it sits at a different path.
     */
    private val seenKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * Cleared before each scan. It stops collectMediaFiles from walking a directory twice when the
     * listed roots overlap.
     */
    private val visitedDirectories = ConcurrentHashMap.newKeySet<String>()
    /**
     * Set when a scan finds changes or compression inserts records. updateViewState consumes it by
     * scrolling to the first item.
     */
    private var scrollToTop = false
    /**
     * Starts true and is raised again by onResume and by forced loads. updateViewState clears it
     * when it starts a scan.
     */
    private var needsReload = true

    private val navArgs: HomeFragmentArgs by navArgs()

    private val imageExtensions = hashSetOf(
        "jpg",
        "jpeg",
        "gif",
        "png",
        "webp",
        "heic",
        "heif",
        "bmp"
    )
    private val videoExtensions = hashSetOf(
        "avi",
        "mov",
        "mp4",
        "webm",
        "3gp"
    )

    /**
     * Checked so that a second scan is not started while one is active. The scan sets it back to
     * null when it finishes.
     */
    private var scanJob: Job? = null

    /**
     * Result of getFileType. GENERAL covers unknown or missing extensions, and NONE a null name;
     * collectMediaFiles ignores both.
     */
    private enum class FileType {
        VIDEO,
        IMAGE,
        GENERAL,
        NONE
    }

    /**
     * Builds the binding and sets up the grid with a fixed size and a view cache of 42 items. It
     * then creates the view model through ViewModelFactory with both DAOs and this fragment, and
     * hands the adapter and recyclerView to the base class. launchLoad and updateViewState both
     * depend on viewModel and adapter, so this must run before them.
     */
    override fun inflateBinding(): ViewDataBinding {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        // Initialize list view
        val homeContent = binding.content
        homeContent.mainPhotoList.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(42)
            layoutManager = gridLayoutManager
        }
        layoutFirstLoading = homeContent.firstLoadingLayout

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(jpFileDao, jpOptionDao, this, requireContext(), 2)
        ).get(CleanerPagedSource::class.java)
        viewModel.fragment = this

        // Initialize adapter
        val adapter =
            CleanerPagerFactory(
                jpFileDao,
                viewModel,
                this
            )
        this.adapter = adapter
        homeContent.mainPhotoList.adapter = adapter

        recyclerView = homeContent.mainPhotoList
        loadAd(binding.content.adViewBottom)

        return binding
    }

    override fun getPhotoList(): RecyclerView = recyclerView

    /**
     * force only raises needsReload, so that the next updateViewState starts a storage scan. The
     * paged query is re-attached either way.
     */
    override fun loadData(force: Boolean) {
        if (force)
            needsReload = true
        launchLoad()
    }

    private fun launchLoad() {
        // lifecycleScope runs on the main thread, which observe needs, while the DAO count call
        // suspends.
        lifecycleScope.launch {
            totalCount = jpFileDao.count() ?: 0
            // The progress step comes from the row count; for example, 5000 rows give 5.0.
            restartProgress(totalCount / 1000.0f, true)
            try {
                // Old observers are dropped so that only one LiveData feeds submitData at a time.
                pagedListLiveData?.removeObservers(viewLifecycleOwner)
                // An empty album path pages every row. Otherwise the path gets a trailing %, so
                // "/sdcard/DCIM" is passed as "/sdcard/DCIM%".
                pagedListLiveData = if (navArgs.albumPath == "")
                    viewModel.pageAll()
                else
                    viewModel.pageFor("${navArgs.albumPath}%")
                pagedListLiveData?.observe(viewLifecycleOwner) { files ->
                    adapter?.submitData(lifecycle, files)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Album views clear needsReload here, so they never start a scan. In the all-photos view the
     * method waits until the adapter holds every row, then shows or hides the first-loading
     * layout, applies any pending scroll, and starts a scan when one is due.
     */
    override fun updateViewState() {
        updateProgress()
        if (navArgs.albumPath != "")
            needsReload = false
        val items = adapter?.photoList
        // For example, if the table has 120 rows but the adapter holds 60, the method returns and
        // waits for a later call.
        if ((items == null || totalCount != items.size) && navArgs.albumPath == "")
            return
        if (totalCount == 0 && needsReload) {
            layoutFirstLoading.visibility = View.VISIBLE
        } else if (!needsReload) {
            completeProgress()
            layoutFirstLoading.visibility = View.GONE
        }

        if (scrollToTop) {
            recyclerView.smoothScrollToPosition(0)
            scrollToTop = false
            (listener as MainActivity?)?.updateAdVisibility()
        }
        if (needsReload) {
            needsReload = false
            (adapter?.photoList as List<JpFile>?)?.forEach {
                modifiedTimes[it.filepath] = it.modifiedTimeMilli
            }
            try {
                pagedListLiveData?.removeObservers(viewLifecycleOwner)
            } catch (e: Exception) {
            }
            if (navArgs.albumPath != "")
                return
            // A scan that is still running is left alone, and needsReload stays cleared.
            if (scanJob != null && scanJob!!.isActive)
                return
            visitedDirectories.clear()
            val directories: List<String> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    listOf(mediaStoreKey)
                else
                    listOf(
                        Environment.DIRECTORY_DCIM,
                        Environment.DIRECTORY_DOWNLOADS,
                        Environment.DIRECTORY_PICTURES,
                        Environment.DIRECTORY_DOCUMENTS,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Environment.DIRECTORY_SCREENSHOTS else "",
                        "/sdcard/",
                        removableStorageKey,
                        "/"
                    )
            scanJob?.cancel()
            try {
                scanJob =
                    lifecycleScope.launch(Dispatchers.Default) {
                        updateJpFilesPerDirectory(directories)
                    }
            } catch (e: Exception) {
                scanJob?.cancel()
                scanJob = null
            }
        }
    }

    /**
     * Reads the compression preferences, with defaults of 80, 80, 100 and false. It cancels any
     * running compression before launching a new one.
     */
    override fun compressSelection() {
        val photoQuality = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getInt("VALUE_PHOTO_COMPRESSION_RATE", 80)
        val videoQuality = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getInt("VALUE_VIDEO_COMPRESSION_RATE", 80)
        val resolution = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getInt("VALUE_COMPRESSION_RESOLUTION_RATE", 100)
        val removeOriginalFile = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean("VALUE_REMOVE_ORIGINAL_FILE_FOR_COMPRESSION", false)

        compressionJob?.cancel()
        compressionJob =
            lifecycleScope.launch(Dispatchers.Default) {
                startCompression(resolution, photoQuality, removeOriginalFile)
            }
    }

    /**
     * Every resume marks needsReload. Data is reloaded only while progress is idle (exactly 0 or
     * 100) and the interval has passed or a refresh is forced. Exceptions from that check are
     * ignored.
     */
    override fun onResume() {
        super.onResume()
        updateAdVisibility(binding.content.adViewBottom)
        needsReload = true
        try {
            if ((progress == 0.0f || progress == 100.0f) &&
                (DateFormats.currentTimeMillis() - lastLoadTime > reloadIntervalMillis || navArgs.forceRefresh)
            ) {
                lastLoadTime = DateFormats.currentTimeMillis()
                loadData(false)
            }
        } catch (e: Exception) {
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, javaClass.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An empty album path titles the screen with the all-photos string; otherwise the
        // directory name of the path is used.
        val title = if (navArgs.albumPath.isEmpty()) {
            FileFormatter.getString(context, R.string.AllPhotosKey)
        } else {
            FileFormatter.getDirectoryName(navArgs.albumPath, FileFormatter.getString(context, R.string.AllPhotosKey))
        }
        (listener as MainActivity?)?.toolbar?.title = title
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Handles each selected entry in turn. Missing files and non-files are skipped. Sizes of
     * existing files add to originalSize, and videos add to that total but take no compression
     * branch here. Images are compressed at the scaled size, the original is moved to the bin when
     * requested, and any new records are inserted before the result dialog is queued.
     */
    private suspend fun startCompression(resolution: Int, photoQuality: Int, removeOriginalFile: Boolean) {
        val originalSize = Ref.LongRef()
        val compressedTotal = Ref.LongRef()
        val newFiles = ArrayList<JpFile>()
        var photoCount = 0
        val categoriesByPath = getCategoryMap()
        // The progress step per file is 100 divided by the selection size; four files give 25.0
        // each.
        val rate = 100.0f / selectedFiles.size
        withContext(Dispatchers.Main) { restartProgress(rate, true) }
        selectedFiles.forEach {
            val path = it.value.filepath
            val origin = File(path)
            if (!origin.exists()) {
                return@forEach
            }
            val isFile = origin.isFile
            if (!isFile)
                return@forEach
            originalSize.element += origin.length()
            if (!it.value.isVideo) {
                val photoDimensions = getPhotoDimensions(it.value)
                val width: Int?
                val height: Int?
                // Scale the target size down by the resolution rate
                if (resolution < 100) {
                    width = photoDimensions.first?.let { w -> (resolution / 100.0f * w).toInt() }
                    height = photoDimensions.second?.let { h -> (resolution / 100.0f * h).toInt() }
                } else {
                    width = photoDimensions.first
                    height = photoDimensions.second
                }
                // Null or zero dimensions skip compression, but the original's size has already
                // been counted.
                if (width != null && height != null && width != 0 && height != 0) {
                    val compressedImagePath = ImageCompressor.getInstance(requireContext()).compressImage(
                        path,
                        it.value.filename + ".compressed." + photoCount,
                        width,
                        height,
                        photoQuality
                    )
                    if (compressedImagePath != null) {
                        // From Q the compressor's result is parsed as a content URI and its size
                        // is read from the MediaStore SIZE column. This branch adds no record to
                        // newFiles.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val compressedUri = Uri.parse(compressedImagePath)
                            val cursor = requireContext().contentResolver.query(compressedUri, null, null, null, null)
                            cursor?.use { cursor ->
                                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)
                                cursor.moveToFirst()
                                val size = cursor.getLong(index)
                                compressedTotal.element += size
                            }
                        } else {
                            // Before Q the result is a file path, and it is recorded through
                            // addFileIfChanged so the new file enters the table.
                            val compressedFile = File(compressedImagePath)
                            if (compressedFile.exists()) {
                                addFileIfChanged(compressedFile, false, categoriesByPath, newFiles)
                                compressedTotal.element += compressedFile.length()
                            }
                        }
                    }
                }
            }
            if (removeOriginalFile)
                moveFileToBin(it.value)

            withContext(Dispatchers.Main) { updateProgress() }
            photoCount++
        }
        if (newFiles.isNotEmpty()) {
            storeCategoryMap(categoriesByPath)
            dumpJpFilesToDB(newFiles, 0)
            scrollToTop = true
        }
        withContext(Dispatchers.Main) { completeProgress() }
        // The value is null once the view is destroyed, and then no dialog is shown.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            showCompressionResult(originalSize.element, compressedTotal.element)
        }
    }

    /**
     * Ends the action mode and shows the totals in mebibytes, dividing by 1048576. For example,
     * 5242880 and 2097152 bytes give 5.0, 2.0 and a saving of 3.0. It finishes with a forced
     * reload so that the next view update scans again.
     */
    private fun showCompressionResult(originalBytes: Long, compressedBytes: Long) {
        actionMode?.finish()
        try {
            val dialog = MaterialDialog(requireContext()).apply {
                title(R.string.AfterCompressTitleKey)
                var body = FileFormatter.getString(this@HomeFragment.context, R.string.AfterCompressMsgKey)
                body += "\n\n"
                body += FileFormatter.getString(this@HomeFragment.context, R.string.ViewCompressedTitleKey)
                body = String.format(
                    body,
                    originalBytes / 1048576.0f,
                    compressedBytes / 1048576.0f,
                    (originalBytes - compressedBytes) / 1048576.0f,
                )
                message(text = body)
                cancelable(true)
                positiveButton(R.string.ViewCompressedButtonKey) {
                    listener?.let { fragmentListener ->
                        val mainScreen = fragmentListener as MainActivity
                        // The view button creates Pictures/compressed if it is absent, then opens
                        // it as an album.
                        val newFolder = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).toString() + "/compressed"
                        val compressedDir = File(newFolder)
                        if (!compressedDir.exists()) {
                            compressedDir.mkdir()
                        }
                        mainScreen.navigateToAlbum(newFolder)
                    }
                }
                negativeButton(R.string.NoKey) { }
            }
            dialog.show()
            dialog.view.setBackgroundColor(FileFormatter.getColor(requireContext(), R.color.white))
            dialog.getActionButton(WhichButton.POSITIVE)
                .updateTextColor(
                    FileFormatter.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
            dialog.getActionButton(WhichButton.NEGATIVE)
                .updateTextColor(
                    FileFormatter.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadData(true)
    }

    /**
     * Builds a record with id 0, taking the creation time from O onward and lastModified before
     * that, with 0 if reading fails. It returns true only when the record is appended to data, in
     * which case its album category is also updated.
     */
    private fun addFileIfChanged(
        scannedFile: File, isVideo: Boolean,
        categoriesByPath: MutableMap<String, JpAlbumCategory>,
        data: MutableList<JpFile>,
    ): Boolean {
        val filename = scannedFile.name
        val filepath = scannedFile.path
        val filesize = scannedFile.length()
        var modifiedTime: Long = 0
        try {
            modifiedTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val attrs = Files.readAttributes(
                    scannedFile.toPath(),
                    BasicFileAttributes::class.java
                )
                attrs.creationTime().toMillis()
            } else {
                scannedFile.lastModified()
            }
        } catch (e: Exception) {
        }
        val jpFile = JpFile(
            0,
            filename,
            filepath,
            filesize,
            isVideo,
            modifiedTime,
        )
        val fPath = jpFile.filepath
        // Paths in removedPaths are skipped before the key check, so a file marked as removed is
        // never re-inserted by a later scan.
        if (removedPaths.contains(fPath))
            return false
        val keys = listOf(
            jpFile.filename,
            jpFile.filesize,
            jpFile.modifiedTimeMilli,
        )
        // For example, "IMG.jpg", 2048 and 5000 give the key "IMG.jpg,2048,5000", and a second
        // file with that key is skipped.
        val stringKey = keys.joinToString(",") { it?.toString() ?: "" }
        if (!seenKeys.add(stringKey))
            return false
        // An unseen path is stored together with its time. A known path is re-added only if its
        // time is later than the stored one.
        if (!modifiedTimes.containsKey(scannedFile.path)) {
            modifiedTimes[fPath] = jpFile.modifiedTimeMilli
            try {
                data.add(jpFile)
                accumulateCategory(jpFile, categoriesByPath, false)
                return true
            } catch (e: Exception) {
            }
        } else {
            val oldModifiedTime = modifiedTimes[scannedFile.path] ?: 0L
            if (jpFile.modifiedTimeMilli > oldModifiedTime) {
                data.add(jpFile)
                accumulateCategory(jpFile, categoriesByPath, false)
                return true
            }
        }
        return false
    }

    /**
     * Loads the paths deemed removed first, so addFileIfChanged can skip them. For each root it
     * collects images and videos and inserts them in batches, then flushes the remainder with the
     * category map. It then adds a category for every album path the DAO reports that has none, or
     * updates the size of one that does. A reload follows only if some file was added. Exceptions
     * end the scan silently.
     */
    private suspend fun updateJpFilesPerDirectory(albums: List<String>) {
        try {
            withContext(Dispatchers.Main) { restartProgress(1.0f, true) }
            val deemedRemoved = jpFileDao.queryDeemedRemovals()
            deemedRemoved.forEach {
                removedPaths.add(it.filepath)
            }
            // With no context the scan stops before touching storage and clears scanJob.
            if (context == null) {
                scanJob = null
                return
            }
            var isDirectoryChanged = false
            albums.forEach { album ->
                val imageFiles = LinkedHashSet<File>()
                val videoFiles = LinkedHashSet<File>()
                if (album == removableStorageKey) {
                    val removablePathsList = StorageUtils.getRemovableStoragePaths(context)
                    removablePathsList.forEach {
                        collectMediaFiles(File(it), imageFiles, videoFiles, 0)
                    }
                } else if (album == mediaStoreKey) {
                    queryMediaStoreFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageFiles)
                    queryMediaStoreFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoFiles)
                } else if (album.isNotEmpty()) {
                    val parentDir = Environment.getExternalStoragePublicDirectory(album)
                    collectMediaFiles(parentDir, imageFiles, videoFiles, 0)
                }
                // The progress step per file is 100 divided by the files found; 50 files give 2.0
                // each.
                withContext(Dispatchers.Main) { restartProgress(100.0f / (imageFiles.size + videoFiles.size), false) }
                val categoriesByPath = getCategoryMap()
                val data = ArrayList<JpFile>()
                imageFiles.forEach { scannedFile ->
                    withContext(Dispatchers.Main) { updateProgress() }
                    // isDirectoryChanged stays true once any file has been added.
                    if (addFileIfChanged(scannedFile, false, categoriesByPath, data) || isDirectoryChanged) {
                        isDirectoryChanged = true
                    }
                    // This flushes only when data has more than 200 entries, so the insert happens
                    // at the 201st.
                    dumpJpFilesToDB(data, 200)
                }
                videoFiles.forEach { scannedFile ->
                    withContext(Dispatchers.Main) { updateProgress() }
                    if (addFileIfChanged(scannedFile, true, categoriesByPath, data) || isDirectoryChanged) {
                        isDirectoryChanged = true
                    }
                    dumpJpFilesToDB(data, 200)
                }
                if (data.isNotEmpty()) {
                    storeCategoryMap(categoriesByPath)
                    dumpJpFilesToDB(data, 0)
                }
            }
            val albumCategories = getCategoryMap()
            val albumList = jpFileDao.queryAlbums()
            albumList.forEach {
                val key = it.albumpath
                val jpAlbum = albumCategories[key]
                if (jpAlbum == null) {
                    val albumInfo = JpAlbumCategory(
                        0,
                        "MyAlbum",
                        FileFormatter.getDirectoryName(it.albumpath, ""),
                        it.albumpath,
                        it.filepath,
                        it.totalSize,
                        0,
                        0,
                        R.drawable.ic_rfu_screen,
                    )
                    albumCategories[it.albumpath] = albumInfo
                } else {
                    jpAlbum.albumSize = it.totalSize
                }
            }
            storeCategoryMap(albumCategories)
            if (isDirectoryChanged) {
                scrollToTop = true
                withContext(Dispatchers.Main) { loadData(false) }
            }
            else {
                // No changes were found, so the loading layout is hidden on the main thread
                // without reloading.
                lifecycleScope.launch {
                    layoutFirstLoading.visibility = View.GONE
                }
            }
            withContext(Dispatchers.Main) { completeProgress() }
            scanJob = null
        } catch (e: Exception) {
        }
    }

    /**
     * A count of 0 flushes any non-empty list. Clearing after the insert keeps entries from being
     * inserted twice.
     */
    private suspend fun dumpJpFilesToDB(data: MutableList<JpFile>, count: Int) {
        if (data.size > count) {
            jpFileDao.insertAll(data)
            data.clear()
        }
    }

    /**
     * Walks recursively down to level 10, counting the root as level 0, and skips directories
     * whose names start with a dot. A non-directory argument is treated as a single entry. Only
     * directories are recorded as visited. An exception ends the walk of that branch only.
     */
    private fun collectMediaFiles(
        dir: File?,
        imageFiles: LinkedHashSet<File>,
        videoFiles: LinkedHashSet<File>,
        level: Int
    ) {
        if (dir == null) {
           return
        }
        try {
            if (visitedDirectories.contains(dir.path)) {
                return
            }
            if (level > 10) {
                return
            }
            var files: Array<out File>? = null
            if (dir.isDirectory) {
                visitedDirectories.add(dir.path)
                files = dir.listFiles() ?: emptyArray()
            } else {
                files = arrayOf(dir)
            }
            files.forEach { dirEntry ->
                if (!dirEntry.isDirectory) {
                    val fileType = getFileType(dirEntry.name)

                    when (fileType) {
                        FileType.IMAGE -> imageFiles.add(dirEntry)
                        FileType.VIDEO -> videoFiles.add(dirEntry)
                        else -> {}
                    }
                } else {
                    if (!dirEntry.name.startsWith(".")) {
                        collectMediaFiles(dirEntry, imageFiles, videoFiles, level + 1)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The extension is lowercased, so "IMG.JPG" is an image, "clip.MP4" is a video and "notes.txt"
     * is general.
     */
    private fun getFileType(name: String?): FileType {
        if (name == null)
            return FileType.NONE
        val extension = FileFormatter.getExtension(name).lowercase()
        var type = FileType.GENERAL
        if (extension.isEmpty())
            return type
        if (imageExtensions.contains(extension))
            type = FileType.IMAGE
        else if (videoExtensions.contains(extension)) {
            type = FileType.VIDEO
        }
        return type
    }

    /**
     * Adds the file path from the DATA column of every row. On an empty result moveToFirst leaves
     * the cursor after the last row, so the loop does not run.
     */
    private fun queryMediaStoreFiles(uri: Uri, files: LinkedHashSet<File>) {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)

        // use closes the cursor also when a row fails to read.
        requireContext().contentResolver.query(uri, projection, null, null, null)
            ?.use { it.apply {
                moveToFirst()
                while (!isAfterLast) {
                    val path: String = getString(getColumnIndex(MediaStore.MediaColumns.DATA))
                    val file = File(path)
                    files.add(file)

                    moveToNext()
                }
            } }
    }

    /**
     * Cancelled and replaced on each compressSelection call.
     */
    private var compressionJob: Job? = null
}
