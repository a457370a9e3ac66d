/*
 * Wraps a CompactMap and hands equality and toString to it; EMPTY holds the wrapper built from an
 * empty list.
 */
package collect.immutable;

import app.quest.alarm.QuestComparator;

import java.util.Collections;

public final class MapWrapper {
    public static final MapWrapper EMPTY = new MapWrapper(new CompactMap(Collections.emptyList()));
    public static final QuestComparator valueComparator = new QuestComparator(2);
    public final CompactMap map;

    public MapWrapper(CompactMap compactMap) {
        this.map = compactMap;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MapWrapper && ((MapWrapper) obj).map.equals(this.map);
    }

    @Override
    public final int hashCode() {
        // XOR with -1 flips every bit of the map's hash, so 5 becomes -6.
        return this.map.hashCode() ^ (-1);
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
