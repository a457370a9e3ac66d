/*
 * Renders the consultation overlay by reading the manager's consultation state, sender, message
 * and transcript values and passing them to ConsultationContent. Dismissing runs the manager's
 * optional dismiss callback first, then hides the overlay.
 */
package global.tar.greatsage.service

import androidx.compose.runtime.Composable
import app.overlay.SageOverlayManager

private class ConsultationOverlayBody(
    private val manager: SageOverlayManager
) {
    @Composable
    fun Content() {
        val cState = manager._consultationState.value
        val cSender = manager._consultationSender.value
        val cMessage = manager._consultationMessage.value
        val cTranscript = manager._consultationTranscript.value

        ConsultationContent(
            state = cState,
            senderName = cSender,
            message = cMessage,
            transcript = cTranscript,
            onDismiss = {
                manager.consultationOnDismiss?.invoke()
                manager.hideConsultationOverlay()
            }
        )
    }
}
