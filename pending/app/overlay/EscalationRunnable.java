/*
 * Runs one of two deferred steps of a voice escalation for SageOverlayManager, and the constructor
 * used decides which. Mode 0 comes from the constructor that takes the manager first: it switches
 * the overlay to RECORDING, fires a haptic wake and passes both texts and both callbacks to
 * startEscalation. Mode 1 comes from the constructor that takes the session first: it collects the
 * recorded audio and either moves to PROCESSING and hands the audio to an EscalationProcessJob, or
 * calls onDone and posts an OverlayTask 500 ms later. Both modes compare the captured session with
 * the manager's sessions counter before doing anything.
 */
package app.overlay;

import android.util.Log;

import app.ui.components3.HapticShortcuts;
import app.voice.VoiceRecorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.overlay.SageOverlayManager.OverlayState;

public final class EscalationRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 starts recording, and any other value (the first constructor
     * sets 1) finishes recording.
     */
    public final int mode;
    /**
     * Value of the manager's sessions counter when this runnable was built; run compares it with
     * the live value so a step from an earlier escalation does nothing.
     */
    public final int session;
    public final SageOverlayManager manager;
    public final String firstText;
    public final String secondText;
    public final Function1 onResult;
    public final Function0 onDone;

    /**
     * Putting the session before the manager is what selects mode 1; otherwise both constructors
     * store the same fields.
     */
    public EscalationRunnable(int session, SageOverlayManager overlayManager, String firstText, String secondText, Function1 onResult, Function0 onDone) {
        this.mode = 1;
        this.session = session;
        this.manager = overlayManager;
        this.firstText = firstText;
        this.secondText = secondText;
        this.onResult = onResult;
        this.onDone = onDone;
    }

    public EscalationRunnable(SageOverlayManager overlayManager, int session, String firstText, String secondText, Function1 onResult, Function0 onDone) {
        this.mode = 0;
        this.manager = overlayManager;
        this.session = session;
        this.firstText = firstText;
        this.secondText = secondText;
        this.onResult = onResult;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SageOverlayManager overlayManager = this.manager;
                // Stale when the session has moved on or the overlay view is gone. For example,
                // built with session 4 while the manager is now at 5: nothing is recorded and only
                // a debug line is logged.
                if (overlayManager.sessions == this.session && overlayManager.overlayView != null) {
                    OverlayState state = OverlayState.RECORDING;
                    overlayManager.listeningState.setValue(state);
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.wake();
                    Function1 callback = this.onResult;
                    Function0 done = this.onDone;
                    overlayManager.startEscalation(this.firstText, this.secondText, callback, done);
                } else {
                    Log.d("SageOverlayManager", "Escalation cancelled during speech \u2014 not recording");
                }
                return;
            }
            default: {
                SageOverlayManager overlayManager = this.manager;
                int current = overlayManager.sessions;
                // On a session mismatch the method returns without touching the recorder and
                // without calling onDone.
                if (this.session == current) {
                    VoiceRecorder recorder = overlayManager.recorder;
                    byte[] audio;
                    // With no recorder the audio counts as empty, so control takes the onDone path
                    // below.
                    if (recorder != null) {
                        audio = recorder.finishRecording();
                    } else {
                        audio = null;
                    }
                    Function0 done = this.onDone;
                    // Both null and zero-length audio mean nothing was captured.
                    if (audio != null && audio.length != 0) {
                        OverlayState state = OverlayState.PROCESSING;
                        overlayManager.listeningState.setValue(state);
                        overlayManager.statusText.setValue("Hearing you out\u2026");
                        // Clears any earlier response, so only the status line shows while the
                        // audio is processed.
                        overlayManager.responseText.setValue(null);
                        kotlinx.coroutines.CoroutineScope scope = overlayManager.scope;
                        Function1 callback = this.onResult;
                        String second = this.secondText;
                        String first = this.firstText;
                        // onDone is not invoked on this path; it goes into EscalationProcessJob
                        // along with the audio, the two texts and onResult.
                        I7.C_2.u(scope, null, null, new EscalationProcessJob(overlayManager, audio, second, first, callback, done, null), 3);
                    } else {
                        // With no audio the caller is told at once that the escalation is
                        // finished, and then an OverlayTask of kind 1 runs on the manager's
                        // handler 500 ms later.
                        done.invoke();
                        overlayManager.handler.postDelayed(new OverlayTask(overlayManager, 1), 500L);
                    }
                }
                return;
            }
        }
    }
}
