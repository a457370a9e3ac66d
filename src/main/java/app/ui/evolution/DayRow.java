/*
 * Immutable value holder for one day's row, made of a day string, an ovr integer and a map of
 * cores, with equals, hashCode and toString over all three fields.
 */
package app.ui.evolution;

import app.text.Oscillator;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DayRow {
    public final String day;
    public final int ovr;
    public final Map cores;

    public DayRow(String day, int ovr, Map cores) {
        this.day = day;
        this.ovr = ovr;
        this.cores = cores;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayRow)) {
            return false;
        }
        DayRow dayRow = (DayRow) obj;
        return Intrinsics.areEqual(this.day, dayRow.day) && this.ovr == dayRow.ovr && Intrinsics.areEqual(this.cores, dayRow.cores);
    }

    @Override
    public final int hashCode() {
        // Combines ovr with 31 × the day's hash through Oscillator.combineHash and adds the map's
        // hash; equals compares the same three fields, so equal rows hash equally.
        return this.cores.hashCode() + Oscillator.combineHash(this.ovr, this.day.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DayRow(day=" + this.day + ", ovr=" + this.ovr + ", cores=" + this.cores + ")";
    }
}
