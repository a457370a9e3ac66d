/*
 * Posts WAV bytes to the transcription endpoint on the IO dispatcher and returns the recognized
 * text, or null on any failure.
 */
package global.tar.greatsage.data.code

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun SageCode.transcribe(wav: ByteArray): String? = withContext(Dispatchers.IO) {
    try {
        val req = Request.Builder()
            .url("https://api.service.example/code/transcribe")
            .header("Authorization", "Bearer ${token()}")
            .post(wav.toRequestBody("audio/wav".toMediaType()))
            .build()
        // use closes the response on every path, including exceptions.
        http.newCall(req).execute().use { r ->
            if (r.isSuccessful) {
                // A missing body becomes an empty string, and blank text becomes null, so callers
                // check only null.
                str(json.parseToJsonElement(r.body?.string().orEmpty()).jsonObject, "text")
                    .ifBlank { null }
            } else null
        }
    } catch (e: Exception) {
        // Errors are reported on the main thread.
        withContext(Dispatchers.Main) { fail(e) }
        null
    }
}
