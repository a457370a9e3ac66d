/*
 * Immutable pair of a date string and a status string, compared, hashed and printed by both
 * fields.
 */
package app.dashboard;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class CurseDayCell {
    public final String date;
    public final String status;

    public CurseDayCell(String str, String str2) {
        this.date = str;
        this.status = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurseDayCell)) {
            return false;
        }
        CurseDayCell curseDayCell = (CurseDayCell) obj;
        return Intrinsics.areEqual(this.date, curseDayCell.date) && Intrinsics.areEqual(this.status, curseDayCell.status);
    }

    public final int hashCode() {
        // Hashing needs both fields non-null, while equals accepts nulls through areEqual.
        return this.status.hashCode() + (this.date.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CurseDayCell(date=");
        sb.append(this.date);
        sb.append(", status=");
        return Strings.finishString(sb, this.status, ")");
    }
}
