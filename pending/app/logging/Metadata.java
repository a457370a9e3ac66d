/*
 * Abstract read-only view of metadata keyed by MetadataKey: value lookup, a visitor pass over all
 * entries, the key set and the entry count.
 */
package app.logging;

import metadata.MetadataKey;

import java.util.Set;

public abstract class Metadata {
    public static final LatLngPoint EMPTY = new LatLngPoint();

    public abstract Object get(MetadataKey key);

    public abstract void visitEntries(ArcadeState visitor, FrameTask context);

    public abstract Set<MetadataKey> keySet();

    public abstract int size();
}
