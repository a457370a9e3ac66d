/*
 * Defers one of several overlay, audio or listener actions until it is posted to a handler or
 * executor. kind picks the action in run, target is the object acted on, and index carries an
 * event id, chunk index or session id. The session-based kinds compare index with the overlay
 * manager's current sessionId and do nothing, or only log, when the two differ, so work queued for
 * an earlier session is dropped. The completion check posts itself again every 12 seconds while
 * the same player keeps playing. Kinds other than 0 and 5 through 9 do nothing.
 */
package app.glyph;

import app.island.DelayedTask;

import android.util.Log;

import global.tar.greatsage.data.VoiceStreamEvent;

import java.io.Serializable;

import app.overlay.SageOverlayManager.OverlayState;
import app.overlay.SageOverlayManager;

import app.voice.AudioChunk;
import app.voice.WakeAudioPlayer;

import app.actions.SageOverlay;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. target and payload must have the types that branch casts to, or
     * run throws ClassCastException.
     */
    public final int kind;
    /**
     * Event id for kind 0, chunk index for kind 5, and session id for kinds 6 to 9.
     */
    public final int index;
    public final Object target;
    public final Object payload;

    /**
     * The three constructors differ only in parameter order, and all store the same four fields.
     */
    public DispatchRunnable(int index, SageOverlayManager target, Object payload, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    public DispatchRunnable(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Dispatch event to callback
                ((EventListener) ((GlyphManager) this.target).callback).onEvent(this.index, (Serializable) this.payload);
                break;

            case 5:
                // Enqueue audio chunk
                WakeAudioPlayer audioPlayer = (WakeAudioPlayer) this.target;
                byte[] audioData = (byte[]) this.payload;
                audioPlayer.queue.add(new AudioChunk(this.index, audioData));
                // Playback is started only when the player is idle. While it is already playing,
                // this branch only adds the chunk to the queue.
                if (!audioPlayer.playing) {
                    audioPlayer.playNext();
                }
                break;

            case 6:
                // Check overlay completion state
                SageOverlayManager overlayManager = (SageOverlayManager) this.target;
                int sessionId = this.index;
                // A different sessionId means a newer session has started, so the check ends
                // without touching the overlay.
                if (sessionId == overlayManager.sessionId) {
                    WakeAudioPlayer currentPlayer = overlayManager.audioPlayer;
                    WakeAudioPlayer eventPlayer = (WakeAudioPlayer) this.payload;
                    // Acts only if the overlay still uses the player this check was created with
                    // and is still RESPONDING. Otherwise the check stops and is not posted again.
                    if (eventPlayer == currentPlayer && overlayManager.listeningState.getValue() == OverlayState.RESPONDING) {
                        if (eventPlayer != null && eventPlayer.playing) {
                            // Still playing, re-check later
                            overlayManager.mainHandler.postDelayed(new DispatchRunnable(sessionId, overlayManager, eventPlayer, 6), 12000L);
                        } else {
                            // Not playing: reset the player and return to the mic
                            Log.d("SageOverlayManager", "[" + sessionId + "] Audio idle with no completion, returning to mic");
                            if (eventPlayer != null) {
                                eventPlayer.reset();
                            }
                            overlayManager.goToListeningOrRecord();
                        }
                    }
                }
                break;

            case 7:
                // Handle stream failed error
                SageOverlayManager streamManager = (SageOverlayManager) this.target;
                int streamSessionId = this.index;
                if (streamSessionId == streamManager.sessionId) {
                    Throwable streamError = (Throwable) this.payload;
                    Log.e("SageOverlayManager", "[" + streamSessionId + "] Stream failed: " + streamError.getMessage());
                    SageOverlay.mainHandler.post(new DelayedTask(2));
                    streamManager.listeningState.setValue(OverlayState.ERROR);
                    String errorMsg = streamError.getMessage();
                    // A throwable without a message still shows some text in the overlay, and the
                    // same 3000 ms dismissal follows either way.
                    if (errorMsg == null) {
                        errorMsg = "Unknown error";
                    }
                    streamManager.responseText.setValue(errorMsg);
                    streamManager.dismissAfter(streamSessionId, 3000L);
                }
                break;

            case 8:
                // Handle stream exception
                SageOverlayManager exceptionManager = (SageOverlayManager) this.target;
                int exceptionSessionId = this.index;
                if (exceptionSessionId == exceptionManager.sessionId) {
                    // The payload is cast to Exception, so unlike kind 7 a plain Throwable fails
                    // here with ClassCastException. A null message falls back to a shorter
                    // default.
                    Throwable streamException = (Exception) this.payload;
                    Log.e("SageOverlayManager", "[" + exceptionSessionId + "] Stream exception: " + streamException.getMessage());
                    exceptionManager.listeningState.setValue(OverlayState.ERROR);
                    String exMsg = streamException.getMessage();
                    if (exMsg == null) {
                        exMsg = "Error";
                    }
                    exceptionManager.responseText.setValue(exMsg);
                    exceptionManager.dismissAfter(exceptionSessionId, 3000L);
                }
                break;

            case 9:
                // Handle voice stream event
                SageOverlayManager eventManager = (SageOverlayManager) this.target;
                int eventSessionId = this.index;
                VoiceStreamEvent voiceEvent = (VoiceStreamEvent) this.payload;
                // Stale events are logged with both the event's session id and the current one,
                // and are otherwise dropped. Current events go to handleEvent along with their
                // session id.
                if (eventSessionId != eventManager.sessionId) {
                    Log.d("SageOverlayManager", "[" + eventSessionId + "] Ignoring stale event: " + voiceEvent.getType() + " (current=" + eventManager.sessionId + ")");
                } else {
                    SageOverlayManager.handleEvent(eventManager, voiceEvent, eventSessionId);
                }
                break;

        }
    }
}
