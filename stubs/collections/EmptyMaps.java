// Stands in for kotlin.collections.EmptyMap (the stdlib's shared empty read-only map, whose class Java
// cannot reach): INSTANCE is the map kotlin.collections.MapsKt.emptyMap() returns.
package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMaps {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
