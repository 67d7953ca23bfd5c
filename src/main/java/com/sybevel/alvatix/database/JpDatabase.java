/*
 * Abstract Room database that declares five DAO getters, which JpDatabase_Impl implements. Both
 * static accessors forward to the one Companion object created in the static block, so calling
 * either runs the same companion code.
 */
package com.sybevel.alvatix.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import companion.JpDatabaseCompanion;

import dao.JpDuplicatedDao;
import dao.PHashDao;

import app.query.AlbumCategoryDao;
import app.query.AlbumCategoryDaoImpl;
import app.query.FileDataSource;

public abstract class JpDatabase extends RoomDatabase {
    public static final JpDatabaseCompanion Companion;
    /**
     * Volatile, so a reference written by one thread is seen by every other thread without
     * locking.
     */
    public static volatile JpDatabase instance;

    static {
        Companion = new JpDatabaseCompanion(8, 0);
    }

    public static JpDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static JpDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public abstract FileDataSource fileDao();

    public abstract AlbumCategoryDaoImpl albumCategoryDao();

    public abstract JpDuplicatedDao duplicatedDao();

    public abstract AlbumCategoryDao optionDao();

    public abstract PHashDao pHashDao();
}
