/*
 * Pairs a file path with a nullable phashcode. equals and hashCode cover both, and a null
 * phashcode counts as 0 in the hash.
 */
package com.sybevel.alvatix.database;

import kotlin.jvm.internal.Intrinsics;

public final class JpPHash {
    public JpPHash() {
        // The no-argument form delegates with an empty path and a null phashcode, so it passes
        // through the same filepath check.
        this("", null);
    }
    public final String filepath;
    public final Long phashcode;

    public JpPHash(String filepath, Long phashcode) {
        // Only filepath is checked; phashcode may be null.
        Intrinsics.checkNotNullParameter(filepath, "filepath");

        this.filepath = filepath;
        this.phashcode = phashcode;
    }

    public final int hashCode() {

        int hashCode = filepath.hashCode();
        Long phash = this.phashcode;
        hashCode = hashCode * 31 + (phash == null ? 0 : phash.hashCode());

        return hashCode;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JpPHash)) return false;

        if (!Intrinsics.areEqual(this.filepath, ((JpPHash)other).filepath)) return false;
        if (!Intrinsics.areEqual(this.phashcode, ((JpPHash)other).phashcode)) return false;

        return true;
    }

    public final String toString() {
        return "JpPHash(filepath="
                + this.filepath
                + ", phashcode="
                + this.phashcode
                + ")";
    }
}
