/*
 * Returned from a DisposableEffect so the captured ExoPlayer is released when the effect leaves
 * composition; both kind branches call release in the same way.
 */
package app.reader;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposable implements DisposableEffectResult {

    public final int kind;
    public final ExoPlayer player;

    public PlayerDisposable(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override public void dispose() {
        switch (kind) {
            case 0:
                ((ExoPlayer) this.player).release();
                break;
            default:
                ((ExoPlayer) this.player).release();
                break;
        }
    }
}
