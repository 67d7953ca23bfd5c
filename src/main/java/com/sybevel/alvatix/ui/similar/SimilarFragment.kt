/*
 * Shows the photo library grouped by similarity and lets the user pick a similarity level from 1
 * to 10, which is kept in shared preferences. setupContent starts loadSimilarData(true), which
 * reads every photo row in pages, cancels the activity's hashing job and hands the list to
 * SimilarAdapter. If the whole library was read, it then calls updateJpFiles, which groups the
 * files on a background dispatcher and reloads once more without comparing when unhashed files
 * produced results. The lateinit views are set in createBinding, so they are usable only after it
 * has run.
 */
package com.sybevel.alvatix.ui.similar

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binders.SetKindBinder
import com.google.firebase.analytics.FirebaseAnalytics
import app.rangeslider.RangeSeekBarListener
import com.jaygoo.widget.RangeSeekBar
import com.sybevel.alvatix.MainActivity
import com.sybevel.alvatix.R
import com.sybevel.alvatix.database.JpFile
import com.sybevel.alvatix.ui.common.BaseFileGridFragment
import app.databinding.FragmentSimilarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.SharedPrefs
import java.util.ArrayList

class SimilarFragment : BaseFileGridFragment(R.id.nav_similar),
    RangeSeekBarListener {

    private lateinit var binding: FragmentSimilarBinding
    private lateinit var layoutSimilarity: ConstraintLayout
    private lateinit var textViewLevel: TextView
    private lateinit var rangeBarSimilarity: RangeSeekBar

    /**
     * Holds the running updateJpFiles coroutine so a new call or onDetach can cancel it.
     */
    private var updateJob: Job? = null
    /**
     * Photo count read at the start of loadSimilarData and later compared with how many rows were
     * actually loaded.
     */
    private var similarCount = 0

    companion object {
        const val initialPage = 0
    }

    /**
     * If any page read throws, this returns before the adapter is touched, so the grid keeps its
     * previous contents.
     */
    private suspend fun loadSimilarData(isComparing: Boolean) {
        val adapter = fileListAdapter as SimilarAdapter

        similarCount = jpFileDao.getAllPhotoCount() ?: 0
        val list = ArrayList<JpFile>()

        try {
            // files are read in pages of 1000
            for (offset in 0 until similarCount step 1000) {
                list.addAll(jpFileDao.getAllPhotoFiles(offset))
            }
        } catch (e: Exception) {
            return
        }

        try {
            (activityListener as? MainActivity)?.run {
                // The activity's hashing job is cancelled before new data is submitted.
                pHashJob?.cancel()
                pHashJob = null
            }
            adapter.submitFiltered(list)

            // A count that differs from the loaded size (rows added or removed between the reads)
            // skips both comparing and scrolling.
            if (similarCount != list.size) {
                return
            }
            // Only setupContent passes true; the OK button and the reload in updateJpFiles pass
            // false.
            if (isComparing) {
                updateJpFiles()
            } else {
                mainPhotoList.scrollToPosition(0)
            }
        } catch (e: Exception) {
        }
    }

    override fun createBinding(): ViewDataBinding {
        binding = FragmentSimilarBinding.inflate(layoutInflater, null, false)
        val similarContent = binding.content
        similarContent.cleanUpLayout.visibility = View.GONE
        similarContent.firstLoadingText.text = resources.getString(R.string.ClearButtonDescriptionSimKey)
        val similarGrid = similarContent.mainPhotoList
        similarGrid.setHasFixedSize(true)
        similarGrid.setItemViewCacheSize(42)
        similarGrid.layoutManager = gridLayoutManager
        similarContent.cleanUpLayout.setOnClickListener {
        }

        val repo = jpPHashDao
        val option = jpOptionDao
        // The adapter gets the hash and option DAOs plus a back reference to this fragment.
        fileListAdapter = SimilarAdapter(jpFileDao, SetKindBinder(2), this).apply {

            hashRepository = repo
            optionStore = option
            fragment = this@SimilarFragment
        }
        similarGrid.adapter = fileListAdapter
        layoutSimilarity = binding.layoutSimilarity
        textViewLevel = binding.textViewLevel
        rangeBarSimilarity = binding.rangeBarSimilarity
        // The level is already saved by onRangeChanged, so OK only hides the panel and reloads the
        // list.
        binding.buttonOK.setOnClickListener {
            layoutSimilarity.visibility = View.GONE
            lifecycleScope.launch {
                loadSimilarData(false)
            }
        }
        layoutSimilarity.setOnClickListener {
            layoutSimilarity.visibility = View.GONE
        }

        // Falls back to 8 when the key has not been saved yet; the result is null when the
        // fragment has no context.
        val level = context?.let {
            it.getSharedPreferences(
                SharedPrefs.fileName(it),
                Context.MODE_PRIVATE
            ).getInt("VALUE_SIMILARITY", 8)
        }
        // Range 1 to 10 in whole steps.
        rangeBarSimilarity.setRange(1f, 10f, 1f)
        rangeBarSimilarity.setProgress(level?.toFloat() ?: 8f, 10f)
        textViewLevel.text = level.toString()
        rangeBarSimilarity.setOnRangeChangedListener(this)
        rangeBarSimilarity.setIndicatorTextDecimalFormat("0")
        // The bottom ad view is asserted non-null here.
        initAd(binding.content.adViewBottom!!)
        // Kept so getPhotoRecyclerView and loadSimilarData can reach the grid.
        mainPhotoList = similarGrid
        return binding
    }

    override fun getPhotoRecyclerView(): RecyclerView = mainPhotoList

    override fun isDuplicatedMode(): Boolean = true

    /**
     * Makes the select button visible and gives it this screen's label.
     */
    override fun bindButton(selectAllExceptButton: Button) {
        selectAllExceptButton.visibility = View.VISIBLE
        selectAllExceptButton.text = resources.getString(R.string.SelectSimilarBiggestKey)
    }

    override fun setupContent() {
        lifecycleScope.launch {
            loadSimilarData(true)
        }
    }

    override fun onStartTrackingTouch() {
    }

    override fun onStopTrackingTouch() {
    }

    override fun onRangeChanged(
        view: RangeSeekBar,
        leftValue: Float,
        rightValue: Float
    ) {
        // The left thumb value is saved as an int and read back in createBinding the next time the
        // view is built.
        context?.let {
            it.getSharedPreferences(
                SharedPrefs.fileName(it),
                Context.MODE_PRIVATE
            ).edit().putInt("VALUE_SIMILARITY", leftValue.toInt()).apply()
        }
        // Adding 0.5 before toInt rounds to the nearest value, so 6.6 shows 7.
        textViewLevel.text = (leftValue + 0.5f).toInt().toString()
    }

    /**
     * Cancels any earlier run and the activity's hashing job before starting a new background
     * pass.
     */
    fun updateJpFiles() {
        val adapter = fileListAdapter as SimilarAdapter

        updateJob?.cancel()

        (activityListener as? MainActivity)?.run {
            pHashJob?.cancel()
            pHashJob = null
        }
        // Runs on Dispatchers.Default in the view's lifecycle scope; with no view, nothing starts
        // and updateJob becomes null.
        updateJob = view?.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
            val totalCount = jpFileDao.getAllPhotoCount() ?: 0
            val list = ArrayList<JpFile>()
            for (offset in 0 until totalCount step 1000) {
                list.addAll(jpFileDao.getAllPhotoFiles(offset))
            }
            // Counted before addHeaderCoroutine, so it reflects the state of the rows as they were
            // read.
            val unhashed = list.count { it.phashcode == null }
            val result = adapter.addHeaderCoroutine(list)

            // New hashes reload with isComparing false, which does not call updateJpFiles
            // again, so this cannot loop.
            if (unhashed > 0 && result.isNotEmpty()) {
                // The reload is launched on the fragment's lifecycleScope, which runs on the main
                // dispatcher.
                lifecycleScope.launch {
                    loadSimilarData(false)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        // Shows the similarity menu item, which opens the level panel in onOptionsItemSelected.
        menu.findItem(R.id.action_similarity).setVisible(true)
    }

    override fun onDetach() {
        super.onDetach()
        // Stops a background grouping pass once the fragment is detached.
        updateJob?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_similarity) {
            layoutSimilarity.visibility = View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        updateAdVisibility(binding.content.adViewBottom)
        firebaseAnalytics.logEvent("screen_view",
            Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    this@SimilarFragment::class.java.simpleName
                )
                putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    this@SimilarFragment::class.java.simpleName
                )
            })
    }

    override fun selectAllExceptFirst() {
        deselectAllFiles()
        // Selects each entry whose own id and whose previous entry's id are both above -1, so the
        // first entry after any id of -1 or below stays unselected. For ids [-1, a, b, -1, c] only
        // b is selected.
        val showList = fileListAdapter!!.getPhotoWithHeaderList()
        showList.forEachIndexed { index, file ->
            if (index == 0) return@forEachIndexed
            if (showList[index - 1].id > -1L && file.id > -1L) {
                // Keyed by file path, so a path appearing twice is stored once.
                selectedFiles[file.filepath] = file
            }
        }
        // Refreshes the action mode after the selection changed.
        updateActionMode()
    }
}
