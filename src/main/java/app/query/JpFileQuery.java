/*
 * Runs one prepared Room query against the database held by source and maps its rows, with kind
 * choosing both the mapping and when the query is released. call() sends kinds 0 to 2 and 6 to 11
 * to queryFiles() for a list of JpFile rows, kinds 3 to 5 to queryFirstInteger(), kind 12 to a
 * nullable Long read inline, and every other kind to a single JpFile read by column name. Each
 * path opens a cursor with DBUtil.query and closes it in a finally block. Kinds 0, 1 and 7 leave
 * the session to finalize(), while all the others release it right after their cursor is closed.
 */
package app.query;

import android.database.Cursor;
import android.support.v4.media.JpFileQuery_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sybevel.alvatix.database.JpFile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The result type depends on kind: an ArrayList<JpFile>, an Integer, a Long or a single JpFile,
 * each possibly null except the list. Callers have to cast the Object from call() to match the
 * kind they built.
 */
public final class JpFileQuery implements Callable<Object> {
    /**
     * Selects the branch in call(), queryFiles() and finalize(). Values outside 0 to 12 fall to
     * the single-row JpFile mapping in call().
     */
    public final int kind;
    /**
     * Supplies the database through its database field, which every query path casts to
     * RoomDatabase before handing it to DBUtil.query.
     */
    public final JpFileQuery_Impl source;
    /**
     * Holds the bound SQL statement. It is released after the cursor closes for most kinds, and
     * only in finalize() for kinds 0, 1 and 7.
     */
    public final RoomSQLiteQuery session;

    public JpFileQuery(JpFileQuery_Impl source, RoomSQLiteQuery session, int kind) {
        this.kind = kind;
        this.source = source;
        this.session = session;
    }

