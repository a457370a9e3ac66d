/*
 * Builds the JSON request for a code run and returns the raw reply for runCode to parse; on an
 * HTTP error it returns a message in place of the body.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts a code snippet to /system/code/run.
 * Returns the response body on success, or null and an error message otherwise.
 */
internal suspend fun SystemViewModel.runCodeRaw(code: String, language: String, expectedOutput: String?): Pair<String?, String?> {
    // A blank language becomes python, matching runCode's default.
    val lang  = language.ifBlank { "python" }
    val body  = buildJsonObject {
        put("code",     code)
        put("language", lang)
        // expectedOutput is sent only when it has non-blank text, so both null and "" leave the
        // field out.
        if (!expectedOutput.isNullOrBlank()) put("expectedOutput", expectedOutput)
    }.toString().toRequestBody("application/json".toMediaType())
    val resp  = httpLong.newCall(
        Request.Builder().url("$baseUrl/system/code/run")
            .header("Authorization", "Bearer $authToken")
            .post(body).build()
    ).execute()
    val txt = resp.body?.string()
    if (!resp.isSuccessful) {
        // A non-JSON body or a missing error field gives null here, so a 500 reads "Run failed
        // (500)".
        val msg = if (txt != null) try { json.parseToJsonElement(txt).jsonObject["error"]?.jsonPrimitive?.contentOrNull } catch (_: Exception) { null } else null
        return Pair(null, msg ?: "Run failed (${resp.code})")
    }
    return Pair(txt, null)
}
