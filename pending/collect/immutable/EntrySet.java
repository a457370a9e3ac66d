/*
 * Entry-set view over a CompactMap's keys. contains binary-searches the keys and size subtracts
 * offsets; index is fixed at -1, so both use the range from 0 to offsets[0].
 */
package collect.immutable;

import app.logging.ListIterator2;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class EntrySet extends AbstractSet {
    public final CompactMap map;
    public final int index;

    public EntrySet(CompactMap compactMap) {
        this.map = compactMap;
        this.index = -1;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] store = this.map.keys;
        int size = this.index;
        // Index -1 searches from the first key with the map's own comparator.
        return Arrays.binarySearch(store, size == -1 ? 0 : this.map.offsets[size], this.map.offsets[size + 1], obj, size == -1 ? CompactMap.comparator : MapWrapper.valueComparator) >= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ListIterator2(this, 1);
    }

    @Override
    public final int size() {
        int[] iArr = this.map.offsets;
        int i = this.index;
        // With index -1 this is offsets[0] - 0, so offsets of {0} give a size of 0.
        return iArr[i + 1] - (i == -1 ? 0 : iArr[i]);
    }
}
