package app.overlay;

import android.content.Context;

/**
 * Used by PendingOverlayJob and the Java callers of FloatingBubble.Companion: the companion of
 * FloatingBubble, handing on to its single instance.
 */
public final class FloatingBubbleCompanion {
    public final FloatingBubble getInstance(Context context) {
        return FloatingBubble.getInstance(context);
    }

    public final FloatingBubble get(Context context) {
        return FloatingBubble.getInstance(context);
    }
}
