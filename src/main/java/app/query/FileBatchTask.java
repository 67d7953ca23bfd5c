/*
 * Runs one batch write of a JpFileQuery_Impl's entities as a Callable, choosing delete, update or
 * insert by taskType and wrapping the adapter call in a single transaction.
 */
package app.query;

import android.support.v4.media.JpFileQuery_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class FileBatchTask implements Callable {
    public final Collection items;
    public final int taskType;
    /**
     * owner supplies the database and all three adapters; the task keeps no database state of its
     * own.
     */
    public final JpFileQuery_Impl owner;

    public FileBatchTask(JpFileQuery_Impl owner, Collection items, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.items = items;
    }

    public final Unit runBatch() {
        Unit unit = Unit.INSTANCE;
        Collection items = this.items;
        JpFileQuery_Impl owner = this.owner;
        switch (this.taskType) {
            // Type 0 deletes the items through the delete adapter held in owner.deletionAdapter.
            case 0:
                ((RoomDatabase) owner.database).beginTransaction();
                // The begin, setTransactionSuccessful, finally endTransaction sequence makes the
                // batch all-or-nothing: an exception from the adapter skips the success mark, and
                // endTransaction then rolls back every row already handled.
                try {
                    ((EntityDeletionOrUpdateAdapter) owner.deletionAdapter).handleMultiple(items);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return unit;
            // Type 2 updates the items through the update adapter held in owner.updateAdapter.
            case 2:
                ((RoomDatabase) owner.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) owner.updateAdapter).handleMultiple(items);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return unit;
            // Any other type inserts through the insert adapter held in owner.insertionAdapter.
            default:
                ((RoomDatabase) owner.database).beginTransaction();
                // Reached for type 1 and for every type other than 0 and 2, so an unrecognized
                // type inserts rather than failing.
                try {
                    ((EntityInsertionAdapter) owner.insertionAdapter).insert(items);
                    ((RoomDatabase) owner.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.database).endTransaction();
                }
                return unit;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches return Unit.INSTANCE after the batch, so the result carries no row counts
        // or ids; failures surface only as exceptions.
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
