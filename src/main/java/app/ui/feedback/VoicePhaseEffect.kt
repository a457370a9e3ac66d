package app.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.dashboard.VoiceState
import app.ui.components3.RecordingSoundEffect
import kotlinx.coroutines.CoroutineScope

/**
 * The voice screen's touch feedback as its phase moves on. VoiceScreen hands it the current phase on every
 * composition as the shell of the effect body `RecordingSoundEffect`: on each new phase it stores the phase in the
 * remembered last phase and plays the cue of the move (the wake cue when the microphone opens, the error cue on a
 * failure, a tap when a recording goes off to be answered, a tick when the answer starts to stream, done when a
 * reply ends); the first phase and other moves pass quietly.
 */
@Composable
fun VoicePhaseEffect(phase: VoiceState) {
    val context = LocalContext.current
    val last: MutableState<VoiceState?> = remember { mutableStateOf(null) }
    LaunchedEffect(phase, block = RecordingSoundEffect(phase, last, context, null) as suspend CoroutineScope.() -> Unit)
}
