/*
 * Serves several unrelated roles through eight untyped fields, and which role an instance plays
 * depends on how it was built. With an AppDatabase it issues queries against a file table and an
 * album-size grouping. With a Context it holds calendar item styles and a stroke paint. As a blank
 * or key-3 instance it is filled field by field and then checked by one of the two build methods.
 * Through create() it holds two background tasks whose results an outer instance reads to assemble
 * signal maps. Each method casts the fields to the types of its own role, so calling it on an
 * instance set up for another role throws ClassCastException.
 */
package android.support.v4.media

import adapters.EntityAdapter
import adsclient.AdsClient
import android.content.Context
import android.graphics.Paint
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.CancellationSignal
import attrs.AttrResolver
import com.google.android.gms.internal.ads.bj
import com.google.android.gms.internal.ads.d8_2
import com.google.android.gms.internal.ads.dq
import com.google.android.gms.internal.ads.dr0
import com.google.android.gms.internal.ads.er0
import com.google.android.gms.internal.ads.ir0
import com.google.android.gms.internal.ads.jr0
import com.google.android.gms.internal.ads.kr0
import com.google.android.gms.internal.ads.lr0
import com.google.android.gms.internal.ads.m8_2
import com.google.android.gms.internal.ads.p40
import com.google.android.gms.internal.ads.r_2
import com.google.android.gms.internal.ads.s_2
import com.google.android.gms.internal.ads.w6_2
import com.google.android.gms.internal.ads.wk0
import com.google.android.gms.internal.ads.z7_2
import com.google.android.gms.internal.ads.zzfwu
import com.google.android.material.datepicker.MaterialCalendar
import com.sybevel.alvatix.R
import database.AppDatabase
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import app.query.AlbumSizeInfo
import app.query.FileDataSource
import app.query.FileInsertAdapter
import app.query.FileQueryCallable
import app.query.FileTransactionCallable
import app.query.FileUpdateStatement
import querypool.QueryPool
import report.AppExitInfo
import report.CrashReport
import report.NdkPayload
import report.SessionInfo
import resources.ResourceHelper
import style.ItemStyle
import styleables.Styleables
import tasks.AsyncResult

class c_2 : FileDataSource {
    /**
     * Each field is typed Any? because its meaning changes with the role; every reader casts it to
     * the type that role expects.
     */
    @JvmField var database: Any? = null
    @JvmField var callback: Any? = null
    @JvmField var queryStore: Any? = null
    @JvmField var listStore: Any? = null
    @JvmField var countStore: Any? = null
    @JvmField var sizeStore: Any? = null
    @JvmField var signalStore: Any? = null
    @JvmField var pathStore: Any? = null

    /**
     * Every field except database gets an adapter or statement bound to the same database, and the
     * integer argument picks the variant of each class.
     */
    constructor(database: AppDatabase) {
        this.database = database
        this.callback = EntityAdapter(this, database, 9)
        this.queryStore = FileInsertAdapter(database, 0)
        this.listStore = FileInsertAdapter(database, 1)
        this.countStore = FileUpdateStatement(database, 0)
        this.sizeStore = FileUpdateStatement(database, 1)
        this.signalStore = FileUpdateStatement(database, 2)
        this.pathStore = FileUpdateStatement(database, 3)
    }

    constructor(context: Context) {
        // Resolves the theme's calendar style attribute and reads its resource ids against the
        // calendar styleable; index 0 is used as the fallback id when an entry is unset.
        val themeColor = context.obtainStyledAttributes(
            AttrResolver.resolveOrThrow(
                R.attr.materialCalendarStyle, context,
                MaterialCalendar::class.java.canonicalName
            ).data,
            Styleables.materialCalendar
        )
        this.database = ItemStyle.create(context, themeColor.getResourceId(4, 0))
        this.signalStore = ItemStyle.create(
            context,
            themeColor.getResourceId(2, 0)
        )
        this.callback = ItemStyle.create(context, themeColor.getResourceId(3, 0))
        this.queryStore = ItemStyle.create(context, themeColor.getResourceId(5, 0))
        // The stroke colour is read before recycle() because the TypedArray must not be used
        // afterwards; the !! below throws if index 7 holds no colour.
        val strokeColorStateList = ResourceHelper.getColorStateList(context, themeColor, 7)
        this.listStore = ItemStyle.create(context, themeColor.getResourceId(9, 0))
        this.countStore = ItemStyle.create(context, themeColor.getResourceId(8, 0))
        this.sizeStore = ItemStyle.create(context, themeColor.getResourceId(10, 0))
        this.pathStore = Paint()
        (this.pathStore as Paint).color = strokeColorStateList!!.defaultColor
        // Recycle only after every index has been read; moving any read below this line would
        // touch a recycled array.
        themeColor.recycle()
    }

