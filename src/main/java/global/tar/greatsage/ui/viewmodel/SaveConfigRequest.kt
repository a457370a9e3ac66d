/*
 * Saves configuration by posting goals, priority stats, timezone and mode as one JSON object to
 * /system/config.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal suspend fun SystemViewModel.saveConfigRequest(
    goals: List<String>, priorityStats: List<String>, timezone: String, mode: String
): Response {
    // Each string is wrapped as a JSON primitive so the lists serialize as arrays; an empty list
    // sends [].
    val goalsJson  = kotlinx.serialization.json.JsonArray(goals.map { kotlinx.serialization.json.JsonPrimitive(it) })
    val pstatsJson = kotlinx.serialization.json.JsonArray(priorityStats.map { kotlinx.serialization.json.JsonPrimitive(it) })
    val body = buildJsonObject {
        put("goals", goalsJson)
        put("priorityStats", pstatsJson)
        put("timezone", timezone)
        put("mode", mode)
    }.toString().toRequestBody("application/json".toMediaType())
    // The Response is returned unchecked, so the caller inspects its status and body.
    return httpLong.newCall(
        Request.Builder().url("$baseUrl/system/config")
            .header("Authorization", "Bearer $authToken")
            .post(body).build()
    ).execute()
}
