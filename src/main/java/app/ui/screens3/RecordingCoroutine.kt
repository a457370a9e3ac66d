/*
 * Decides what a press on the voice bubble does, based on the flag and the VoiceState2 snapshot.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.PressGestureScope
import app.dashboard.VoiceState
import app.dashboard.VoiceState2

suspend fun RecordingCoroutine(
    receiver: PressGestureScope,
    it: Boolean,
    onBubbleStartWake: () -> Unit,
    state: VoiceState2,
    onBubbleStopSend: () -> Unit,
    onBubbleAbort: () -> Unit,
    onBubbleSend:() -> Unit
) {
    if (!it) {
        onBubbleStartWake()
        return
    }

    val chatState = state.chatState
    val silentTreatment = state.silentTreatment
    // Any state other than IDLE returns here; in silent mode, a press during RECORDING sends
    // first.
    if (chatState != VoiceState.IDLE) {
        if (silentTreatment && chatState == VoiceState.RECORDING) onBubbleSend()
        return
    }

    // From IDLE, onBubbleStopSend always runs first, and only the non-silent path then waits for
    // the finger to lift.
    onBubbleStopSend()
    if (!silentTreatment) {
        // Hold-to-talk: wait until the finger is lifted
        receiver.tryAwaitRelease()
        // Runs whether tryAwaitRelease reports a release or a cancelled press, because its result
        // is ignored.
        onBubbleAbort()
    }
}
