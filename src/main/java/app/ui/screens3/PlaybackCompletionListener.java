/*
 * Handles MediaPlayer completion in one of four ways chosen by kind, casting owner and target to
 * different types in each branch, so the constructor arguments must match the kind.
 */
package app.ui.screens3;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.voice.AudioChunk;
import app.voice.WakeAudioPlayer;
import global.tar.greatsage.data.SageTTS;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public PlaybackCompletionListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mPlayer) {
        switch (this.kind) {
            case 0:
                List list = VoicePickerKt.getSpeedPresets();
                ((MutableState) target).setValue(null);
                mPlayer.release();
                MutableState state = (MutableState) owner;
                if (state.getValue() == mPlayer) {
                    state.setValue(null);
                }
                break;

            case 1:
                ((MutableState) owner).setValue(Boolean.FALSE);
                ((MutableFloatState) target).setFloatValue(0.0f);
                break;

            case 2:
                WakeAudioPlayer wakePlayer = (WakeAudioPlayer) owner;
                Function2 listener = wakePlayer.onChunkStarted;
                if (listener != null) {
                    AudioChunk chunk = (AudioChunk) target;
                    // The finished chunk's index goes to the listener with -1 as its second
                    // argument, and the call is skipped when no listener is set.
                    listener.invoke(chunk.index, -1);
                }
                // The current player is released before playNext runs.
                wakePlayer.releasePlayer();
                wakePlayer.playNext();
                break;

            // Any other kind, negatives included, hands the finished player to
            // SageTTS.onPlaybackFinished with target as its callback.
            default:
                SageTTS.onPlaybackFinished((SageTTS) owner, (Function0) target, mPlayer);
                break;
        }
    }
}
