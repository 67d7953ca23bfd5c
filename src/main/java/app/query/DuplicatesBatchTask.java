package app.query;

import core.Unit;

import java.util.Collection;
import java.util.concurrent.Callable;

import roomdb.DuplicatedDao;
import roomdb.SupportDatabase;

/**
 * Runs a batch DAO call inside one transaction, so the batch is applied completely or not at all.
 */
public final class DuplicatesBatchTask implements Callable {
    public final Collection items;
    public final int taskType;
    public final android.support.v4.media.c_2 owner;

    public DuplicatesBatchTask(android.support.v4.media.c_2 owner, Collection collection, int i) {
        this.taskType = i;
        this.owner = owner;
        this.items = collection;
    }

    public final Unit runBatch() {
        Unit unit = Unit.INSTANCE;
        int i = this.taskType;
        Collection items = this.items;
        android.support.v4.media.c_2 owner = this.owner;
        switch (i) {
            // Type 0 passes the items to the DAO held in owner.c through handleAll.
            case 0:
                ((SupportDatabase) owner.a).beginTransaction();
                try {
                    ((DuplicatedDao) owner.c).handleAll(items);
                    ((SupportDatabase) owner.a).setTransactionSuccessful();
                } finally {
                    ((SupportDatabase) owner.a).endTransaction();
                }
                return unit;
            // Any other type inserts through the DAO held in owner.b.
            default:
                ((SupportDatabase) owner.a).beginTransaction();
                try {
                    ((DuplicatedDao) owner.b).insertAll(items);
                    ((SupportDatabase) owner.a).setTransactionSuccessful();
                } finally {
                    ((SupportDatabase) owner.a).endTransaction();
                }
                return unit;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.taskType;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                runBatch();
                return unit;
            default:
                runBatch();
                return unit;
        }
    }
}
