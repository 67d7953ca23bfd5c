package com.sybevel.alvatix.database;

import companion.JpDatabaseCompanion;

import app.query.AlbumCategoryDao;
import app.query.AlbumCategoryDaoImpl;
import app.query.FileDataSource;
import app.query.IncludedLayouts;
import app.query.ModelBuilder;

import x1.f0_2;

/**
 * Abstract database; the concrete class supplies each DAO accessor and caches one instance per
 * database.
 */
public abstract class JpDatabase extends f0_2 {
    public static final JpDatabaseCompanion migrations;
    /**
     * Volatile so a singleton published by one thread is seen fully built by others.
     */
    public static volatile JpDatabase instance;

    static {
        // Constructor arguments are passed as they stand; their meaning lives in the companion
        // class.
        migrations = new JpDatabaseCompanion(8, 0);
    }

    public abstract FileDataSource fileDao();

    public abstract AlbumCategoryDaoImpl albumCategoryDao();

    public abstract ModelBuilder duplicatedDao();

    public abstract AlbumCategoryDao optionDao();

    public abstract IncludedLayouts pHashDao();
}
