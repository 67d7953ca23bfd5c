/*
 * Runs one Room database job, picked by an int kind given at construction together with the DAO
 * that owns the database (owner) and the job's input (argument). call() handles the two reads
 * itself, mapping cursor rows to JpAlbumCategory or JpOption, and hands every other kind to
 * execute(), which performs the writes inside a transaction. The casts of owner and argument must
 * match the kind: a mismatch throws ClassCastException at run time.
 */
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
    /**
     * Selects the branch in both call() and execute(); it is fixed after construction.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Collection for the bulk inserts, a String or null for the
     * deletes, a JpOption for insertOption, or a RoomSQLiteQuery for the two reads.
     */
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
        Object ownerDao = this.owner;
        switch (this.kind) {
            case 12:
                AlbumCategoryDaoImpl albumCategoryDaoImpl = (AlbumCategoryDaoImpl) ownerDao;
                albumCategoryDaoImpl.database.beginTransaction();
                try {
                    albumCategoryDaoImpl.insertAdapter.insert((Collection) argument);
                    albumCategoryDaoImpl.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    albumCategoryDaoImpl.database.endTransaction();
                }
            case 14:
                JpFileQuery_Impl fileDao = (JpFileQuery_Impl) ownerDao;
                SupportSQLiteStatement statement = ((SharedSQLiteStatement) fileDao.deleteByPathStatement).acquire();
                String deletedPath = (String) argument;
                // The path is bound before the transaction begins; a null path is bound as SQL
                // NULL rather than as text.
                if (deletedPath == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, deletedPath);
                }
                // The outer finally hands the statement back only after the transaction has
                // ended, on success and on failure alike.
                try {
                    ((RoomDatabase) fileDao.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) fileDao.database).setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((RoomDatabase) fileDao.database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) fileDao.deleteByPathStatement).release(statement);
                }
            case 15:
                AlbumCategoryDaoImpl optionTableDao = (AlbumCategoryDaoImpl) ownerDao;
                optionTableDao.database.beginTransaction();
                try {
                    optionTableDao.insertAdapter.insert((JpOption) argument);
                    optionTableDao.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    optionTableDao.database.endTransaction();
                }
            case 16:
            case 18:
                AlbumCategoryDaoImpl deletingDao = (AlbumCategoryDaoImpl) ownerDao;
                // Kind 16 uses the delete-by-path statement and kind 18 the delete-all statement.
                // The holder is kept in deleteStatement because release must go back to the same
                // SharedSQLiteStatement that handed the statement out.
                SharedSQLiteStatement deleteStatement = this.kind == 16 ? deletingDao.deleteByPathStatement : deletingDao.deleteAllStatement;
                SupportSQLiteStatement acquiredDelete = deleteStatement.acquire();
                // The cast also runs for kind 18, so the argument must still be a String or null
                // there, even though its value is ignored.
                String deleteKey = (String) argument;
                if (this.kind == 18) {
                    // deleteAll has no argument to bind.
                } else if (deleteKey == null) {
                    acquiredDelete.bindNull(1);
                } else {
                    acquiredDelete.bindString(1, deleteKey);
                }
                try {
                    deletingDao.database.beginTransaction();
                    try {
                        acquiredDelete.executeUpdateDelete();
                        deletingDao.database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        deletingDao.database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(acquiredDelete);
                }
            // Any unlisted kind ends here, including 13 and 17 if execute() is called directly,
            // and the owner is then treated as PHashDao_Impl.
            default:
                PHashDao_Impl hashDao = (PHashDao_Impl) ownerDao;
                ((RoomDatabase) hashDao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) hashDao.insertAdapter).insert((Collection) argument);
                    ((RoomDatabase) hashDao.database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) hashDao.database).endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 13:
                // The query runs with no cursor copy and no cancellation signal. Columns are read
                // by position 0 to 8, so the query's SELECT must list them in the order
                // JpAlbumCategory's constructor takes them.
                Cursor albumCursor = DBUtil.query(((AlbumCategoryDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // The list is presized to the row count; an empty result gives an empty list,
                    // not null.
                    ArrayList albumRows = new ArrayList(albumCursor.getCount());
                    while (albumCursor.moveToNext()) {
                        long albumId = albumCursor.getLong(0);
                        String rowGroup = albumCursor.isNull(1) ? null : albumCursor.getString(1);
                        String rowName = albumCursor.isNull(2) ? null : albumCursor.getString(2);
                        String rowPath = albumCursor.isNull(3) ? null : albumCursor.getString(3);
                        String rowLatestPath = albumCursor.isNull(4) ? null : albumCursor.getString(4);
                        albumRows.add(new JpAlbumCategory(albumId, rowGroup, rowName, rowPath, rowLatestPath, albumCursor.getLong(5), albumCursor.getInt(6), albumCursor.getLong(7), albumCursor.getInt(8)));
                    }
                    return albumRows;
                } finally {
                    // The cursor and the RoomSQLiteQuery are both released whether mapping
                    // succeeds or throws, so the same query argument must not be run a second
                    // time.
                    albumCursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            case 17:
                Cursor optionCursor = DBUtil.query(((AlbumCategoryDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Here columns are found by name, so their order in the query does not matter;
                    // a missing column throws IllegalArgumentException.
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(optionCursor, "name");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(optionCursor, "value");
                    // Only the first row is read; when the query returns no row, the result is
                    // null.
                    return optionCursor.moveToFirst() ? new JpOption(optionCursor.isNull(nameIndex) ? null : optionCursor.getString(nameIndex), optionCursor.isNull(valueIndex) ? null : optionCursor.getString(valueIndex)) : null;
                } finally {
                    optionCursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            default:
                // Every write kind returns Unit.INSTANCE to the Callable's caller, the same value
                // execute() produces.
                execute();
                return Unit.INSTANCE;
        }
    }
}
