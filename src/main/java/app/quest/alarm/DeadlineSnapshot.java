/*
 * Value pair of a list of open items and a timezone string, with equals, hashCode and toString
 * built over both fields. open must be non-null, because equals and hashCode call it directly.
 * timezone may be null; equals compares it null-safely, and a null counts as 0 in the hash.
 */
package app.quest.alarm;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DeadlineSnapshot {
    public final ArrayList open;
    public final String timezone;

    public DeadlineSnapshot(String timezone, ArrayList open) {
        this.open = open;
        this.timezone = timezone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeadlineSnapshot)) return false;
        DeadlineSnapshot that = (DeadlineSnapshot) other;
        if (!this.open.equals(that.open)) return false;
        if (!Intrinsics.areEqual(this.timezone, that.timezone)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.open.hashCode();
        String tz = this.timezone;
        // Example: an empty open list hashes to 1, so with a null timezone the result is 1 * 31 +
        // 0 = 31.
        return (hash * 31) + (tz == null ? 0 : tz.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeadlineSnapshot(open=");
        sb.append(this.open);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(")");
        return sb.toString();
    }
}
