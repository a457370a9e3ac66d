/*
 * Merges the default metadata and a caller's ChartBar into one read-only map that keeps insertion
 * order, and serves every read from that map. A single-valued key keeps the last value seen, so a
 * caller's value replaces a default. A repeating key gathers all its values into a list, with
 * defaults first. get answers only single-valued keys, while visitEntries walks every key and
 * hands repeating ones to the visitor as an iterator.
 */
package app.logging;

import metadata.MetadataKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImmutableMetadata extends Metadata {
    public final Map<MetadataKey, Object> entries;

    public ImmutableMetadata(ChartBar metadata) {
        CapturedFrame defaults = CapturedFrame.INSTANCE;
        LinkedHashMap<MetadataKey, Object> map = new LinkedHashMap<>();
        // Defaults go in first so the caller's entries override them; for a repeating key with
        // default 1 and caller value 2, the list becomes [1, 2].
        putAllEntries(map, defaults); // add defaults
        putAllEntries(map, metadata);
        for (Map.Entry<MetadataKey, Object> entry : map.entrySet()) {
            if (entry.getKey().canRepeat) {
                // setValue on the map's own entry swaps the list for a read-only view without
                // touching the map's keys.
                entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
            }
        }
        this.entries = Collections.unmodifiableMap(map);
    }

    @SuppressWarnings("unchecked")
    public static void putAllEntries(LinkedHashMap<MetadataKey, Object> map, ChartBar metadata) {
        for (int i = 0; i < metadata.size(); i++) {
            MetadataKey key = metadata.keyAt(i);
            Object oldValue = map.get(key);
            if (key.canRepeat) {
                // repeated keys collect all their values in one list
                List<Object> list = (List<Object>) oldValue;
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(key, list);
                }
                // cast throws ClassCastException when a value does not match the key's valueClass,
                // so one mismatched entry aborts the whole constructor.
                list.add(key.valueClass.cast(metadata.valueAt(i)));
            } else {
                map.put(key, key.valueClass.cast(metadata.valueAt(i)));
            }
        }
    }

    @Override
    public final Object get(MetadataKey key) {
        if (key.canRepeat) {
            // Repeating keys hold lists here, so their values are read through visitEntries
            // instead.
            throw new IllegalArgumentException("key must be single valued");
        }
        Object value = entries.get(key);
        return (value == null) ? null : value;
    }

    @Override
    public final int size() {
        return entries.size();
    }

    @Override
    public final Set<MetadataKey> keySet() {
        return entries.keySet();
    }

    @Override
    public final void visitEntries(ArcadeState visitor, FrameTask context) {
        for (Map.Entry<MetadataKey, Object> entry : entries.entrySet()) {
            MetadataKey key = entry.getKey();
            Object value = entry.getValue();
            if (key.canRepeat) {
                visitor.visitRepeated(key, ((List<?>) value).iterator(), context);
            } else {
                visitor.visitSingle(key, value, context);
            }
        }
    }
}
