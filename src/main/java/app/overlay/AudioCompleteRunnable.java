/*
 * Decides what happens on the main thread once audio playback finishes: the completion is either
 * ignored as stale or starts a delayed dismissal of the overlay. It compares the sessionId
 * captured at creation with the manager's current sessionId. Only a match logs the elapsed
 * playback time and calls dismissAfter with a 2500 ms delay.
 */
package app.overlay;

import android.util.Log;

import app.strings.StringFormat;

public final class AudioCompleteRunnable implements Runnable {
    public final int session;
    public final SageOverlayManager manager;
    public final long startTime;

    public AudioCompleteRunnable(int session, long startTime, SageOverlayManager overlayManager) {
        this.session = session;
        this.manager = overlayManager;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        SageOverlayManager overlayManager = this.manager;
        int current = overlayManager.sessionId;
        int session = this.session;
        // For example, captured 3 while the current value is 4 means a newer session owns the
        // overlay, so this completion must not dismiss it.
        if (session != current) {
            Log.d("SageOverlayManager", StringFormat.builder("[", "] Ignoring stale AudioQueue completion (current=", ")", session, current));
        } else {
            Log.d("SageOverlayManager", "[" + session + "] Audio playback complete (+" + (System.currentTimeMillis() - this.startTime) + "ms), showing response before transition");
            overlayManager.dismissAfter(session, 2500L);
        }
    }
}
