/*
 * Provides Room's INSERT OR REPLACE text and its value binding for five tables, switching on one
 * kind field in both createQuery and bind so each query's placeholders are filled in its own
 * column order. Room calls createQuery for its shared statement and bind once per inserted entity,
 * casting the entity to the class the kind implies. Any kind other than 7 to 10 falls through to
 * the pHash table.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sybevel.alvatix.database.JpAlbumCategory;
import com.sybevel.alvatix.database.JpDuplicated;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.database.JpOption;
import com.sybevel.alvatix.database.JpPHash;

/**
 * Insertion adapter of one entity table, chosen by kind: 7 album category, 8 duplicated, 9 file,
 * 10 option, 11 pHash. A row with the same primary key is replaced.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;
    public final Object owner;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 7:
                // A zero id lets SQLite pick the next one.
                return "INSERT OR REPLACE INTO `jpalbumcategory_table` (`id`,`albumgroup`,`albumname`,`albumpath`,`latestFilepath`,`albumsize`,`count`,`modified_time_milli`,`icon_drawable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `jpduplicated_table` (`hashcode`,`filepath`,`filesize`,`isVideo`,`modified_time_milli`) VALUES (?,?,?,?,?)";
            case 9:
                // Eleven columns, bound in this order by case 9 below and selected in the same
                // order by the COLUMNS constant of JpFileQuery_Impl; adding or moving a column
                // means changing all three.
                return "INSERT OR REPLACE INTO `jpfile_table` (`filename`,`filepath`,`filesize`,`isVideo`,`modified_time_milli`,`isDeemedRemoval`,`hashcode`,`locationScanned`,`latitude`,`longitude`,`phashcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `jpoption_table` (`name`,`value`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `jpphash_table` (`filepath`,`phashcode`) VALUES (?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 7: {
                JpAlbumCategory album = (JpAlbumCategory) entity;
                // Example: an album with id 0 gets a key chosen by SQLite through nullif, while id
                // 5 is written as given and, under OR REPLACE, can overwrite a row already keyed
                // 5.
                statement.bindLong(1, album.id);
                // String fields go through bindString with no null branch, so they must be
                // non-null; only the nullable boxes latitude, longitude and phashcode get
                // bindNull.
                statement.bindString(2, album.albumGroup);
                statement.bindString(3, album.albumName);
                statement.bindString(4, album.albumPath);
                statement.bindString(5, album.latestFilepath);
                statement.bindLong(6, album.albumSize);
                statement.bindLong(7, album.count);
                statement.bindLong(8, album.modifiedTimeMilli);
                statement.bindLong(9, album.iconDrawable);
                return;
            }
            case 8: {
                JpDuplicated duplicated = (JpDuplicated) entity;
                statement.bindString(1, duplicated.hashcode);
                statement.bindString(2, duplicated.filepath);
                statement.bindLong(3, duplicated.filesize);
                // Booleans are stored as integers, so true reads back as 1 and false as 0 in
                // queries such as isVideo = 0.
                statement.bindLong(4, duplicated.isVideo ? 1 : 0);
                statement.bindLong(5, duplicated.modifiedTimeMilli);
                return;
            }
            case 9: {
                JpFile file = (JpFile) entity;
                statement.bindString(1, file.filename);
                statement.bindString(2, file.filepath);
                statement.bindLong(3, file.filesize);
                statement.bindLong(4, file.isVideo ? 1 : 0);
                statement.bindLong(5, file.modifiedTimeMilli);
                statement.bindLong(6, file.isDeemedRemoval ? 1 : 0);
                statement.bindString(7, file.hashcode);
                statement.bindLong(8, file.locationScanned ? 1 : 0);
                // A null box is bound as SQL NULL instead of being unboxed, which would throw
                // NullPointerException; getLocated relies on these NULLs to leave out photos
                // without a position.
                if (file.latitude == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, file.latitude);
                }
                if (file.longitude == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, file.longitude);
                }
                if (file.phashcode == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, file.phashcode);
                }
                return;
            }
            case 10: {
                JpOption option = (JpOption) entity;
                statement.bindString(1, option.name);
                statement.bindString(2, option.value);
                return;
            }
            default: {
                JpPHash hash = (JpPHash) entity;
                statement.bindString(1, hash.filepath);
                // A stored NULL here and a missing jpphash_table row read alike, as NULL, through
                // the LEFT OUTER JOIN of getAllPhotoFiles.
                if (hash.phashcode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, hash.phashcode);
                }
            }
        }
    }
}
