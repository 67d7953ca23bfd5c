/*
 * Runs prepared SELECTs against a JpDuplicatedDao_Impl's database and turns the cursor into
 * results. Type 1 reads one nullable integer, and every other type maps each row into a
 * JpDuplicated. The types differ in when the RoomSQLiteQuery returns to Room's pool: type 1 and
 * the other non-zero types release it after their run, while type 0 keeps it and releases it in
 * finalize.
 */
package app.query;

import android.database.Cursor;

import com.sybevel.alvatix.database.JpDuplicated;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import dao.JpDuplicatedDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DuplicatedQueryTask implements Callable {
    public final int taskType;
    public final JpDuplicatedDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public DuplicatedQueryTask(JpDuplicatedDao_Impl dao, RoomSQLiteQuery sqlQuery, int taskType) {
        this.taskType = taskType;
        this.dao = dao;
        this.statement = sqlQuery;
    }

    public final ArrayList queryDuplicates() {
        RoomSQLiteQuery sqlQuery = this.statement;
        JpDuplicatedDao_Impl dao = this.dao;
        switch (this.taskType) {
            case 0:
                // Type 0 closes only the cursor and leaves the query acquired, so the task can run
                // it again.
                Cursor cursor = DBUtil.query((RoomDatabase) dao.database, sqlQuery, false, null);
                try {
                    // Sizes the list to the row count up front; an empty result gives an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position: 0 is hashcode and 1 is filepath, both
                        // nullable, 2 is filesize, 3 is a flag where any non-zero int means video,
                        // and 4 is a long passed as the last constructor argument. A row ("ab",
                        // "/a.mp4", 900, 1, 5) becomes JpDuplicated("ab", "/a.mp4", 900, true, 5).
                        String hashcode = cursor.isNull(0) ? null : cursor.getString(0);
                        String filepath = cursor.isNull(1) ? null : cursor.getString(1);
                        long filesize = cursor.getLong(2);
                        boolean isVideo = cursor.getInt(3) != 0;
                        arrayList.add(new JpDuplicated(hashcode, filepath, filesize, isVideo, cursor.getLong(4)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            default:
                Cursor singleUseCursor = DBUtil.query((RoomDatabase) dao.database, sqlQuery, false, null);
                try {
                    ArrayList singleUseRows = new ArrayList(singleUseCursor.getCount());
                    while (singleUseCursor.moveToNext()) {
                        String hashcode = singleUseCursor.isNull(0) ? null : singleUseCursor.getString(0);
                        String filepath = singleUseCursor.isNull(1) ? null : singleUseCursor.getString(1);
                        long filesize = singleUseCursor.getLong(2);
                        boolean isVideo = singleUseCursor.getInt(3) != 0;
                        singleUseRows.add(new JpDuplicated(hashcode, filepath, filesize, isVideo, singleUseCursor.getLong(4)));
                    }
                    return singleUseRows;
                } finally {
                    singleUseCursor.close();
                    // Released after the cursor closes, so after this one run the query is back in
                    // the pool and this task cannot reuse it.
                    sqlQuery.release();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.taskType) {
            case 0:
                return queryDuplicates();
            case 1:
                // Reads a single integer from the first row.
                RoomDatabase supportDatabase = (RoomDatabase) this.dao.database;
                RoomSQLiteQuery sqlQuery = this.statement;
                Cursor cursor = DBUtil.query(supportDatabase, sqlQuery, false, null);
                try {
                    // Returns null both for an empty result and for a NULL first column; a first
                    // row whose first column is 7 gives Integer 7.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            default:
                return queryDuplicates();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.taskType) {
            case 0:
                // Type 0 never releases its query while running, so the release happens here, when
                // the task is finalized.
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
