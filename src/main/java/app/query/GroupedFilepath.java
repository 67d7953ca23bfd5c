/*
 * Immutable value that pairs an album path and a file path with a total size, and compares and
 * hashes on all three fields.
 */
package app.query;

import kotlin.jvm.internal.Intrinsics;

public final class GroupedFilepath {
    public final String albumpath;
    public final String filepath;
    public final long totalSize;

    /**
     * Arguments arrive as albumpath, totalSize, filepath, unlike the field order; a null path
     * makes the Kotlin null check throw before any field is set.
     */
    public GroupedFilepath(String albumpath, long totalSize, String filepath) {
        Intrinsics.checkNotNullParameter(albumpath, "albumpath");
        Intrinsics.checkNotNullParameter(filepath, "filepath");
        this.albumpath = albumpath;
        this.filepath = filepath;
        this.totalSize = totalSize;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupedFilepath)) {
            return false;
        }
        GroupedFilepath groupedFilepath = (GroupedFilepath) object;
        return Intrinsics.areEqual(albumpath, groupedFilepath.albumpath) && Intrinsics.areEqual(filepath, groupedFilepath.filepath) && totalSize == groupedFilepath.totalSize;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because it mixes all three fields: with an albumpath hash of 1, a
        // filepath hash of 2 and a totalSize of 3, the result is (1*31 + 2)*31 + 3 = 1026.
        return Long.hashCode(this.totalSize) + (this.albumpath.hashCode() * 31 + this.filepath.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "GrouppedFilepath(albumpath=" + this.albumpath + ", filepath=" + this.filepath + ", totalSize=" + this.totalSize + ")";
    }
}
