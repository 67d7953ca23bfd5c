/*
 * Turns each page of rows from a Room limit/offset paging query into a list of JpFile objects.
 * Room's base class runs the query for one page and passes the resulting cursor to convertRows,
 * which builds one JpFile per row. The variant fixed at construction chooses how columns are
 * found: by name for 1 and 3, and by fixed position 0 to 10 for every other value. In every branch
 * an integer column reads as true when nonzero, and SQL NULL in a nullable column stays a Java
 * null.
 */
package app.query;

import android.database.Cursor;

import com.sybevel.alvatix.database.JpFile;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

/**
 * Maps query rows to JpFile objects in one of several column layouts chosen per instance; the
 * lists are raw ArrayLists, and the unchecked warnings this causes are suppressed for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class JpFilePagingSource extends LimitOffsetPagingSource {
  // Selects which query's rows this source converts.
  public final int variant;

  /**
   * The query, database and tables go to Room's base class, which pages the query with LIMIT and
   * OFFSET and invalidates this source when any listed table changes; variant is only read in
   * convertRows.
   */
  public JpFilePagingSource(RoomSQLiteQuery query, RoomDatabase database,
      String[] tables, int variant) {
    super(query, database, tables);
    this.variant = variant;
  }

  /**
   * Called with the cursor for one page; each branch walks it with moveToNext from its current
   * position, so the cursor must sit before its first row, and an empty cursor gives an empty
   * list.
   */
  @Override
  public final ArrayList convertRows(Cursor cursor) {
    // Shared by all branches and overwritten on each row; every one is assigned before the JpFile
    // that uses it is built, so no value carries over from a previous row.
    Double longitude;
    Double latitude;
    boolean video;
    Long phashcode;
    boolean isVideo;
    // Every case ends in a return, so no case falls through into the next.
    switch (this.variant) {
      // Positional layout: 0 filename, 1 filepath, 2 filesize, 3 isVideo, 4 modified time, 5
      // deemed-removal flag, 6 hashcode, 7 location-scanned flag, 8 latitude, 9 longitude, 10
      // phashcode; a query selecting these in another order would fill the wrong fields.
      case 0:
        // Sized from getCount, the number of rows in this page's cursor, so the list does not grow
        // while it is filled.
        ArrayList files = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          // The isNull check keeps SQL NULL as a Java null instead of relying on what getString
          // returns for it.
          String filename = cursor.isNull(0) ? null : cursor.getString(0);
          String filepath = cursor.isNull(1) ? null : cursor.getString(1);
          // Read with no null check, so filesize, modified time and the three flag columns are
          // read as if never NULL.
          long filesize = cursor.getLong(2);
          // SQLite has no boolean type; the flag is stored as an integer and any nonzero value is
          // true, so 1 gives true and 0 gives false.
          if (cursor.getInt(3) != 0) {
            isVideo = true;
          } else {
            isVideo = false;
          }
          long modifiedTime = cursor.getLong(4);
          boolean deemedRemoval;
          if (cursor.getInt(5) != 0) {
            deemedRemoval = true;
          } else {
            deemedRemoval = false;
          }
          String hashcode = cursor.isNull(6) ? null : cursor.getString(6);
          boolean locationScanned;
          if (cursor.getInt(7) != 0) {
            locationScanned = true;
          } else {
            locationScanned = false;
          }
          // Coordinates are boxed so a row with no location keeps null instead of 0.0, which is
          // itself a valid latitude.
          if (cursor.isNull(8)) {
            latitude = null;
          } else {
            latitude = Double.valueOf(cursor.getDouble(8));
          }
          if (cursor.isNull(9)) {
            longitude = null;
          } else {
            longitude = Double.valueOf(cursor.getDouble(9));
          }
          // phashcode is boxed as Long for the same reason: a NULL stays null rather than becoming
          // 0.
          if (cursor.isNull(10)) {
            phashcode = null;
          } else {
            phashcode = Long.valueOf(cursor.getLong(10));
          }
          // Arguments follow the same order as the column positions above, 0 through 10.
          files.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
        }
        return files;
      // Name-based layout: each of the eleven column indexes is looked up once per page, before
      // the loop, so the query may return them in any order or alongside extra columns.
      case 1:
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
        // query lacking any of these names fails before any row is read.
        int filenameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
        int filepathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
        int filesizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filesize");
        int isVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
        // Column names differ from field names here: the modified time lives in
        // modified_time_milli and the removal flag in isDeemedRemoval.
        int modifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_time_milli");
        int deemedRemovalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeemedRemoval");
        int hashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashcode");
        int locationScannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationScanned");
        int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        int phashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phashcode");
        ArrayList namedFiles = new ArrayList(cursor.getCount());
        // Same per-row conversion as the positional layout, reading through the looked-up indexes
        // instead of 0 to 10.
        while (cursor.moveToNext()) {
          String filename = cursor.isNull(filenameIndex) ? null : cursor.getString(filenameIndex);
          String filepath = cursor.isNull(filepathIndex) ? null : cursor.getString(filepathIndex);
          long filesize = cursor.getLong(filesizeIndex);
          if (cursor.getInt(isVideoIndex) != 0) {
            video = true;
          } else {
            video = false;
          }
          long modifiedTime = cursor.getLong(modifiedTimeIndex);
          boolean deemedRemoval;
          if (cursor.getInt(deemedRemovalIndex) != 0) {
            deemedRemoval = true;
          } else {
            deemedRemoval = false;
          }
          String hashcode = cursor.isNull(hashcodeIndex) ? null : cursor.getString(hashcodeIndex);
          boolean locationScanned;
          if (cursor.getInt(locationScannedIndex) != 0) {
            locationScanned = true;
          } else {
            locationScanned = false;
          }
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
          if (cursor.isNull(phashcodeIndex)) {
            phashcode = null;
          } else {
            phashcode = Long.valueOf(cursor.getLong(phashcodeIndex));
          }
          // Arguments are in the same order as in the positional branches, so both layouts yield
          // identical JpFile objects for the same row.
          namedFiles.add(new JpFile(filename, filepath, filesize, video, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
        }
        return namedFiles;
      // Same positional layout as variant 0; its query must select the same eleven columns in the
      // same order.
      case 2:
        ArrayList resultFiles = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          String filename = cursor.isNull(0) ? null : cursor.getString(0);
          String filepath = cursor.isNull(1) ? null : cursor.getString(1);
          long filesize = cursor.getLong(2);
          if (cursor.getInt(3) != 0) {
            isVideo = true;
          } else {
            isVideo = false;
          }
          long modifiedTime = cursor.getLong(4);
          boolean deemedRemoval;
          if (cursor.getInt(5) != 0) {
            deemedRemoval = true;
          } else {
            deemedRemoval = false;
          }
          String hashcode = cursor.isNull(6) ? null : cursor.getString(6);
          boolean locationScanned;
          if (cursor.getInt(7) != 0) {
            locationScanned = true;
          } else {
            locationScanned = false;
          }
          if (cursor.isNull(8)) {
            latitude = null;
          } else {
            latitude = Double.valueOf(cursor.getDouble(8));
          }
          if (cursor.isNull(9)) {
            longitude = null;
          } else {
            longitude = Double.valueOf(cursor.getDouble(9));
          }
          if (cursor.isNull(10)) {
            phashcode = null;
          } else {
            phashcode = Long.valueOf(cursor.getLong(10));
          }
          resultFiles.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
        }
        return resultFiles;
      // Same name-based lookup as variant 1, with the same requirement that all eleven named
      // columns exist in the result.
      case 3:
        int filenameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
        int filepathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
        int filesizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filesize");
        int isVideoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
        int modifiedTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified_time_milli");
        int deemedRemovalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeemedRemoval");
        int hashcodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hashcode");
        int locationScannedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "locationScanned");
        int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        int phashcodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phashcode");
        ArrayList columnFiles = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          String filename = cursor.isNull(filenameColumn) ? null : cursor.getString(filenameColumn);
          String filepath = cursor.isNull(filepathColumn) ? null : cursor.getString(filepathColumn);
          long filesize = cursor.getLong(filesizeColumn);
          if (cursor.getInt(isVideoColumn) != 0) {
            video = true;
          } else {
            video = false;
          }
          long modifiedTime = cursor.getLong(modifiedTimeColumn);
          boolean deemedRemoval;
          if (cursor.getInt(deemedRemovalColumn) != 0) {
            deemedRemoval = true;
          } else {
            deemedRemoval = false;
          }
          String hashcode = cursor.isNull(hashcodeColumn) ? null : cursor.getString(hashcodeColumn);
          boolean locationScanned;
          if (cursor.getInt(locationScannedColumn) != 0) {
            locationScanned = true;
          } else {
            locationScanned = false;
          }
          if (cursor.isNull(latitudeColumn)) {
            latitude = null;
          } else {
            latitude = Double.valueOf(cursor.getDouble(latitudeColumn));
          }
          if (cursor.isNull(longitudeColumn)) {
            longitude = null;
          } else {
            longitude = Double.valueOf(cursor.getDouble(longitudeColumn));
          }
          if (cursor.isNull(phashcodeColumn)) {
            phashcode = null;
          } else {
            phashcode = Long.valueOf(cursor.getLong(phashcodeColumn));
          }
          columnFiles.add(new JpFile(filename, filepath, filesize, video, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
        }
        return columnFiles;
      // Positional again, in the same column order as variant 0.
      case 4:
        ArrayList rows = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          String filename = cursor.isNull(0) ? null : cursor.getString(0);
          String filepath = cursor.isNull(1) ? null : cursor.getString(1);
          long filesize = cursor.getLong(2);
          if (cursor.getInt(3) != 0) {
            isVideo = true;
          } else {
            isVideo = false;
          }
          long modifiedTime = cursor.getLong(4);
          boolean deemedRemoval;
          if (cursor.getInt(5) != 0) {
            deemedRemoval = true;
          } else {
            deemedRemoval = false;
          }
          String hashcode = cursor.isNull(6) ? null : cursor.getString(6);
          boolean locationScanned;
          if (cursor.getInt(7) != 0) {
            locationScanned = true;
          } else {
            locationScanned = false;
          }
          if (cursor.isNull(8)) {
            latitude = null;
          } else {
            latitude = Double.valueOf(cursor.getDouble(8));
          }
          if (cursor.isNull(9)) {
            longitude = null;
          } else {
            longitude = Double.valueOf(cursor.getDouble(9));
          }
          if (cursor.isNull(10)) {
            phashcode = null;
          } else {
            phashcode = Long.valueOf(cursor.getLong(10));
          }
          rows.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
        }
        return rows;
      // Positional, in the same order as variant 0.
      case 5:
        ArrayList entries = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          String filename = cursor.isNull(0) ? null : cursor.getString(0);
          String filepath = cursor.isNull(1) ? null : cursor.getString(1);
          long filesize = cursor.getLong(2);
          if (cursor.getInt(3) != 0) {
            isVideo = true;
          } else {
            isVideo = false;
          }
          long modifiedTime = cursor.getLong(4);
          boolean deemedRemoval;
          if (cursor.getInt(5) != 0) {
            deemedRemoval = true;
          } else {
            deemedRemoval = false;
          }
          String hashcode = cursor.isNull(6) ? null : cursor.getString(6);
          boolean locationScanned;
          if (cursor.getInt(7) != 0) {
            locationScanned = true;
          } else {
            locationScanned = false;
          }
          if (cursor.isNull(8)) {
            latitude = null;
          } else {
            latitude = Double.valueOf(cursor.getDouble(8));
          }
          if (cursor.isNull(9)) {
            longitude = null;
          } else {
            longitude = Double.valueOf(cursor.getDouble(9));
          }
          if (cursor.isNull(10)) {
            phashcode = null;
          } else {
            phashcode = Long.valueOf(cursor.getLong(10));
          }
          entries.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
        }
        return entries;
      // Reached by any variant other than 0 to 5, including negative values; it uses the
      // positional order, so an unexpected variant still converts rows as long as the query's
      // columns follow that order.
      default:
        ArrayList items = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          String filename = cursor.isNull(0) ? null : cursor.getString(0);
          String filepath = cursor.isNull(1) ? null : cursor.getString(1);
          long filesize = cursor.getLong(2);
          if (cursor.getInt(3) != 0) {
            isVideo = true;
          } else {
            isVideo = false;
          }
          long modifiedTime = cursor.getLong(4);
          boolean deemedRemoval;
          if (cursor.getInt(5) != 0) {
            deemedRemoval = true;
          } else {
            deemedRemoval = false;
          }
          String hashcode = cursor.isNull(6) ? null : cursor.getString(6);
          boolean locationScanned;
          if (cursor.getInt(7) != 0) {
            locationScanned = true;
          } else {
            locationScanned = false;
          }
          if (cursor.isNull(8)) {
            latitude = null;
          } else {
            latitude = Double.valueOf(cursor.getDouble(8));
          }
          if (cursor.isNull(9)) {
            longitude = null;
          } else {
            longitude = Double.valueOf(cursor.getDouble(9));
          }
          if (cursor.isNull(10)) {
            phashcode = null;
          } else {
            phashcode = Long.valueOf(cursor.getLong(10));
          }
          items.add(new JpFile(filename, filepath, filesize, isVideo, modifiedTime, deemedRemoval, hashcode, locationScanned, latitude, longitude, phashcode));
        }
        return items;
    }
  }
}
