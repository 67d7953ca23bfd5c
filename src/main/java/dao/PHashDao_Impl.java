package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import callables.QueryCallable;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The jpphash_table DAO. JpDatabase_Impl fills the slots: the database, the insertion adapter and
 * the delete-by-path adapter.
 */
public final class PHashDao_Impl implements PHashDao {
    public Object database;
    public Object insertAdapter;
    public Object changeAdapter;

    @Override
    public Object insertHashes(List hashes, Continuation continuation) {
        // true runs the insert of the whole list inside one transaction.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new QueryCallable(this, 0, hashes), continuation);
    }
}
