/*
 * Handles a tap in screen coordinates, but only while overlayShown is true. The touch area is a
 * rectangle of touch width centered on perchState.x, spanning from touch height above the perch Y,
 * plus an 8-density margin, down to the perch Y. A tap inside it calls onTouchTap; any other tap
 * makes perchState move toward a point 18 density units below the tap.
 */
package app.overlay;

import app.scene2.PetBehavior;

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
        OverlayController2 bar = OverlayController2.INSTANCE;
        bar.getClass();
        if (OverlayController2.overlayShown) {
            PetBehavior bubble = OverlayController2.perchState;
            double left = bubble.x - OverlayController2.getTouchWidth() / 2.0;
            float top = OverlayController2.getPerchY() - OverlayController2.getTouchHeight();
            double tapX = x;
            float tapY = y;
            // Example: touch width 100 and x 300 give left 250, so x from 250 to 350 is accepted.
            // Density 2, touch height 40 and perch Y 500 give top 460, so y from 444 to 500 is
            // accepted.
            if (tapX >= left && tapX <= left + OverlayController2.getTouchWidth() && tapY >= top - 8 * OverlayController2.density
                    && tapY <= OverlayController2.getPerchY()) {
                bar.onTouchTap();
            } else {
                double bubbleY = tapY;
                double scale = OverlayController2.density;
                // The vertical offset and both remaining arguments are multiplied by density.
                bubble.moveToward(tapX, bubbleY + 18.0 * scale, 48.0 * scale, 44.0 * scale);
            }
        }
    }
}
