// Stand-in for kotlin.collections.MapsKt (MapsJVM) under the short name j7.E_2: s0/mapCapacity = mapCapacity,
// t0 = mapOf(pair).
package j7;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class E_2 {
    private E_2() {
    }

    public static int s0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map t0(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
