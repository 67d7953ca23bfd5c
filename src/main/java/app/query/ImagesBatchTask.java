package app.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import dao.JpDuplicatedDao_Impl;

import kotlin.Unit;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Both task types write the whole collection inside one database transaction.
 */
public final class ImagesBatchTask implements Callable {
    public final Collection items;
    public final int taskType;
    public final JpDuplicatedDao_Impl builder;

    public ImagesBatchTask(JpDuplicatedDao_Impl modelBuilder, Collection collection, int i) {
        this.taskType = i;
        this.builder = modelBuilder;
        this.items = collection;
    }

    public final Unit runBatch() {
        Unit unit = Unit.INSTANCE;
        int i = this.taskType;
        Collection items = this.items;
        JpDuplicatedDao_Impl modelBuilder = this.builder;
        switch (i) {
            // Type 0 inserts through the DAO held in secondary.
            case 0:
                ((RoomDatabase) modelBuilder.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) modelBuilder.insertAdapter).insert(items);
                    ((RoomDatabase) modelBuilder.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) modelBuilder.database).endTransaction();
                }
                return unit;
            // Any other type uses the DAO held in quaternary and its handleAll method.
            default:
                ((RoomDatabase) modelBuilder.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) modelBuilder.changeAdapter).handleMultiple(items);
                    ((RoomDatabase) modelBuilder.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) modelBuilder.database).endTransaction();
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
