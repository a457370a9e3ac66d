/*
 * Immutable row for one file: a required name, a state text, an optional detail and a progress
 * value, with value-based equality and a copy helper that keeps chosen fields from an existing
 * row.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;


public final class FileRow {
    public final String detail;
    public final String name;
    public final float progress;
    public final String state;

    /**
     * Only name is checked for null here; the argument order is name, state, progress, detail,
     * which differs from the field order.
     */
    public FileRow(String name, String state, float f, String str) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.state = state;
        this.detail = str;
        this.progress = f;
    }

    /**
     * Each set bit in i keeps the original field instead of the passed one: 2 for state, 4 for
     * detail, 8 for progress, and name is always kept; for example i = 6 keeps state and detail
     * and takes the given progress. Throws if the resulting state is null.
     */
    public static FileRow copy$default(FileRow fileRow, String str, String str2, float f, int i) {
        String name = fileRow.name;
        if ((i & 2) != 0) {
            str = fileRow.state;
        }
        if ((i & 4) != 0) {
            str2 = fileRow.detail;
        }
        if ((i & 8) != 0) {
            f = fileRow.progress;
        }
        fileRow.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(str, "state");
        return new FileRow(name, str, f, str2);
    }

    public final String getState() {
        return this.state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileRow)) {
            return false;
        }
        FileRow fileRow = (FileRow) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, so rows
        // differing only in that way are not equal.
        if (!Intrinsics.areEqual(this.name, fileRow.name) || !Intrinsics.areEqual(this.state, fileRow.state) || !Intrinsics.areEqual(this.detail, fileRow.detail) || Float.compare(this.progress, fileRow.progress) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iE = q0.i_2.e(this.name.hashCode() * 31, 31, this.state);
        String str = this.detail;
        return Float.hashCode(this.progress) + ((iE + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return "FileRow(name=" + this.name + ", state=" + this.state + ", detail=" + this.detail + ", progress=" + this.progress + ")";
    }
}
