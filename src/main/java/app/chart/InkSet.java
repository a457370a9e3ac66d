/*
 * Value type holding three packed color longs: primary, muted and edge. equals compares each pair
 * through Color2.isSameColor, while hashCode and toString build their results from the same three
 * fields.
 */
package app.chart;

import app.text2.Strings;
import compose.canvas.Color2;
import format.StringFormat;
import util.Hashing;

public final class InkSet {

    public final long primary;

    public final long muted;

    public final long edge;

    public InkSet(long primary, long muted, long edge) {
        this.primary = primary;
        this.muted = muted;
        this.edge = edge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InkSet)) {
            return false;
        }
        InkSet that = (InkSet) other;
        // Stops at the first pair that Color2.isSameColor rejects, checking primary, then muted,
        // then edge.
        if (!Color2.isSameColor(this.primary, that.primary)) {
            return false;
        }
        if (!Color2.isSameColor(this.muted, that.muted)) {
            return false;
        }
        if (!Color2.isSameColor(this.edge, that.edge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int salt = Color2.hashSalt;
        // The hash is built in steps: primary's hash times 31, then Hashing.combine folds in
        // muted, and edge's hash is added last.
        int hash = Long.hashCode(primary) * 31;
        hash = Hashing.combine(muted, hash, 31);
        return Long.hashCode(edge) + hash;
    }

    @Override
    public final String toString() {
        String first = Color2.toString(primary);
        String second = Color2.toString(muted);
        String third = Color2.toString(edge);
        // Yields InkSet(primary=…, muted=…, edge=…), with each color in Color2.toString form.
        return Strings.concat(StringFormat.concat("InkSet(primary=", first, ", muted=", second, ", edge="),
                third, ")");
    }
}
