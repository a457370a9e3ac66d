/*
 * Holds one day's count of done items against its total as an immutable value, with equality,
 * hashing and text all built from the same three fields.
 */
package app.tribunal;

import A4.c_2;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;


public final class Day {
    public final String day;
    public final int done;
    public final int total;

    public Day(String day, int done, int total) {
        this.day = day;
        this.done = done;
        this.total = total;
    }

    /**
     * Two days are equal only when the label, done and total all match; the label check treats two
     * null labels as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Day)) {
            return false;
        }
        Day day = (Day) obj;
        if (!Intrinsics.areEqual(this.day, day.day)) {
            return false;
        }
        if (this.done != day.done) {
            return false;
        }
        return this.total == day.total;
    }

    /**
     * Mixes the label hash, done and total, weighting with 31, so days that are equal under equals
     * hash the same.
     */
    public final int hashCode() {
        return Integer.hashCode(this.total) + Oscillator.e(this.done, this.day.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Day(day=");
        sb.append(this.day);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", total=");
        return c_2.o(sb, this.total, ")");
    }
}
