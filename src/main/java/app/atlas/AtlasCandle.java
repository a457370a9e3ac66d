/*
 * An immutable value record for one price candle: a time label, the four prices and an optional
 * volume. Equality and hashing cover all six fields, so two candles are equal only when every
 * field matches.
 */
package app.atlas;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AtlasCandle {
    @NotNull public final String time;
    public final double open;
    public final double high;
    public final double low;
    public final double close;
    /**
     * Null when no volume is known; it then adds 0 to the hash.
     */
    @Nullable public final Double volume;

    public AtlasCandle(@NotNull String time, double open, double high, double low, double close, @Nullable Double volume) {
        this.time = time;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
    }

    /**
     * Returns the closing price unchanged.
     */
    public final double getClose() { return close; }

    @Override public final String toString() {
        return "AtlasCandle(t=" + time + ", o=" + open + ", h=" + high + ", l=" + low + ", c=" + close + ", v=" + volume + ")";
    }

    @Override public final int hashCode() {
        int result = time.hashCode();
        result = 31 * result + Double.hashCode(open);
        result = 31 * result + Double.hashCode(high);
        result = 31 * result + Double.hashCode(low);
        result = 31 * result + Double.hashCode(close);
        result = 31 * result + (volume == null ? 0 : volume.hashCode());
        return result;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AtlasCandle)) return false;
        AtlasCandle o = (AtlasCandle) other;
        if (!Intrinsics.areEqual(time, o.time)) return false;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode and keeps equals and hashCode consistent.
        if (Double.compare(open, o.open) != 0) return false;
        if (Double.compare(high, o.high) != 0) return false;
        if (Double.compare(low, o.low) != 0) return false;
        if (Double.compare(close, o.close) != 0) return false;
        if (!Intrinsics.areEqual(volume, o.volume)) return false;
        return true;
    }
}
