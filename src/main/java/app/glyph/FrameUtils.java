package app.glyph;

import android.view.Choreographer;

/**
 * Utility for posting frame callbacks via Choreographer
 */
public abstract class FrameUtils {
    /**
     * Runs the runnable once, on the next frame. Choreographer.getInstance() needs a thread with a
     * Looper.
     */
    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackWrapper(runnable, 0));
    }
}
