/*
 * Carries one revenue snapshot for the dashboard: money totals (mtd, allTime, mrr, arr), three
 * subscription counts, a monthly series with a months list, per-product DashboardProductRevenue
 * entries, a recent list and a stale flag. The constructor null-checks only the four collections
 * and stores every argument as given. equals, hashCode and toString each walk the twelve fields in
 * the same order. Comparing two snapshots therefore also compares each nested product entry
 * through that class's own equals.
 */
package app.dashboard;

import app.compose.util.Lerp;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardRevenue {
    public final double allTime;
    public final double arr;
    public final int churnedSubsMtd;
    public final AbstractList<Double> monthly;
    public final double mrr;
    public final double mtd;
    public final int newSubsMtd;
    public final AbstractList<DashboardProductRevenue> products;
    /**
     * recent and months are raw-typed, so the compiler does not check what their elements are.
     */
    public final List recent;
    public final AbstractList months;
    public final int activeSubs;
    /**
     * stale takes part in equality, so two snapshots with identical figures but different stale
     * values are not equal.
     */
    public final boolean stale;

    public DashboardRevenue(double mtd, double allTime, double mrr, double arr, int activeSubs, int newSubsMtd, int churnedSubsMtd, AbstractList monthly, AbstractList months, AbstractList products, List recent, boolean stale) {
        // The doubles and ints are primitives and cannot be null, so only the collection arguments
        // are checked.
        Intrinsics.checkNotNullParameter(monthly, "monthly");
        Intrinsics.checkNotNullParameter(months, "months");
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(recent, "recent");
        this.mtd = mtd;
        this.allTime = allTime;
        this.mrr = mrr;
        this.arr = arr;
        this.activeSubs = activeSubs;
        this.newSubsMtd = newSubsMtd;
        this.churnedSubsMtd = churnedSubsMtd;
        this.monthly = monthly;
        this.months = months;
        this.products = products;
        this.recent = recent;
        this.stale = stale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardRevenue)) {
            return false;
        }
        DashboardRevenue dashboardRevenue = (DashboardRevenue) obj;
        // Doubles go through Double.compare so NaN totals compare equal. Lists go through
        // Intrinsics.areEqual, which defers to the lists' own equals, so element order matters.
        if (Double.compare(this.mtd, dashboardRevenue.mtd) != 0 || Double.compare(this.allTime, dashboardRevenue.allTime) != 0 || Double.compare(this.mrr, dashboardRevenue.mrr) != 0 || Double.compare(this.arr, dashboardRevenue.arr) != 0 || this.activeSubs != dashboardRevenue.activeSubs || this.newSubsMtd != dashboardRevenue.newSubsMtd || this.churnedSubsMtd != dashboardRevenue.churnedSubsMtd || !Intrinsics.areEqual(this.monthly, dashboardRevenue.monthly) || !Intrinsics.areEqual(this.months, dashboardRevenue.months) || !Intrinsics.areEqual(this.products, dashboardRevenue.products) || !Intrinsics.areEqual(this.recent, dashboardRevenue.recent) || this.stale != dashboardRevenue.stale) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the inside out: mtd first, then allTime, mrr, arr, the three
        // counts, monthly, months, products and recent, each step scaling the running value by 31,
        // with stale's hash added last.
        return Boolean.hashCode(this.stale) + Lerp.hashObject(this.recent, (this.products.hashCode() + ((this.months.hashCode() + ((this.monthly.hashCode() + Oscillator.hashInt(this.churnedSubsMtd, Oscillator.hashInt(this.newSubsMtd, Oscillator.hashInt(this.activeSubs, Lerp.hashDouble(this.arr, Lerp.hashDouble(this.mrr, Lerp.hashDouble(this.allTime, Double.hashCode(this.mtd) * 31, 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DashboardRevenue(mtd=");
        sb.append(this.mtd);
        sb.append(", allTime=");
        sb.append(this.allTime);
        sb.append(", mrr=");
        sb.append(this.mrr);
        sb.append(", arr=");
        sb.append(this.arr);
        sb.append(", activeSubs=");
        sb.append(this.activeSubs);
        sb.append(", newSubsMtd=");
        sb.append(this.newSubsMtd);
        sb.append(", churnedSubsMtd=");
        sb.append(this.churnedSubsMtd);
        sb.append(", monthly=");
        sb.append(this.monthly);
        sb.append(", months=");
        sb.append(this.months);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(", recent=");
        sb.append(this.recent);
        sb.append(", stale=");
        // The stale flag and the closing parenthesis are handed to Strings.appendBooleanAndEnd
        // together with the builder.
        return Strings.appendBooleanAndEnd(sb, this.stale, ")");
    }
}
