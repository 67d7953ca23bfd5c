package com.sybevel.alvatix

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.lanvovik.FilterPanelActions
import app.query.AlbumCategoryDao
import app.media.FileFormatter
import app.rangeslider.RangeSeekBarListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jaygoo.widget.RangeSeekBar
import com.sybevel.alvatix.database.JpAlbumCategory
import com.sybevel.alvatix.database.JpDatabase
import com.sybevel.alvatix.ui.common.OnFragmentInteractionListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import listeners.ActivityClickListener
import listeners.AlbumCategoryAdapter
import prefs.SharedPrefs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * The main screen: toolbar, the drawer with the album list and the special categories, the grid screens of the
 * navigation graph, the select / removal-limit / compression panels and the loading bar.
 */
class MainActivity : AppCompatActivity(), OnFragmentInteractionListener {
    @JvmField
    val logTag = "MainActivity"

    @JvmField
    var activityContext: Activity? = null

    lateinit var drawerLayout: DrawerLayout

    lateinit var toolbar: Toolbar

    lateinit var layoutRemovalLimit: View

    lateinit var layoutCompressionOption: View

    lateinit var layoutSelectOption: View

    lateinit var buttonSelectAllExcept: Button

    lateinit var buttonGetDailyReward: Button

    @JvmField
    var spinKit: View? = null

    @JvmField
    var progressTextView: TextView? = null

    /** The screen that answers the select / compression panels (a grid fragment). */
    @JvmField
    var panelActions: FilterPanelActions? = null

    /** Called with the free-user credit when the user continues from the removal-limit panel. */
    @JvmField
    var rewardCallback: ((Int) -> Unit)? = null

    /** The credit one rewarded ad adds (MainActivityRewardHandler). */
    @JvmField
    var rewardWindowCount = 10

    /** How long a reward's stamp stays in REWARD_BASE_TIME. */
    @JvmField
    val sixHoursMillis = 6 * 60 * 60 * 1000L

    /** The number of files waiting behind the removal-limit panel. */
    @JvmField
    var selectedCount = 0

    /** The loaded rewarded ad, while it shows (RewardedAdLoadCallback / AdDismissCallback). */
    @JvmField
    var rewardAd: RewardedAd? = null

    private var analytics: FirebaseAnalytics? = null

    @JvmField
    var pHashJob: Job? = null

    @JvmField
    var albumCategories: List<JpAlbumCategory> = emptyList()

