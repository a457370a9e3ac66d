package app.dashboard

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Lost from the first commit, written from its caller (ExerciseLoader, which runs it on the IO dispatcher and reads
 * the pair as body and error): asks the backend to build the coding check of quest [lessonId] from what the learner
 * says was learned ([topic]), POST /system/quest/coding-check with {"questId", "learned"}. A 2xx reply gives its body
 * and no error; any other reply gives no body and the reply's "error" text, or "HTTP <code>" when it has none. A
 * transport failure is thrown to the caller.
 */
class GenerateExerciseSet(
    private val client: SystemViewModel,
    private val lessonId: Long,
    private val topic: String,
) {
    operator fun invoke(): Pair<String?, String?> {
        val payload = buildJsonObject {
            put("questId", lessonId)
            put("learned", topic)
        }.toString()
        val request = Request.Builder()
            .url("${client.baseUrl}/system/quest/coding-check")
            .header("Authorization", "Bearer ${client.authToken}")
            .post(payload.toRequestBody("application/json".toMediaType()))
            .build()
        return client.httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (response.isSuccessful) {
                body to null
            } else {
                val error = runCatching {
                    client.jsonParser.parseToJsonElement(body.orEmpty()).jsonObject["error"]?.jsonPrimitive?.contentOrNull
                }.getOrNull()
                null to (error ?: "HTTP ${response.code}")
            }
        }
    }
}
