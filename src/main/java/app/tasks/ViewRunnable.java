package app.tasks;

import android.view.HapticFeedbackConstants;

import app.island.IslandManager;
import app.island.IslandState;
import app.island.ListItemSpec;
import app.overlay.TouchOverlayView;

/**
 * A runnable bound to a view, chosen by kind. Its one named kind, 14: the island touch
 * layer's long press (app.overlay.TouchOverlayView posts it 320 ms after a still finger went down).
 * It marks the press as long, so the release does nothing more, and runs the held island's second
 * action (its dismiss: the voice islands' close, as SageOverlayManager passes it): the opened
 * island while one is open, else the island under the finger.
 */
public final class ViewRunnable implements Runnable {
    public final Object view;
    public final int kind;

    public ViewRunnable(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TouchOverlayView touchView = (TouchOverlayView) this.view;
        touchView.longPressed = true;
        touchView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        ListItemSpec held = IslandManager.getState() == IslandState.Expanded
                ? IslandManager.getCurrentIsland()
                : TouchOverlayView.entryAt(touchView.downX);
        if (held != null && held.actionB != null) {
            held.actionB.invoke();
        }
    }
}
