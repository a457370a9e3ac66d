/*
 * Runs one voice action on a VoiceSession, chosen by switching_field. Value 0 stops the session.
 * Value 1 acts only while listening: it submits the recorded WAV or restarts listening when
 * nothing was captured. Value 2 hands ThinkingPauseCoroutine to the session scope. Any other value
 * stops the recorder regardless of mode and either submits the audio or hands ClearStateJob to the
 * scope.
 */
package app.ui.screens3;

import app.dashboard.AssistantState;
import app.dashboard.ClearStateJob;
import app.dashboard.ThinkingPauseCoroutine;
import app.dashboard.VoiceSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecognizerAction implements Function0 {
    public final int switching_field;
    public final VoiceSession session;

    public RecognizerAction(VoiceSession voiceSession, int i) {
        this.switching_field = i;
        this.session = voiceSession;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.session.stopSession();
                return Unit.INSTANCE;
            case 1:
                VoiceSession voiceSession = this.session;
                // Any mode other than LISTENING makes this branch a no-op.
                if (voiceSession.mode.getValue() == AssistantState.LISTENING) {
                    byte[] audio = voiceSession.getRecorder().stopAndGetWav();
                    // A null result and an empty array both count as no audio, and in that case
                    // listening restarts instead of submitting.
                    if (audio != null && audio.length != 0) {
                        voiceSession.submitAudio(audio);
                    } else {
                        voiceSession.startListening();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                VoiceSession voiceSession2 = this.session;
                I7.C_2.u(voiceSession2.scope, null, null, new ThinkingPauseCoroutine(voiceSession2), 3);
                return Unit.INSTANCE;
            default:
                VoiceSession voiceSession3 = this.session;
                // Unlike case 1, this branch does not check the mode before stopping the recorder.
                byte[] recorded = voiceSession3.getRecorder().stopAndGetWav();
                // With no audio, ClearStateJob is started rather than listening again, so this
                // path ends the exchange instead of retrying.
                if (recorded == null || recorded.length == 0) {
                    BuildersLaunch.launchClear(voiceSession3);
                } else {
                    voiceSession3.submitAudio(recorded);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Holds the ClearStateJob launch used by the default branch when the recording is empty.
     */
    private static final class BuildersLaunch {
        static void launchClear(VoiceSession voiceSession) {
            I7.C_2.u(voiceSession.scope, null, null, new ClearStateJob(voiceSession, null), 3);
        }
    }
}
