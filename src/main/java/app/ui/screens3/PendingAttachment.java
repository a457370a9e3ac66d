/*
 * Immutable record of one attachment. It holds a uri and a filename, both required to be non-null,
 * an optional mime type and file id, and two flags for upload in progress and for failure.
 * Equality, hashing and the text form cover all six fields, and copy$default builds a modified
 * copy.
 */
package app.ui.screens3;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class PendingAttachment {
    public final Uri uri;
    public final String filename;
    public final String mimeType;
    public final String fileId;
    public final boolean uploading;
    public final boolean failed;

    public PendingAttachment(Uri uri, String str, String str2, String str3, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(str, "filename");
        this.uri = uri;
        this.filename = str;
        this.mimeType = str2;
        this.fileId = str3;
        this.uploading = z;
        this.failed = z2;
    }

    /**
     * Only fileId is optional here. Bit 8 of the mask keeps the current fileId; otherwise str
     * replaces it, even when str is null. uploading and failed always come from the arguments, and
     * uri, filename and mimeType are always carried over. For example, mask 8 with false and true
     * keeps the id and marks the attachment failed.
     */
    public static PendingAttachment copy$default(PendingAttachment pendingAttachment, String str, boolean z, boolean z2, int i) {
        String str3 = (i & 8) != 0 ? pendingAttachment.fileId : str;
        Uri uri = pendingAttachment.uri;
        Intrinsics.checkNotNullParameter(uri, "uri");
        String str4 = pendingAttachment.filename;
        Intrinsics.checkNotNullParameter(str4, "filename");
        String str5 = pendingAttachment.mimeType;
        return new PendingAttachment(uri, str4, str5, str3, z, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingAttachment)) {
            return false;
        }
        PendingAttachment pendingAttachment = (PendingAttachment) obj;
        return Intrinsics.areEqual(this.uri, pendingAttachment.uri) && Intrinsics.areEqual(this.filename, pendingAttachment.filename) && Intrinsics.areEqual(this.mimeType, pendingAttachment.mimeType) && Intrinsics.areEqual(this.fileId, pendingAttachment.fileId) && this.uploading == pendingAttachment.uploading && this.failed == pendingAttachment.failed;
    }

    @Override
    public final int hashCode() {
        int iE = q0.i_2.e(q0.i_2.e(this.uri.hashCode() * 31, 31, this.filename), 31, this.mimeType);
        String str = this.fileId;
        // A null fileId contributes 0 to the hash, which matches equals treating two null ids as
        // equal.
        return Boolean.hashCode(this.failed) + L0.L_2.g((iE + (str == null ? 0 : str.hashCode())) * 31, 31, this.uploading);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingAttachment(uri=");
        sb.append(this.uri);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", fileId=");
        sb.append(this.fileId);
        sb.append(", uploading=");
        sb.append(this.uploading);
        sb.append(", failed=");
        return Z.v0_2.o(sb, this.failed, ")");
    }
}
