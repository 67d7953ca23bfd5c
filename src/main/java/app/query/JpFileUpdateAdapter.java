/*
 * Binds JpFile entities to one of two filepath-keyed statements: variant 0 deletes the row with
 * the entity's path, and any other variant rewrites all eleven columns of that row. Room's
 * EntityDeletionOrUpdateAdapter takes its statement from createQuery and calls bind once per
 * entity. bind hands off to bindFile, which checks the same variant so that the bindings match the
 * query.
 */
package app.query;

import com.sybevel.alvatix.database.JpFile;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Typed on Object, so bind casts each entity to JpFile; passing any other type throws
 * ClassCastException.
 */
public final class JpFileUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  // 0 deletes a file row by path, any other value updates it.
  public final int variant;

  public JpFileUpdateAdapter(RoomDatabase roomDatabase, int variant) {
    super(roomDatabase);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        return "DELETE FROM `jpfile_table` WHERE `filepath` = ?";
      default:
        // Twelve placeholders: eleven for the SET list and the twelfth for the WHERE path; with OR
        // REPLACE, a row that would break a uniqueness constraint is deleted so the update can go
        // through.
        return "UPDATE OR REPLACE `jpfile_table` SET `filename` = ?,`filepath` = ?,`filesize` = ?,`isVideo` = ?,`modified_time_milli` = ?,`isDeemedRemoval` = ?,`hashcode` = ?,`locationScanned` = ?,`latitude` = ?,`longitude` = ?,`phashcode` = ? WHERE `filepath` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
    // Both cases make the same call; bindFile switches on variant itself to bind what its
    // statement expects.
    switch (variant) {
      case 0:
        bindFile(supportSQLiteStatement, (JpFile) entity);
        return;
      default:
        bindFile(supportSQLiteStatement, (JpFile) entity);
        return;
    }
  }

  /**
   * Parameter indexes are 1-based and must match the placeholder order in createQuery.
   */
  public final void bindFile(SupportSQLiteStatement supportSQLiteStatement, JpFile jpFile) {
    int videoValue;
    int removalValue;
    int locationValue = 1;
    switch (variant) {
      case 0:
        String path = jpFile.filepath;
        if (path == null) {
          supportSQLiteStatement.bindNull(1);
          return;
        } else {
          supportSQLiteStatement.bindString(1, path);
          return;
        }
      default:
        String filename = jpFile.filename;
        if (filename == null) {
          supportSQLiteStatement.bindNull(1);
        } else {
          supportSQLiteStatement.bindString(1, filename);
        }
        // filepath is bound both at 2 and again at 12, so the SET and WHERE values are equal and
        // an update never moves a row to another path.
        String filepath = jpFile.filepath;
        if (filepath == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, filepath);
        }
        supportSQLiteStatement.bindLong(3, jpFile.filesize);
        // Flags are stored as 1 or 0, which convertRows reads back with nonzero meaning true.
        if (jpFile.isVideo) {
          videoValue = 1;
        } else {
          videoValue = 0;
        }
        supportSQLiteStatement.bindLong(4, videoValue);
        supportSQLiteStatement.bindLong(5, jpFile.modifiedTimeMilli);
        if (jpFile.isDeemedRemoval) {
          removalValue = 1;
        } else {
          removalValue = 0;
        }
        supportSQLiteStatement.bindLong(6, removalValue);
        String hashcode = jpFile.hashcode;
        if (hashcode == null) {
          supportSQLiteStatement.bindNull(7);
        } else {
          supportSQLiteStatement.bindString(7, hashcode);
        }
        if (!jpFile.locationScanned) {
          locationValue = 0;
        }
        supportSQLiteStatement.bindLong(8, locationValue);
        Double latitude = jpFile.latitude;
        if (latitude == null) {
          supportSQLiteStatement.bindNull(9);
        } else {
          supportSQLiteStatement.bindDouble(9, latitude.doubleValue());
        }
        Double longitude = jpFile.longitude;
        if (longitude == null) {
          supportSQLiteStatement.bindNull(10);
        } else {
          supportSQLiteStatement.bindDouble(10, longitude.doubleValue());
        }
        Long phashcode = jpFile.phashcode;
        if (phashcode == null) {
          supportSQLiteStatement.bindNull(11);
        } else {
          supportSQLiteStatement.bindLong(11, phashcode.longValue());
        }
        // The path is bound again for the WHERE clause.
        if (filepath == null) {
          // With NULL here the WHERE clause compares filepath = NULL, which is never true in SQL,
          // so no row is changed.
          supportSQLiteStatement.bindNull(12);
          return;
        } else {
          supportSQLiteStatement.bindString(12, filepath);
          return;
        }
    }
  }
}
