package app.query;

import core.Unit;

import java.util.Collection;
import java.util.concurrent.Callable;

import roomdb.DuplicatedDao;
import roomdb.SupportDatabase;

/**
 * Both task types write the whole collection inside one database transaction.
 */
public final class ImagesBatchTask implements Callable {
    public final Collection items;
    public final int taskType;
    public final ModelBuilder builder;

    public ImagesBatchTask(ModelBuilder modelBuilder, Collection collection, int i) {
        this.taskType = i;
        this.builder = modelBuilder;
        this.items = collection;
    }

    public final Unit runBatch() {
        Unit unit = Unit.INSTANCE;
        int i = this.taskType;
        Collection items = this.items;
        ModelBuilder modelBuilder = this.builder;
        switch (i) {
            // Type 0 inserts through the DAO held in secondary.
            case 0:
                ((SupportDatabase) modelBuilder.primary).beginTransaction();
                try {
                    ((DuplicatedDao) modelBuilder.secondary).insertAll(items);
                    ((SupportDatabase) modelBuilder.primary).setTransactionSuccessful();
                } finally {
                    ((SupportDatabase) modelBuilder.primary).endTransaction();
                }
                return unit;
            // Any other type uses the DAO held in quaternary and its handleAll method.
            default:
                ((SupportDatabase) modelBuilder.primary).beginTransaction();
                try {
                    ((DuplicatedDao) modelBuilder.quaternary).handleAll(items);
                    ((SupportDatabase) modelBuilder.primary).setTransactionSuccessful();
                } finally {
                    ((SupportDatabase) modelBuilder.primary).endTransaction();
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
