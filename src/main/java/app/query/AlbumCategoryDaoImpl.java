/*
 * Implements album-category and option data access on a Room database by wrapping each operation
 * in a callable and handing it to CoroutinesRoom.execute, which runs it off the caller's thread
 * and resumes the given continuation with the result. Writes pass true, so Room wraps them in a
 * transaction. Reads pass false with a CancellationSignal, so cancelling the coroutine can abort
 * the query. Each QueryCallable gets this DAO, a type code and one argument: a path, an entity, a
 * collection, a prepared query or null. The constructor decides which delete statements and insert
 * adapter the public fields hold.
 */
package app.query;

import adapter.EntityInsertAdapter;

import android.os.CancellationSignal;

import callables.QueryCallable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sybevel.alvatix.database.JpOption;

import java.util.Collection;

import kotlin.coroutines.Continuation;

public final class AlbumCategoryDaoImpl implements AlbumCategoryDao {
    public final RoomDatabase database;
    /**
     * Both statement fields are SharedSQLiteStatement instances, whose compiled SQL Room reuses
     * across calls; the SQL they hold depends on daoType, so the field names do not fix their
     * queries.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByPathStatement;
    public final EntityInsertAdapter insertAdapter;

    /**
     * A daoType of 1 selects the JpOptionStatements deletes and adapter type 10; any other value selects
     * DeleteAlbumCategoryQuery and adapter type 7.
     */
    public AlbumCategoryDaoImpl(RoomDatabase supportDatabase, int daoType) {
        // Each branch assigns all four final fields exactly once; the early return keeps the
        // daoType 1 assignments below from running a second time, which the compiler would reject
        // for final fields.
        if (daoType != 1) {
            this.database = supportDatabase;
            this.insertAdapter = new EntityInsertAdapter(this, supportDatabase, 7);
            this.deleteByPathStatement = new DeleteAlbumCategoryQuery(supportDatabase, 0);
            this.deleteAllStatement = new DeleteAlbumCategoryQuery(supportDatabase, 1);
            return;
        }
        this.database = supportDatabase;
        this.insertAdapter = new EntityInsertAdapter(this, supportDatabase, 10);
        this.deleteByPathStatement = new JpOptionStatements(supportDatabase, 0);
        this.deleteAllStatement = new JpOptionStatements(supportDatabase, 1);
    }

    /**
     * Runs as a suspending write in a transaction (CoroutinesRoom.execute); callable type
     * 16 carries the path.
     */
    public final Object deleteByPath(String nameOrPath, Continuation continuation) {
        QueryCallable queryCallable = new QueryCallable(this, 16, nameOrPath);
        return CoroutinesRoom.execute(this.database, true, queryCallable, continuation);
    }

    public final Object getOption(String optionName, Continuation continuation) {
        // Acquires a query from Room's shared pool with one bind slot, for the option name.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM jpoption_table where name = ?", 1);
        // A null name is bound as SQL NULL; since NULL = NULL is not true in SQL, such a lookup
        // matches no rows.
        if (optionName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, optionName);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryCallable queryCallable = new QueryCallable(this, 17, acquire);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryCallable, continuation);
    }

    public final Object getAllAlbumCategories(Continuation continuation) {
        // Lists every category with zero bind arguments, newest modified_time_milli first; rows
        // with times 300, 100 and 200 come back as 300, 200, 100.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `jpalbumcategory_table`.`id` AS `id`, `jpalbumcategory_table`.`albumgroup` AS `albumgroup`, `jpalbumcategory_table`.`albumname` AS `albumname`, `jpalbumcategory_table`.`albumpath` AS `albumpath`, `jpalbumcategory_table`.`latestFilepath` AS `latestFilepath`, `jpalbumcategory_table`.`albumsize` AS `albumsize`, `jpalbumcategory_table`.`count` AS `count`, `jpalbumcategory_table`.`modified_time_milli` AS `modified_time_milli`, `jpalbumcategory_table`.`icon_drawable` AS `icon_drawable` FROM jpalbumcategory_table ORDER BY modified_time_milli DESC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryCallable queryCallable = new QueryCallable(this, 13, acquire);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryCallable, continuation);
    }

    public final Object insertOption(JpOption jpOption, Continuation continuation) {
        QueryCallable queryCallable = new QueryCallable(this, 15, jpOption);
        return CoroutinesRoom.execute(this.database, true, queryCallable, continuation);
    }

    public final Object updateOption(String optionName, String optionValue, Continuation continuation) {
        // The two strings are passed to the task in reverse order, value before name, the order
        // its UPDATE binds them in.
        UpdateOptionTask updateOptionTask = new UpdateOptionTask(this, optionValue, optionName, 10);
        return CoroutinesRoom.execute(this.database, true, updateOptionTask, continuation);
    }

    public final Object insertAll(Collection collection, Continuation continuation) {
        QueryCallable queryCallable = new QueryCallable(this, 12, collection);
        return CoroutinesRoom.execute(this.database, true, queryCallable, continuation);
    }

    public final Object deleteAll(Continuation continuation) {
        // This operation needs no argument, so null fills the callable's argument slot; like the
        // other mutations, the work runs in a write transaction.
        QueryCallable queryCallable = new QueryCallable(this, 18, null);
        return CoroutinesRoom.execute(this.database, true, queryCallable, continuation);
    }
}
