/*
 * Holds a month's spending figures: the total amount and count, a budget and its percentage, a top
 * category with its amount, and a monthly list. All values are fixed at construction, and the
 * object compares and hashes by every field.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardExpense {
    public final int budgetPercent;
    public final double budgetUsd;
    public final int count;
    public final double monthTotalUsd;
    /**
     * Declared as Object, but the only assignment is from the constructor's List parameter, so it
     * always holds a non-null list.
     */
    public final Object monthly;
    /**
     * May be null. hashCode then counts it as 0, and equals treats two nulls as equal.
     */
    public final String topCategory;
    public final double topCategoryUsd;
    
    /**
     * Only monthly is checked for null. The numbers are stored unchecked, so nothing here ties
     * budgetPercent to monthTotalUsd or budgetUsd.
     */
    public DashboardExpense(final double monthTotalUsd, final int count, final double budgetUsd, final int budgetPercent, final String topCategory, final double topCategoryUsd, final List monthly) {
        Intrinsics.checkNotNullParameter((Object)monthly, "monthly");
        this.monthTotalUsd = monthTotalUsd;
        this.count = count;
        this.budgetUsd = budgetUsd;
        this.budgetPercent = budgetPercent;
        this.topCategory = topCategory;
        this.topCategoryUsd = topCategoryUsd;
        this.monthly = monthly;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardExpense)) {
            return false;
        }
        final DashboardExpense dashboardExpense = (DashboardExpense)other;
        // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        // This keeps equals in line with the Double.hashCode calls in hashCode.
        return Double.compare(this.monthTotalUsd, dashboardExpense.monthTotalUsd) == 0 && this.count == dashboardExpense.count && Double.compare(this.budgetUsd, dashboardExpense.budgetUsd) == 0 && this.budgetPercent == dashboardExpense.budgetPercent && Intrinsics.areEqual((Object)this.topCategory, (Object)dashboardExpense.topCategory) && Double.compare(this.topCategoryUsd, dashboardExpense.topCategoryUsd) == 0 && Intrinsics.areEqual(this.monthly, dashboardExpense.monthly);
    }

    @Override
    public int hashCode() {
        // Combines the seven fields in constructor order with multiplier 31. A null topCategory
        // adds 0.
        return (((((Double.hashCode(this.monthTotalUsd) * 31 + Integer.hashCode(this.count)) * 31 + Double.hashCode(this.budgetUsd)) * 31 + Integer.hashCode(this.budgetPercent)) * 31 + ((this.topCategory == null) ? 0 : this.topCategory.hashCode())) * 31 + Double.hashCode(this.topCategoryUsd)) * 31 + this.monthly.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DashboardExpense(monthTotalUsd=");
        sb.append(this.monthTotalUsd);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", budgetUsd=");
        sb.append(this.budgetUsd);
        sb.append(", budgetPercent=");
        sb.append(this.budgetPercent);
        sb.append(", topCategory=");
        sb.append(this.topCategory);
        sb.append(", topCategoryUsd=");
        sb.append(this.topCategoryUsd);
        sb.append(", monthly=");
        sb.append(this.monthly);
        sb.append(")");
        return sb.toString();
    }
}
