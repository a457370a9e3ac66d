/*
 * An immutable value for one history day in a RebuildView: a day string, a level string, a pnl
 * amount, a clean flag and a reason. equals, hashCode and toString compare, hash and print it
 * field by field.
 */
package app.mast;

public final class TradeRecord {
    public final boolean tried;
    public final String connected;
    public final String url;
    public final double pending;
    public final String entry;

    /**
     * Argument order is day, level, pnl, clean, reason, the order in which RebuildViewParser reads
     * them. toString prints the fields under those names.
     */
    public TradeRecord(String entry, String url, double pending, boolean tried, String connected) {
        this.entry = entry;
        this.url = url;
        this.pending = pending;
        this.tried = tried;
        this.connected = connected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TradeRecord)) {
            return false;
        }
        TradeRecord rebuildDay = (TradeRecord) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(entry, rebuildDay.entry)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(url, rebuildDay.url)) {
            return false;
        }
        if (Double.compare(pending, rebuildDay.pending) != 0) {
            return false;
        }
        if (tried != rebuildDay.tried) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(connected, rebuildDay.connected)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // hashCode is called on connected and entry directly, so both must be non-null or this
        // throws. The parser null-checks reason before building a record.
        return connected.hashCode() + L0.L_2.g(A4.c_2.d(pending, q0.i_2.e(entry.hashCode() * 31, 31, url), 31), 31, tried);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RebuildTrade(day=");
        sb.append(entry);
        sb.append(", level=");
        sb.append(url);
        sb.append(", pnl=");
        sb.append(pending);
        sb.append(", clean=");
        sb.append(tried);
        sb.append(", reason=");
        return Z.v0_2.n(sb, connected, ")");
    }
}
