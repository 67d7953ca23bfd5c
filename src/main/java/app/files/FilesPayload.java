/*
 * A value object pairing a frame list with an optional organization ID, whose equality and hashing
 * depend on the list's items and the ID.
 */
package app.files;

/**
 * Holds a file list and an optional organization ID.
 */
public final class FilesPayload extends Payload {
    public final FrameList files;
    public final String orgId;

    public FilesPayload(FrameList files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilesPayload)) {
            return false;
        }
        // Files are compared by their items lists rather than by FrameList identity, and the IDs
        // match when both are null or are equal strings.
        Payload payload = (Payload) obj;
        if (this.files.items.equals(((FilesPayload) payload).files.items)) {
            String ownOrgId = this.orgId;
            String otherOrgId = ((FilesPayload) payload).orgId;
            if (ownOrgId == null) {
                if (otherOrgId == null) {
                    return true;
                }
            } else if (ownOrgId.equals(otherOrgId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The items hash is mixed with 1000003 and XORed with the ID's hash, or with 0 for a null
        // ID, so equal payloads hash alike. With a null ID the result is (itemsHash ^ 1000003) *
        // 1000003.
        int hashCode = (this.files.items.hashCode() ^ 1000003) * 1000003;
        String ownOrgId = this.orgId;
        return (ownOrgId == null ? 0 : ownOrgId.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return Hasher.appendAndBuild(new StringBuilder("FilesPayload{files=").append(files).append(", orgId="), orgId, "}");
    }
}
