/*
 * Mutable row describing one media file. Name, path, size, video flag and modification time are
 * set at construction, while the removal flag, hashcode, location scan state, coordinates and
 * phashcode can be filled in later. The two id-taking constructors chain into the full one, which
 * supplies defaults for the later fields, and then set id. equals, hashCode and toString cover
 * every field except id.
 */
package com.sybevel.alvatix.database;

import kotlin.jvm.internal.Intrinsics;

public final class JpFile {
    /**
     * Left at 0 by the eleven-argument constructor and excluded from equals, hashCode and
     * toString. Two objects for different rows with identical data therefore compare equal.
     */
    public transient long id;
    public final String filename;
    public final String filepath;
    public final long filesize;
    public final boolean isVideo;
    public long modifiedTimeMilli;
    public boolean isDeemedRemoval;
    public String hashcode;
    public boolean locationScanned;
    public Double latitude;
    public Double longitude;
    public Long phashcode;

    public JpFile(long id,
           String filename,
           String filepath,
           long filesize,
           boolean isVideo,
           long modifiedTimeMilli,
           boolean isDeemedRemoval,
           String hashcode) {
        // The delegated call sets locationScanned to false and the coordinates and phashcode to
        // null. id is assigned only after that constructor returns.
        this(filename, filepath, filesize, isVideo, modifiedTimeMilli, isDeemedRemoval, hashcode, false, null, null, null);
        Intrinsics.checkNotNullParameter(filepath, "filepath");
        Intrinsics.checkNotNullParameter(hashcode, "hashcode");

        this.id = id;
    }

    public JpFile(long id,
                  String filename,
                  String filepath,
                  long filesize,
                  boolean isVideo,
                  long modifiedTimeMilli) {
        // Shortest form: chains through the eight-argument constructor with isDeemedRemoval false
        // and an empty hashcode.
        this(id, filename, filepath, filesize, isVideo, modifiedTimeMilli, false, "");
    }

    public JpFile(String filename,
           String filepath,
           long filesize,
           boolean isVideo,
           long modifiedTimeMilli,
           boolean isDeemedRemoval,
           String hashcode,
           boolean locationScanned,
           Double latitude,
           Double longitude,
           Long phashcode) {
        // A null filename, filepath or hashcode throws here. Latitude, longitude and phashcode may
        // be null, and hashCode and equals handle them separately.
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(filepath, "filepath");
        Intrinsics.checkNotNullParameter(hashcode, "hashcode");

        this.filename = filename;
        this.filepath = filepath;
        this.filesize = filesize;
        this.isVideo = isVideo;
        this.modifiedTimeMilli = modifiedTimeMilli;
        this.isDeemedRemoval = isDeemedRemoval;
        this.hashcode = hashcode;
        this.locationScanned = locationScanned;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phashcode = phashcode;
    }

    public final int hashCode() {
        // Includes writable fields such as hashcode and phashcode. Updating them while the object
        // is a HashMap key or HashSet member strands the entry under its old hash.
        int hashCode = this.filename.hashCode();
        hashCode = hashCode * 31 + this.filepath.hashCode();
        long longValue = this.filesize;
        hashCode = hashCode * 31 + (int)(longValue ^ (longValue >>> 32));
        hashCode = hashCode * 31 + (this.isVideo ? 1 : 0);

        longValue = this.modifiedTimeMilli;
        hashCode = hashCode * 31 + (int)(longValue ^ (longValue >>> 32));
        hashCode = hashCode * 31 + (this.isDeemedRemoval ? 1 : 0);

        hashCode = hashCode * 31 + this.hashcode.hashCode();
        hashCode = hashCode * 31 + (this.locationScanned ? 1 : 0);

        Double coordinate = this.latitude;
        // A null boxed value contributes 0. A present Double contributes Double.hashCode, which
        // XORs the two halves of its bit pattern.
        hashCode = hashCode * 31 + (coordinate == null ? 0 : coordinate.hashCode());
        coordinate = this.longitude;
        hashCode = hashCode * 31 + (coordinate == null ? 0 : coordinate.hashCode());

        Long phash = this.phashcode;
        hashCode = hashCode * 31 + (phash == null ? 0 : phash.hashCode());

        return hashCode;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JpFile)) return false;

        if (!Intrinsics.areEqual(this.filename, ((JpFile)other).filename)) return false;
        if (!Intrinsics.areEqual(this.filepath, ((JpFile)other).filepath)) return false;
        if (this.filesize != ((JpFile)other).filesize) return false;
        if (this.isVideo != ((JpFile)other).isVideo) return false;
        if (this.modifiedTimeMilli != ((JpFile)other).modifiedTimeMilli) return false;
        if (this.isDeemedRemoval != ((JpFile)other).isDeemedRemoval) return false;
        if (!Intrinsics.areEqual(this.hashcode, ((JpFile)other).hashcode)) return false;
        if (this.locationScanned != ((JpFile)other).locationScanned) return false;
        // Boxed Doubles compare through Double.equals, which compares bit patterns: two NaN
        // latitudes are equal, while 0.0 and -0.0 are not.
        if (!Intrinsics.areEqual(this.latitude, ((JpFile)other).latitude)) return false;
        if (!Intrinsics.areEqual(this.longitude, ((JpFile)other).longitude)) return false;
        if (!Intrinsics.areEqual(this.phashcode, ((JpFile)other).phashcode)) return false;

        return true;
    }

    public final String toString() {
        return "JpFile(filename="
                + this.filename
                + ", filepath="
                + this.filepath
                + ", filesize="
                + this.filesize
                + ", isVideo="
                + this.isVideo
                + ", modifiedTimeMilli="
                + this.modifiedTimeMilli
                + ", isDeemedRemoval="
                + this.isDeemedRemoval
                + ", hashcode="
                + this.hashcode
                + ", locationScanned="
                + this.locationScanned
                + ", latitude="
                + this.latitude
                + ", longitude="
                + this.longitude
                + ", phashcode="
                + this.phashcode
                + ")";
    }
}
