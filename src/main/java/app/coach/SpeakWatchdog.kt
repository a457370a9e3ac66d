/*
 * Stops voice recognition and the recorder when speaking is left unattended, then calls onIdle if
 * nothing resumes within the wait.
 */
package app.coach

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.components.DictateScreenKt.readFlag
import app.voice.VoiceRecognitionController
import app.voice.VoiceRecorder
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.delay

suspend fun speakWatchdog(
    voice: VoiceRecognitionController,
    mic: VoiceRecorder,
    onIdle: () -> Unit,
    active: MutableState<Boolean>,
    phase: MutableState<VoiceState>,
    stopped: MutableState<Boolean>,
    isBlocked: State<Boolean>,
    hasRetry: MutableState<Boolean>,
) {
    // Runs only when not active, in the SPEAKING phase and with no stop flagged.
    if (active.readFlag() || phase.value != VoiceState.SPEAKING || stopped.value) return
    voice.stop()
    mic.cancelRecording()
    // When blocked, input is still stopped, but onIdle is never reached.
    if (isBlocked.value) return
    // A pending retry shortens the wait from 8 s to 1.8 s.
    delay(if (hasRetry.value) 1_800L else 8_000L)
    // onIdle fires only if still inactive, still SPEAKING and no speech is playing.
    if (!active.readFlag() && phase.value == VoiceState.SPEAKING && !SageTTSManager.isPlaying().value) onIdle()
}
