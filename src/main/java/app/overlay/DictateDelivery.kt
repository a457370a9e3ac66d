package app.overlay

import app.auth.AuthStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/*
 * The delivery steps the dictation bubble's delivery coroutine calls. Each runs the compiled
 * coroutine body that holds its work: AudioUploader (send the WAV), SaveRecordingRoutine (queue it
 * offline), DeliveryPoster (report how the text was delivered).
 */

@Suppress("UNCHECKED_CAST")
private suspend fun <T> runBody(body: Any): T = coroutineScope(body as suspend CoroutineScope.() -> T)

/** Sends the WAV for the named app; the outcome of SageDictateOverlay.transcribe. */
internal suspend fun prepDeliveryAudio(overlay: SageDictateOverlay, wav: ByteArray, app: String): Any? =
    runBody<Any?>(AudioUploader(overlay, wav, app, null))

/** Keeps the WAV in the dictation queue for a later drain. */
internal suspend fun saveRecordingRoutine(overlay: SageDictateOverlay, wav: ByteArray, app: String) {
    runBody<Any?>(SaveRecordingRoutine(overlay, wav, app, null))
}

/** Reports to the server how dictation ok was delivered (the delivery line). */
internal suspend fun postDeliveredTranscriptRoutine(overlay: SageDictateOverlay, ok: OkResult, delivered: String) {
    runBody<Any?>(DeliveryPoster(overlay, ok, delivered, null))
}

/**
 * Shares the last transcribed prompt with the conversation: posts its text under the dictation's
 * id. Errors are dropped (fire-and-forget).
 */
internal suspend fun postSpokenPromptRoutine(overlay: SageDictateOverlay) {
    val ok = overlay.lastResult ?: return
    try {
        val token = AuthStore.getDeviceToken(overlay.service) ?: ""
        val body = JSONObject().put("prompt", ok.text).toString()
        val request = Request.Builder()
            .url("https://service.example/dictate/" + ok.id + "/prompt")
            .header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        overlay.httpClient.newCall(request).execute().close()
    } catch (_: Exception) {
    }
}
