/*
 * Immutable snapshot of a file-by-file upload: current and total counters plus the current file
 * name. Values are stored as given, with no check that current lies within total. equals and
 * hashCode cover all three fields.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

/**
 * File-by-file upload progress.
 */
public final class UploadProgress {

    public final int current;
    public final int total;
    public final String filename;

    public UploadProgress(int current, int total, String filename) {
        // Only filename is null-checked; both counters accept any int, including negative values.
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.current = current;
        this.total = total;
        this.filename = filename;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadProgress)) {
            return false;
        }
        UploadProgress uploadProgress = (UploadProgress) other;
        if (this.current != uploadProgress.current) {
            return false;
        }
        if (this.total != uploadProgress.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filename, uploadProgress.filename)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds current, then total, with factor 31 and adds the filename hash, matching the
        // fields equals compares.
        return this.filename.hashCode() + Oscillator.mixInt(this.total, Integer.hashCode(this.current) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UploadProgress(current=");
        sb.append(this.current);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", filename=");
        return Strings.appendTail(sb, this.filename, ")");
    }
}
