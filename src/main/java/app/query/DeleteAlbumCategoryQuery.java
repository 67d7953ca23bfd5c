package app.query;

import roomdb.SupportDatabase;

/**
 * One class serves two delete statements, and the type chosen at construction fixes which SQL text
 * is returned.
 */
public final class DeleteAlbumCategoryQuery extends androidx.room.c_2 {
    // 0 deletes by album path, anything else deletes all rows.
    public final int queryType;

    public DeleteAlbumCategoryQuery(SupportDatabase supportDatabase, int i) {
        super(supportDatabase);
        this.queryType = i;
    }

    @Override // androidx.room.c_2
    public final String c() {
        switch (this.queryType) {
            case 0:
                // The single placeholder must be bound to the album path before the statement
                // runs.
                return "DELETE FROM jpalbumcategory_table where albumpath = ?";
            default:
                // Without a WHERE clause this empties the whole category table.
                return "DELETE FROM jpalbumcategory_table";
        }
    }
}
