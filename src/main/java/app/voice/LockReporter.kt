package app.voice

import android.content.Context
import android.util.Base64
import android.util.Log
import app.auth.AuthStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends one voice-lock turn to the server beside the lock print it was judged against: the turn's
 * scores (payload), the recorded clip and the speech cut from it as WAV, and the print. Used by the
 * lock's sensor upload, run on the IO dispatcher.
 */
object LockReporter {
    private const val TAG = "LockReporter"

    @JvmStatic
    fun report(context: Context, clip: FloatArray, speech: FloatArray, print: FloatArray?, payload: JSONObject) {
        val token = AuthStore.getDeviceToken(context) ?: return
        val body = JSONObject(payload.toString())
        body.put("clip", Base64.encodeToString(WavEncoder.encode(clip), Base64.NO_WRAP))
        body.put("speech", Base64.encodeToString(WavEncoder.encode(speech), Base64.NO_WRAP))
        if (print != null) body.put("print", JSONArray().apply { print.forEach { put(it.toDouble()) } })
        val request = Request.Builder()
            .url("https://service.example/voice/lockreport")
            .header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        try {
            WavEncoder.shortClient.newCall(request).execute().use { if (!it.isSuccessful) Log.w(TAG, "report: HTTP ${it.code}") }
        } catch (e: Exception) {
            Log.w(TAG, "report failed: ${e.message}")
        }
    }
}
