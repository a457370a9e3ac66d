/*
 * A tracked-asset row: fixed identity fields (ticker, goodUp, icon) plus live fields that start
 * empty and are filled from market data. The four-argument constructor builds the empty starting
 * row. copy$default produces updated rows, choosing per field by bitmask between the source and
 * the argument, while identity is carried over from the source. Equality and hashing cover all
 * eleven fields.
 */
package app.atlas;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Tracked asset / watchlist row with its latest value and spark line. */
public final class AtlasTicker {
    @NotNull public final String ticker;
    @NotNull public final String name;
    @NotNull public final String unit;
    public final boolean goodUp;
    /**
     * Stored as given and carried unchanged through copy$default.
     */
    public final int icon;
    public final boolean ok;
    /**
     * value, change and changePct are null until market data has filled them in.
     */
    @Nullable public final Double value;
    @Nullable public final Double change;
    @Nullable public final Double changePct;
    @Nullable public final String bias;
    @NotNull public final List spark;

    /**
     * Only spark is null-checked here. The other non-null fields are checked only on the
     * copy$default path.
     */
    public AtlasTicker(@NotNull String ticker, @NotNull String name, @NotNull String unit, boolean goodUp, int icon, boolean ok, @Nullable Double value, @Nullable Double change, @Nullable Double changePct, @Nullable String bias, @NotNull List spark) {
        Intrinsics.checkNotNullParameter(spark, "spark");
        this.ticker = ticker;
        this.name = name;
        this.unit = unit;
        this.goodUp = goodUp;
        this.icon = icon;
        this.ok = ok;
        this.value = value;
        this.change = change;
        this.changePct = changePct;
        this.bias = bias;
        this.spark = spark;
    }

    /**
     * Starts a row with goodUp and ok true, no values or bias, and an empty spark list.
     */
    public AtlasTicker(int icon, @NotNull String ticker, @NotNull String name, @NotNull String unit) {
        this(ticker, name, unit, true, icon, true, null, null, null, null, EmptyList.INSTANCE);
    }

    /** Copies the row; each field whose bit is set in mask keeps the source's value, ok is always taken from the argument. */
    @NotNull public static AtlasTicker copy$default(AtlasTicker source, String name, String unit, boolean ok, Double value, Double change, Double changePct, String bias, List spark, int mask) {
        // Bit 2 keeps the source name, 4 the unit, 0x40 value, 0x80 change, 0x100 changePct, 0x200
        // bias and 0x400 spark. Mask 6 keeps name and unit and takes the rest from the arguments.
        // Other bits, such as 1, 8 and 16, have no effect.
        String newName = (mask & 2) != 0 ? source.name : name;
        String newUnit = (mask & 4) != 0 ? source.unit : unit;
        Double newValue = (mask & 0x40) != 0 ? source.value : value;
        Double newChange = (mask & 0x80) != 0 ? source.change : change;
        Double newChangePct = (mask & 0x100) != 0 ? source.changePct : changePct;
        String newBias = (mask & 0x200) != 0 ? source.bias : bias;
        List newSpark = (mask & 0x400) != 0 ? source.spark : spark;
        String ticker = source.ticker;
        // Checks run after selection. A null name passed with bit 2 clear throws here, while the
        // same null with bit 2 set is ignored.
        Intrinsics.checkNotNullParameter(ticker, "ticker");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newUnit, "unit");
        Intrinsics.checkNotNullParameter(newSpark, "spark");
        // ticker, goodUp and icon are always taken from source and cannot be changed by a copy.
        return new AtlasTicker(ticker, newName, newUnit, source.goodUp, source.icon, ok, newValue, newChange, newChangePct, newBias, newSpark);
    }

    @Override public final String toString() {
        return "AtlasTicker(ticker=" + ticker + ", name=" + name + ", unit=" + unit + ", goodUp=" + goodUp + ", icon=" + icon + ", ok=" + ok + ", value=" + value + ", change=" + change + ", changePct=" + changePct + ", bias=" + bias + ", spark=" + spark + ")";
    }

    @Override public final int hashCode() {
        int result = ticker.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + unit.hashCode();
        result = 31 * result + Boolean.hashCode(goodUp);
        result = 31 * result + Integer.hashCode(icon);
        result = 31 * result + Boolean.hashCode(ok);
        // Each null optional field contributes 0 to the hash, so null and a value whose hash is 0
        // mix the same way.
        result = 31 * result + (value == null ? 0 : value.hashCode());
        result = 31 * result + (change == null ? 0 : change.hashCode());
        result = 31 * result + (changePct == null ? 0 : changePct.hashCode());
        result = 31 * result + (bias == null ? 0 : bias.hashCode());
        result = 31 * result + spark.hashCode();
        return result;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AtlasTicker)) return false;
        AtlasTicker o = (AtlasTicker) other;
        if (!Intrinsics.areEqual(ticker, o.ticker)) return false;
        if (!Intrinsics.areEqual(name, o.name)) return false;
        if (!Intrinsics.areEqual(unit, o.unit)) return false;
        if (goodUp != o.goodUp) return false;
        if (icon != o.icon) return false;
        if (ok != o.ok) return false;
        if (!Intrinsics.areEqual(value, o.value)) return false;
        if (!Intrinsics.areEqual(change, o.change)) return false;
        if (!Intrinsics.areEqual(changePct, o.changePct)) return false;
        if (!Intrinsics.areEqual(bias, o.bias)) return false;
        // List equality compares spark elements in order, so equal values in a different order
        // make rows unequal.
        if (!Intrinsics.areEqual(spark, o.spark)) return false;
        return true;
    }
}
