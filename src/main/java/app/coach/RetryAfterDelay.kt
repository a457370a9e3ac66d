/*
 * Calls retry once, 1.2 seconds later, if enabled, not busy and still in the SPEAKING phase.
 */
package app.coach

import androidx.compose.runtime.MutableState
import app.ui.components.DictateScreenKt.readFlag
import kotlinx.coroutines.delay

suspend fun retryAfterDelay(
    retry: () -> Unit,
    enabled: MutableState<Boolean>,
    isBusy: MutableState<Boolean>,
    phase: MutableState<VoiceState>,
) {
    if (!enabled.value || isBusy.readFlag() || phase.value != VoiceState.SPEAKING) return
    delay(1_200)
    // Rechecked after the wait, since busy state or phase may change meanwhile.
    if (!isBusy.readFlag() && phase.value == VoiceState.SPEAKING) retry()
}
