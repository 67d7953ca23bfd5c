/*
 * Runs one of many unrelated background jobs behind a single Callable, picked by the kind number
 * fixed at construction. The jobs include transactional database inserts and deletes, cursor reads
 * into album and option rows, animation composition loading, user-agent lookup, web settings
 * setup, ad signal collection, measurement lookups and crash report tasks. call dispatches on kind
 * and forwards some kinds to execute, loadComposition or runCrashlyticsTask, which switch on the
 * same kind again. owner and argument are cast to whatever that kind expects, so a mismatched pair
 * fails with a ClassCastException only when the job runs.
 */
package app.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Binder;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import anim.CompositionLoader;
import anim.CompositionResult;

import app.holder.DeferredCall;
import app.holder.ValueHolder;
import app.query.AlbumCategoryDaoImpl;
import app.query.IncludedLayouts;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.jd_2;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzq;
import com.sybevel.alvatix.database.JpAlbumCategory;
import com.sybevel.alvatix.database.JpOption;

import common.Unit;

import config.DataCollectionGate;
import config.FlagConfig;

import crash.ReportFilter;
import crash.SettingsHandler;

import database.DuplicatedDao;
import database.SqlQuery;
import database.SupportDatabase;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import measurement.ConsentState;
import measurement.MeasurementManager;
import measurement.MeasurementService;
import measurement.MeasurementStore;

import parcel.creators.AdLogger;
import parcel.creators.AdRuntime;
import parcel.creators.AdUtilities;

import persistence.ReportFiles;
import persistence.ReportStore;

import signals.ClickSignalSource;
import signals.SignalCollector;

import statement.SqlStatement;

import tasks.PendingTask;
import tasks.ResultTask;
import tasks.TaskSource;

public final class QueryCallable implements Callable {
    /**
     * Selects the branch in call and in each helper; being final, it cannot change after
     * construction.
     */
    public final int kind;
    /**
     * Left null by the ModernTask constructor; kind 0 never reads it.
     */
    public Object argument;
    public final Object owner;

    /**
     * Takes owner before kind and argument, while the constructor at the end of the class takes
     * argument before owner, so mixing them up silently swaps the two casts.
     */
    public QueryCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 0 binds the callable to a ModernTask, whose doInBackground call runs.
     */
    public QueryCallable(ModernTask owner) {
        this.kind = 0;
        this.owner = owner;
    }

