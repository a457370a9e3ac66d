/*
 * Holds one product's revenue: a name, mrr and mtd amounts, and a monthly series of doubles.
 * getThisMonth reads the last entry of that series and getLastMonth reads the one before it, each
 * falling back to 0 when the series is too short. Equality, hashing and toString cover all four
 * fields, so instances act as plain values.
 */
package app.dashboard;

import app.compose.util.Lerp;
import java.util.AbstractList;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardProductRevenue {
    public final AbstractList<Double> monthly;
    public final String product;
    public final double mrr;
    public final double mtd;

    public DashboardProductRevenue(String product, double mrr, double mtd, AbstractList monthly) {
        // Null product or monthly is rejected here, which lets the two month accessors call size
        // and get without a null check.
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(monthly, "monthly");
        this.product = product;
        this.mrr = mrr;
        this.mtd = mtd;
        this.monthly = monthly;
    }

    /** The latest month of the monthly series (the month in progress); 0 when the series is empty. */
    public final double getThisMonth() {
        return this.monthly.isEmpty() ? 0.0 : this.monthly.get(this.monthly.size() - 1);
    }

    /** The month before the latest one; 0 when the series holds fewer than two months. */
    public final double getLastMonth() {
        // Example: a series of [100, 120, 90] gives 120 here and 90 from getThisMonth, while [90]
        // gives 0 here.
        return this.monthly.size() < 2 ? 0.0 : this.monthly.get(this.monthly.size() - 2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardProductRevenue)) {
            return false;
        }
        DashboardProductRevenue dashboardProductRevenue = (DashboardProductRevenue) obj;
        // Double.compare makes NaN amounts equal each other and tells 0.0 apart from -0.0, which
        // == would not do.
        if (!Intrinsics.areEqual(this.product, dashboardProductRevenue.product) || Double.compare(this.mrr, dashboardProductRevenue.mrr) != 0 || Double.compare(this.mtd, dashboardProductRevenue.mtd) != 0 || !Intrinsics.areEqual(this.monthly, dashboardProductRevenue.monthly)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds product, mrr, mtd and monthly in that order, scaling by 31 at each step through
        // Lerp.hashDouble, so every field that equals compares also feeds the hash.
        return this.monthly.hashCode() + Lerp.hashDouble(this.mtd, Lerp.hashDouble(this.mrr, this.product.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "DashboardProductRevenue(product=" + this.product + ", mrr=" + this.mrr + ", mtd=" + this.mtd + ", monthly=" + this.monthly + ")";
    }
}
