/*
 * Shows how device storage is split into photos, videos, other data and free space, both as text
 * and as a bar of four guidelines. onCreate binds the layout, the file DAO and the StorageManager,
 * and fills in the device name. On each resume a lifecycle coroutine adds up the total and free
 * bytes: on API 26 and later it sums them over the app's external files volumes, and on older
 * versions it reads them from the data partition. It then sums the database file sizes by the
 * isVideo flag and treats the rest as other usage. Finally it turns these into fractions of the
 * total and moves the guidelines.
 */
package com.sybevel.alvatix

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.Menu
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.sybevel.alvatix.database.JpDatabase
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.ActivityStorageInfoBinding
import java.io.File
import kotlinx.coroutines.launch
import listeners.BaseActivity
import listeners.StorageSize
import app.media.FileFormatter
import app.query.FileDataSource

class StorageInfoActivity : BaseActivity() {
    lateinit var binding: ActivityStorageInfoBinding

    /**
     * Its file records give the photo and video byte counts.
     */
    lateinit var jpFileDao: FileDataSource

    /**
     * It maps each app-specific directory to the volume that holds it.
     */
    lateinit var mStorageManager: StorageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //***********************layout *********************
        binding = ActivityStorageInfoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        //initialize Database
        jpFileDao = JpDatabase.getDatabase(application).fileDao()

        //get storage manager
        mStorageManager = getSystemService(Context.STORAGE_SERVICE) as StorageManager

        // click listener
        val closeClickListener = View.OnClickListener { finish() }
        binding.buttonBack.setOnClickListener(closeClickListener)

        // get device name
        val deviceName = Settings.Global.getString(contentResolver, "device_name")
        // Settings.Global returns null when "device_name" is not set, and the TextView then shows
        // nothing.
        binding.textViewDeviceName.text = deviceName
    }

    /**
     * Returning true makes the inflated menu appear.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_afterselection, menu)
        return true
    }

    override fun onResume() {
        super.onResume()

        // The work is redone on every resume, so sizes refresh after the user comes back from
        // another screen.
        lifecycleScope.launch {
            val files = jpFileDao.getAllFileData()

            // 0. get data
            // 1. available space
            // 2. photo space
            // 3. video space
            // 4. etc space

            // 1. available size
            val availableSpace: Long
            // These two are assigned only in the pre-API-26 branch; the newer branch writes
            // straight into data.
            val totalSpace: Long

            // 2. photo size
            var photoSize: Long = 0

            // 3. video size
            var videoSize: Long = 0

            // Mutable accumulator that starts at zero bytes, so volumes can be added one by one.
            val data = StorageSize(0, 0)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // There is one app-specific directory per external storage volume, so the loop
                // visits each volume.
                val dirs: Array<File> = getExternalFilesDirs(null)
                var storageStatsManager: StorageStatsManager? = null

                for (dir in dirs) {
                    // A directory whose volume cannot be resolved returns null and adds nothing to
                    // the totals.
                    val storageVolume = mStorageManager.getStorageVolume(dir)

                    if (storageVolume != null) {
                        var total = 0L
                        var free = 0L

                        // For the primary volume, StorageStatsManager with UUID_DEFAULT reports
                        // the whole internal storage rather than just this filesystem; other
                        // volumes fall back to the directory's File totals.
                        if (storageVolume.isPrimary) {
                            val uuid = StorageManager.UUID_DEFAULT
                            storageStatsManager =
                                getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                            total = storageStatsManager.getTotalBytes(uuid)
                            free = storageStatsManager.getFreeBytes(uuid)
                        } else {
                            total = dir.totalSpace
                            free = dir.freeSpace
                        }

                        // Totals add up across volumes: a 64 GB primary plus a 32 GB card gives 96
                        // GB total.
                        data.freeBytes += free
                        data.totalBytes += total
                    }

                }

            } else {
                // Below API 26, StatFs on the data directory is used instead, so the totals
                // describe the data partition. For example, 1,000,000 blocks × 4096 bytes gives
                // about 4.1 GB.
                totalSpace =
                    StatFs(Environment.getDataDirectory().absolutePath).let { it.blockCountLong * it.blockSizeLong }

                availableSpace =
                    StatFs(Environment.getDataDirectory().absolutePath).let { it.freeBlocksLong * it.blockSizeLong }

                data.freeBytes = availableSpace
                data.totalBytes = totalSpace
            }

            // 2 photo size, 3 video size
            for (file in files) {
                // Any file not flagged as video is counted as a photo.
                file.filesize.let {
                    if (file.isVideo) videoSize += it
                    else photoSize += it
                }
            }

            val totalStorage = data.totalBytes

            // Other usage is everything neither free nor tracked: 100 GB total, 40 GB free, 10 GB
            // video and 5 GB photo leave 45 GB.
            val otherUsage = totalStorage - data.freeBytes - videoSize - photoSize

            val ratios = FloatArray(4)

            // Converting to Double avoids integer division; with the example above the shares are
            // 0.05, 0.10 and 0.45, leaving 0.40.
            ratios[0] = (photoSize / totalStorage.toDouble()).toFloat()
            ratios[1] = (videoSize / totalStorage.toDouble()).toFloat()
            ratios[2] = (otherUsage / totalStorage.toDouble()).toFloat()
            // remaining share of the bar
            ratios[3] = 1.0f - (ratios[0] + ratios[1] + ratios[2])

            // free size
            binding.textViewFreeSize.text = FileFormatter.formatSize(data.freeBytes)

            // available
            binding.textViewAvailable.text = FileFormatter.formatSize(data.freeBytes)

            // photo size
            binding.textViewPhotoSize.text = FileFormatter.formatSize(photoSize)

            // video size
            binding.textViewVideoSize.text = FileFormatter.formatSize(videoSize)

            // etc size
            binding.textViewEtcSize.text = FileFormatter.formatSize(otherUsage)


            //draw graph
            val set = ConstraintSet()
            // The current constraints are cloned so that only the guide percents change.
            set.clone(binding.layoutGraph)

            val guideline1 = R.id.guidelinePhoto
            val guideline2 = R.id.guidelineVideo
            val guideline3 = R.id.guidelineEtc
            val guideline4 = R.id.guidelineFree

            // Each guideline ends one segment of the bar, so it sits at the running sum of the
            // shares before it.
            set.getConstraint(guideline1).layout.guidePercent = ratios[0]
            set.getConstraint(guideline2).layout.guidePercent = ratios[0] + ratios[1]
            set.getConstraint(guideline3).layout.guidePercent = ratios[0] + ratios[1] + ratios[2]
            // By construction this sum is 1.0, up to float rounding, so the free segment reaches
            // the end of the bar.
            set.getConstraint(guideline4).layout.guidePercent = ratios[0] + ratios[1] + ratios[2] + ratios[3]

            // applyTo writes the percents into the children's layout params, clearing the layout's
            // stored set keeps an older set from overriding them, and requestLayout redraws the
            // bar.
            set.applyTo(binding.layoutGraph)
            binding.layoutGraph.setConstraintSet(null)
            binding.layoutGraph.requestLayout()
        }

        // just for analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
            // This log runs right after the coroutine is launched, without waiting for the sizes
            // to be computed.
            param(FirebaseAnalytics.Param.SCREEN_NAME, StorageInfoActivity::class.java.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, StorageInfoActivity::class.java.simpleName)
        }.bundle)
    }
}