    /**
     * Handles the write kinds 12, 14, 15 and 16 and treats any other kind as a batch insert
     * through IncludedLayouts; on success it returns Unit.INSTANCE, which call ignores and returns
     * itself.
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.owner;
        switch (this.kind) {
            case 12:
                AlbumCategoryDaoImpl albumCategoryDaoImpl = (AlbumCategoryDaoImpl) obj;
                SupportDatabase supportDatabase = albumCategoryDaoImpl.database;
                SupportDatabase supportDatabase2 = albumCategoryDaoImpl.database;
                // The transaction is marked successful only after insertAll returns, so an insert
                // that throws skips that step while the finally still ends the transaction.
                supportDatabase.beginTransaction();
                try {
                    ((AlbumCategoryDaoImpl) obj).insertAdapter.insertAll((Collection) argument);
                    ((AlbumCategoryDaoImpl) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    supportDatabase2.endTransaction();
                }
            case 14:
                android.support.v4.media.c_2 photoFileQueries = (android.support.v4.media.c_2) obj;
                SqlStatement statement = ((androidx.room.c_2) photoFileQueries.f).a();
                String str = (String) argument;
                // The argument string fills parameter 1, or SQL NULL when it is null.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                // The nested finally blocks end the transaction first and then give the statement
                // to the holder it came from, whether or not executeUpdateDelete throws.
                try {
                    ((SupportDatabase) ((android.support.v4.media.c_2) obj).a).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((SupportDatabase) ((android.support.v4.media.c_2) obj).a).setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((SupportDatabase) ((android.support.v4.media.c_2) obj).a).endTransaction();
                    }
                } finally {
                    ((androidx.room.c_2) photoFileQueries.f).d(statement);
                }
            // Same transaction pattern as kind 12, but inserts a single JpOption.
            case 15:
                AlbumCategoryDaoImpl albumCategoryDaoImpl2 = (AlbumCategoryDaoImpl) obj;
                SupportDatabase supportDatabase3 = albumCategoryDaoImpl2.database;
                SupportDatabase supportDatabase4 = albumCategoryDaoImpl2.database;
                supportDatabase3.beginTransaction();
                try {
                    ((AlbumCategoryDaoImpl) obj).insertAdapter.insert((JpOption) argument);
                    ((AlbumCategoryDaoImpl) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    supportDatabase4.endTransaction();
                }
            // Deletes by path: the argument string binds parameter 1 (NULL when null) and the
            // statement runs inside a transaction.
            case 16:
                AlbumCategoryDaoImpl albumCategoryDaoImpl3 = (AlbumCategoryDaoImpl) obj;
                // Both locals name the same deleteByPathStatement; the statement is taken from it
                // and handed back to it in the outer finally.
                androidx.room.c_2 deleteStatement = albumCategoryDaoImpl3.deleteByPathStatement;
                androidx.room.c_2 deleteStatement2 = albumCategoryDaoImpl3.deleteByPathStatement;
                SqlStatement statement2 = deleteStatement.a();
                String str2 = (String) argument;
                if (str2 == null) {
                    statement2.bindNull(1);
                } else {
                    statement2.bindString(1, str2);
                }
                try {
                    ((AlbumCategoryDaoImpl) obj).database.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        ((AlbumCategoryDaoImpl) obj).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((AlbumCategoryDaoImpl) obj).database.endTransaction();
                    }
                } finally {
                    deleteStatement2.d(statement2);
                }
            // call routes only unmatched kinds here; they cast owner to IncludedLayouts and insert
            // the argument collection through its duplicatedDao in one transaction.
            default:
                IncludedLayouts includedLayouts = (IncludedLayouts) obj;
                ((SupportDatabase) includedLayouts.database).beginTransaction();
                try {
                    ((DuplicatedDao) ((IncludedLayouts) obj).duplicatedDao).insertAll((Collection) argument);
                    ((SupportDatabase) ((IncludedLayouts) obj).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((SupportDatabase) includedLayouts.database).endTransaction();
                }
        }
    }

    /**
     * For kind 1, loads from an asset named by argument. Any other kind, used by kind 2, loads
     * from the JSON stream in argument, with owner cast to a String as the key.
     */
    public final CompositionResult loadComposition() {
        Object obj = this.owner;
        switch (this.kind) {
            case 1:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
                // When the view's N flag is set, the asset name is prefixed to form the key, e.g.
                // "intro.json" becomes "asset_intro.json"; otherwise the key passed is null.
                if (lottieAnimationView.N) {
                    Context context = lottieAnimationView.getContext();
                    String str = (String) argument;
                    HashMap hashMap = CompositionLoader.cache;
                    return CompositionLoader.fromAsset(context, str, "asset_" + str);
                }
                return CompositionLoader.fromAsset(lottieAnimationView.getContext(), (String) argument, null);
            default:
                return CompositionLoader.fromJsonStream((InputStream) argument, (String) obj);
        }
    }

