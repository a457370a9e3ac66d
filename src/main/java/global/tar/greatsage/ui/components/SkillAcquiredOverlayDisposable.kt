/*
 * Releases the given media player when the effect is disposed, and does nothing if the player is
 * null.
 */
package global.tar.greatsage.ui.components

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

class SkillAcquiredOverlayDisposable(private val sfx: MediaPlayer?) : DisposableEffectResult {
    override fun dispose() {
        sfx?.release()
    }
}
