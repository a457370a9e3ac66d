/*
 * Moves the shown pill overlay to the left or right edge by comparing the anchor's centre with the
 * screen centre, as ShowOverlayTask does, and sets its vertical offset.
 */
package app.overlay;

import android.util.Log;
import android.view.WindowManager;

/*
 * Moves the pill overlay to the screen edge nearest its anchor and
 * updates its vertical offset.
 */
public final class UpdatePositionTask implements Runnable {
    public final SageOverlayManager manager;
    public final int touchX;
    public final int width;
    public final int y;

    public UpdatePositionTask(SageOverlayManager manager, int touchX, int width, int y) {
        this.manager = manager;
        this.touchX = touchX;
        this.width = width;
        this.y = y;
    }

    @Override
    public final void run() {
        SageOverlayManager manager = this.manager;
        int touchX = this.touchX;
        int width = this.width;
        int y = this.y;
        try {
            int screenWidth = manager.context.getResources().getDisplayMetrics().widthPixels;
            // Example: on a 1080px screen, touchX 500 and width 100 give 550, which is not below
            // 540, so the pill moves to the right edge.
            boolean anchorOnLeft = touchX + (width / 2) < screenWidth / 2;
            WindowManager.LayoutParams layoutParams = manager.layoutParams;
            if (layoutParams != null) {
                if (anchorOnLeft) {
                    layoutParams.gravity = 8388659;
                    // x is zeroed on both sides, so the window sits flush against the chosen edge.
                    layoutParams.x = 0;
                } else {
                    layoutParams.gravity = 8388661;
                    layoutParams.x = 0;
                }
                layoutParams.y = y;
            }
            manager.windowManager.updateViewLayout(manager.overlayView, layoutParams);
        } catch (Exception e) {
            // An exception from updateViewLayout is only logged, so the overlay keeps its previous
            // position.
            Log.e("SageOverlayManager", "Failed to update overlay position: " + e.getMessage());
        }
    }
}
