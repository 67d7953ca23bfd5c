package com.sybevel.alvatix.database;

import adapter.EntityChangeAdapter;
import adapter.EntityInsertAdapter;

import android.content.Context;
import android.support.v4.media.c_2;

import app.query.AlbumCategoryDao;
import app.query.AlbumCategoryDaoImpl;
import app.query.DeleteDuplicatedQuery;
import app.query.FileDataSource;
import app.query.IncludedLayouts;
import app.query.ModelBuilder;

import d2.d_2;
import d2.f_2;

import helper.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x1.b_2;
import x1.i0_2;
import x1.m_2;

/**
 * Concrete database wiring five tables to five lazily created DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JpDatabase_Impl extends JpDatabase {
    // Always zero; nothing in this class reads it.
    public static final int flags;
    public volatile c_2 fileDao;
    public volatile AlbumCategoryDaoImpl albumCategoryDao;
    public volatile ModelBuilder duplicatedDao;
    // Declared as the implementation type although optionDao returns the interface; it is built
    // with selector 1, unlike albumCategoryDao's 0.
    public volatile AlbumCategoryDaoImpl optionDao;
    public volatile IncludedLayouts pHashDao;

    static {
        flags = 0;
    }

    public JpDatabase_Impl() {
    }

    @Override
    public final f_2 e(b_2 config) {
        // The two hex strings are schema identity hashes checked when the database opens; they
        // must change together with the table definitions or opening fails.
        final i0_2 _openCallback = new i0_2(config, new OpenHelperDelegate(((JpDatabase_Impl)this), 9, 1), "74415aebe59766064369f4d4c5b3dcda", "4f49fbeba0f559533c5c259a835090ba");
        final Context context = config.a;
        // The null check runs before the config object is built, so a missing context fails here
        // rather than deep in SQLite setup.
        e9.c_2.m("context", context);
        d_2 sqliteConfig = new d_2(context, config.b, _openCallback, false, false);
        return config.c.h(sqliteConfig);
    }

    @Override
    public final m_2 d() {
        // Table names listed here are the ones change tracking watches; a table left out would not
        // notify observers.
        return new m_2(((JpDatabase_Impl)this), new HashMap(0), new HashMap(0), "jpfile_table", "jpalbumcategory_table", "jpduplicated_table", "jpoption_table", "jpphash_table");
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are supplied.
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        // Each DAO type is mapped to an empty list of required type converters.
        final Map result = new HashMap();
        result.put(FileDataSource.class, Collections.emptyList());
        result.put(AlbumCategoryDaoImpl.class, Collections.emptyList());
        result.put(ModelBuilder.class, Collections.emptyList());
        result.put(AlbumCategoryDao.class, Collections.emptyList());
        result.put(IncludedLayouts.class, Collections.emptyList());
        return result;
    }

    @Override
    public final FileDataSource fileDao() {
        // Double-checked locking: the volatile read skips the lock once built, and the second
        // check under the lock stops two threads both constructing a DAO.
        if (this.fileDao != null) {
            return this.fileDao;
        }
        c_2 result;
        synchronized (this) {
            if (this.fileDao == null) {
                this.fileDao = new c_2(((JpDatabase_Impl)this));
            }
            // Read inside the lock so the caller gets the instance that won, not a possibly stale
            // field.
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
    public final ModelBuilder duplicatedDao() {
        if (this.duplicatedDao != null) {
            return this.duplicatedDao;
        }
        ModelBuilder result;
        synchronized (this) {
            if (this.duplicatedDao == null) {
                final ModelBuilder modelBuilder = new ModelBuilder();
                modelBuilder.database = ((JpDatabase_Impl)this);
                // The integer passed to each adapter selects which entity statement it binds; it
                // must stay paired with the owning DAO.
                modelBuilder.insertAdapter = new EntityInsertAdapter(modelBuilder, ((JpDatabase_Impl)this), 8);
                modelBuilder.changeAdapter = new EntityChangeAdapter(modelBuilder, ((JpDatabase_Impl)this), 1);
                modelBuilder.firstQuery = new DeleteDuplicatedQuery(((JpDatabase_Impl)this), 0);
                modelBuilder.secondQuery = new DeleteDuplicatedQuery(((JpDatabase_Impl)this), 1);
                // Assigned only after every field is set, so a thread taking the unlocked fast
                // path never sees a half-built DAO.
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
                this.optionDao = new AlbumCategoryDaoImpl(((JpDatabase_Impl)this), 1);
            }
            result = this.optionDao;
        }
        return result;
    }

    @Override
    public final IncludedLayouts pHashDao() {
        if (this.pHashDao != null) {
            return this.pHashDao;
        }
        IncludedLayouts result;
        synchronized (this) {
            if (this.pHashDao == null) {
                final IncludedLayouts includedLayouts = new IncludedLayouts(0, 0, 0);
                includedLayouts.database = ((JpDatabase_Impl)this);
                includedLayouts.insertAdapter = new EntityInsertAdapter(includedLayouts, ((JpDatabase_Impl)this), 11);
                includedLayouts.changeAdapter = new EntityChangeAdapter(includedLayouts, ((JpDatabase_Impl)this), 2);
                // Published last for the same reason as duplicatedDao.
                this.pHashDao = includedLayouts;
            }
            result = this.pHashDao;
        }
        return result;
    }
}
