/*
 * Tells Room how to build and check JpDatabase's schema. createAllTables issues the five tables'
 * SQL plus Room's master-table row, and dropAllTables removes the tables for a destructive
 * migration. onValidateSchema compares each table as read from SQLite with the columns expected
 * here. The lifecycle hooks forward to the callbacks registered on the database object, so this
 * delegate and the database share that callback list.
 */
package helper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sybevel.alvatix.database.JpDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * JpDatabase's schema: creates, drops and checks the five tables of the given version.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Source of the registered callbacks and target of the open notification in onOpen.
     */
    public final JpDatabase_Impl database;

    public OpenHelperDelegate(JpDatabase_Impl database, int version, int selector) {
        // Room compares this version with the file's stored version to choose between create,
        // migrate and open.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // filepath is the key, so there is one row per path; latitude, longitude and phashcode are
        // the only nullable columns, matching the validation below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `jpfile_table` (`filename` TEXT NOT NULL, `filepath` TEXT NOT NULL, `filesize` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `modified_time_milli` INTEGER NOT NULL, `isDeemedRemoval` INTEGER NOT NULL, `hashcode` TEXT NOT NULL, `locationScanned` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `phashcode` INTEGER, PRIMARY KEY(`filepath`))");
        // AUTOINCREMENT makes SQLite hand out a new id for each inserted album row without reusing
        // the ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `jpalbumcategory_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `albumgroup` TEXT NOT NULL, `albumname` TEXT NOT NULL, `albumpath` TEXT NOT NULL, `latestFilepath` TEXT NOT NULL, `albumsize` INTEGER NOT NULL, `count` INTEGER NOT NULL, `modified_time_milli` INTEGER NOT NULL, `icon_drawable` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `jpduplicated_table` (`hashcode` TEXT NOT NULL, `filepath` TEXT NOT NULL, `filesize` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `modified_time_milli` INTEGER NOT NULL, PRIMARY KEY(`filepath`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `jpoption_table` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `jpphash_table` (`filepath` TEXT NOT NULL, `phashcode` INTEGER, PRIMARY KEY(`filepath`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is what Room reads back on later opens to tell whether
        // the schema still matches this code; INSERT OR REPLACE keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74415aebe59766064369f4d4c5b3dcda')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `jpfile_table`");
        db.execSQL("DROP TABLE IF EXISTS `jpalbumcategory_table`");
        db.execSQL("DROP TABLE IF EXISTS `jpduplicated_table`");
        db.execSQL("DROP TABLE IF EXISTS `jpoption_table`");
        db.execSQL("DROP TABLE IF EXISTS `jpphash_table`");
        // Runs after the drops, so the callbacks see the emptied database.
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onDestructiveMigration(db);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Room's own open handling comes first, so the database is ready before any registered
        // callback touches it.
        database.onDatabaseOpened(db);
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onOpen(db);
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run; the schema created above declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Columns expected in jpfile_table; the last argument is the position in the primary key,
        // 1 for filepath and 0 for every column outside it.
        HashMap<String, TableInfo.Column> file = new HashMap<>(11);
        file.put("filename", column("filename", "TEXT", true, 0));
        file.put("filepath", column("filepath", "TEXT", true, 1));
        file.put("filesize", column("filesize", "INTEGER", true, 0));
        file.put("isVideo", column("isVideo", "INTEGER", true, 0));
        file.put("modified_time_milli", column("modified_time_milli", "INTEGER", true, 0));
        file.put("isDeemedRemoval", column("isDeemedRemoval", "INTEGER", true, 0));
        file.put("hashcode", column("hashcode", "TEXT", true, 0));
        file.put("locationScanned", column("locationScanned", "INTEGER", true, 0));
        file.put("latitude", column("latitude", "REAL", false, 0));
        file.put("longitude", column("longitude", "REAL", false, 0));
        file.put("phashcode", column("phashcode", "INTEGER", false, 0));
        RoomOpenHelper.ValidationResult result = check(db, "jpfile_table", file);
        // Checking stops at the first mismatching table and reports only that one.
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> album = new HashMap<>(9);
        // id is INTEGER NOT NULL with key position 1, matching the AUTOINCREMENT key of the CREATE
        // statement.
        album.put("id", column("id", "INTEGER", true, 1));
        album.put("albumgroup", column("albumgroup", "TEXT", true, 0));
        album.put("albumname", column("albumname", "TEXT", true, 0));
        album.put("albumpath", column("albumpath", "TEXT", true, 0));
        album.put("latestFilepath", column("latestFilepath", "TEXT", true, 0));
        album.put("albumsize", column("albumsize", "INTEGER", true, 0));
        album.put("count", column("count", "INTEGER", true, 0));
        album.put("modified_time_milli", column("modified_time_milli", "INTEGER", true, 0));
        album.put("icon_drawable", column("icon_drawable", "INTEGER", true, 0));
        result = check(db, "jpalbumcategory_table", album);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> duplicated = new HashMap<>(5);
        duplicated.put("hashcode", column("hashcode", "TEXT", true, 0));
        duplicated.put("filepath", column("filepath", "TEXT", true, 1));
        duplicated.put("filesize", column("filesize", "INTEGER", true, 0));
        duplicated.put("isVideo", column("isVideo", "INTEGER", true, 0));
        duplicated.put("modified_time_milli", column("modified_time_milli", "INTEGER", true, 0));
        result = check(db, "jpduplicated_table", duplicated);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> option = new HashMap<>(2);
        option.put("name", column("name", "TEXT", true, 1));
        option.put("value", column("value", "TEXT", true, 0));
        result = check(db, "jpoption_table", option);
        if (!result.isValid) {
            return result;
        }
        // phashcode is nullable here as in jpfile_table; a NOT NULL column found on disk would
        // fail the check.
        HashMap<String, TableInfo.Column> phash = new HashMap<>(2);
        phash.put("filepath", column("filepath", "TEXT", true, 1));
        phash.put("phashcode", column("phashcode", "INTEGER", false, 0));
        return check(db, "jpphash_table", phash);
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        // No default value is expected, and CREATED_FROM_ENTITY marks the column as built from
        // code rather than read from a database.
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, HashMap<String, TableInfo.Column> columns) {
        // Expected tables carry no foreign keys and no indices.
        TableInfo expected = new TableInfo(table, columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, table);
        if (!expected.equals(existing)) {
            // The message names the table and prints both descriptions; for example, a
            // jpfile_table lacking phashcode would list that column under Expected only.
            return new RoomOpenHelper.ValidationResult(false, table + "(com.sybevel.alvatix.database).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
