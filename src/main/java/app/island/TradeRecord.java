/*
 * Immutable value describing a trade, with level and side strings plus five nullable Double
 * figures: entry, sl, tp, profit and progress. equals, hashCode and toString all cover the seven
 * fields.
 */
package app.island;

import util.Hashing;
import kotlin.jvm.internal.Intrinsics;

public final class TradeRecord {
    public final String level;
    public final String side;
    public final Double entry;
    public final Double sl;
    public final Double tp;
    public final Double profit;
    public final Double progress;

    /**
     * Arguments follow field order. level must be non-null because hashCode dereferences it, while
     * each Double may be null to mean absent.
     */
    public TradeRecord(String level, String side, Double d10, Double d11, Double d12, Double d13, Double d14) {
        this.level = level;
        this.side = side;
        this.entry = d10;
        this.sl = d11;
        this.tp = d12;
        this.profit = d13;
        this.progress = d14;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TradeRecord)) {
            return false;
        }
        TradeRecord tradeRecord = (TradeRecord) other;
        if (!Intrinsics.areEqual(this.level, tradeRecord.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.side, tradeRecord.side)) {
            return false;
        }
        // areEqual on boxed Doubles counts two nulls as equal and a null against a number as
        // different. Two numbers compare through Double.equals, so NaN matches NaN and 0.0 differs
        // from -0.0.
        if (!Intrinsics.areEqual(this.entry, tradeRecord.entry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sl, tradeRecord.sl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tp, tradeRecord.tp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profit, tradeRecord.profit)) {
            return false;
        }
        return Intrinsics.areEqual(this.progress, tradeRecord.progress);
    }

    public int hashCode() {
        // level and side are folded first. Each Double then adds its hash, or 0 when null, and the
        // running sum is multiplied by 31 before the next field.
        int iHashCode = Hashing.combine(this.level.hashCode() * 31, 31, this.side);
        Double d10 = this.entry;
        int iHashCode2 = (iHashCode + (d10 == null ? 0 : d10.hashCode())) * 31;
        Double d11 = this.sl;
        int iHashCode3 = (iHashCode2 + (d11 == null ? 0 : d11.hashCode())) * 31;
        Double d12 = this.tp;
        int iHashCode4 = (iHashCode3 + (d12 == null ? 0 : d12.hashCode())) * 31;
        Double d13 = this.profit;
        int iHashCode5 = (iHashCode4 + (d13 == null ? 0 : d13.hashCode())) * 31;
        Double d14 = this.progress;
        // The last field is added without a trailing multiply. Example: with every Double null,
        // the result is the combined level and side hash times 31 to the fourth power, wrapping on
        // int overflow.
        return iHashCode5 + (d14 != null ? d14.hashCode() : 0);
    }

    public String toString() {
        // Absent Doubles print as null through string concatenation.
        return "Trade(level=" + this.level + ", side=" + this.side + ", entry=" + this.entry + ", sl=" + this.sl + ", tp=" + this.tp + ", profit=" + this.profit + ", progress=" + this.progress + ")";
    }
}
