/*
 * Supplies Room with a DELETE by filepath for one of two tables and binds the entity's filepath
 * into its single placeholder; createQuery and bind branch on the same kind field, so any kind
 * other than 1 targets jpphash_table.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sybevel.alvatix.database.JpDuplicated;
import com.sybevel.alvatix.database.JpPHash;

/**
 * Deletion adapter by primary key, chosen by kind: 1 duplicated row, 2 pHash row (both keyed by
 * filepath).
 */
public final class EntityChangeAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    public final Object owner;

    public EntityChangeAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 1:
                return "DELETE FROM `jpduplicated_table` WHERE `filepath` = ?";
            default:
                return "DELETE FROM `jpphash_table` WHERE `filepath` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 1:
                // The entity must match the kind: a JpPHash given to a kind-1 adapter fails this
                // cast with ClassCastException before any value is bound.
                statement.bindString(1, ((JpDuplicated) entity).filepath);
                return;
            default:
                statement.bindString(1, ((JpPHash) entity).filepath);
        }
    }
}
