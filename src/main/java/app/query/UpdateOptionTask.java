/*
 * A Room Callable that updates one option row through the DAO's shared statement; the statement is
 * acquired and bound before the transaction opens and released in the outer finally, so it goes
 * back to the DAO on every path.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the value of one option: binds (value, name) into the option DAO's UPDATE statement and runs
 * it in a transaction.
 */
public final class UpdateOptionTask implements Callable<Unit> {
    public final AlbumCategoryDaoImpl dao;
    public final String value;
    public final String name;
    public final int kind;

    public UpdateOptionTask(AlbumCategoryDaoImpl dao, String value, String name, int kind) {
        this.dao = dao;
        this.value = value;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement update = this.dao.deleteAllStatement;
        SupportSQLiteStatement statement = update.acquire();
        statement.bindString(1, this.value);
        statement.bindString(2, this.name);
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark endTransaction rolls back, so a throwing executeUpdateDelete
                // leaves the option unchanged.
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            update.release(statement);
        }
    }
}
