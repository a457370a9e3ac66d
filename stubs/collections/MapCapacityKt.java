// Stands in for kotlin.collections.MapsKt's mapCapacity (MapsJVM) under the name collections.MapCapacityKt,
// which app.dashboard.ExpenseViewModel imports: the initial capacity of a hash map meant to hold a count.
package collections;

import kotlin.collections.MapsKt;

public final class MapCapacityKt {
    private MapCapacityKt() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
