/*
 * Concrete Room database behind JpDatabase. While building it, Room calls createOpenHelper,
 * createInvalidationTracker and the migration and converter queries; the tracker watches the same
 * five tables that clearAllTables empties. Each DAO getter builds its DAO on first use, bound to
 * this database, and caches it in a volatile field, so every later call on the same database
 * returns that one instance. onDatabaseOpened and callbacks expose protected RoomDatabase state to
 * the schema delegate.
 */
package com.sybevel.alvatix.database;

import adapter.EntityChangeAdapter;
import adapter.EntityInsertAdapter;

import android.content.Context;
import android.support.v4.media.JpFileQuery_Impl;

import app.query.AlbumCategoryDao;
import app.query.AlbumCategoryDaoImpl;
import app.query.DeleteDuplicatedQuery;
import app.query.FileDataSource;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.JpDuplicatedDao;
import dao.JpDuplicatedDao_Impl;
import dao.PHashDao;
import dao.PHashDao_Impl;

import helper.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JpDatabase_Impl extends JpDatabase {
    public static final int flags;
    public volatile JpFileQuery_Impl fileDao;
    public volatile AlbumCategoryDaoImpl albumCategoryDao;
    public volatile JpDuplicatedDao_Impl duplicatedDao;
    public volatile AlbumCategoryDaoImpl optionDao;
    public volatile PHashDao_Impl pHashDao;

    static {
        flags = 0;
    }

    public JpDatabase_Impl() {
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate supplies the schema callbacks. The two strings are the schema identity
        // values that RoomOpenHelper compares with those recorded in an existing database file
        // when it opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(((JpDatabase_Impl)this), 9, 1), "74415aebe59766064369f4d4c5b3dcda", "4f49fbeba0f559533c5c259a835090ba");
        final Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        // The SQLite helper itself comes from the factory configured on the builder; this method
        // only wires the callback and the database name into it.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views. Change notifications cover
        // only the five named tables, so a table added to the schema must also be listed here to
        // be observed.
        return new InvalidationTracker(((JpDatabase_Impl)this), new HashMap(0), new HashMap(0), "jpfile_table", "jpalbumcategory_table", "jpduplicated_table", "jpoption_table", "jpphash_table");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared for this schema.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map result = new HashMap();
        // Every DAO type maps to an empty list, so none of them needs a type converter instance
        // supplied.
        result.put(FileDataSource.class, Collections.emptyList());
        result.put(AlbumCategoryDaoImpl.class, Collections.emptyList());
        result.put(JpDuplicatedDao.class, Collections.emptyList());
        result.put(AlbumCategoryDao.class, Collections.emptyList());
        result.put(PHashDao.class, Collections.emptyList());
        return result;
    }

    /**
     * The schema delegate's hooks into the protected state of RoomDatabase.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        // The invalidation tracker is set up on the same connection right after it is stored, so
        // change tracking starts with the first open.
        internalInitInvalidationTracker(db);
    }

    public final List<? extends Callback> callbacks() {
        // Returns an empty list rather than null when no callbacks were registered, so callers can
        // iterate without a null check.
        return this.mCallbacks != null ? this.mCallbacks : Collections.<Callback>emptyList();
    }

    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes run in one transaction. Either every table is emptied or, if one
            // statement throws, none of them is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `jpfile_table`");
            _db.execSQL("DELETE FROM `jpalbumcategory_table`");
            _db.execSQL("DELETE FROM `jpduplicated_table`");
            _db.execSQL("DELETE FROM `jpoption_table`");
            _db.execSQL("DELETE FROM `jpphash_table`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint runs even if a delete threw, flushing the write-ahead log into the
            // main file before VACUUM rebuilds it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite rejects it inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final FileDataSource fileDao() {
        // The fast path reads the volatile field without locking. Only the first callers race into
        // the synchronized block, where the second null check keeps it to a single instance.
        if (this.fileDao != null) {
            return this.fileDao;
        }
        JpFileQuery_Impl result;
        synchronized (this) {
            if (this.fileDao == null) {
                this.fileDao = new JpFileQuery_Impl(((JpDatabase_Impl)this));
            }
            result = this.fileDao;
        }
        return result;
    }

    @Override
    public final AlbumCategoryDaoImpl albumCategoryDao() {
        if (this.albumCategoryDao != null) {
            return this.albumCategoryDao;
        }
        AlbumCategoryDaoImpl result;
        synchronized (this) {
            if (this.albumCategoryDao == null) {
                this.albumCategoryDao = new AlbumCategoryDaoImpl(((JpDatabase_Impl)this), 0);
            }
            result = this.albumCategoryDao;
        }
        return result;
    }

    @Override
    public final JpDuplicatedDao duplicatedDao() {
        if (this.duplicatedDao != null) {
            return this.duplicatedDao;
        }
        JpDuplicatedDao result;
        synchronized (this) {
            if (this.duplicatedDao == null) {
                // The DAO is fully wired with its database, adapters and both delete statements
                // before it is stored in the volatile field, so another thread never sees a partly
                // built DAO.
                final JpDuplicatedDao_Impl modelBuilder = new JpDuplicatedDao_Impl();
                modelBuilder.database = ((JpDatabase_Impl)this);
                modelBuilder.insertAdapter = new EntityInsertAdapter(modelBuilder, ((JpDatabase_Impl)this), 8);
                modelBuilder.changeAdapter = new EntityChangeAdapter(modelBuilder, ((JpDatabase_Impl)this), 1);
                modelBuilder.deleteByHashcodeStatement = new DeleteDuplicatedQuery(((JpDatabase_Impl)this), 0);
                modelBuilder.deleteByFilepathStatement = new DeleteDuplicatedQuery(((JpDatabase_Impl)this), 1);
                this.duplicatedDao = modelBuilder;
            }
            result = this.duplicatedDao;
        }
        return result;
    }

    @Override
    public final AlbumCategoryDao optionDao() {
        if (this.optionDao != null) {
            return this.optionDao;
        }
        AlbumCategoryDaoImpl result;
        synchronized (this) {
            if (this.optionDao == null) {
                // Same class as albumCategoryDao but built with a different second argument and
                // cached in its own field, so optionDao and albumCategoryDao return distinct
                // objects.
                this.optionDao = new AlbumCategoryDaoImpl(((JpDatabase_Impl)this), 1);
            }
            result = this.optionDao;
        }
        return result;
    }

    @Override
    public final PHashDao pHashDao() {
        if (this.pHashDao != null) {
            return this.pHashDao;
        }
        PHashDao result;
        synchronized (this) {
            if (this.pHashDao == null) {
                final PHashDao_Impl includedLayouts = new PHashDao_Impl();
                includedLayouts.database = ((JpDatabase_Impl)this);
                includedLayouts.insertAdapter = new EntityInsertAdapter(includedLayouts, ((JpDatabase_Impl)this), 11);
                includedLayouts.changeAdapter = new EntityChangeAdapter(includedLayouts, ((JpDatabase_Impl)this), 2);
                this.pHashDao = includedLayouts;
            }
            result = this.pHashDao;
        }
        return result;
    }
}
