package app.core;

import java.util.HashMap;

import app.compose.util.SessionLock;

/**
 * Copies of the four maps held by a {@link SessionLock}, taken when the
 * snapshot is constructed.
 */
public final class RegistrySnapshot {

    public final HashMap typeMap;
    public final HashMap nameMap;
    public final HashMap idMap;
    public final HashMap keyMap;

    public RegistrySnapshot(SessionLock lock) {
        // Shallow copies: later puts and removes on the lock's maps do not reach this snapshot,
        // but the stored values are shared.
        this.typeMap = new HashMap<>((HashMap) lock.typeEntries);
        this.nameMap = new HashMap<>((HashMap) lock.nameEntries);
        this.idMap = new HashMap<>((HashMap) lock.idEntries);
        this.keyMap = new HashMap<>((HashMap) lock.keyEntries);
    }

}
