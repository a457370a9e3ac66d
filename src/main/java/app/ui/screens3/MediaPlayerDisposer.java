/*
 * Disposal callback for a composable effect that keeps a MediaPlayer in state. With classId 0 it
 * only releases the player, so the released object stays in the state. Any other classId also sets
 * the state to null, so later reads find no player.
 */
package app.ui.screens3;

import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class MediaPlayerDisposer implements DisposableEffectResult {
    public final int classId;
    public final MutableState playerState;

    public MediaPlayerDisposer(MutableState mutableState, int i) {
        this.classId = i;
        this.playerState = mutableState;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.classId) {
            case 0:
                MediaPlayer mediaPlayer = (MediaPlayer) this.playerState.getValue();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    return;
                }
                return;
            default:
                MutableState mutableState = this.playerState;
                MediaPlayer mediaPlayer2 = (MediaPlayer) mutableState.getValue();
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                // The state is cleared even when it already held null.
                mutableState.setValue(null);
                return;
        }
    }
}
