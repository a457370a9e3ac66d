package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SystemViewModel : ViewModel() {
    var baseUrl = "https://api.service.example"
    var authToken: String = ""
    val json = Json { ignoreUnknownKeys = true }
    /** Longer timeouts for the speak-check POST. */
    private val httpLong = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    /** Generate a quiz for a topic. Calls back with the questions, or with null questions and an
     *  error message on failure. */
    fun fetchTopicQuiz(topic: String, onResult: (List<JaTopicQuestion>?, String?) -> Unit) {
        // Clearing the ViewModel cancels this job while a request is in flight.
        viewModelScope.launch {
            try {
                val request = Request.Builder()
                    .url(baseUrl + "/japanese/topic-quiz")
                    .header("Authorization", "Bearer ${authToken}")
                    .post(
                        buildJsonObject { put("topic", topic) }.toString()
                            .toRequestBody("application/json".toMediaType()),
                    )
                    .build()
                // Only the network call runs on IO, while parsing and onResult resume on
                // viewModelScope's main dispatcher.
                val raw = withContext(Dispatchers.IO) { fetchTopicQuizRaw(request) }
                val arr = raw?.let { json.parseToJsonElement(it).jsonObject["questions"]?.jsonArray }
                // A null reply from fetchTopicQuizRaw, a missing "questions" key and an empty
                // array all give the same retry message.
                if (arr.isNullOrEmpty()) { onResult(null, "Quiz generation failed — try again"); return@launch }
                // Elements without "type" or "prompt" are dropped, and the other fields fall back
                // to "" or an empty list.
                val qs = arr.mapNotNull { el ->
                    val o = el.jsonObject
                    val type = o["type"]?.jsonPrimitive?.contentOrNull
                    val prompt = o["prompt"]?.jsonPrimitive?.contentOrNull
                    if (type == null || prompt == null) null
                    else JaTopicQuestion(
                        type = type,
                        prompt = prompt,
                        reading = o["reading"]?.jsonPrimitive?.contentOrNull ?: "",
                        choices = o["choices"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList(),
                        answer = o["answer"]?.jsonPrimitive?.contentOrNull ?: "",
                        expected = o["expected"]?.jsonPrimitive?.contentOrNull ?: "",
                        romaji = o["romaji"]?.jsonPrimitive?.contentOrNull ?: "",
                    )
                }
                // This can still be an empty list when every element lacked "type" or "prompt",
                // and the caller then receives it as a success.
                onResult(qs, null)
            } catch (e: Exception) { onResult(null, e.message ?: "Quiz generation failed") }
        }
    }

    /** POST raw WAV to the speak-check endpoint. Returns ok/transcript/feedback or null on error. */
    suspend fun checkSpokenAnswer(audio: ByteArray, expected: String): Triple<Boolean, String, String>? =
        withContext(Dispatchers.IO) {
            // Any failure, including a malformed or non-object body, returns null to the caller
            // instead of throwing.
            try {
                // "expected" is URL-encoded as UTF-8 so that Japanese text survives in the query;
                // a space becomes "+".
                val request = Request.Builder()
                    .url("$baseUrl/japanese/speak-check?expected=${java.net.URLEncoder.encode(expected, "UTF-8")}")
                    .header("Authorization", "Bearer $authToken")
                    .post(audio.toRequestBody("audio/wav".toMediaType()))
                    .build()
                // use closes the response even when parsing throws. The body is parsed whatever
                // the HTTP status, and a missing or non-boolean "ok" counts as false.
                httpLong.newCall(request).execute().use { resp ->
                    val body = resp.body?.string() ?: return@withContext null
                    val obj = json.parseToJsonElement(body).jsonObject
                    Triple(
                        obj["ok"]?.jsonPrimitive?.booleanOrNull ?: false,
                        obj["transcript"]?.jsonPrimitive?.contentOrNull ?: "",
                        obj["feedback"]?.jsonPrimitive?.contentOrNull ?: "",
                    )
                }
            } catch (e: Exception) { null }
        }

    /** Fire-and-forget: record a Japanese drill result. Caller doesn't need success confirmation. */
    fun recordJapaneseResult(vocabId: String, drillType: String, correct: Boolean) {
        // This is tied to viewModelScope, so a pending record is dropped if the ViewModel is
        // cleared, and nothing reports back.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { recordJapaneseResultRequest(vocabId, drillType, correct) }
        }
    }

    /** Upload raw proof image bytes and return the server's result. */
    suspend fun uploadProofImage(bytes: ByteArray, mimeType: String, filename: String): String = withContext(Dispatchers.IO) {
        uploadProofImageRequest(filename, mimeType, bytes)
    }

    /** Execute [code] in [language] via the backend. Calls back with the result
     *  on success, or an error message on failure. */

    // -- Code runner --
    fun runCode(code: String, language: String, expectedOutput: String?, onResult: (CodeRunResult?, String?) -> Unit) {
        viewModelScope.launch { runCodeTask(language, expectedOutput, code, onResult) }
    }

    /** Fetch a coding check for a quest, based on what was learned. */
    fun fetchCodingCheck(questId: Long, learned: String, onResult: (CodingCheckUi?, String?) -> Unit) {
        viewModelScope.launch { fetchCodingCheckTask(questId, learned, onResult) }
    }
}
