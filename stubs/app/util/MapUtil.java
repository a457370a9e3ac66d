// Adapter standing in for kotlin.collections.MapsKt under the name app.util.MapUtil (the other MapUtil names of
// the files point here too). The pairs are the files' app.util.Pair2 (kotlin.Pair read through fields).
// mapOf/mapOfPairs/ofPairs/toMap = mapOf(pairs) (insertion order, a later key wins),
// with = plus(map, pair), entriesOf = toList(map): the entries as pairs (Pair2), in the map's order (its one
// caller, the expense ledger's ListContentBuilder, sorts them with ItemComparator 16 and hands them to
// ListItemContent kind 2, which both read Pair2).
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.collections.MapsKt;

public final class MapUtil {
    private MapUtil() {
    }

    public static Map mapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOfPairs(Pair2... pairs) {
        return mapOf(pairs);
    }

    public static Map ofPairs(Pair2... pairs) {
        return mapOf(pairs);
    }

    public static Map toMap(Pair2... pairs) {
        return mapOf(pairs);
    }

    public static Map with(Map map, Pair2 pair) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.first, pair.second);
        return result;
    }

    public static java.util.List entriesOf(Map map) {
        java.util.ArrayList result = new java.util.ArrayList(map.size());
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            result.add(new Pair2(e.getKey(), e.getValue()));
        }
        return result;
    }
}
