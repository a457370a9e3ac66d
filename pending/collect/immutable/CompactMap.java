/*
 * Map backed by a key array that EntrySet searches. Construction succeeds only for a list whose
 * iterator yields nothing, which leaves an empty keys array and offsets of {0}. hashCode and
 * toString are computed once through AbstractMap and then served from their caches.
 */
package collect.immutable;

import app.quest.alarm.QuestComparator;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import support.Server;

public final class CompactMap extends AbstractMap {
    public static final QuestComparator comparator = new QuestComparator(3);
    public Integer cachedHash = null;
    public String cachedString = null;
    public final EntrySet entrySetView = new EntrySet(this);
    public final Object[] keys;
    /**
     * offsets[0] marks the end of the key range EntrySet uses; {0} makes that range empty.
     */
    public final int[] offsets;

    public CompactMap(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            // A non-empty list stops here: whatever Server.viewHolder returns for the iterator is
            // thrown.
            throw Server.viewHolder(iterator);
        }
        int size = list.size();
        Object[] objArr = new Object[size];
        Iterator iterator2 = list.iterator();
        if (iterator2.hasNext()) {
            throw Server.viewHolder(iterator2);
        }
        int[] p = {0};
        this.keys = size > 16 && size * 9 > 0 ? Arrays.copyOf(objArr, 0) : objArr;
        this.offsets = p;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return this.entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        // Computed once through AbstractMap, then reused on every later call.
        if (this.cachedHash == null) {
            this.cachedHash = Integer.valueOf(super.hashCode());
        }
        return this.cachedHash.intValue();
    }

    @Override // java.util.AbstractMap
    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = super.toString();
        }
        return this.cachedString;
    }
}
