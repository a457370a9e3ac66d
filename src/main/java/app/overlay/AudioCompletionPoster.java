/*
 * Turns an audio-finished callback into a move to the main thread. Each invoke posts an
 * AudioCompleteRunnable with the same session and start time to the manager's mainHandler and
 * returns Unit straight away.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioCompletionPoster implements Function0 {
    public final SageOverlayManager manager;
    public final int session;
    public final long startTime;

    public AudioCompletionPoster(int session, long startTime, SageOverlayManager overlayManager) {
        this.manager = overlayManager;
        this.session = session;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        SageOverlayManager overlayManager = this.manager;
        // The session check happens inside the posted runnable, so it sees the session as it
        // stands when the main thread gets to it.
        overlayManager.mainHandler.post(new AudioCompleteRunnable(this.session, this.startTime, overlayManager));
        return Unit.INSTANCE;
    }
}
