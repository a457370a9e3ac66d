/*
 * Hides the overlay when a touch falls outside its window, by setting
 * OverlayController.overlayVisible to false. It returns false, so the event is never consumed.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touch landed outside the overlay window
        if (motionEvent.getAction() == 4) {
            OverlayController.overlayVisible.setValue(Boolean.FALSE);
        }
        return false;
    }
}
