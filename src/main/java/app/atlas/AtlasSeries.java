/*
 * Holds one ticker's full snapshot for one range: labels, the candle and event lists, the latest
 * value with its change, the since text, the read, and an optional note. It is a plain value
 * holder whose equality and hash cover all twelve fields. The two lists are compared element by
 * element.
 */
package app.atlas;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Full snapshot for one ticker / one range. */
public final class AtlasSeries {
    @NotNull public final String ticker;
    @NotNull public final String name;
    @NotNull public final String unit;
    public final boolean goodUp;
    /**
     * The list object passed in is held as given, so later changes to it through another reference
     * also change this snapshot's equality and hash.
     */
    @NotNull public final ArrayList candles;
    @NotNull public final ArrayList events;
    public final double value;
    public final double change;
    /**
     * Null when no percentage is available. This is separate from change, which is a primitive and
     * cannot be absent.
     */
    @Nullable public final Double changePct;
    @NotNull public final String since;
    @NotNull public final AtlasRead read;
    @Nullable public final String note;

    /**
     * Only the constructor stores the arguments, without checks. hashCode and equals call methods
     * on ticker, name, unit, candles, events, since and read directly, so those must not be null.
     */
    public AtlasSeries(@NotNull String ticker, @NotNull String name, @NotNull String unit, boolean goodUp, @NotNull ArrayList candles, @NotNull ArrayList events, double value, double change, @Nullable Double changePct, @NotNull String since, @NotNull AtlasRead read, @Nullable String note) {
        this.ticker = ticker;
        this.name = name;
        this.unit = unit;
        this.goodUp = goodUp;
        this.candles = candles;
        this.events = events;
        this.value = value;
        this.change = change;
        this.changePct = changePct;
        this.since = since;
        this.read = read;
        this.note = note;
    }

    @Override public final String toString() {
        return "AtlasSeries(ticker=" + ticker + ", name=" + name + ", unit=" + unit + ", goodUp=" + goodUp + ", candles=" + candles + ", events=" + events + ", value=" + value + ", change=" + change + ", changePct=" + changePct + ", since=" + since + ", read=" + read + ", note=" + note + ")";
    }

    @Override public final int hashCode() {
        int result = ticker.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + unit.hashCode();
        result = 31 * result + Boolean.hashCode(goodUp);
        result = 31 * result + candles.hashCode();
        result = 31 * result + events.hashCode();
        result = 31 * result + Double.hashCode(value);
        result = 31 * result + Double.hashCode(change);
        result = 31 * result + (changePct == null ? 0 : changePct.hashCode());
        result = 31 * result + since.hashCode();
        result = 31 * result + read.hashCode();
        result = 31 * result + (note == null ? 0 : note.hashCode());
        return result;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AtlasSeries)) return false;
        AtlasSeries o = (AtlasSeries) other;
        if (!ticker.equals(o.ticker)) return false;
        if (!name.equals(o.name)) return false;
        if (!unit.equals(o.unit)) return false;
        if (goodUp != o.goodUp) return false;
        // ArrayList.equals compares size and then each element in order, so two snapshots with the
        // same candles in a different order are unequal.
        if (!candles.equals(o.candles)) return false;
        if (!events.equals(o.events)) return false;
        // Double.compare treats NaN as equal to itself, keeping this consistent with
        // Double.hashCode above.
        if (Double.compare(value, o.value) != 0) return false;
        if (Double.compare(change, o.change) != 0) return false;
        if (!Intrinsics.areEqual(changePct, o.changePct)) return false;
        if (!since.equals(o.since)) return false;
        // Equality of the read is delegated to AtlasRead's own equals.
        if (!read.equals(o.read)) return false;
        if (!Intrinsics.areEqual(note, o.note)) return false;
        return true;
    }
}