    /**
     * Kind 9 branches on the Boolean argument; every other kind, used by kind 11, delegates to
     * SettingsHandler.handle with owner and argument.
     */
    public final ResultTask runCrashlyticsTask() {
        Object obj = this.owner;
        switch (this.kind) {
            case 9:
                ResultTask task;
                // A false argument deletes stored report files: those in the controller's base
                // directory accepted by the ReportFilter, then every file in the regular, priority
                // and native report directories.
                if (!(Boolean) argument) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    ValueHolder holder = (ValueHolder) obj;
                    com.google.firebase.crashlytics.internal.common.a_2 controller = (com.google.firebase.crashlytics.internal.common.a_2) holder.controller;
                    ReportFilter filter = com.google.firebase.crashlytics.internal.common.a_2.p;
                    for (File file : (List<File>) ReportStore.toList(((File) controller.f.baseDir).listFiles(filter))) {
                        file.delete();
                    }
                    ReportStore store = ((com.google.firebase.crashlytics.internal.common.a_2) holder.controller).k.reportPersistence.reportStore;
                    ReportFiles.deleteAll(ReportStore.toList(((File) store.reportsDir).listFiles()));
                    ReportFiles.deleteAll(ReportStore.toList(((File) store.priorityReportsDir).listFiles()));
                    ReportFiles.deleteAll(ReportStore.toList(((File) store.nativeReportsDir).listFiles()));
                    ((com.google.firebase.crashlytics.internal.common.a_2) holder.controller).o.setResult(null);
                    task = com.bumptech.glide.c_2.B(null);
                } else {
                    // A true argument sets a null result on the gate's source, then chains a
                    // DeferredCall that runs on the controller's executor after the holder's
                    // pending task succeeds.
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    boolean booleanValue = (Boolean) argument;
                    ValueHolder holder = (ValueHolder) obj;
                    DataCollectionGate gate = ((com.google.firebase.crashlytics.internal.common.a_2) holder.controller).b;
                    if (!booleanValue) {
                        gate.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskSource) gate.resultSource).setResult(null);
                    Executor executor = (Executor) ((com.google.firebase.crashlytics.internal.common.a_2) holder.controller).d.executor;
                    task = ((PendingTask) holder.task).onSuccessTask(executor, new DeferredCall(this, executor, 25));
                }
                return task;
            default:
                return SettingsHandler.handle((SettingsHandler) obj, (com.google.firebase.crashlytics.internal.settings.a_2) argument);
        }
    }

    /**
     * Kinds 12, 14 to 16 and any unlisted kind go through execute, 1 and 2 through
     * loadComposition, and 9 and 11 through runCrashlyticsTask.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ModernTask modernTask = (ModernTask) this.owner;
                // Set before any work, so TaskFuture.done sees that the task started and leaves
                // posting to the finally below.
                modernTask.started.set(true);
                Object obj = null;
                try {
                    // Priority 10 is the platform's background level, below that of normal
                    // threads.
                    Process.setThreadPriority(10);
                    obj = ((ModernTask) this.owner).worker.doInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    ((ModernTask) this.owner).cancelled.set(true);
                    // A failure marks the task cancelled and is rethrown, so the future completes
                    // with an ExecutionException while obj stays null for posting.
                    throw th;
                } finally {
                    // Posts on success and on failure alike (null on failure), so the handler
                    // hears from every task whose callable started.
                    modernTask.postResult(obj);
                }
                return obj;
            case 1:
                return loadComposition();
            case 2:
                return loadComposition();
            case 3:
                // Only a value read from the local cache gets stored back.
                boolean persistUserAgent = true;
                SharedPreferences sharedPreferences;
                if (((Context) this.argument) != null) {
                    AdLogger.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = ((Context) this.argument).getSharedPreferences("admob_user_agent", 0);
                    persistUserAgent = false;
                } else {
                    AdLogger.debug("Attempting to read user agent from local cache.");
                    sharedPreferences = ((Context) this.owner).getSharedPreferences("admob_user_agent", 0);
                }
                // The "" default sends a missing key and an empty stored value down the same path.
                String storedUserAgent = sharedPreferences.getString("user_agent", "");
                String userAgent = storedUserAgent;
                // Example: with argument null and nothing stored, the default user agent is
                // written under "user_agent" and returned, so the next call reads it back. With a
                // non-null argument, the default is returned but never written, so every call asks
                // WebSettings again.
                if (TextUtils.isEmpty(storedUserAgent)) {
                    AdLogger.debug("Reading user agent from WebSettings");
                    String defaultUserAgent = WebSettings.getDefaultUserAgent((Context) this.owner);
                    userAgent = defaultUserAgent;
                    if (persistUserAgent) {
                        sharedPreferences.edit().putString("user_agent", defaultUserAgent).apply();
                        AdLogger.debug("Persisting user agent.");
                        userAgent = defaultUserAgent;
                    }
                }
                return userAgent;
            case 4:
                AdUtilities utilities = AdRuntime.utilities;
                // Points web storage at the app's ads database file and turns on database and DOM
                // storage. It also allows pinch zoom without on-screen controls and blocks content
                // access, then returns TRUE.
                String absolutePath = ((Context) this.owner).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.argument;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                jd_2 textZoomFlag = nd_2.A0;
                // Text zoom is pinned to 100 percent only when this flag is enabled in the current
                // configuration.
                if (((Boolean) FlagConfig.current.flags.get(textZoomFlag)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            case 5:
                return ((ClickSignalSource) this.argument).getClickSignals((String) this.owner);
            case 6:
                // Passes the collector's own request context plus four fields of the owner object.
                SignalCollector collector = (SignalCollector) this.argument;
                zzcai zzcaiVar = (zzcai) this.owner;
                return collector.collectSignals(collector.requestContext, zzcaiVar.x, zzcaiVar.y, zzcaiVar.z, zzcaiVar.A);
            case 7:
                MeasurementService service = (MeasurementService) this.owner;
                // prepare runs before the store is read, and the store is checked for
                // initialization before the lookup by the argument key.
                service.manager.prepare();
                MeasurementStore store = service.manager.store;
                MeasurementManager.checkInitialized(store);
                return store.lookup((String) this.argument);
            case 8:
                MeasurementManager manager = (MeasurementManager) this.owner;
                String requestAppId = ((zzq) this.argument).x;
                com.bumptech.glide.d_2.p(requestAppId);
                ConsentState consent = manager.getConsent(requestAppId);
                zzah zzahVar = zzah.ANALYTICS_STORAGE;
                Object appInstanceId;
                // Both the stored consent for the request's app id and the consent string carried
                // in the request must allow analytics storage; if either denies it, a warning is
                // logged and null is returned.
                if (consent.allows(zzahVar) && ConsentState.fromString(((zzq) this.argument).S).allows(zzahVar)) {
                    appInstanceId = manager.getApp((zzq) this.argument).getAppInstanceId();
                } else {
                    manager.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            case 9:
                return runCrashlyticsTask();
            case 10:
                com.google.firebase.crashlytics.internal.common.a_2.a((com.google.firebase.crashlytics.internal.common.a_2) this.owner, (String) this.argument);
                return null;
            case 11:
                return runCrashlyticsTask();
            case 12:
                execute();
                return Unit.INSTANCE;
            case 13:
                // Reads every row into a JpAlbumCategory by fixed column positions 0 through 8, so
                // the query's select order must match these indexes.
                Cursor albumCursor = com.facebook.imagepipeline.nativecode.b_2.n(((AlbumCategoryDaoImpl) this.owner).database, (SqlQuery) this.argument);
                try {
                    ArrayList albumRows = new ArrayList(albumCursor.getCount());
                    while (albumCursor.moveToNext()) {
                        long rowId = albumCursor.getLong(0);
                        // Columns 1 to 4 may be NULL and become null strings; columns 0 and 5 to 8
                        // are read as numbers with no null check.
                        String rowAlbumGroup = albumCursor.isNull(1) ? null : albumCursor.getString(1);
                        String rowAlbumName = albumCursor.isNull(2) ? null : albumCursor.getString(2);
                        String rowAlbumPath = albumCursor.isNull(3) ? null : albumCursor.getString(3);
                        String rowLatestFilepath = albumCursor.isNull(4) ? null : albumCursor.getString(4);
                        albumRows.add(new JpAlbumCategory(rowId, rowAlbumGroup, rowAlbumName, rowAlbumPath, rowLatestFilepath, albumCursor.getLong(5), albumCursor.getInt(6), albumCursor.getLong(7), albumCursor.getInt(8)));
                    }
                    return albumRows;
                } finally {
                    // Closing the cursor and releasing the query both run even if reading a row
                    // throws.
                    albumCursor.close();
                    ((SqlQuery) this.argument).release();
                }
            case 14:
                execute();
                return Unit.INSTANCE;
            case 15:
                execute();
                return Unit.INSTANCE;
            case 16:
                execute();
                return Unit.INSTANCE;
            case 17:
                // Finds columns by name rather than by position and builds a JpOption from the
                // first row only, returning null when the result is empty.
                Cursor optionCursor = com.facebook.imagepipeline.nativecode.b_2.n(((AlbumCategoryDaoImpl) this.owner).database, (SqlQuery) this.argument);
                try {
                    int nameIndex = com.bumptech.glide.e_2.g(optionCursor, "name");
                    int valueIndex = com.bumptech.glide.e_2.g(optionCursor, "value");
                    return optionCursor.moveToFirst() ? new JpOption(optionCursor.isNull(nameIndex) ? null : optionCursor.getString(nameIndex), optionCursor.isNull(valueIndex) ? null : optionCursor.getString(valueIndex)) : null;
                } finally {
                    optionCursor.close();
                    ((SqlQuery) this.argument).release();
                }
            // Only kinds above 17, or negative ones, fall through to execute's own default batch
            // insert.
            default:
                execute();
                return Unit.INSTANCE;
        }
    }

    public QueryCallable(Object argument, Object owner, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }
}