    @JvmField
    var trashSize = 0L

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = this
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val navView = findViewById<NavigationView>(R.id.nav_view)
        drawerLayout = navView.parent as DrawerLayout
        spinKit = findViewById(R.id.spin_kit)
        progressTextView = findViewById(R.id.progressTextView)
        layoutSelectOption = findViewById(R.id.layoutSelectOption)
        buttonSelectAllExcept = findViewById(R.id.buttonSelectAllExcept)
        layoutRemovalLimit = findViewById(R.id.layoutRemovalLimit)
        buttonGetDailyReward = findViewById(R.id.buttonGetDailyReward)
        layoutCompressionOption = findViewById(R.id.layoutCompressionOption)
        toolbar.setNavigationIcon(R.drawable.ic_menu_shell)
        toolbar.setNavigationOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        drawerLayout.addDrawerListener(MainDrawerListener(this))
        findViewById<View>(R.id.button_empty_trashcan).setOnClickListener { onBinClick(it) }
        // The drawer's and the panels' controls, by the action numbers of ActivityClickListener
        mapOf(R.id.buttonGetDailyReward to 1, R.id.buttonDeleteAll to 2, R.id.buttonDeleteSelected to 3,
            R.id.layoutBanner to 5, R.id.textViewPhoneInfo to 6, R.id.textViewSettings to 7, R.id.layoutSelectOption to 8,
            R.id.buttonSelectAll to 9, R.id.buttonDeselectAll to 10, R.id.buttonSelectAllExcept to 11,
            R.id.layoutCompressionOption to 12, R.id.layoutCancel to 13, R.id.layoutStartCompression to 14,
            R.id.layoutRemovalLimit to 15
        ).forEach { (id, action) -> findViewById<View>(id).setOnClickListener(ActivityClickListener(this, action)) }
        bindCompressionOptions()
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHost.navController
        loadVersionCheck()
    }

    /** The grid screens' toolbar actions (filter, select, similarity); each screen shows the ones it serves. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /** The compression panel's bars and box hold the options that HomeFragment's compression reads. */
    private fun bindCompressionOptions() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        for ((ids, key, default) in listOf(
            Triple(R.id.rangeBarPhoto to R.id.textViewPhotoPercent, "VALUE_PHOTO_COMPRESSION_RATE", 80),
            Triple(R.id.rangeBarVideo to R.id.textViewVideoPercent, "VALUE_VIDEO_COMPRESSION_RATE", 80),
            Triple(R.id.rangeBarResolution to R.id.textViewResolutionPercent, "VALUE_COMPRESSION_RESOLUTION_RATE", 100))) {
            val saved = prefs.getInt(key, default)
            val percent = findViewById<TextView>(ids.second)
            percent.text = getString(R.string.progress_percent_shell, saved)
            findViewById<RangeSeekBar>(ids.first).apply {
                setRange(10f, 100f, 1f)
                setProgress(saved.toFloat(), 100f)
                setOnRangeChangedListener(object : RangeSeekBarListener {
                    override fun onStartTrackingTouch() {}
                    override fun onStopTrackingTouch() {}
                    override fun onRangeChanged(rangeseekbar: RangeSeekBar, leftValue: Float, rightValue: Float) {
                        prefs.edit().putInt(key, leftValue.toInt()).apply()
                        percent.text = getString(R.string.progress_percent_shell, leftValue.toInt())
                    }
                })
            }
        }
        findViewById<CheckBox>(R.id.checkboxRemoveOriginal).apply {
            isChecked = prefs.getBoolean("VALUE_REMOVE_ORIGINAL_FILE_FOR_COMPRESSION", false)
            setOnCheckedChangeListener { _, checked ->
                prefs.edit().putBoolean("VALUE_REMOVE_ORIGINAL_FILE_FOR_COMPRESSION", checked).apply()
            }
        }
    }

    /** Opens a grid screen of the navigation graph and closes the drawer. */
    fun navigateTo(destinationId: Int, args: Bundle?) {
        drawerLayout.closeDrawers()
        navController.navigate(destinationId, args)
    }

    /**
     * FilterActivity comes back here (REORDER_TO_FRONT) with the edited "filterSetting" and the id of
     * the grid that opened it ("resId"): that grid is shown again with the setting as its argument.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras ?: return
        if (extras.containsKey("filterSetting")) {
            navigateTo(extras.getInt("resId"), extras)
        }
    }

    /** The home grid for one album ("" = all photos). */
    fun navigateToAlbum(albumPath: String) {
        val args = Bundle()
        args.putString("albumpath", albumPath)
        args.putBoolean("forceRefresh", false)
        navigateTo(R.id.nav_home, args)
    }

    /** The recycle bin; removeAll asks it to empty itself. */
    fun navigateToBin(removeAll: Boolean) {
        val args = Bundle()
        args.putBoolean("removeAll", removeAll)
        navigateTo(R.id.nav_bin, args)
    }

    /** The removal-limit panel for [count] files, with the credit left; "continue" hands the credit to [callback]. */
    fun updateDeleteButtons(count: Int, callback: (Int) -> Unit) {
        selectedCount = count
        rewardCallback = callback
        val credit = SharedPrefs.getPrefs(this).getInt("FREEUSER_CREDIT", 10)
        findViewById<TextView>(R.id.textViewRemaining)?.text = credit.toString()
        layoutRemovalLimit.visibility = View.VISIBLE
    }

    /** The home grid again, rescanned (after the system's answer to an activity result). */
    fun refreshHome() {
        val args = Bundle()
        args.putBoolean("forceRefresh", true)
        navigateTo(R.id.nav_home, args)
    }

    /** The drawer's "empty the bin" button (ActivityMainBinding's click callback). */
    fun onBinClick(view: View) {
        navigateToBin(true)
    }

    fun getAnalytics(): FirebaseAnalytics {
        return analytics ?: FirebaseAnalytics.getInstance(this).also { analytics = it }
    }

    override fun showLoadingBar() {
        spinKit?.visibility = View.VISIBLE
    }

    override fun hideLoadingBar() {
        spinKit?.visibility = View.GONE
    }

    /** The loading bar's progress text, e.g. "42%". */
    override fun setPercentText(percent: Int) {
        progressTextView?.text = getString(R.string.progress_percent_shell, percent)
        showLoadingBar()
    }

    override fun hideSelectOption() {
        layoutSelectOption.visibility = View.GONE
    }

    /** No rewarded or banner ad is loaded here, so nothing is shown. */
    fun updateAdVisibility() {
    }

    /** Drawer opened: the recycle bin's size from the database. */
    suspend fun refreshTrashSize() {
        val removed = withContext(Dispatchers.IO) {
            JpDatabase.getDatabase(applicationContext).fileDao().queryDeemedRemovals()
        }
        trashSize = removed.sumOf { it.filesize }
        findViewById<TextView>(R.id.textview_trashcan_size).text = FileFormatter.formatSize(trashSize)
    }

    /** Drawer opened: the album list from the database. */
    suspend fun loadDrawerAlbums(context: Context) {
        albumCategories = withContext(Dispatchers.IO) {
            val albumDao: AlbumCategoryDao = JpDatabase.getDatabase(context.applicationContext).albumCategoryDao()
            albumDao.getAllAlbumCategories()
        }
        val albumList = findViewById<RecyclerView>(R.id.main_recycler_view)
        albumList.layoutManager = LinearLayoutManager(this)
        albumList.adapter = AlbumCategoryAdapter(this, albumCategories)
    }

    /** Asks the version document (URL from the setting VERSION_CHECK_URL); HttpCallback (0) hands on the answer. */
    fun loadVersionCheck() {
        val request = try {
            Request.Builder().url(GlobalApplication.settingUrl(this, "VERSION_CHECK_URL", R.string.version_check_url)).build()
        } catch (e: IllegalArgumentException) {
            return
        }
        GlobalApplication.httpClient.newCall(request).enqueue(HttpCallback(this, 0))
    }

    /** A newer "versionCode" than this build's offers the store listing. */
    fun onVersionResponse(body: String?) {
        val latest = try {
            JSONObject(body ?: return).optLong("versionCode", 0L)
        } catch (e: JSONException) {
            return
        }
        if (latest <= installedVersionCode() || isFinishing) {
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.update_title_shell)
            .setMessage(R.string.update_message_shell)
            .setPositiveButton(R.string.update_button_shell) { _, _ -> openStoreListing() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun installedVersionCode(): Long = try {
        androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    fun openStoreListing() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