    /**
     * Releases the session for kinds 0, 1 and 7, whose queryFiles() branch closes the cursor but
     * keeps the session. Every other kind releases the session in the finally block of its own
     * query path, so here it only defers to the superclass finalizer.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0: {
                this.session.release();
                break;
            }
            case 1: {
                this.session.release();
                break;
            }
            case 7: {
                this.session.release();
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }

    /**
     * Dispatches on kind. Each branch either returns a value or throws what the cursor or DBUtil
     * throws, after its finally block has run.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            // For the list-returning kinds, queryFiles() switches on kind again to choose
            // positional or named column reading and whether to release the session.
            case 0: {
                return queryFiles();
            }
            case 1: {
                return queryFiles();
            }
            case 2: {
                return queryFiles();
            }
            // Kinds 3 to 5 share one path that reads the first column of the first row as an
            // Integer.
            case 3: {
                return queryFirstInteger();
            }
            case 4: {
                return queryFirstInteger();
            }
            case 5: {
                return queryFirstInteger();
            }
            case 6: {
                return queryFiles();
            }
            case 7: {
                return queryFiles();
            }
            case 8: {
                return queryFiles();
            }
            case 9: {
                return queryFiles();
            }
            case 10: {
                return queryFiles();
            }
            case 11: {
                return queryFiles();
            }
            // Reads column 0 of the first row as a Long. An empty result and a NULL value both
            // yield null; a single row holding 42 returns 42L.
            case 12: {
                Long l;
                Cursor cursor = DBUtil.query((RoomDatabase) this.source.database, this.session, false, null);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        l = Long.valueOf(cursor.getLong(0));
                    } else {
                        l = null;
                    }
                    return l;
                } finally {
                    cursor.close();
                    this.session.release();
                }
            }
            // Any kind not listed above maps at most one row into a JpFile. Each column is looked
            // up by name, so the query's column order does not matter, but a missing column makes
            // getColumnIndexOrThrow throw.
            default: {
                JpFile jpFile = null;
                // Declared outside the row block and left null unless the phashcode column holds a
                // value.
                Long phashcode = null;
                Cursor cursor = DBUtil.query((RoomDatabase) this.source.database, this.session, false, null);
                try {
                    Double latitude;
                    Double longitude;
                    // All indexes are resolved before the cursor moves, so a missing column throws
                    // even when the result has no rows.
                    int filenameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
                    int filepathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
                    int filesizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filesize");
                    int isVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
                    int modifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_time_milli");
                    int deemedRemovalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeemedRemoval");
                    int hashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashcode");
                    int locationScannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationScanned");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int phashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phashcode");
                    // Only the first row is read. With no rows jpFile stays null and null is
                    // returned.
                    if (cursor.moveToFirst()) {
                        String filename;
                        String filepath;
                        String hashcode;
                        if (cursor.isNull(filenameIndex)) {
                            filename = null;
                        } else {
                            filename = cursor.getString(filenameIndex);
                        }
                        if (cursor.isNull(filepathIndex)) {
                            filepath = null;
                        } else {
                            filepath = cursor.getString(filepathIndex);
                        }
                        long filesize = cursor.getLong(filesizeIndex);
                        // Booleans are stored as integers, so any non-zero value, such as 1 or 2,
                        // reads as true and only 0 reads as false.
                        boolean isVideo = cursor.getInt(isVideoIndex) != 0;
                        long modifiedTime = cursor.getLong(modifiedTimeIndex);
                        boolean deemedRemoval = cursor.getInt(deemedRemovalIndex) != 0;
                        if (cursor.isNull(hashcodeIndex)) {
                            hashcode = null;
                        } else {
                            hashcode = cursor.getString(hashcodeIndex);
                        }
                        boolean locationScanned = cursor.getInt(locationScannedIndex) != 0;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = Double.valueOf(cursor.getDouble(latitudeIndex));
                        }
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        // Unlike the other nullable fields, phashcode has no else branch and keeps
                        // its initial null when the column is NULL.
                        if (!cursor.isNull(phashcodeIndex)) {
                            phashcode = Long.valueOf(cursor.getLong(phashcodeIndex));
                        }
                        jpFile = new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode);
                    }
                    return jpFile;
                } finally {
                    cursor.close();
                    this.session.release();
                }
            }
        }
    }

    /**
     * Builds one JpFile per result row, in cursor order. The switch on kind decides whether
     * columns are read by fixed position or by name and whether the session is released
     * afterwards. An empty result gives an empty list, never null.
     */
    public final ArrayList<JpFile> queryFiles() {
        ArrayList<JpFile> arrayList;
        Cursor cursor;
        switch (this.kind) {
            case 0:
            case 1:
            case 7:
                // The query of these kinds is released in finalize().
                cursor = DBUtil.query((RoomDatabase) this.source.database, this.session, false, null);
                try {
                    // The cursor's row count sizes the list up front, so adding rows never has to
                    // grow it.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Position 0 feeds filename and position 10 feeds phashcode, the same
                        // order the named branch looks up. The query for these kinds must select
                        // its columns in exactly that order. For example, a row whose column 3 is
                        // 1 and column 10 is NULL gives isVideo true and phashcode null.
                        String filename = cursor.isNull(0) ? null : cursor.getString(0);
                        String filepath = cursor.isNull(1) ? null : cursor.getString(1);
                        long filesize = cursor.getLong(2);
                        boolean isVideo = cursor.getInt(3) != 0;
                        long modifiedTime = cursor.getLong(4);
                        boolean deemedRemoval = cursor.getInt(5) != 0;
                        String hashcode = cursor.isNull(6) ? null : cursor.getString(6);
                        boolean locationScanned = cursor.getInt(7) != 0;
                        Double latitude = cursor.isNull(8) ? null : Double.valueOf(cursor.getDouble(8));
                        Double longitude = cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9));
                        Long phashcode = cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10));
                        arrayList.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            // Kinds 8 and 9 resolve column indexes by name once, before the loop. The query may
            // therefore list its columns in any order or include extra ones, as long as every
            // named column is present.
            case 8:
            case 9:
                cursor = DBUtil.query((RoomDatabase) this.source.database, this.session, false, null);
                try {
                    int filenameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
                    int filepathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
                    int filesizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filesize");
                    int isVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
                    int modifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_time_milli");
                    int deemedRemovalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeemedRemoval");
                    int hashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashcode");
                    int locationScannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationScanned");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int phashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phashcode");
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String filename = cursor.isNull(filenameIndex) ? null : cursor.getString(filenameIndex);
                        String filepath = cursor.isNull(filepathIndex) ? null : cursor.getString(filepathIndex);
                        long filesize = cursor.getLong(filesizeIndex);
                        boolean isVideo = cursor.getInt(isVideoIndex) != 0;
                        long modifiedTime = cursor.getLong(modifiedTimeIndex);
                        boolean deemedRemoval = cursor.getInt(deemedRemovalIndex) != 0;
                        String hashcode = cursor.isNull(hashcodeIndex) ? null : cursor.getString(hashcodeIndex);
                        boolean locationScanned = cursor.getInt(locationScannedIndex) != 0;
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        Long phashcode = cursor.isNull(phashcodeIndex) ? null : Long.valueOf(cursor.getLong(phashcodeIndex));
                        arrayList.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
                    }
                } finally {
                    cursor.close();
                    this.session.release();
                }
                return arrayList;
            // Reached from call() for kinds 2, 6, 10 and 11. It reads by position like kinds 0, 1
            // and 7 but releases the session when done.
            default:
                cursor = DBUtil.query((RoomDatabase) this.source.database, this.session, false, null);
                try {
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String filename = cursor.isNull(0) ? null : cursor.getString(0);
                        String filepath = cursor.isNull(1) ? null : cursor.getString(1);
                        long filesize = cursor.getLong(2);
                        boolean isVideo = cursor.getInt(3) != 0;
                        long modifiedTime = cursor.getLong(4);
                        boolean deemedRemoval = cursor.getInt(5) != 0;
                        String hashcode = cursor.isNull(6) ? null : cursor.getString(6);
                        boolean locationScanned = cursor.getInt(7) != 0;
                        Double latitude = cursor.isNull(8) ? null : Double.valueOf(cursor.getDouble(8));
                        Double longitude = cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9));
                        Long phashcode = cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10));
                        arrayList.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
                    }
                } finally {
                    cursor.close();
                    this.session.release();
                }
                return arrayList;
        }
    }

    /**
     * Returns the first column of the first row as an Integer, or null when there are no rows or
     * that value is NULL. For example, a COUNT over three rows returns 3. Any later rows are
     * ignored, and the session is released in the finally block.
     */
    public final Integer queryFirstInteger()
    {
        Cursor cursor = DBUtil.query((RoomDatabase) source.database, session, false, null);
        try {
            Integer integer = null;
            if (cursor.moveToFirst())
            {
                if (!cursor.isNull(0))
                    integer = Integer.valueOf(cursor.getInt(0));
            }
            return integer;
        }
        finally
        {
            cursor.close();
            session.release();
        }
    }
}
