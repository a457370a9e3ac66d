/*
 * Holds one process-wide ConcurrentHashMap of entries, created in the static initializer with the
 * singleton INSTANCE, allowing concurrent reads and writes without external locking.
 */
package app.overlay;

import java.util.concurrent.ConcurrentHashMap;

public final class PendingRequests {
    public static final PendingRequests INSTANCE;
    public static final ConcurrentHashMap entries;

    static {
        PendingRequests pendingRequests = new PendingRequests();
        INSTANCE = pendingRequests;
        entries = new ConcurrentHashMap();
    }
}
