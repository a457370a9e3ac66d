/*
 * Handles one press on the voice orb. Without permission it only requests permission. When idle it
 * starts recording and, outside hands-free mode, stops recording on release. In hands-free mode, a
 * press during recording cancels it. Other states ignore the press.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.gestures.PressGestureScope
import global.tar.greatsage.ui.viewmodel.VoiceChatState
import global.tar.greatsage.ui.viewmodel.VoiceState

internal suspend fun PressGestureScope.awaitVoiceOrbPress(
    hasPermission: Boolean,
    onRequestPermission: () -> Unit,
    state: VoiceState,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
) {
    if (!hasPermission) {
        onRequestPermission()
        return
    }
    when (state.chatState) {
        VoiceChatState.IDLE -> {
            onStartRecording()
            if (!state.handsFreeMode) {
                // This suspends until the pointer is released or the press is cancelled, and
                // recording stops in both cases.
                tryAwaitRelease()
                onStopRecording()
            }
        }

        VoiceChatState.RECORDING -> {
            // Outside hands-free mode a press during recording does nothing.
            if (state.handsFreeMode) {
                onCancelRecording()
            }
        }

        else -> Unit
    }
}
