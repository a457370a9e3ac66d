// Stand-in for kotlin.collections.MapsKt under the short name j7.D_2: w0 = mapOf(pairs), F0 = toMutableMap,
// v0 = getValue.
package j7;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class D_2 {
    private D_2() {
    }

    public static Map w0(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map F0(Map map) {
        return MapsKt.toMutableMap(map);
    }

    public static Object v0(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
