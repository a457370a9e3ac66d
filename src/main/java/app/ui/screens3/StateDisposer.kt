package app.ui.screens3

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Used by StateSetters2 kind 8, the voice picker's DisposableEffect on its preview player: when the
 * picker leaves composition, the player held in [state] is released and the state cleared, so no
 * preview keeps playing. Kind 0 is the only kind.
 */
class StateDisposer(private val state: MutableState<Any?>, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        (state.value as? MediaPlayer)?.release()
        state.value = null
    }
}
