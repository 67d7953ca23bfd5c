package app.query;

import db.SupportDatabase;

/**
 * Options are looked up by name, so each statement affects only rows with that exact name.
 */
public final class JpOptionStatements extends androidx.room.c_2 {
  // Selects which of the statements below is used.
  public final int variant;

  public JpOptionStatements(SupportDatabase roomDatabase, int variant) {
    super(roomDatabase);
    this.variant = variant;
  }

  @Override
  public final String c() {
    switch (this.variant) {
      case 0:
        return "DELETE FROM jpoption_table where name = ?";
      default:
        // Parameter 1 is the new value and parameter 2 is the name; swapping them changes a
        // different row.
        return "UPDATE jpoption_table set value  = ? where name = ?";
    }
  }
}
