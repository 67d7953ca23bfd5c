/*
 * Supplies the SQL for deleting jpduplicated_table rows by a single bound key, chosen by
 * queryType, as a reusable Room shared statement.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDuplicatedQuery extends SharedSQLiteStatement {
    // 0 deletes by hash code, anything else deletes by file path.
    public final int queryType;

    public DeleteDuplicatedQuery(RoomDatabase supportDatabase, int queryType) {
        super(supportDatabase);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        // Both variants have one ? slot, so every caller binds exactly one value; only type 0
        // matches on hashcode.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM jpduplicated_table where hashcode = ?";
            default:
                return "DELETE FROM jpduplicated_table where filepath = ?";
        }
    }
}
