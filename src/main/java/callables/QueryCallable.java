package callables;

import android.database.Cursor;
import android.support.v4.media.JpFileQuery_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.query.AlbumCategoryDaoImpl;

import com.sybevel.alvatix.database.JpAlbumCategory;
import com.sybevel.alvatix.database.JpOption;

import dao.PHashDao_Impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The DAO jobs of app.async.QueryCallable (its app kinds), chosen by kind: 12 album insertAll,
 * 13 all albums, 14 file delete by path, 15 insertOption, 16 deleteByPath, 17 getOption, 18 album
 * deleteAll; any other kind inserts pHash rows.
 */
public final class QueryCallable implements Callable {
    public final int kind;
    public Object argument;
    public final Object owner;

    public QueryCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Runs the database writes. Returning inside try means setTransactionSuccessful runs only if the
     * write did not throw. endTransaction in finally then commits or rolls back.
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.owner;
        switch (this.kind) {
            case 12:
                AlbumCategoryDaoImpl albumCategoryDaoImpl = (AlbumCategoryDaoImpl) obj;
                RoomDatabase supportDatabase = albumCategoryDaoImpl.database;
                RoomDatabase supportDatabase2 = albumCategoryDaoImpl.database;
                supportDatabase.beginTransaction();
                try {
                    ((AlbumCategoryDaoImpl) obj).insertAdapter.insert((Collection) argument);
                    ((AlbumCategoryDaoImpl) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    supportDatabase2.endTransaction();
                }
            case 14:
                JpFileQuery_Impl photoFileQueries = (JpFileQuery_Impl) obj;
                SupportSQLiteStatement statement = ((SharedSQLiteStatement) photoFileQueries.sizeStore).acquire();
                String str = (String) argument;
                // A null value is bound as SQL NULL instead of being passed to bindString.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                // The outer finally hands the statement back only after the transaction has
                // ended, on success and on failure alike.
                try {
                    ((RoomDatabase) ((JpFileQuery_Impl) obj).database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) ((JpFileQuery_Impl) obj).database).setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((RoomDatabase) ((JpFileQuery_Impl) obj).database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) photoFileQueries.sizeStore).release(statement);
                }
            case 15:
                AlbumCategoryDaoImpl albumCategoryDaoImpl2 = (AlbumCategoryDaoImpl) obj;
                RoomDatabase supportDatabase3 = albumCategoryDaoImpl2.database;
                RoomDatabase supportDatabase4 = albumCategoryDaoImpl2.database;
                supportDatabase3.beginTransaction();
                try {
                    ((AlbumCategoryDaoImpl) obj).insertAdapter.insert((JpOption) argument);
                    ((AlbumCategoryDaoImpl) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    supportDatabase4.endTransaction();
                }
            case 16:
            case 18:
                AlbumCategoryDaoImpl albumCategoryDaoImpl3 = (AlbumCategoryDaoImpl) obj;
                SharedSQLiteStatement deleteStatement = this.kind == 16 ? albumCategoryDaoImpl3.deleteByPathStatement : albumCategoryDaoImpl3.deleteAllStatement;
                SharedSQLiteStatement deleteStatement2 = deleteStatement;
                SupportSQLiteStatement statement2 = deleteStatement.acquire();
                String str2 = (String) argument;
                if (this.kind == 18) {
                    // deleteAll has no argument to bind.
                } else if (str2 == null) {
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
                    deleteStatement2.release(statement2);
                }
            default:
                PHashDao_Impl includedLayouts = (PHashDao_Impl) obj;
                ((RoomDatabase) includedLayouts.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((PHashDao_Impl) obj).insertAdapter).insert((Collection) argument);
                    ((RoomDatabase) ((PHashDao_Impl) obj).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) includedLayouts.database).endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 13:
                Cursor n = DBUtil.query(((AlbumCategoryDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Columns are read by position 0 to 8, so the query's column order must match.
                    // An empty cursor yields an empty list.
                    ArrayList arrayList = new ArrayList(n.getCount());
                    while (n.moveToNext()) {
                        long j = n.getLong(0);
                        // Columns 1 to 4 may be NULL and map to null strings. The numeric columns
                        // are read directly.
                        String string2 = n.isNull(1) ? null : n.getString(1);
                        String string3 = n.isNull(2) ? null : n.getString(2);
                        String string4 = n.isNull(3) ? null : n.getString(3);
                        String string5 = n.isNull(4) ? null : n.getString(4);
                        arrayList.add(new JpAlbumCategory(j, string2, string3, string4, string5, n.getLong(5), n.getInt(6), n.getLong(7), n.getInt(8)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even when reading throws.
                    n.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            case 17:
                Cursor n2 = DBUtil.query(((AlbumCategoryDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Here columns are looked up by name. Only the first row is used, and no row
                    // gives null.
                    int g = CursorUtil.getColumnIndexOrThrow(n2, "name");
                    int g2 = CursorUtil.getColumnIndexOrThrow(n2, "value");
                    return n2.moveToFirst() ? new JpOption(n2.isNull(g) ? null : n2.getString(g), n2.isNull(g2) ? null : n2.getString(g2)) : null;
                } finally {
                    n2.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
