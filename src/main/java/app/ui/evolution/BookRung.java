/*
 * Value holder for a dollar threshold with a label and a reached flag, with equality and hashing
 * over all three fields.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Intrinsics;
import motion.Easing;

public final class BookRung {
    public final boolean reached;
    public final String label;
    public final double usd;

    /**
     * The arguments come as amount, label, flag, which is the reverse of the field declaration
     * order.
     */
    public BookRung(double d, String str, boolean z) {
        this.usd = d;
        this.label = str;
        this.reached = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookRung)) {
            return false;
        }
        BookRung bookRung = (BookRung) obj;
        // Double.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart; label may be null
        // on either side.
        return Double.compare(this.usd, bookRung.usd) == 0 && Intrinsics.areEqual(this.label, bookRung.label) && this.reached == bookRung.reached;
    }

    @Override
    public final int hashCode() {
        // usd's hash times 31 is folded with label by Easing.hashString, and reached's Boolean
        // hash is added last.
        return Boolean.hashCode(this.reached) + Easing.hashString(Double.hashCode(this.usd) * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        return "BookRung(usd=" + this.usd + ", label=" + this.label + ", reached=" + this.reached + ")";
    }
}
