/*
 * Immutable value for one currency's total: the currency string, the amount in that currency, the
 * amount in USD and a count; equality, hash and text form cover all four.
 */
package app.dashboard;

import app.math.Lerp;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyBreakdown {
    public final double amount;
    public final int count;
    public final String currency;
    public final double usd;

    /**
     * The argument order (currency, amount, usd, count) follows the field meanings, not their
     * declaration order.
     */
    public CurrencyBreakdown(String str, double d, double d2, int i) {
        this.currency = str;
        this.amount = d;
        this.usd = d2;
        this.count = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrencyBreakdown)) {
            return false;
        }
        CurrencyBreakdown currencyBreakdown = (CurrencyBreakdown) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
        // matching Double's own equals.
        return Intrinsics.areEqual(this.currency, currencyBreakdown.currency) && Double.compare(this.amount, currencyBreakdown.amount) == 0 && Double.compare(this.usd, currencyBreakdown.usd) == 0 && this.count == currencyBreakdown.count;
    }

    public final int hashCode() {
        // The hash folds currency, then amount, then usd through Lerp.hashDouble with 31, and adds
        // count's hash last.
        return Integer.hashCode(this.count) + Lerp.hashDouble(this.usd, Lerp.hashDouble(this.amount, this.currency.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CurrencyBreakdown(currency=");
        sb.append(this.currency);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", usd=");
        sb.append(this.usd);
        sb.append(", count=");
        return Lerp.finishInt(sb, this.count, ")");
    }
}
