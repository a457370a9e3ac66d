/*
 * Immutable value holding a closed trade's level, side, pnl and optional kind, with equals,
 * hashCode and toString all based on these four fields.
 */
package app.island;

import util.Hashing;
import app.anim.Lerp;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ClosedTrade {
    public final String level;
    public final String side;
    public final double pnl;
    public final String kind;

    /**
     * Argument order differs from field order because pnl comes first. level must be non-null for
     * hashCode, while kind may be null.
     */
    public ClosedTrade(double pnl, String level, String side, String kind) {
        this.level = level;
        this.side = side;
        this.pnl = pnl;
        this.kind = kind;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClosedTrade)) {
            return false;
        }
        ClosedTrade closedTrade = (ClosedTrade) other;
        if (!Intrinsics.areEqual(this.level, closedTrade.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.side, closedTrade.side)) {
            return false;
        }
        // Double.compare is used rather than ==, so two NaN pnl values count as equal and 0.0
        // differs from -0.0.
        if (Double.compare(this.pnl, closedTrade.pnl) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.kind, closedTrade.kind);
    }

    public int hashCode() {
        // level is dereferenced directly, so a null level throws here, while a null kind adds 0.
        int iHashCode = Lerp.combineDoubleHash(this.pnl, Hashing.combine(this.level.hashCode() * 31, 31, this.side), 31);
        String str = this.kind;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return Strings.appendClose(new StringBuilder("Closed(level=").append(this.level).append(", side=").append(this.side).append(", pnl=").append(this.pnl).append(", kind="), this.kind, ")");
    }
}
