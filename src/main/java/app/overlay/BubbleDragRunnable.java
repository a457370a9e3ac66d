package app.overlay;

import android.view.View;
import android.view.WindowManager;

/**
 * Used by BubbleTouchListener, on release of a drag: slides the floating bubble from fromX to the
 * nearer screen edge (targetX) over 250 ms, easing out, one step per frame on the bubble's handler.
 */
public final class BubbleDragRunnable implements Runnable {
    static final long DURATION_MS = 250L;

    public final long startTime;
    public final FloatingBubble bubble;
    public final int fromX;
    public final int targetX;

    public BubbleDragRunnable(long startTime, FloatingBubble bubble, int fromX, int targetX) {
        this.startTime = startTime;
        this.bubble = bubble;
        this.fromX = fromX;
        this.targetX = targetX;
    }

    @Override
    public final void run() {
        View view = this.bubble.bubbleView;
        WindowManager.LayoutParams lp = this.bubble.layoutParams;
        if (view == null || lp == null) {
            return;
        }
        float t = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) / (float) DURATION_MS);
        float eased = 1.0f - (1.0f - t) * (1.0f - t);
        lp.x = this.fromX + Math.round((this.targetX - this.fromX) * eased);
        this.bubble.windowManager.updateViewLayout(view, lp);
        if (t < 1.0f) {
            this.bubble.handler.postDelayed(this, 16L);
        }
    }
}
