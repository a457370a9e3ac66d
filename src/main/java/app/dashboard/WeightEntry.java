/*
 * Pairs a date string with a weight in kilograms, with value equality and hashing over both
 * fields.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class WeightEntry {
    public final String date;
    public final float weightKg;

    public WeightEntry(String date, float weightKg) {
        this.date = date;
        this.weightKg = weightKg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightEntry)) {
            return false;
        }
        WeightEntry weightEntry = (WeightEntry) obj;
        if (!Intrinsics.areEqual(this.date, weightEntry.date)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.weightKg, weightEntry.weightKg) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.weightKg) + (this.date.hashCode() * 31);
    }

    public final String toString() {
        return "WeightEntry(date=" + this.date + ", weightKg=" + this.weightKg + ")";
    }
}
