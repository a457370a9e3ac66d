// Adapter standing in for kotlin.collections.MapsKt under the name app.maps.MapHelpers:
// fromPairs = mapOf(vararg pairs), requireValue = getValue (throws when the key is absent).
package app.maps;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapHelpers {
    private MapHelpers() {
    }

    public static Map fromPairs(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Object requireValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
