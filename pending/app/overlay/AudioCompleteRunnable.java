package app.overlay;

import android.util.Log;

import app.text2.StringConcat;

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
        int current = overlayManager.sessions;
        int session = this.session;
        // A completion from an earlier session is only logged once the sessions counter has moved
        // on. It cannot start a transition for the current session.
        if (session != current) {
            Log.d("SageOverlayManager", StringConcat.join("[", "] Ignoring stale AudioQueue completion (current=", ")", session, current));
        } else {
            Log.d("SageOverlayManager", "[" + session + "] Audio playback complete (+" + (System.currentTimeMillis() - this.startTime) + "ms), showing response before transition");
            // The 2500 ms value is passed to lastHistory together with the session that just
            // finished.
            overlayManager.lastHistory(session, 2500L);
        }
    }
}
