/*
 * Zero-argument action bound to a ReaderState, where kind picks the effect: kind 0 stops
 * listening, kind 1 toggles recording, kind 2 clears the selected indexes, and any other kind
 * builds a speech controller. Only that last kind returns something other than Unit.
 */
package app.reader;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptySet;
import app.voice.SpeechController;
import app.voice.VoiceRecorder;

import global.tar.greatsage.data.SageRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReaderAction implements Function0 {
    public final int kind;
    public final ReaderState state;

    public ReaderAction(ReaderState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ReaderState state = this.state;
        switch (i) {
            case 0:
                state.stopListening();
                return Unit.INSTANCE;
            case 1:
                // If recording is already on, listening stops; otherwise recording is switched on.
                if (state.getRecording()) {
                    state.stopListening();
                } else {
                    state.setRecording(true);
                }
                return Unit.INSTANCE;
            case 2:
                ((MutableState) state.getIndexState().selectedState).setValue(EmptySet.INSTANCE);
                return Unit.INSTANCE;
            default:
                SageRepository sageRepository = state.getRepository();
                Context context = state.getContext();
                // A new VoiceRecorder is made on each call, so repeated calls never share a
                // recorder.
                return new SpeechController(sageRepository, new VoiceRecorder(context), state.getScope(), new AudioBytesSaveTask(state, null));
        }
    }
}
