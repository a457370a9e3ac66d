/*
 * Shows the notification confirmation overlay from the manager's state, sender and message values,
 * and turns the user's choice into a report to the manager.
 */
package global.tar.greatsage.service

import androidx.compose.runtime.Composable
import app.overlay.SageOverlayManager

private class NotificationConfirmBody(
    private val manager: SageOverlayManager
) {
    @Composable
    fun Content() {
        val state = manager._notificationConfirmState.value
        val sender = manager._notificationSender.value
        val message = manager._notificationMessage.value

        // Send and reject each pass a fixed action string to the optional notificationOnAction
        // callback, then have the manager speak a short reply and close. Close only hides the
        // overlay and reports no action.
        NotificationConfirmContent(
            state = state,
            senderName = sender,
            message = message,
            onSend = {
                manager.notificationOnAction?.invoke("approve")
                manager.speakAndClose("Understood.")
            },
            onReject = {
                manager.notificationOnAction?.invoke("reject")
                manager.speakAndClose("Dismissed.")
            },
            onClose = {
                manager.hideNotificationConfirm()
            }
        )
    }
}
