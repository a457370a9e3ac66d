/*
 * Holds one stat's done count against its total as an immutable value, mirroring Day, with
 * equality, hashing and text built from all three fields.
 */
package app.tribunal;

import A4.c_2;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;


public final class Stat {
    public final String stat;
    public final int done;
    public final int total;

    public Stat(String stat, int done, int total) {
        this.stat = stat;
        this.done = done;
        this.total = total;
    }

    /**
     * Equal only when name, done and total all match; the name check treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stat)) {
            return false;
        }
        Stat stat = (Stat) obj;
        if (!Intrinsics.areEqual(this.stat, stat.stat)) {
            return false;
        }
        if (this.done != stat.done) {
            return false;
        }
        return this.total == stat.total;
    }

    /**
     * Mixes the name hash, done and total, weighting with 31, so stats that are equal hash the
     * same.
     */
    public final int hashCode() {
        return Integer.hashCode(this.total) + Oscillator.e(this.done, this.stat.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Stat(stat=");
        sb.append(this.stat);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", total=");
        return c_2.o(sb, this.total, ")");
    }
}
