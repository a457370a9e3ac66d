/*
 * Immutable budget record: the set amount in its own currency and in usd, optional remaining and
 * spent totals, a period label, a recurring flag, and optional percentUsed, month and year. The
 * boxed Double and Integer fields may be null; equals treats two nulls as equal, and hashCode
 * counts a null field as 0.
 */
package app.dashboard;

import app.anim.Lerp;
import app.text.Oscillator;
import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseBudget {
    public final double amount;
    public final String currency;
    public final boolean recurring;
    public final Double remaining;
    public final String period;
    public final Double spent;
    public final double usdAmount;
    public final Integer percentUsed;
    public final Integer month;
    public final Integer year;

    /**
     * Parameter order differs from field order; remaining and spent are adjacent Doubles, and
     * month and year adjacent Integers, so swapping either pair compiles.
     */
    public ExpenseBudget(double amount, String currency, double usdAmount, Double remaining, Double spent, String period, boolean recurring, Integer percentUsed, Integer month, Integer year) {
        this.amount = amount;
        this.currency = currency;
        this.usdAmount = usdAmount;
        this.remaining = remaining;
        this.spent = spent;
        this.period = period;
        this.recurring = recurring;
        this.percentUsed = percentUsed;
        this.month = month;
        this.year = year;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpenseBudget)) {
            return false;
        }
        ExpenseBudget expenseBudget = (ExpenseBudget) obj;
        // Nullable boxed fields compare through Intrinsics.areEqual, so two nulls match and a null
        // never equals 0.0 or 0.
        return Double.compare(this.amount, expenseBudget.amount) == 0 && Intrinsics.areEqual(this.currency, expenseBudget.currency) && Double.compare(this.usdAmount, expenseBudget.usdAmount) == 0 && Intrinsics.areEqual(this.remaining, expenseBudget.remaining) && Intrinsics.areEqual(this.spent, expenseBudget.spent) && Intrinsics.areEqual(this.period, expenseBudget.period) && this.recurring == expenseBudget.recurring && Intrinsics.areEqual(this.percentUsed, expenseBudget.percentUsed) && Intrinsics.areEqual(this.month, expenseBudget.month) && Intrinsics.areEqual(this.year, expenseBudget.year);
    }

    public final int hashCode() {
        // Starts the chain with amount, currency and usdAmount; each later step adds the next
        // field's hash and multiplies by 31, so the result depends on field order.
        int base = Lerp.mixDouble(this.usdAmount, Easing.mixString(Double.hashCode(this.amount) * 31, 31, this.currency), 31);
        Double remaining = this.remaining;
        // A null contributes 0: with base 10 and remaining null this gives (10 + 0) * 31 = 310.
        int withRemaining = (base + (remaining == null ? 0 : remaining.hashCode())) * 31;
        Double spent = this.spent;
        int withRecurring = Oscillator.mixBoolean(Easing.mixString((withRemaining + (spent == null ? 0 : spent.hashCode())) * 31, 31, this.period), 31, this.recurring);
        Integer percentUsed = this.percentUsed;
        int withPercent = (withRecurring + (percentUsed == null ? 0 : percentUsed.hashCode())) * 31;
        Integer month = this.month;
        int withMonth = (withPercent + (month == null ? 0 : month.hashCode())) * 31;
        Integer year = this.year;
        // year is the last term, so it is added without a final multiply by 31.
        return withMonth + (year != null ? year.hashCode() : 0);
    }

    public final String toString() {
        return "ExpenseBudget(amount=" + this.amount + ", currency=" + this.currency + ", usdAmount=" + this.usdAmount + ", remaining=" + this.remaining + ", spent=" + this.spent + ", period=" + this.period + ", recurring=" + this.recurring + ", percentUsed=" + this.percentUsed + ", month=" + this.month + ", year=" + this.year + ")";
    }
}
