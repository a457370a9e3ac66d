package app.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.dashboard.VoiceState
import app.ui.components3.HapticShortcuts

/**
 * The voice screen's touch feedback as its phase moves on: a tap when the microphone opens, a tick
 * when the turn goes off to be answered, done when the reply starts to play, and the error buzz on a
 * failure. Idle and streaming pass quietly. Lost from the first commit; written from its caller
 * (VoiceScreen hands it the current phase on every composition).
 */
@Composable
fun VoicePhaseEffect(phase: VoiceState) {
    LaunchedEffect(phase) {
        when (phase) {
            VoiceState.RECORDING -> HapticShortcuts.tap()
            VoiceState.PROCESSING -> HapticShortcuts.tick()
            VoiceState.PLAYING -> HapticShortcuts.done()
            VoiceState.ERROR -> HapticShortcuts.error()
            else -> Unit
        }
    }
}
