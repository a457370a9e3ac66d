/*
 * Immutable weight reading: a date string and a weight in kg as a float, with value equality over
 * both.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;


public final class WeightPoint {
    public final String date;
    public final float kg;

    public WeightPoint(String date, float kg) {
        this.date = date;
        this.kg = kg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightPoint)) {
            return false;
        }
        WeightPoint weightPoint = (WeightPoint) obj;
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, matching
        // Float.hashCode.
        return Intrinsics.areEqual(this.date, weightPoint.date) && Float.compare(this.kg, weightPoint.kg) == 0;
    }

    public final int hashCode() {
        // date.hashCode() is called directly, so a point built with a null date throws when
        // hashed.
        return Float.hashCode(this.kg) + (this.date.hashCode() * 31);
    }

    public final String toString() {
        return "WeightPoint(date=" + this.date + ", kg=" + this.kg + ")";
    }
}
