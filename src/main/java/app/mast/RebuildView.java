/*
 * An immutable value holding one rebuild summary read from JSON: the owed amount, a since string,
 * a story-seen flag, recovered and left amounts, four counts and a list of TradeRecord entries.
 * RebuildViewParser.parse builds it. equals, hashCode and toString compare, hash and print all ten
 * fields.
 */
package app.mast;

import java.util.List;

public final class RebuildView {
    public static final RebuildViewParser Companion = new RebuildViewParser();
    public final boolean caught;
    public final String entry;
    public final double friends;
    public final double local;
    public final int mn;
    public final int mx;
    public final List saves;
    public final int seen;
    public final int wins;
    public final double worst;

    /**
     * Parameter order matches the parser's keys: owed, since, storySeen, recovered, left, trades,
     * wins, clean, streak, history. toString prints each field under that key name.
     */
    public RebuildView(double d, String since, boolean z, double d2, double d3, int i, int i2, int i3, int i4, List history) {
        this.worst = d;
        this.entry = since;
        this.caught = z;
        this.friends = d2;
        this.local = d3;
        this.mx = i;
        this.wins = i2;
        this.mn = i3;
        this.seen = i4;
        this.saves = history;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RebuildView)) {
            return false;
        }
        RebuildView rebuildView = (RebuildView) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so two views
        // whose owed came through as NaN still compare equal.
        if (Double.compare(this.worst, rebuildView.worst) != 0) {
            return false;
        }
        // areEqual accepts null on either side.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.entry, rebuildView.entry)) {
            return false;
        }
        if (this.caught != rebuildView.caught) {
            return false;
        }
        if (Double.compare(this.friends, rebuildView.friends) != 0) {
            return false;
        }
        if (Double.compare(this.local, rebuildView.local) != 0) {
            return false;
        }
        if (this.mx != rebuildView.mx) {
            return false;
        }
        if (this.wins != rebuildView.wins) {
            return false;
        }
        if (this.mn != rebuildView.mn) {
            return false;
        }
        if (this.seen != rebuildView.seen) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.saves, rebuildView.saves)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // hashCode is called on saves directly, so a view with a null list throws here; the parser
        // always supplies a list. The hash draws on the same ten fields that equals compares.
        return this.saves.hashCode() + L0.L_2.e(this.seen, L0.L_2.e(this.mn, L0.L_2.e(this.wins, L0.L_2.e(this.mx, A4.c_2.d(this.local, A4.c_2.d(this.friends, L0.L_2.g(q0.i_2.e(Double.hashCode(this.worst) * 31, 31, this.entry), 31, this.caught), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RebuildView(owed=");
        sb.append(this.worst);
        sb.append(", since=");
        sb.append(this.entry);
        sb.append(", storySeen=");
        sb.append(this.caught);
        sb.append(", recovered=");
        sb.append(this.friends);
        sb.append(", left=");
        sb.append(this.local);
        sb.append(", trades=");
        sb.append(this.mx);
        sb.append(", wins=");
        sb.append(this.wins);
        sb.append(", clean=");
        sb.append(this.mn);
        sb.append(", streak=");
        sb.append(this.seen);
        sb.append(", history=");
        return A4.c_2.q(sb, this.saves, ")");
    }
}
