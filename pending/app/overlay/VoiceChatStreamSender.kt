/*
 * Sends one voice-chat streaming request for a turn and reports the outcome by posting a task to
 * the manager's main handler. A successful result posts FetchOperationResult. A failed result or a
 * thrown exception posts CostumeLoadTask carrying the error.
 */
package app.overlay

import android.util.Log
import app.callbacks.CostumeLoadTask
import app.streaming.FirstByteCallback
import kotlin.jvm.internal.Ref

// Coroutine task that sends one voice-chat streaming request and posts the outcome to the main
// thread. The manager's pending text is taken and cleared before the request goes out.
class VoiceChatStreamSender(
    val turnId: Int,
    val attachStartTime: Long,
    val owner: SageOverlayManager,
    val audioBytes: ByteArray,
    val needPoV: Boolean,
    val sessionId: String,
    val withDeviceToken: Boolean
) {
    suspend fun run() {
        try {
            Log.d("SageOverlayManager", "[$turnId] Sending HTTP request (+${System.currentTimeMillis() - attachStartTime}ms)")

            val t0 = Ref.LongRef()
            // Pending text is cleared before the repository check, so a null repository drops it
            // and returns without posting anything.
            val text = owner.pendingText
            owner.pendingText = null

            val repo = owner.repository ?: return
            // The token is read only when device info is requested; otherwise null is sent.
            val deviceToken = if (withDeviceToken) owner.deviceInfoToken.value else null
            repo.sendVoiceChatStreaming(
                audio = audioBytes,
                text = text,
                usingPoVMode = needPoV,
                voiceSessionId = sessionId,
                useStaticMotion = true,
                includeDeviceInfo = withDeviceToken,
                deviceInfoToken = deviceToken,
                onFirstByte = FirstByteCallback(t0, turnId, attachStartTime, owner)
            )
                .onSuccess { owner.mainHandler.post(FetchOperationResult(turnId, owner, 6)) }
                .onFailure { owner.mainHandler.post(CostumeLoadTask(turnId, owner, it, 7)) }
        } catch (e: Exception) {
            // Thrown exceptions post the same task type as a failed result, differing only in the
            // final argument (8 instead of 7).
            owner.mainHandler.post(CostumeLoadTask(turnId, owner, e, 8))
        }
    }
}
