package app.glyph;

import java.io.Serializable;

/**
 * Listener for GlyphManager events
 */
public interface EventListener {
    /**
     * Delivered through DispatchRunnable kind 0 on GlyphManager's executor.
     */
    void onEvent(int eventType, Serializable eventData);
    /**
     * Called when an asset cannot be opened because it is stored compressed.
     */
    void onReset();
}
