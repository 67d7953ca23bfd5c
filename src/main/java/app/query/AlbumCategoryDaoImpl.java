package app.query;

import adapters.TableInsertionAdapter;

import android.os.CancellationSignal;

import callables.QueryCallable;

import com.sybevel.alvatix.database.JpOption;

import coroutines.Continuation;

import queryhelpers.QueryAcquirer;

import roomdb.SqlQuery;
import roomdb.SupportDatabase;

import tasks.UpdateOptionTask;

import java.util.TreeMap;

public final class AlbumCategoryDaoImpl implements AlbumCategoryDao {
    public final SupportDatabase database;
    public final androidx.room.c_2 deleteAllStatement;
    public final androidx.room.c_2 deleteByPathStatement;
    public final TableInsertionAdapter AlbumCategoryAdapter;

    /**
     * A type of 1 selects the StatementQuery deletes and adapter type 10; any other value selects
     * DeleteAlbumCategoryQuery and adapter type 7.
     */
    public AlbumCategoryDaoImpl(SupportDatabase supportDatabase, int i) {
        if (i != 1) {
            this.database = supportDatabase;
            this.AlbumCategoryAdapter = new TableInsertionAdapter(this, supportDatabase, 7);
            this.deleteByPathStatement = new DeleteAlbumCategoryQuery(supportDatabase, 0);
            // Type 1 falls into the default branch of DeleteAlbumCategoryQuery, which is the
            // unfiltered delete.
            this.deleteAllStatement = new DeleteAlbumCategoryQuery(supportDatabase, 1);
            return;
        }
        this.database = supportDatabase;
        this.AlbumCategoryAdapter = new TableInsertionAdapter(this, supportDatabase, 10);
        this.deleteByPathStatement = new StatementQuery(supportDatabase, 0);
        this.deleteAllStatement = new StatementQuery(supportDatabase, 1);
    }

    /**
     * Runs as a suspending write through the second androidx.room.a_2 entry point; callable type
     * 16 carries the path.
     */
    public final Object deleteByPath(String str, Continuation continuation) {
        QueryCallable rownumberCallable = new QueryCallable(this, 16, str);
        return androidx.room.a_2.b(this.database, rownumberCallable, continuation);
    }

    public final Object getOption(String str, Continuation continuation) {
        TreeMap treeMap = SqlQuery.queryPool;
        // The acquired query has one argument slot, matching the single placeholder for the option
        // name.
        SqlQuery acquire = QueryAcquirer.acquire(1, "SELECT * FROM jpoption_table where name = ?");
        // A null name is bound as SQL NULL, and "name = NULL" matches no row.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // A fresh signal per call lets this read be cancelled independently of other queries.
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryCallable rownumberCallable = new QueryCallable(this, 17, acquire);
        return androidx.room.a_2.a(this.database, cancellationSignal, rownumberCallable, continuation);
    }

    public final Object getAllAlbumCategories(Continuation continuation) {
        TreeMap treeMap = SqlQuery.queryPool;
        // The query takes no arguments and lists newest-modified albums first; the column aliases
        // keep the names the row reader expects.
        SqlQuery acquire = QueryAcquirer.acquire(0, "SELECT `jpalbumcategory_table`.`id` AS `id`, `jpalbumcategory_table`.`albumgroup` AS `albumgroup`, `jpalbumcategory_table`.`albumname` AS `albumname`, `jpalbumcategory_table`.`albumpath` AS `albumpath`, `jpalbumcategory_table`.`latestFilepath` AS `latestFilepath`, `jpalbumcategory_table`.`albumsize` AS `albumsize`, `jpalbumcategory_table`.`count` AS `count`, `jpalbumcategory_table`.`modified_time_milli` AS `modified_time_milli`, `jpalbumcategory_table`.`icon_drawable` AS `icon_drawable` FROM jpalbumcategory_table ORDER BY modified_time_milli DESC");
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryCallable rownumberCallable = new QueryCallable(this, 13, acquire);
        return androidx.room.a_2.a(this.database, cancellationSignal, rownumberCallable, continuation);
    }

    public final Object insertOption(JpOption jpOption, Continuation continuation) {
        QueryCallable rownumberCallable = new QueryCallable(this, 15, jpOption);
        return androidx.room.a_2.b(this.database, rownumberCallable, continuation);
    }

    public final Object updateAlbumPath(String str, String str2, Continuation continuation) {
        // The two strings are passed to the task in reverse order, new path before old, so check
        // the task before swapping them.
        UpdateOptionTask updateOptionTask = new UpdateOptionTask(this, str2, str, 10);
        return androidx.room.a_2.b(this.database, updateOptionTask, continuation);
    }
}
