/*
 * Teardown run when a Compose DisposableEffect leaves composition: it stops the voice audio
 * session and recognizer, resets the wake player and paged list state, stops any text-to-speech,
 * then ends the session at most once, using stoppedState as the guard.
 */
package app.coach;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.dashboard.SystemViewModel;
import app.ui.components.DictateScreenKt;
import app.voice.PagedListState;
import app.voice.VoiceAudioSession;
import app.voice.VoiceRecognitionController;
import app.voice.WakeAudioPlayer;

import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;

public final class SessionDisposer implements DisposableEffectResult {
    public final Context context;
    public final VoiceRecognitionController engine;
    public final long jobState;
    public final MutableState playerState;
    public final PagedListState recorder;
    public final MutableState stoppedState;
    public final SystemViewModel timer;

    public SessionDisposer(Context context, VoiceRecognitionController controller, PagedListState pagedListState, SystemViewModel systemViewModel, long jobState, MutableState playerState, MutableState stoppedState) {
        this.context = context;
        this.engine = controller;
        this.recorder = pagedListState;
        this.timer = systemViewModel;
        this.jobState = jobState;
        this.playerState = playerState;
        this.stoppedState = stoppedState;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        VoiceAudioSession voiceAudioSession = VoiceAudioSession.INSTANCE;
        Context context = this.context;
        voiceAudioSession.stop(context);
        this.engine.stop();
        WakeAudioPlayer player = (WakeAudioPlayer) this.playerState.getValue();
        // playerState may hold null when no player exists; only a present player is reset.
        if (player != null) {
            player.reset();
        }
        this.recorder.reset();
        SageTTS tts = SageTTSManager.INSTANCE.get();
        // get may return null when there is no TTS instance; stop is then skipped.
        if (tts != null) {
            tts.stop();
        }
        // The flag is set before endPermissiveSession is called. A second dispose, or anything
        // that already set the same state, therefore skips ending the session again, even if the
        // earlier call threw.
        if (!DictateScreenKt.readFlag(this.stoppedState)) {
            this.stoppedState.setValue(Boolean.TRUE);
            SystemViewModel systemViewModel = this.timer;
            long jobState = this.jobState;
            systemViewModel.endPermissiveSession();
        }
    }
}
