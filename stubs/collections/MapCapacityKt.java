// Stands in for kotlin.collections.MapsKt's mapCapacity (MapsJVM) and its one-entry mapOf under the name
// collections.MapCapacityKt (also imported as app.iterables / j7 / app.maps / app.collection MapCapacityKt):
// mapCapacity is the initial capacity of a hash map meant to hold a count; mapOf / mapOfPair (an app.util.Pair2)
// and singletonMap (a kotlin.Pair) are the map of that one entry.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapCapacityKt {
    private MapCapacityKt() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> mapOf(app.util.Pair2<K, V> pair) {
        return MapsKt.mapOf(new Pair<>(pair.first, pair.second));
    }

    public static <K, V> Map<K, V> mapOfPair(app.util.Pair2<K, V> pair) {
        return mapOf(pair);
    }

    public static <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
