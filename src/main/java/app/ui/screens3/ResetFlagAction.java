/*
 * Two actions on a voice recorder that both first set the visibility state to false. Variant 0
 * then cancels the recording and returns Unit. Any other variant returns whatever stopAndGetWav
 * returns.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.voice.VoiceRecorder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int variant;
    public final VoiceRecorder $recorder;
    public final MutableState $visible$delegate;

    public ResetFlagAction(VoiceRecorder voiceRecorder, MutableState mutableState, int i) {
        this.variant = i;
        this.$recorder = voiceRecorder;
        this.$visible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is set to false before the recorder call, so it stays false even if
                // cancelRecording throws.
                this.$visible$delegate.setValue(false);
                this.$recorder.cancelRecording();
                return Unit.INSTANCE;
            default:
                this.$visible$delegate.setValue(false);
                // Unlike variant 0, this branch hands stopAndGetWav's result back to the caller
                // instead of Unit.
                return this.$recorder.stopAndGetWav();
        }
    }
}
