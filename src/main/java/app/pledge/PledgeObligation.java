/*
 * Value object for one obligation: id, bucket name, owed, fulfilled and outstanding amounts,
 * status, period, basis, source and creation time. Pledge.fromJson creates these from the
 * "obligations" array, and Pledge.obligationsFor reads bucket and outstanding to decide which ones
 * to show. equals and hashCode cover all ten fields, so obligation lists compare by content inside
 * Pledge.equals.
 */
package app.pledge;

import app.anim.Lerp;
import app.text2.Strings;
import easing.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class PledgeObligation {
    public final double basis;
    public final String bucket;
    public final String createdAt;
    public final double fulfilled;
    public final int id;
    public final double outstanding;
    public final double owed;
    public final String period;
    public final String source;
    public final String status;

    public PledgeObligation(int id, String bucket, double owed, double fulfilled, double outstanding, String status, String period, double basis, String source, String createdAt) {
        this.id = id;
        this.bucket = bucket;
        this.owed = owed;
        this.fulfilled = fulfilled;
        this.outstanding = outstanding;
        this.status = status;
        this.period = period;
        this.basis = basis;
        this.source = source;
        this.createdAt = createdAt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PledgeObligation)) {
            return false;
        }
        PledgeObligation pledgeObligation = (PledgeObligation) other;
        // Strings go through the null-tolerant Intrinsics.areEqual, and the four amounts through
        // Double.compare, so NaN equals NaN.
        if (this.id != pledgeObligation.id || !Intrinsics.areEqual(this.bucket, pledgeObligation.bucket) || Double.compare(this.owed, pledgeObligation.owed) != 0 || Double.compare(this.fulfilled, pledgeObligation.fulfilled) != 0 || Double.compare(this.outstanding, pledgeObligation.outstanding) != 0 || !Intrinsics.areEqual(this.status, pledgeObligation.status) || !Intrinsics.areEqual(this.period, pledgeObligation.period) || Double.compare(this.basis, pledgeObligation.basis) != 0 || !Intrinsics.areEqual(this.source, pledgeObligation.source) || !Intrinsics.areEqual(this.createdAt, pledgeObligation.createdAt)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes id, bucket, owed, fulfilled, outstanding, status, period, basis and source in
        // field order with multiplier 31, then adds createdAt's own hash.
        return this.createdAt.hashCode() + Easing.mixString(Lerp.mixDouble(this.basis, Easing.mixString(Easing.mixString(Lerp.mixDouble(this.outstanding, Lerp.mixDouble(this.fulfilled, Lerp.mixDouble(this.owed, Easing.mixString(Integer.hashCode(this.id) * 31, 31, this.bucket), 31), 31), 31), 31, this.status), 31, this.period), 31), 31, this.source);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PledgeObligation(id=");
        sb.append(this.id);
        sb.append(", bucket=");
        sb.append(this.bucket);
        sb.append(", owed=");
        sb.append(this.owed);
        sb.append(", fulfilled=");
        sb.append(this.fulfilled);
        sb.append(", outstanding=");
        sb.append(this.outstanding);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", basis=");
        sb.append(this.basis);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", createdAt=");
        // Strings.appendText receives the builder, createdAt and ")" to write the final part of
        // the text.
        return Strings.appendText(sb, this.createdAt, ")");
    }
}
