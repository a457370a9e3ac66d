/*
 * Value object for one recorded gift: id, bucket name, amount, transaction hash, notes, payment
 * time, period, source and whether a receipt exists. Pledge.fromJson creates these from the
 * "gifts" array and Pledge.giftsFor filters them by bucket. equals and hashCode cover every field,
 * so gift lists compare by content inside Pledge.equals.
 */
package app.pledge;

import app.anim.Lerp;
import app.text2.Strings;
import easing.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class PledgeGift {
    public final double amount;
    public final String bucket;
    public final boolean hasReceipt;
    public final int id;
    public final String notes;
    public final String paidAt;
    public final String period;
    public final String source;
    public final String txHash;

    public PledgeGift(int id, String bucket, double amount, String txHash, String notes, String paidAt, String period, String source, boolean hasReceipt) {
        this.id = id;
        this.bucket = bucket;
        this.amount = amount;
        this.txHash = txHash;
        this.notes = notes;
        this.paidAt = paidAt;
        this.period = period;
        this.source = source;
        this.hasReceipt = hasReceipt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PledgeGift)) {
            return false;
        }
        PledgeGift pledgeGift = (PledgeGift) other;
        // Intrinsics.areEqual compares the strings without failing when either side is null; the
        // amount uses Double.compare, so NaN amounts still compare equal.
        if (this.id != pledgeGift.id || !Intrinsics.areEqual(this.bucket, pledgeGift.bucket) || Double.compare(this.amount, pledgeGift.amount) != 0 || !Intrinsics.areEqual(this.txHash, pledgeGift.txHash) || !Intrinsics.areEqual(this.notes, pledgeGift.notes) || !Intrinsics.areEqual(this.paidAt, pledgeGift.paidAt) || !Intrinsics.areEqual(this.period, pledgeGift.period) || !Intrinsics.areEqual(this.source, pledgeGift.source) || this.hasReceipt != pledgeGift.hasReceipt) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the id, then mixes bucket, amount, txHash, notes, paidAt, period and source
        // with multiplier 31, and adds hasReceipt last.
        return Boolean.hashCode(this.hasReceipt) + Easing.mixString(Easing.mixString(Easing.mixString(Easing.mixString(Easing.mixString(Lerp.mixDouble(this.amount, Easing.mixString(Integer.hashCode(this.id) * 31, 31, this.bucket), 31), 31, this.txHash), 31, this.notes), 31, this.paidAt), 31, this.period), 31, this.source);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PledgeGift(id=");
        sb.append(this.id);
        sb.append(", bucket=");
        sb.append(this.bucket);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", txHash=");
        sb.append(this.txHash);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", paidAt=");
        sb.append(this.paidAt);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", hasReceipt=");
        // Strings.appendFlag receives the builder, hasReceipt and ")" to write the final part of
        // the text.
        return Strings.appendFlag(sb, this.hasReceipt, ")");
    }
}
