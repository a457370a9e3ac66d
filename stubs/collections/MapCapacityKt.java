// Stands in for kotlin.collections.MapsKt's one-entry mapOf under the name collections.MapCapacityKt (also
// imported as app.iterables / j7 / app.maps / app.collection MapCapacityKt): mapOf / mapOfPair (an app.util.Pair2)
// is the map of that one entry.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapCapacityKt {
    private MapCapacityKt() {
    }

    public static <K, V> Map<K, V> mapOf(app.util.Pair2<K, V> pair) {
        return MapsKt.mapOf(new Pair<>(pair.first, pair.second));
    }

    public static <K, V> Map<K, V> mapOfPair(app.util.Pair2<K, V> pair) {
        return mapOf(pair);
    }
}
