/*
 * Posts a scene key and fresh flag with a bearer token, runs the request on the IO dispatcher and
 * parses the reply into a JsonObject. The callback then gets either a KaiwaScene and null, or null
 * and an error message when the status is outside 200..299, the body is blank, no line parses or
 * anything throws.
 */
package app.dashboard

import app.ui.screens3.SceneCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SceneFetcher(
    private val viewModel: SystemViewModel,
    private val callback: SceneCallbacks,
    private val sceneKey: String,
    private val fresh: Boolean
) {
    suspend fun run() {
        // Fallback text when the reply gives no error field or no lines, and when a caught
        // exception has no message.
        val errMissing = "Scene not ready. Try again"
        try {
            val payload = buildJsonObject {
                put("key", sceneKey)
                put("fresh", fresh)
            }.toString()
            val request = Request.Builder()
                .url(viewModel.baseUrl + "/japanese/kaiwa/scene")
                .header("Authorization", "Bearer " + viewModel.authToken)
                .post(payload.toRequestBody("application/json".toMediaType()))
                .build()
            // Returns the HTTP status code and the response body.
            @Suppress("UNCHECKED_CAST") val body = withContext(Dispatchers.IO) { ExecuteRequestCall(viewModel, request, null).invokeSuspend(Unit) as Pair<Int, String?> }
            // A blank or missing body gives null rather than a parse error; JSON that is not an
            // object throws and ends in the catch.
            val obj = body.second?.takeIf { it.isNotBlank() }?.let { viewModel.jsonParser.parseToJsonElement(it).jsonObject }
            if (body.first !in 200..299 || obj == null) {
                // The server's error field wins, so a 404 with {"error":"x"} reports x.
                callback(null, obj?.string("error") ?: errMissing)
                return
            }
            val lines = obj.parseLines()
            if (lines.isEmpty()) {
                callback(null, errMissing)
                return
            }
            // Missing metadata falls back to the requested key and empty strings.
            callback(KaiwaScene(
                key = obj.string("key") ?: sceneKey,
                title = obj.string("title") ?: "",
                titleJp = obj.string("titleJp") ?: "",
                lines = lines,
                role = obj.string("role") ?: ""
            ), null)
        } catch (e: Exception) {
            callback(null, e.message ?: errMissing)
        }
    }

    private fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

    /**
     * Entries without who or jp are dropped, other missing fields become empty strings, and a
     * missing lines array gives an empty list.
     */
    private fun JsonObject.parseLines(): List<KaiwaLine> =
        this["lines"]?.jsonArray?.mapNotNull { el ->
            val o = el.jsonObject
            KaiwaLine(
                o.string("who") ?: return@mapNotNull null,
                o.string("jp") ?: return@mapNotNull null,
                o.string("reading") ?: "",
                o.string("romaji") ?: "",
                o.string("en") ?: "",
                o.string("note") ?: ""
            )
        } ?: emptyList()
}
