package dao;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.query.DuplicatedQueryTask;
import app.query.DuplicatedBatchTask;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The jpduplicated_table DAO. JpDatabase_Impl fills the slots: the database, the insertion adapter,
 * the delete-by-path adapter and the two delete statements (by hashcode, by path).
 */
public final class JpDuplicatedDao_Impl implements JpDuplicatedDao {
    public Object database;
    public Object insertAdapter;
    public Object changeAdapter;
    public Object deleteByHashcodeStatement;
    public Object deleteByFilepathStatement;

    @Override
    public LiveData getAll() {
        // ORDER BY hashcode keeps rows with the same hash next to each other, so each duplicate
        // group arrives contiguous.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `hashcode`, `filepath`, `filesize`, `isVideo`, `modified_time_milli` FROM jpduplicated_table ORDER BY hashcode", 0);
        // The LiveData re-runs the query whenever jpduplicated_table is invalidated. false means
        // the query runs outside a transaction.
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[]{"jpduplicated_table"}, false, new DuplicatedQueryTask(this, query, 0));
    }

    @Override
    public Object count(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(1) FROM jpduplicated_table", 0);
        // A plain read outside a transaction. The cancellation signal stops the query when the
        // coroutine is cancelled.
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new DuplicatedQueryTask(this, query, 1), continuation);
    }

    @Override
    public Object saveDuplicates(List items, Continuation continuation) {
        // true runs the whole batch inside one transaction, so it is written completely or not at
        // all.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new DuplicatedBatchTask(this, items, 0), continuation);
    }

    @Override
    public Object deleteAll(List items, Continuation continuation) {
        // Kind 1 of DuplicatedBatchTask runs in one transaction, like the insert.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new DuplicatedBatchTask(this, items, 1), continuation);
    }

    @Override
    public Object updateAll(List items, Continuation continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new DuplicatedBatchTask(this, items, 1), continuation);
    }
}
