/*
 * Posts the mode, plus a quest id when one is given, to the session start endpoint on the IO
 * dispatcher. It reads the new session id from the reply's "id" field, and use closes the response
 * once parsing ends. Network errors and malformed JSON throw, and startPermissive turns them into
 * null.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** POST /permissive/session/start — opens the session, returns the new session id. */
internal suspend fun SystemViewModel.startPermissiveSession(
    mode: String,
    questId: Long?
): Long? = withContext(Dispatchers.IO) {
    val req = Request.Builder()
        .url("$baseUrl/permissive/session/start")
        .header("Authorization", "Bearer $authToken")
        .post(
            buildJsonObject {
                put("mode", mode)
                // A null questId leaves the key out rather than sending JSON null.
                if (questId != null) put("questId", questId)
            }.toString().toRequestBody("application/json".toMediaType())
        )
        .build()
    httpLong.newCall(req).execute().use { r ->
        val body = r.body?.string() ?: return@use null
        // Content is read as text, so 42 and "42" both give 42L, while a missing key, JSON null or
        // non-numeric text gives null, whatever the status.
        json.parseToJsonElement(body).jsonObject["id"]?.jsonPrimitive?.content?.toLongOrNull()
    }
}
