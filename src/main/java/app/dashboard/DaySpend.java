/*
 * Immutable record of an amount in dollars spent on one date in one category, with value equality
 * over all three fields. The constructor takes usd first, although the fields are declared as
 * date, category, usd.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class DaySpend {
    public final String date;
    public final String category;
    public final double usd;

    public DaySpend(double usd, String date, String category) {
        this.date = date;
        this.category = category;
        this.usd = usd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DaySpend)) return false;
        DaySpend other = (DaySpend) o;
        if (!Intrinsics.areEqual(this.date, other.date)) return false;
        if (!Intrinsics.areEqual(this.category, other.category)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.usd, other.usd) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes date, category, then usd with multiplier 31. date and category must be non-null
        // here, and the constructor does not check them.
        int result = this.date.hashCode();
        result = 31 * result + this.category.hashCode();
        result = 31 * result + Double.hashCode(this.usd);
        return result;
    }

    @Override
    public String toString() {
        return "DaySpend(date=" + this.date + ", category=" + this.category + ", usd=" + this.usd + ")";
    }
}
