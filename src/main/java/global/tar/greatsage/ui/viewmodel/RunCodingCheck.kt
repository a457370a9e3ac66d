/*
 * Asks the server to build a coding check for a quest from the user's learned text, then turns the
 * JSON reply into a CodingCheckUi. The HTTP call runs on the IO dispatcher and yields a
 * body-or-message pair. Parsing happens afterwards on the caller's context. Every path, thrown
 * exceptions included, ends in onResult with exactly one of its two arguments non-null.
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.viewmodel.SystemViewModel.CodingCheckUi
import global.tar.greatsage.ui.viewmodel.SystemViewModel.CodingExerciseUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun SystemViewModel.runCodingCheck(
    questId: Long,
    learned: String,
    onResult: (CodingCheckUi?, String?) -> Unit
) {
    try {
        // The block yields (body, null) on success and (null, message) on an error status; a
        // successful reply with no body yields (null, null).
        val (body, err) = withContext(Dispatchers.IO) {
            val payload = buildJsonObject {
                put("questId", questId)
                put("learned", learned)
            }.toString()
            val request = Request.Builder()
                .url("$baseUrl/system/quest/coding-check")
                .header("Authorization", "Bearer $authToken")
                .post(payload.toRequestBody("application/json".toMediaType()))
                .build()
            val response = httpLong.newCall(request).execute()
            val raw = response.body?.string()
            if (!response.isSuccessful) {
                // Prefer the server's "error" field; fall back to the status code
                val msg = raw?.let {
                    try {
                        // Non-JSON or non-object bodies throw here and fall back to the status
                        // message, e.g. an HTML 502 page gives "Check generation failed (502)".
                        json.parseToJsonElement(it).jsonObject["error"]?.jsonPrimitive?.contentOrNull
                    } catch (e: Exception) { null }
                } ?: "Check generation failed (${response.code})"
                return@withContext null to msg
            }
            raw to null
        }
        // Handles both an error status and an empty successful reply, which reports "No response".
        if (body == null) return onResult(null, err ?: "No response")

        val o = json.parseToJsonElement(body).jsonObject
        // A missing exercises array gives an empty list; entries that are not JSON objects throw
        // and reach the catch below.
        val exercises = o["exercises"]?.jsonArray?.mapNotNull { e: JsonElement ->
            val eo = e.jsonObject
            CodingExerciseUi(
                id = eo["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
                type = eo["type"]?.jsonPrimitive?.contentOrNull ?: "fill_blank",
                prompt = eo["prompt"]?.jsonPrimitive?.contentOrNull ?: "",
                codeTemplate = eo["codeTemplate"]?.jsonPrimitive?.contentOrNull,
                correctAnswer = eo["correctAnswer"]?.jsonPrimitive?.contentOrNull ?: "",
                choices = eo["choices"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty(),
                correctTokens = eo["correctTokens"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty(),
                tokenPool = eo["tokenPool"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty(),
                hint = eo["hint"]?.jsonPrimitive?.contentOrNull,
                starterCode = eo["starterCode"]?.jsonPrimitive?.contentOrNull,
                expectedOutput = eo["expectedOutput"]?.jsonPrimitive?.contentOrNull
            )
        }.orEmpty()

        onResult(
            CodingCheckUi(
                concept = o["concept"]?.jsonPrimitive?.contentOrNull ?: "coding",
                language = o["language"]?.jsonPrimitive?.contentOrNull ?: "general",
                target = o["target"]?.jsonPrimitive?.intOrNull ?: 3,
                exercises = exercises
            ),
            null
        )
    } catch (e: Exception) {
        // Network failures and malformed JSON both end here; an exception without a message
        // reports "Network error".
        onResult(null, e.message ?: "Network error")
    }
}
