/*
 * Sends one recorded voice command to the sage repository as a stream and hands each event to the
 * manager on its main handler. Every posted block compares its session number with the manager's
 * current sessionId, so work from an older session is dropped. A failed result and a thrown
 * exception both put the overlay into ERROR with the message, then return to listening or
 * recording three seconds later.
 */
package global.tar.greatsage.service

import android.util.Log

import global.tar.greatsage.data.VoiceStreamEvent
import app.overlay.SageOverlayManager

private class VoiceCommandStreamer(
    private val audioData: ByteArray,
    private val mySession: Int,
    private val t0: Long,
    private val manager: SageOverlayManager,
) {
    suspend fun run() {
        try {
            Log.d("SageOverlayManager", "[$mySession] Sending HTTP request (+${System.currentTimeMillis() - t0}ms)")
            // With no repository the run ends here, and the overlay state is left as it was.
            val repo = manager.sageRepository ?: return
            // Zero means no event has arrived yet, so only the first event is timed and logged.
            var firstEventTime = 0L
            val result = repo.sendVoiceChatStreaming(audioData) { event ->
                if (firstEventTime == 0L) {
                    firstEventTime = System.currentTimeMillis()
                    Log.d("SageOverlayManager", "[$mySession] First event received: ${event.type} (+${firstEventTime - t0}ms)")
                }
                // Posting instead of handling inline means handleStreamEvent and the session check
                // both run on the main handler's thread.
                manager.mainHandler.post {
                    // Events from a superseded session are dropped
                    if (mySession != manager.sessionId) {
                        Log.d("SageOverlayManager", "[$mySession] Ignoring stale event: ${event.type} (current=${manager.sessionId})")
                        return@post
                    }
                    manager.handleStreamEvent(event, mySession)
                }
            }
            result.exceptionOrNull()?.let { error ->
                manager.mainHandler.post {
                    if (mySession != manager.sessionId) return@post
                    Log.e("SageOverlayManager", "[$mySession] Stream failed: ${error.message}")
                    manager._overlayState.value = SageOverlayManager.OverlayState.ERROR
                    manager._response.value = error.message ?: "Unknown error"
                    // The session is checked again after the delay, because a newer session may
                    // have started within those 3000 ms.
                    manager.mainHandler.postDelayed({
                        if (mySession == manager.sessionId) manager.goToListeningOrRecord()
                    }, 3000)
                }
            }
        } catch (e: Exception) {
            // An exception thrown by the call follows the same error path as a failed result, with
            // "Error" as the fallback text.
            manager.mainHandler.post {
                if (mySession != manager.sessionId) return@post
                Log.e("SageOverlayManager", "[$mySession] Stream exception: ${e.message}")
                manager._overlayState.value = SageOverlayManager.OverlayState.ERROR
                manager._response.value = e.message ?: "Error"
                manager.mainHandler.postDelayed({
                    if (mySession == manager.sessionId) manager.goToListeningOrRecord()
                }, 3000)
            }
        }
    }
}
