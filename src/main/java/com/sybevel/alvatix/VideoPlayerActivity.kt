/*
 * Plays a video whose path arrives as the videoPath intent extra and shows details of the matching
 * file record in the toolbar. onCreate sets up the toolbar, starts a record lookup in
 * lifecycleScope and, only for a non-empty path, wires a MediaController to the VideoView and
 * starts playback. onResume repeats the lookup and writes the file name, modified date and size
 * into the toolbar, or a fallback title when no record matches. Both lookups write the shared
 * jpFile field, and the raw path set as the title in onCreate is replaced once onResume's lookup
 * has run.
 */
package com.sybevel.alvatix

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.sybevel.alvatix.database.JpDatabase
import com.sybevel.alvatix.database.JpFile
import app.databinding.VideoBindingBase
import com.google.firebase.analytics.ktx.ParametersBuilder
import kotlinx.coroutines.launch
import listeners.BaseActivity
import listeners.VideoPlayerPreparedListener
import app.media.DateFormats
import app.media.FileFormatter
import app.query.FileDataSource

class VideoPlayerActivity : BaseActivity() {

    private lateinit var binding: VideoBindingBase
    lateinit var videoView: VideoView
    private lateinit var mediaControls: MediaController
    lateinit var toolbar: Toolbar
    lateinit var jpFileDao: FileDataSource
    private var jpFile: JpFile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)

        val mInflater: LayoutInflater = layoutInflater
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_video_player, null, false)

        val viewRoot = binding.root
        setContentView(viewRoot)

        toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        videoView = binding.videoView

        // The !! throws if application is null; the DAO is kept in a field for both lookups.
        jpFileDao = JpDatabase.getDatabase(application!!).fileDao()

        // A missing extra becomes an empty string, which skips all the playback setup below.
        val videoPath = intent.extras?.getString("videoPath") ?: ""

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            jpFile = jpFileDao.findByPath(videoPath)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (videoPath.isNotEmpty()) {
            toolbar.title = videoPath
            videoView.setVideoPath(videoPath)

            // mediaControls is a lateinit assigned only inside this branch, and the tap listener
            // that reads it is attached in the same branch, so it is never read unset.
            mediaControls = MediaController(this)

            mediaControls.setMediaPlayer(videoView)

            videoView.setOnPreparedListener(VideoPlayerPreparedListener(this))

            binding.layoutVideo.setOnClickListener {
                if (mediaControls.isShowing) {
                    mediaControls.hide()
                } else {
                    // A timeout of 0 keeps the controls visible until the next tap calls hide().
                    mediaControls.show(0)
                }
            }

            videoView.setMediaController(mediaControls)

            videoView.requestFocus()
            videoView.start()
        }
    }

    /**
     * Every menu item, including the Up arrow enabled in onCreate, is treated as back and reported
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        val videoPath = intent.extras?.getString("videoPath") ?: ""
        // Runs again on each resume, so the toolbar follows the record as it is stored at that
        // moment.
        lifecycleScope.launch {
            jpFile = jpFileDao.findByPath(videoPath)
            jpFile?.let { jpFile ->
                toolbar.title = jpFile.filename
                val modifiedDate: String = DateFormats.formatDefault(jpFile.modifiedTimeMilli)
                val fileSize: String = FileFormatter.formatSize(jpFile.filesize)
                // The subtitle joins the formatted modified time and the formatted size with " /
                // ".
                toolbar.subtitle = modifiedDate + " / " + fileSize
            } ?: run {
                // With no matching record, the title becomes a fixed string and the subtitle is
                // cleared.
                toolbar.title = getString(R.string.NoPhotosVideosKey)
                toolbar.subtitle = ""
            }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, VideoPlayerActivity::class.java.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, VideoPlayerActivity::class.java.simpleName)
        }.bundle)
    }
}
