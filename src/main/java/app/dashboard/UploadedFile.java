/*
 * Value holder for a stored file's id, MIME type and name, and the constructor requires all three
 * to be non-null. equals compares each field. hashCode combines fileId, mimeType and filename in
 * that order with 31 as the multiplier. toString prints them as "UploadedFile(fileId=...,
 * mimeType=..., filename=...)".
 */
package app.dashboard;

import app.anim.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedFile {
    public final String fileId;
    public final String mimeType;
    public final String filename;

    public UploadedFile(String fileId, String mimeType, String filename) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.fileId = fileId;
        this.mimeType = mimeType;
        this.filename = filename;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UploadedFile)) return false;
        UploadedFile other = (UploadedFile) obj;
        if (!Intrinsics.areEqual(this.fileId, other.fileId)) return false;
        if (!Intrinsics.areEqual(this.mimeType, other.mimeType)) return false;
        if (!Intrinsics.areEqual(this.filename, other.filename)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int partial = Easing.hashStep(this.fileId.hashCode() * 31, 31, this.mimeType);
        // The constructor rejects null and the fields are final, so fileId and filename can be
        // dereferenced directly here.
        return this.filename.hashCode() + partial;
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder("UploadedFile(fileId=");
        str.append(fileId);
        str.append(", mimeType=");
        str.append(mimeType);
        str.append(", filename=");
        return Strings.appendAndBuild(str, filename, ")");
    }
}
