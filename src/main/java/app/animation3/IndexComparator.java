/*
 * Orders boxed integer indices by the float each one points to in a shared array, so sorting a
 * list of indices ranks them by value without moving the values. Modes 0 and 1 read each index
 * with intValue; any other mode reads longValue and narrows it to int.
 */
package app.animation3;

import app.chart.ArtImageKt;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    public final int mode;
    public final float[] values;

    public IndexComparator(float[] values, int mode) {
        this.mode = mode;
        this.values = values;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                // An index outside values throws ArrayIndexOutOfBoundsException, and an argument
                // that is not a Number throws ClassCastException.
                int idxA = ((Number) a).intValue();
                int idxB = ((Number) b).intValue();
                return ArtImageKt.compareFloats(this.values[idxA], this.values[idxB]);
            case 1:
                int idxA2 = ((Number) a).intValue();
                int idxB2 = ((Number) b).intValue();
                return ArtImageKt.compareFloats(this.values[idxA2], this.values[idxB2]);
            default:
                int idxA3 = (int) ((Number) a).longValue();
                int idxB3 = (int) ((Number) b).longValue();
                return ArtImageKt.compareFloats(this.values[idxA3], this.values[idxB3]);
        }
    }
}
