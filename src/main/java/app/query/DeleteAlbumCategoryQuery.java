/*
 * Supplies the SQL for one of two deletes on jpalbumcategory_table, chosen by queryType, as a Room
 * shared statement that is compiled once and reused.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAlbumCategoryQuery extends SharedSQLiteStatement {
    // 0 deletes by album path, anything else deletes all rows.
    public final int queryType;

    public DeleteAlbumCategoryQuery(RoomDatabase supportDatabase, int queryType) {
        super(supportDatabase);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        // The path variant has one ? slot that the caller must bind before executing it; the other
        // variant has none.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM jpalbumcategory_table where albumpath = ?";
            default:
                return "DELETE FROM jpalbumcategory_table";
        }
    }
}
