/*
 * Reports one Japanese drill answer as JSON to /japanese/result on the IO dispatcher, using the
 * bearer token and discarding the response.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Fire-and-forget: any failure while sending the result is ignored.
suspend fun SystemViewModel.recordJapaneseResultRequest(vocabId: String, drillType: String, correct: Boolean) = withContext(Dispatchers.IO) {
        try {
            // The wire keys are snake_case, for example
            // {"vocab_id":"v1","drill_type":"d1","correct":true}.
            val body = buildJsonObject { put("vocab_id", vocabId); put("drill_type", drillType); put("correct", correct) }.toString()
            val request = okhttp3.Request.Builder().url("$baseUrl/japanese/result")
                .header("Authorization", "Bearer $authToken")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            // Closing right away frees the connection; the status is never read, so a rejected
            // result goes unnoticed.
            httpLong.newCall(request).execute().close()
        } catch (e: Exception) {}
    }
