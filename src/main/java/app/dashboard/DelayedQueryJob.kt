package app.dashboard

import app.overlay.Escalation
import app.overlay.PendingRequests
import app.overlay.SageOverlayManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The resumed escalation (PendingOverlayJob, from the escalation notification's tap): once the
 * bubble has had a moment to come up, the overlay shows the message and the user's reply is sent
 * as the approved response. Without overlay permission the request is kept under its key, so a
 * later tap can show it.
 */
class DelayedQueryJob(
    private val canDrawOverlays: Boolean,
    private val overlay: SageOverlayManager,
    private val escalation: Escalation,
    private val viewModel: IntegrationViewModel2,
    private val key: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!canDrawOverlays) {
            PendingRequests.entries[key] = escalation
            return
        }
        delay(500)
        overlay.showMessage(
            escalation.sender,
            escalation.message,
            { reply -> viewModel.approveResponse(escalation.responseId, reply) },
            null,
        )
    }
}
