/*
 * Value object for one bucket's owed, fulfilled and outstanding amounts, with equality, hashing
 * and text form built from all three fields in that order.
 */
package app.pledge;

import app.anim.Lerp;

public final class PledgeBucket {
    public final double fulfilled;
    public final double outstanding;
    public final double owed;

    public PledgeBucket(double owed, double fulfilled, double outstanding) {
        this.owed = owed;
        this.fulfilled = fulfilled;
        this.outstanding = outstanding;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PledgeBucket)) {
            return false;
        }
        PledgeBucket pledgeBucket = (PledgeBucket) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        if (Double.compare(this.owed, pledgeBucket.owed) != 0 || Double.compare(this.fulfilled, pledgeBucket.fulfilled) != 0 || Double.compare(this.outstanding, pledgeBucket.outstanding) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines owed, then fulfilled, then outstanding with multiplier 31, matching the fields
        // equals compares.
        return Double.hashCode(this.outstanding) + Lerp.mixDouble(this.fulfilled, Double.hashCode(this.owed) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PledgeBucket(owed=");
        sb.append(this.owed);
        sb.append(", fulfilled=");
        sb.append(this.fulfilled);
        sb.append(", outstanding=");
        sb.append(this.outstanding);
        sb.append(")");
        return sb.toString();
    }
}
