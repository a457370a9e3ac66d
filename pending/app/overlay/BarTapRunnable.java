package app.overlay;

import app.bubble.FloatingBubble;

/**
 * Handles a tap at the given position: on the gesture bar it triggers the bar,
 * elsewhere it shows the bubble just below the tap.
 */
public final class BarTapRunnable implements Runnable {
    public final float x;
    public final float y;

    public BarTapRunnable(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        GestureBar bar = GestureBar.INSTANCE;
        bar.getClass();
        if (GestureBar.visible && GestureBar.active) {
            FloatingBubble bubble = GestureBar.bubble;
            // The bar is centred on the bubble's x. The hit box reaches 8 dp above the bar top,
            // and all edges are inclusive.
            double left = bubble.centerX - GestureBar.barWidth() / 2.0;
            float top = GestureBar.barBottom() - GestureBar.barHeight();
            double tapX = x;
            float tapY = y;
            if (tapX >= left && tapX <= left + GestureBar.barWidth() && tapY >= top - 8 * GestureBar.density
                    && tapY <= GestureBar.barBottom()) {
                bar.onBarTapped();
            } else {
                double bubbleY = tapY;
                double scale = GestureBar.density;
                // Bubble goes 18 dp below the tap at 48 x 44 dp, e.g. density 2 gives 36 px below
                // and 96 x 88 px.
                bubble.showAt(tapX, bubbleY + 18.0 * scale, 48.0 * scale, 44.0 * scale);
            }
        }
    }
}
