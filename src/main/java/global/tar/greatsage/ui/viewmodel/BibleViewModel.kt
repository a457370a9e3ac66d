/*
 * Holds the state of a scripture study screen and fills it from three HTTP endpoints: a daily
 * verse, the verses for a topic, and a study reply for a posted verse. Each public load method
 * launches a coroutine in viewModelScope, sets its own loading flag and clears error, runs the
 * blocking OkHttp call on the IO dispatcher, then parses the JSON body and copies the result into
 * the one MutableStateFlow that the UI reads through uiState. The base URL and bearer token are
 * read when each request is built, so setBaseUrl and setAuthToken must be called before a load
 * that should use them.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class BibleViewModel : ViewModel() {

    /**
     * Each change replaces the state with a copy that sets only a few fields, so the daily, topic
     * and study loads each change their own loading flag and result but share the error field.
     */
    private val _uiState = MutableStateFlow(BibleStudyUiState())
    val uiState: StateFlow<BibleStudyUiState> = _uiState.asStateFlow()

    private var baseUrl = "https://api.service.example"
    private var authToken = ""
    /**
     * Set only after a daily verse has been parsed; together with a non-null dailyVerse it lets
     * loadDailyVerse skip repeat requests.
     */
    private var dailyLoaded = false
    /**
     * Holds the latest study coroutine so that the next studyVerse call can cancel it.
     */
    private var studyJob: Job? = null

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    fun loadDailyVerse(force: Boolean = false) {
        // Returns without a request when a verse is already loaded and still in state, unless
        // force is true; after a failed load dailyLoaded stays false, so the next call tries
        // again.
        if (!force && dailyLoaded && _uiState.value.dailyVerse != null) return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoadingDaily = true, error = null)
            try {
                val json = withContext(Dispatchers.IO) {
                    val req = Request.Builder()
                        .url("$baseUrl/bible/verse-of-day")
                        .header("Authorization", "Bearer $authToken")
                        .get().build()
                    val resp = OkHttpClient().newCall(req).execute()
                    // A non-2xx status closes the response and throws, and the catch below turns
                    // that into a message such as "Failed to load verse: HTTP 404".
                    if (!resp.isSuccessful) { resp.close(); throw Exception("HTTP ${resp.code}") }
                    resp.body?.string()
                }
                // A null body leaves the state untouched.
                json?.let {
                    val verse = parseVerse(it)
                    dailyLoaded = true
                    _uiState.value = _uiState.value.copy(
                        dailyVerse = verse,
                        isLoadingDaily = false
                    )
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    error = "Failed to load verse: ${e.message}",
                    isLoadingDaily = false
                )
            }
        }
    }

    fun loadTopicVerses(topic: String) {
        viewModelScope.launch {
            // The old list is cleared and the topic recorded before the request, so the check
            // after parsing can tell whether a newer call has replaced it.
            _uiState.value = _uiState.value.copy(
                isLoadingTopic = true,
                error = null,
                currentTopic = topic,
                topicVerses = emptyList()
            )
            try {
                val json = withContext(Dispatchers.IO) {
                    val req = Request.Builder()
                        .url("$baseUrl/bible/topic/$topic")
                        .header("Authorization", "Bearer $authToken")
                        .get().build()
                    val resp = OkHttpClient().newCall(req).execute()
                    if (!resp.isSuccessful) { resp.close(); throw Exception("HTTP ${resp.code}") }
                    resp.body?.string()
                }
                json?.let {
                    val verses = parseTopicVerses(it, topic)
                    // If another loadTopicVerses call changed currentTopic while this one was
                    // running, this result is dropped: a reply for "faith" that arrives after
                    // "hope" was requested leaves the "hope" state as it is.
                    if (_uiState.value.currentTopic != topic) return@let
                    _uiState.value = _uiState.value.copy(
                        topicVerses = verses,
                        isLoadingTopic = false
                    )
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    error = "Failed to load topic: ${e.message}",
                    isLoadingTopic = false
                )
            }
        }
    }

    fun studyVerse(reference: String, text: String, question: String? = null, topic: String? = null) {
        // Cancelling the previous job means only the latest study request can write a reply.
        studyJob?.cancel()
        studyJob = viewModelScope.launch {
            // studyReply is reset so the earlier reply is not shown while the new one loads.
            _uiState.value = _uiState.value.copy(isLoadingStudy = true, error = null, studyReply = null)
            try {
                val replyText = withContext(Dispatchers.IO) {
                    // question and topic are added only when they are non-null, so the body has
                    // two to four keys.
                    val body = buildJsonObject {
                        put("reference", reference)
                        put("text", text)
                        question?.let { put("question", it) }
                        topic?.let { put("topic", it) }
                    }.toString()
                    val req = Request.Builder()
                        .url("$baseUrl/bible/study")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    // Each study call gets a 60 second limit on the whole call, while the GET
                    // loads use a client with default settings.
                    val client = OkHttpClient.Builder().callTimeout(60, TimeUnit.SECONDS).build()
                    val resp = client.newCall(req).execute()
                    if (!resp.isSuccessful) { resp.close(); throw Exception("HTTP ${resp.code}") }
                    resp.body?.string()
                }
                replyText?.let {
                    val json = Json { ignoreUnknownKeys = true }
                    val root = json.parseToJsonElement(it).jsonObject
                    // A missing or null reply key gives an empty string rather than an error.
                    val reply = root["reply"]?.jsonPrimitive?.contentOrNull ?: ""
                    _uiState.value = _uiState.value.copy(
                        studyReply = reply,
                        isLoadingStudy = false
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    error = "Study failed: ${e.message}",
                    isLoadingStudy = false
                )
            }
        }
    }

    fun clearStudyReply() {
        _uiState.value = _uiState.value.copy(studyReply = null)
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * Missing or null fields fall back to an empty string, to 0 for chapter and verse, and to
     * "NIV" for version; intOrNull also gives 0 for content that is not an integer, such as "3a".
     */
    private fun parseVerse(json: String): BibleVerse {
        val parsedJson = Json { ignoreUnknownKeys = true }
        val root = parsedJson.parseToJsonElement(json).jsonObject
        return BibleVerse(
            reference = root["reference"]?.jsonPrimitive?.contentOrNull ?: "",
            book = root["book"]?.jsonPrimitive?.contentOrNull ?: "",
            chapter = root["chapter"]?.jsonPrimitive?.intOrNull ?: 0,
            verse = root["verse"]?.jsonPrimitive?.intOrNull ?: 0,
            text = root["text"]?.jsonPrimitive?.contentOrNull ?: "",
            version = root["version"]?.jsonPrimitive?.contentOrNull ?: "NIV"
        )
    }

    private fun parseTopicVerses(json: String, topic: String): List<BibleVerse> {
        val parsedJson = Json { ignoreUnknownKeys = true }
        val root = parsedJson.parseToJsonElement(json).jsonObject
        // A missing verses key gives an empty list, but a verses value that is not an array makes
        // jsonArray throw, and the caller reports that as a topic error.
        val versesArr = root["verses"] ?: return emptyList()
        return versesArr.jsonArray.mapNotNull { el ->
            val v = el.jsonObject
            // Entries without a reference are skipped
            val reference = v["reference"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
            // Each verse is tagged with the requested topic and the server's sortOrder, which
            // defaults to 0; the list keeps the array's order.
            BibleVerse(
                reference = reference,
                book = v["book"]?.jsonPrimitive?.contentOrNull ?: "",
                chapter = v["chapter"]?.jsonPrimitive?.intOrNull ?: 0,
                verse = v["verse"]?.jsonPrimitive?.intOrNull ?: 0,
                text = v["text"]?.jsonPrimitive?.contentOrNull ?: "",
                version = v["version"]?.jsonPrimitive?.contentOrNull ?: "NIV",
                topic = topic,
                sortOrder = v["sortOrder"]?.jsonPrimitive?.intOrNull ?: 0
            )
        }
    }
}
