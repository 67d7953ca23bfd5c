/*
 * Holds one album entry: an id, group, name and path strings, the path of a latest file, a total
 * size, an item count, a modification time and an int icon value. Equality and hashing cover all
 * nine fields. Three of them (latestFilepath, albumSize and modifiedTimeMilli) stay writable after
 * construction, so changing one also changes what equals and hashCode return.
 */
package com.sybevel.alvatix.database;

import kotlin.jvm.internal.Intrinsics;

public final class JpAlbumCategory {
    public final long id;

    public final String albumGroup;

    public final String albumName;

    public final String albumPath;

    /**
     * Writable, yet part of equals and hashCode. Updating it while the object is a HashSet member
     * or a HashMap key leaves the entry under its old hash.
     */
    public String latestFilepath;

    public long albumSize;

    public final int count;

    public long modifiedTimeMilli;

    public final int iconDrawable;

    public JpAlbumCategory(long id,
                           String albumGroup,
                           String albumName,
                           String albumPath,
                           String latestFilepath,
                           long albumSize,
                           int count,
                           long modifiedTimeMilli,
                           int iconDrawable) {
        // Each of the four strings is checked up front, and a null one fails the constructor with
        // an exception naming the parameter. That is why hashCode and equals can dereference these
        // strings without null checks.
        Intrinsics.checkNotNullParameter(albumGroup, "albumgroup");
        Intrinsics.checkNotNullParameter(albumName, "albumname");
        Intrinsics.checkNotNullParameter(albumPath, "albumpath");
        Intrinsics.checkNotNullParameter(latestFilepath, "latestFilepath");

        this.id = id;
        this.albumGroup = albumGroup;
        this.albumName = albumName;
        this.albumPath = albumPath;
        this.latestFilepath = latestFilepath;
        this.albumSize = albumSize;
        this.count = count;
        this.modifiedTimeMilli = modifiedTimeMilli;
        this.iconDrawable = iconDrawable;
    }

    public final int hashCode() {
        long longValue = this.id;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. For id 0x1_0000_0005 the halves 1 and 5 give 4. Each later field is mixed in by
        // multiplying the running value by 31 and adding the field's hash.
        int hash = (int)(longValue ^ (longValue >>> 32));
        hash = hash * 31 + this.albumGroup.hashCode();
        hash = hash * 31 + this.albumName.hashCode();
        hash = hash * 31 + this.albumPath.hashCode();
        hash = hash * 31 + this.latestFilepath.hashCode();
        longValue = this.albumSize;
        hash = hash * 31 + (int)(longValue ^ (longValue >>> 32));
        hash = hash * 31 + this.count;
        longValue = this.modifiedTimeMilli;
        hash = hash * 31 + (int)(longValue ^ (longValue >>> 32));
        hash = hash * 31 + this.iconDrawable;
        return hash;
    }

    public final String toString() {
        return "JpAlbumCategory(id="
                + this.id
                + ", albumgroup="
                + this.albumGroup
                + ", albumname="
                + this.albumName
                + ", albumpath="
                + this.albumPath
                + ", latestFilepath="
                + this.latestFilepath
                + ", albumsize="
                + this.albumSize
                + ", count="
                + this.count
                + ", modifiedTimeMilli="
                + this.modifiedTimeMilli
                + ", iconDrawable="
                + this.iconDrawable
                + ")";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JpAlbumCategory)) return false;

        // Fields are compared in declaration order, and the first mismatch returns false. Strings
        // go through Intrinsics.areEqual, which uses equals, while longs and ints are compared
        // with ==.
        if (this.id != ((JpAlbumCategory)other).id) return false;
        if (!Intrinsics.areEqual(this.albumGroup, ((JpAlbumCategory)other).albumGroup)) return false;
        if (!Intrinsics.areEqual(this.albumName, ((JpAlbumCategory)other).albumName)) return false;
        if (!Intrinsics.areEqual(this.albumPath, ((JpAlbumCategory)other).albumPath)) return false;
        if (!Intrinsics.areEqual(this.latestFilepath, ((JpAlbumCategory)other).latestFilepath)) return false;
        if (this.albumSize != ((JpAlbumCategory)other).albumSize) return false;
        if (this.count != ((JpAlbumCategory)other).count) return false;
        if (this.modifiedTimeMilli != ((JpAlbumCategory)other).modifiedTimeMilli) return false;
        if (this.iconDrawable != ((JpAlbumCategory)other).iconDrawable) return false;

        return true;
    }
}