    /**
     * Leaves every field null; create() and callers of the build methods fill the fields
     * afterwards.
     */
    constructor()

    /**
     * Only key 3 fills anything, and even then database and sizeStore stay null; any other key
     * leaves the instance as blank as the no-argument constructor.
     */
    constructor(key: Int) {
        when (key) {
            3 -> {
                this.callback = r_2(11)
                this.queryStore = p40()
                this.listStore = Collections.emptyList<Any?>()
                this.countStore = zzfwu.s()
                this.signalStore = r_2(26)
                this.pathStore = bj.a
            }
        }
    }

    /**
     * Gathers the name of every required field that is null, so one exception lists them all; with
     * database and countStore null the message is "Missing required properties: sdkVersion
     * buildVersion". signalStore and pathStore are optional and may stay null.
     */
    fun build(): CrashReport {
        var missing = ""
        if (this.database == null) {
            missing += " sdkVersion"
        }
        if (this.callback == null) {
            missing += " gmpAppId"
        }
        if (this.queryStore == null) {
            missing = b_2.m(missing, " platform")
        }
        if (this.listStore == null) {
            missing = b_2.m(missing, " installationUuid")
        }
        if (this.countStore == null) {
            missing = b_2.m(missing, " buildVersion")
        }
        if (this.sizeStore == null) {
            missing = b_2.m(missing, " displayVersion")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // Each cast throws ClassCastException if a field was filled with another type, for example
        // an Int where a String is expected.
        return CrashReport(this.database as String, this.callback as String, this.queryStore as Int,
            this.listStore as String, this.countStore as String, this.sizeStore as String,
            this.signalStore as SessionInfo?, this.pathStore as NdkPayload?)
    }

    /**
     * Same check-then-cast pattern, but the field mapping differs: callback holds pid and database
     * holds processName. Only pathStore may be null.
     */
    fun buildProcessInfo(): AppExitInfo {
        var missing = ""
        if (this.callback == null) {
            missing += " pid"
        }
        if (this.database == null) {
            missing += " processName"
        }
        if (this.queryStore == null) {
            missing = b_2.m(missing, " reasonCode")
        }
        if (this.listStore == null) {
            missing = b_2.m(missing, " importance")
        }
        if (this.countStore == null) {
            missing = b_2.m(missing, " pss")
        }
        if (this.sizeStore == null) {
            missing = b_2.m(missing, " rss")
        }
        if (this.signalStore == null) {
            missing = b_2.m(missing, " timestamp")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return AppExitInfo(
            this.callback as Int, this.database as String, this.queryStore as Int,
            this.listStore as Int, this.countStore as Long, this.sizeStore as Long,
            this.signalStore as Long, this.pathStore as String?
        )
    }

    /**
     * Groups files not flagged as removed by the path prefix left after cutting the filename off
     * filepath, summing their sizes and keeping the greatest filepath in each group.
     */
    fun queryAlbumSizes(): ArrayList<AlbumSizeInfo> {
        val statement = QueryPool.acquire(0,
            "select base.albumpath as albumpath, sum(base.filesize) as totalSize, max(base.filepath) as filepath FROM (SELECT SUBSTR(filepath, 0, length(filepath) - length(filename)) as albumpath, filesize, filepath FROM jpfile_table where isDeemedRemoval = 0) base group by base.albumpath ")
        (this.database as AppDatabase).checkNotSuspending()
        val query = com.facebook.imagepipeline.nativecode.b_2.n(this.database as AppDatabase, statement)
        try {
            // The list is presized from the cursor's row count. Columns 0 and 2 are read as null
            // when SQL returns NULL.
            val resultList = ArrayList<AlbumSizeInfo>(query.count)
            while (query.moveToNext()) {
                resultList.add(AlbumSizeInfo(if (query.isNull(0)) null else query.getString(0),
                    query.getLong(1), if (query.isNull(2)) null else query.getString(2)))
            }
            return resultList
        } finally {
            // Runs even when reading throws, so the cursor is closed and the acquired statement
            // released on every path.
            query.close()
            statement.release()
        }
    }

    suspend fun countFiles(): Any? {
        // In every query here, the first argument to acquire equals the number of ? placeholders
        // that get bound.
        val statement = QueryPool.acquire(0, "SELECT count(1) FROM jpfile_table where isDeemedRemoval = 0")
        return androidx.room.a_2.a(
            this.database as AppDatabase, CancellationSignal(), FileQueryCallable(this,
                statement, 4))
    }

    /**
     * LIMIT ?, ? in SQLite means offset, then row count, so the parameter is the number of rows to
     * skip. With count = 1000, the query returns the 1001st to 2000th largest non-video files. The
     * LEFT JOIN keeps files that have no phash row, and their phashcode is then null.
     */
    suspend fun queryLargestFiles(count: Int): Any? {
        val statement = QueryPool.acquire(2,
            "SELECT base.*, phash.phashcode FROM jpfile_table base LEFT OUTER JOIN jpphash_table phash ON base.filepath = phash.filepath where base.isDeemedRemoval = 0 and base.isVideo = 0 ORDER BY base.filesize DESC LIMIT ?, ?")
        statement.bindLong(1, count.toLong())
        statement.bindLong(2, MAX_LARGEST_FILES.toLong())
        return androidx.room.a_2.a(
            this.database as AppDatabase, CancellationSignal(),
            FileQueryCallable(this, statement, 8))
    }

    suspend fun findByPath(path: String?): Any? {
        val statement = QueryPool.acquire(1, "SELECT * from jpfile_table WHERE filepath = ?")
        // Binding NULL makes the condition filepath = NULL, which matches no row in SQL, so a null
        // path yields no match.
        if (path == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, path)
        }
        return androidx.room.a_2.a(
            this.database as AppDatabase, CancellationSignal(), FileQueryCallable(this,
                statement, 13))
    }

    /**
     * Unlike the single-statement queries, the path collection is handed to a transaction callable
     * rather than to a prepared statement.
     */
    suspend fun queryByPaths(paths: Collection<String>): Any? {
        return androidx.room.a_2.b(this.database as AppDatabase, FileTransactionCallable(this,
            paths as Collection<Any>, 1))
    }

    /**
     * Expects an outer instance whose callback holds an instance built by create(). The inner
     * pathStore task's result is used when that task succeeded; otherwise the value from the inner
     * sizeStore's a() is used.
     */
    fun buildBaseInfo(): HashMap<String, Any> {
        val props = HashMap<String, Any>()
        val buildInfo = this.database as er0
        val timestamps = this.callback as c_2
        val gmsPhenotype = timestamps.sizeStore as lr0
        val int = timestamps.pathStore as AsyncResult
        val timestampMeta = gmsPhenotype.a()
        val finalTimestampMeta = if (int.succeeded()) int.result() as w6_2 else timestampMeta
        props["v"] = buildInfo.a
        props["gms"] = (this.database as er0).c
        props["int"] = finalTimestampMeta.t0()
        props["up"] = (this.listStore as d8_2).a
        // A fresh Throwable records the stack at the moment the map is built.
        props["t"] = Throwable()
        // The eight t-prefixed keys are added only when signalStore is set; a non-null value of
        // any other type throws here.
        if (this.signalStore as s_2? != null) {
            props["tcq"] = (this.signalStore as s_2).b
            props["tpq"] = (this.signalStore as s_2).c
            props["tcv"] = (this.signalStore as s_2).d
            props["tpv"] = (this.signalStore as s_2).e
            props["tchv"] = (this.signalStore as s_2).f
            props["tphv"] = (this.signalStore as s_2).g
            props["tcc"] = (this.signalStore as s_2).h
            props["tpc"] = (this.signalStore as s_2).i
        }
        return props
    }

    /**
     * Extends the base map, taking the device values from the inner signalStore task when it
     * succeeded, or from the inner countStore's a() otherwise.
     */
    fun buildSessionInfo(): HashMap<String, Any> {
        val props = buildBaseInfo()
        val timestamps = this.callback as c_2
        val gmsPhenotype = timestamps.countStore as lr0
        val int = timestamps.signalStore as AsyncResult
        var timestampMeta = gmsPhenotype.a()
        if (int.succeeded()) {
            timestampMeta = int.result() as w6_2
        }
        props["gai"] = (this.database as er0).b
        props["did"] = timestampMeta.s0()
        props["dst"] = timestampMeta.h0() - 1
        props["doo"] = timestampMeta.e0()
        // The lock is the z7_2 class object, so it is shared by every z7_2 instance, not just this
        // monitor.
        this.countStore ?.let {
            val monitor = it as z7_2
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown
            val networkType = synchronized(z7_2::class.java) {
                val capabilities = monitor.y as NetworkCapabilities?
                if (capabilities != null) {
                    // The checks run in the order VPN, Wi-Fi, cellular, so a network carrying both
                    // VPN and Wi-Fi transports reports 2.
                    if (capabilities.hasTransport(4)) {
                        2L
                    } else if ((monitor.y as NetworkCapabilities).hasTransport(1)) {
                        1L
                    } else if ((monitor.y as NetworkCapabilities).hasTransport(0)) {
                        0L
                    } else {
                        -1L
                    }
                } else {
                    -1L
                }
            }
            props["nt"] = networkType
        }
        this.sizeStore ?.let {
            // Reported only when d is set; with a = 100 and b = 350 the value is 250, otherwise it
            // is -1.
            props["vs"] = if ((it as m8_2).d) (
                    (this.sizeStore as m8_2).b - (this.sizeStore as m8_2).a) else -1L
            val gmsIs = this.sizeStore as m8_2
            val gmsIs2 = gmsIs.c
            // c is reset to -1 after being read, so each value is reported once, and a second call
            // before c changes reports -1.
            gmsIs.c = -1L
            props["vf"] = gmsIs2
        }
        return props
    }

    companion object {
        /**
         * Used as the row count of the LIMIT in queryLargestFiles.
         */
        internal val MAX_LARGEST_FILES = 1000

        @JvmStatic
        fun create(context: Context, executorService: ExecutorService,
                     buildInfo: dr0, timestamps: er0): c_2 {
            // jr0 serves as the synchronous fallback for the first task and kr0 as the fallback
            // for the second.
            val lr: lr0 = jr0()
            val kr = kr0()
            val result = c_2()
            result.database = context
            result.callback = executorService
            result.queryStore = buildInfo
            result.listStore = timestamps
            result.countStore = lr
            result.sizeStore = kr
            // Every field is assigned before the tasks start, so the ir0 callbacks see a filled
            // instance. The first task runs only when timestamps.b is set; otherwise signalStore
            // gets a value computed from lr.a() right away.
            if (timestamps.b) {
                val task = com.bumptech.glide.c_2.n(ir0(result, 0), executorService)
                task.addListener(result.callback as Executor, z7_2(24, result))
                result.signalStore = task
            } else {
                result.signalStore = com.bumptech.glide.c_2.B(lr.a())
            }
            // The second task always runs on the same executor, and both tasks report to a z7_2
            // listener that wraps this result.
            val task = com.bumptech.glide.c_2.n(ir0(result, 1), result.callback as Executor)
            task.addListener(result.callback as Executor, z7_2(24, result))
            result.pathStore = task
            return result
        }

        @JvmStatic
        fun reportNoAdsFallback(context: Context, flow: String?) {
            val params = Bundle()
            params.putString("action", "no_ads_fallback")
            params.putString("flow", flow)
            val client = AdsClient.instance
            val reporter = client.reporter
            val version = client.versionInfo.version
            dq.l(context, version, params, wk0(5, reporter))
        }
    }
}
