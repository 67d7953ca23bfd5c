/*
 * Supplies one reusable statement for jpoption_table keyed on name: variant 0 deletes the named
 * row, and any other variant sets its value, binding the value first and the name second.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class JpOptionStatements extends SharedSQLiteStatement {
  // Selects which of the statements below is used.
  public final int variant;

  public JpOptionStatements(RoomDatabase roomDatabase, int variant) {
    super(roomDatabase);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    switch (this.variant) {
      case 0:
        return "DELETE FROM jpoption_table where name = ?";
      default:
        return "UPDATE jpoption_table set value  = ? where name = ?";
    }
  }
}
