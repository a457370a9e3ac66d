package global.tar.greatsage.data

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.util.concurrent.CancellationException

import org.json.JSONObject

// Bearer-authed request to the backend; failures come back as {ok:false, reason}.

suspend fun call(path: String, c: Context, method: String, body: JSONObject?): JSONObject = withContext(Dispatchers.IO) {
    val resp = try {
        val req = Request.Builder().url("https://backend.example" + path)
            .header("Authorization", "Bearer ${MastStore.token(c)}").apply {
                // Any other method leaves the builder's default GET, and the body is ignored.
                if (method == "POST")
                    method("POST", (body ?: JSONObject()).toString()
                        .toRequestBody("application/json".toMediaType()))
            }.build()
        MastStore.http.newCall(req).execute()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) { null }
    if (resp == null) return@withContext JSONObject().put("ok", false).put("reason", "Offline")
    // The body is read as JSON whatever the status; a non-JSON body becomes {ok:false, reason}:
    try {
        resp.use {
            // A missing body reads as empty, which fails parsing and falls through to the
            // status-code reason.
            val raw = it.body?.string().orEmpty()
            runCatching { JSONObject(raw) }.getOrElse {
                JSONObject().put("ok", false)
                    .put("reason", raw.take(200).ifBlank { "HTTP ${resp.code}" })
            }
        }
    } catch (e: CancellationException) {
        throw e  // cancellation is never reported as "Offline"
    } catch (e: Exception) { JSONObject().put("ok", false).put("reason", "Offline") }
}
