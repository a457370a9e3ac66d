package app.overlay;

import android.view.View;

/**
 * The floating bubble's posted actions. Kind 4 (posted pulseIntervalMs after a touch) fades
 * the bubble back to its idle alpha; the other kinds (1: the wake-word setting turned off, 5: the
 * Sage overlay shown) take the bubble away.
 */
public final class ShowBubbleRunnable implements Runnable {
    public final FloatingBubble bubble;
    public final int kind;

    public ShowBubbleRunnable(FloatingBubble bubble, int kind) {
        this.bubble = bubble;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FloatingBubble bubble = this.bubble;
        if (this.kind == 4) {
            bubble.showTask = null;
            View view = bubble.bubbleView;
            if (view != null) {
                view.animate().alpha(bubble.idleAlpha).setDuration(450L).start();
            }
            return;
        }
        bubble.hide();
    }
}
