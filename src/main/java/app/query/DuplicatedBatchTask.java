/*
 * Wraps one batch write on a JpDuplicatedDao_Impl's adapters in a single database transaction and
 * exposes it as a Callable, with taskType picking the adapter.
 */
package app.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import dao.JpDuplicatedDao_Impl;

import kotlin.Unit;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class DuplicatedBatchTask implements Callable {
    /**
     * The whole collection goes to the adapter in one call; an empty collection still opens and
     * commits an empty transaction.
     */
    public final Collection items;
    public final int taskType;
    public final JpDuplicatedDao_Impl dao;

    public DuplicatedBatchTask(JpDuplicatedDao_Impl dao, Collection items, int taskType) {
        this.taskType = taskType;
        this.dao = dao;
        this.items = items;
    }

    public final Unit runBatch() {
        Unit unit = Unit.INSTANCE;
        Collection items = this.items;
        JpDuplicatedDao_Impl dao = this.dao;
        switch (this.taskType) {
            // Type 0 inserts through the DAO's insert adapter.
            case 0:
                ((RoomDatabase) dao.database).beginTransaction();
                // setTransactionSuccessful runs only after the adapter has handled the whole
                // batch; if it throws, endTransaction in finally rolls back every row of the
                // batch, so a partial batch is not committed.
                try {
                    ((EntityInsertionAdapter) dao.insertAdapter).insert(items);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                return unit;
            // Any other type goes through the DAO's change adapter and its handleMultiple method.
            default:
                ((RoomDatabase) dao.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.changeAdapter).handleMultiple(items);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                return unit;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches run the batch and return Unit.INSTANCE, so call never yields null; any
        // exception from the batch propagates to whoever invoked the callable.
        Unit unit = Unit.INSTANCE;
        switch (this.taskType) {
            case 0:
                runBatch();
                return unit;
            default:
                runBatch();
                return unit;
        }
    }
}
