/*
 * Sends the audio through the overlay's repository and posts the outcome to the main handler. On
 * success, handleVoiceChatResponse gets the caller's callbacks. On failure, an EscalationTask
 * starting at 1 is posted instead.
 */
package app.overlay

import global.tar.greatsage.data.VoiceChatResponse

/** Sends recorded audio through the repository and posts the outcome to the main thread. */
class VoiceChatSender(
    val overlay: SageOverlayManager,
    val audio: ByteArray,
    val sessionKey: String,
    val conversationId: String,
    val onResponse: (VoiceChatResponse) -> Unit,
    val onError: () -> Unit,
) {
    suspend fun run() {
        // With no repository, nothing is sent and neither callback ever runs.
        val repo = overlay.repository ?: return
        repo.sendVoiceChat(audio)
            .onSuccess { result ->
                overlay.mainHandler.post {
                    overlay.handleVoiceChatResponse(result, sessionKey, conversationId, onResponse, onError)
                }
            }
            .onFailure {
                // The failure cause is dropped; only the ids and callbacks reach EscalationTask.
                overlay.mainHandler.post(EscalationTask(1, overlay, conversationId, sessionKey, onResponse, onError))
            }
    }
}
