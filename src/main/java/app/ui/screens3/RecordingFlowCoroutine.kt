/*
 * Installs tap detection on the pointer scope and passes every press to RecordingCoroutine with
 * the current flag, state and callbacks. It suspends for as long as the detector runs.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dashboard.VoiceState2

private suspend fun RecordingFlowCoroutine(
    it: PointerInputScope,
    it1: Boolean,
    item: VoiceState2,
    onBubbleStartWake: () -> Unit,
    onBubbleStopSend: () -> Unit,
    onBubbleAbort: () -> Unit,
    onBubbleSend: () -> Unit
) = it.detectTapGestures(
    onPress = { RecordingCoroutine(this, it1, onBubbleStartWake, item, onBubbleStopSend, onBubbleAbort, onBubbleSend) }
)
