/*
 * Immutable value holding one category's total in usd and its entry count, with value equality
 * over all three fields.
 */
package app.dashboard;

import app.anim.Lerp;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryBreakdown {
    public final String category;
    public final int count;
    public final double usd;

    /**
     * Parameter order is category, usd, count, which differs from the field order; category must
     * be non-null or the check below throws.
     */
    public CategoryBreakdown(String category, double usd, int count) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.usd = usd;
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryBreakdown)) {
            return false;
        }
        CategoryBreakdown categoryBreakdown = (CategoryBreakdown) obj;
        // Double.compare is used for usd, so NaN equals NaN and 0.0 differs from -0.0, matching
        // Double.hashCode.
        return Intrinsics.areEqual(this.category, categoryBreakdown.category) && Double.compare(this.usd, categoryBreakdown.usd) == 0 && this.count == categoryBreakdown.count;
    }

    public final int hashCode() {
        // category.hashCode() is called directly; the constructor's null check is what keeps this
        // from throwing.
        return Integer.hashCode(this.count) + Lerp.mixDouble(this.usd, this.category.hashCode() * 31, 31);
    }

    public final String toString() {
        return "CategoryBreakdown(category=" + this.category + ", usd=" + this.usd + ", count=" + this.count + ")";
    }
}
