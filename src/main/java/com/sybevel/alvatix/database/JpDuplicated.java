/*
 * Immutable record that pairs a hashcode string with a file's path, size, video flag and
 * modification time. Every field is final, so equals and hashCode, which cover all five, stay
 * stable once the object is placed in a hash-based collection.
 */
package com.sybevel.alvatix.database;

import kotlin.jvm.internal.Intrinsics;

public final class JpDuplicated {
    public final String hashcode;
    public final String filepath;
    public final long filesize;
    public final boolean isVideo;
    public final long modifiedTimeMilli;

    public JpDuplicated(String hashcode, 
                        String filepath, 
                        long filesize, 
                        boolean isVideo, 
                        long modifiedTimeMilli) {
        // A null hashcode or filepath fails here, which lets hashCode call their hashCode without
        // null checks.
        Intrinsics.checkNotNullParameter(hashcode, "hashcode");
        Intrinsics.checkNotNullParameter(filepath, "filepath");

        this.hashcode = hashcode;
        this.filepath = filepath;
        this.filesize = filesize;
        this.isVideo = isVideo;
        this.modifiedTimeMilli = modifiedTimeMilli;
    }

    public final int hashCode() {
        int hash = this.hashcode.hashCode();
        hash = hash * 31 + this.filepath.hashCode();
        long longValue = this.filesize;
        // Long fields are folded by XOR-ing their high and low halves. A filesize of 5,000,000,000
        // has halves 1 and 705,032,704, giving 705,032,705. The boolean then adds 1 for true and 0
        // for false.
        hash = hash * 31 + (int)(longValue ^ (longValue >>> 32));
        hash = hash * 31 + (this.isVideo ? 1 : 0);
        longValue = this.modifiedTimeMilli;
        hash = hash * 31 + (int)(longValue ^ (longValue >>> 32));
        return hash;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JpDuplicated)) return false;

        if (!Intrinsics.areEqual(this.hashcode, ((JpDuplicated)other).hashcode)) return false;
        if (!Intrinsics.areEqual(this.filepath, ((JpDuplicated)other).filepath)) return false;
        if (this.filesize != ((JpDuplicated)other).filesize) return false;
        if (this.isVideo != ((JpDuplicated)other).isVideo) return false;
        if (this.modifiedTimeMilli != ((JpDuplicated)other).modifiedTimeMilli) return false;

        return true;
    }

    public final String toString() {
        return "JpDuplicated(hashcode="
                + this.hashcode
                + ", filepath="
                + this.filepath
                + ", filesize="
                + this.filesize
                + ", isVideo="
                + this.isVideo
                + ", modifiedTimeMilli="
                + this.modifiedTimeMilli
                + ")";
    }
}
