/*
 * Chooses which overlay to draw from the immersive flag and fills it from values read straight off
 * the manager each time it composes. The immersive path turns the manager's overlay state into a
 * ring state and styles the ring by the current tool name. The other path passes the raw state,
 * text and flags through as they are, along with the side flag.
 */
package global.tar.greatsage.service

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import global.tar.greatsage.ui.components.toolColorForName
import global.tar.greatsage.ui.components.toolColorsForName
import global.tar.greatsage.ui.overlay.ImmersiveVoiceOverlay
import global.tar.greatsage.ui.overlay.VoiceRingState
import app.overlay.SageOverlayManager

/**
 * Top-level host for the overlay UI. Shows [ImmersiveVoiceOverlay] when
 * [immersive] is true, otherwise [OverlayContent]. Reads the shared mutable
 * state straight off the manager.
 */
@Composable
internal fun ShowOverlayContent(immersive: Boolean, manager: SageOverlayManager, isOnLeft: Boolean) {
    if (immersive) {
        val ring = manager._overlayState.value
        // The one tool name sets the single color, the color list and the label shown.
        val tool = manager._toolStatusTool.value
        ImmersiveVoiceOverlay(
            state = when (ring) {
                // The when has no else branch, so each new manager state needs a mapping here.
                // Recording and listening share one ring look.
                SageOverlayManager.OverlayState.LISTENING -> VoiceRingState.LISTENING
                SageOverlayManager.OverlayState.RECORDING -> VoiceRingState.LISTENING
                SageOverlayManager.OverlayState.PROCESSING -> VoiceRingState.THINKING
                SageOverlayManager.OverlayState.RESPONDING -> VoiceRingState.SPEAKING
                SageOverlayManager.OverlayState.ERROR -> VoiceRingState.ERROR
            },
            audioLevel = manager.audioLevel,
            color = toolColorForName(tool),
            colors = toolColorsForName(tool),
            toolName = tool,
            onHide = remember(manager) { { manager.hideOverlay() } }
        )
    } else {
        // The remember(manager) callbacks keep the same lambda instances for as long as the same
        // manager is passed. The hands-free callback flips the manager's flag in place rather than
        // calling a manager method.
        OverlayContent(
            state = manager._overlayState.value,
            transcription = manager._transcription.value,
            response = manager._response.value,
            toolStatus = manager._toolStatus.value,
            handsFreeMode = manager._handsFreeMode.value,
            isOnLeft = isOnLeft,
            onHide = remember(manager) { { manager.hideOverlay() } },
            onToggle = remember(manager) { { manager.toggleRecording() } },
            onHandsFree = remember(manager) { { manager._handsFreeMode.value = !manager._handsFreeMode.value } }
        )
    }
}
