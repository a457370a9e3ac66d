package global.tar.greatsage.ui.components

import android.media.MediaPlayer

import androidx.compose.runtime.DisposableEffectResult

/** Releases the notice sound player when the effect leaves composition; release failures are ignored. */
class PlayerReleaseOnDispose(private val player: MediaPlayer?) : DisposableEffectResult {
    override fun dispose() {
        try {
            // A null player has nothing to release, so the safe call does nothing.
            player?.release()
        } catch (e: Exception) {
        }
    }
}
