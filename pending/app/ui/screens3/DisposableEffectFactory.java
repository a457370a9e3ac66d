/*
 * Builds the disposal object for a Compose DisposableEffect. Each call checks that the effect
 * scope is non-null, then returns a new RecordingStopEffect that holds the captured recorder and
 * state, with a variant code picked from $r8$classId.
 */
package app.ui.screens3;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.voice.VoiceRecorder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableEffectFactory implements Function1 {
    public final int $r8$classId;
    public final VoiceRecorder $recorder;
    public final MutableState $state;

    public DisposableEffectFactory(VoiceRecorder voiceRecorder, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$recorder = voiceRecorder;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        // The id-to-variant mapping is not the identity: id 0 passes 1, id 1 passes 0, and any
        // other id passes 2 to RecordingStopEffect.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                return new RecordingStopEffect(this.$recorder, this.$state, 1);
            case 1:
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                return new RecordingStopEffect(this.$recorder, this.$state, 0);
            default:
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                return new RecordingStopEffect(this.$recorder, this.$state, 2);
        }
    }
}
