/*
 * Supplies one reusable SQL statement for jpfile_table, picked by variant: clear the table, delete
 * one row by path, set a row's hashcode, or, for any other value, set its removal flag; callers
 * bind each ? in order.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class JpFileStatements extends SharedSQLiteStatement {
  // Selects which of the statements below is used.
  public final int variant;

  public JpFileStatements(RoomDatabase roomDatabase, int variant) {
    super(roomDatabase);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        return "DELETE FROM jpfile_table";
      case 1:
        return "DELETE FROM jpfile_table where filepath = ?";
      case 2:
        return "UPDATE jpfile_table set hashcode = ? where filepath = ?";
      default:
        return "UPDATE jpfile_table set isDeemedRemoval = ? where filepath = ?";
    }
  }
}
