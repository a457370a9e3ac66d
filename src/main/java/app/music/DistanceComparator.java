/*
 * Orders numbers by how far they lie from a fixed float target.
 */
package app.music;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator implements Comparator {
    public final float newFactor;

    public DistanceComparator(float f) {
        this.newFactor = f;
    }

    // Compares by distance to newFactor, largest distance first.
    public final int compare(Object obj, Object obj2) {
        // Both values are truncated with intValue first, so 3.9 counts as 3; with target 2.5, the
        // values 1 and 4 tie at distance 1.5.
        float f = ((Number) obj2).intValue();
        float f1 = this.newFactor;
        return ComparisonsKt.compareValues(Math.abs(f - f1), Math.abs(((Number) obj).intValue() - f1));
    }
}
