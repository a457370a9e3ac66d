/*
 * Fetches sleep history and the latest entry from a backend over HTTP and exposes them as one
 * observable UI state. refreshSleep does a GET off the main thread, then parseSleep turns the body
 * into entries and writes the whole state, stamping the load time that lets later unforced
 * refreshes skip the request. logSleep POSTs a new entry and then forces a refresh. Base URL and
 * token are plain fields read when each request is built, so setters affect only later calls.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SleepViewModel : ViewModel() {
    // Cache con TTL
    private var lastLoadedMs: Long = 0L
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private val CACHE_TTL_MS: Long = 5L * 60L * 1000L // 5 minutos

    /**
     * Every update replaces the state with a copy, so only the named fields change.
     */
    private val _uiState = MutableStateFlow(SleepUiState())
    val uiState: StateFlow<SleepUiState> = _uiState.asStateFlow()

    private var baseUrl: String = "https://api.sleep-backend.example"
    private var authToken: String = ""

    fun setBaseUrl(url: String) { baseUrl = url }

    fun setAuthToken(token: String) { authToken = token }

    /** Carga historial y último registro de sueño desde el backend. */
    fun refreshSleep(force: Boolean = false) {
        // Returns early only when not forced, history is non-empty and under the TTL has passed:
        // loaded at t=0, a call at 299999 ms returns, one at 300000 ms fetches. An empty history
        // always fetches.
        if (!force && _uiState.value.history.isNotEmpty() && (System.currentTimeMillis() - lastLoadedMs) < CACHE_TTL_MS) return
        viewModelScope.launch {
            // Cleared again by parseSleep or by the catch below.
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                // The blocking call runs on the IO dispatcher; its result comes back to the
                // viewModelScope dispatcher for parsing and state writes.
                val json = withContext(Dispatchers.IO) {
                    val url = "$baseUrl/sleep"
                    val client = OkHttpClient()
                    val request = Request.Builder().url(url).header("Authorization", "Bearer ${authToken}").get().build()
                    val response = client.newCall(request).execute()
                    // Turns a non-2xx status into an exception, so the catch records text such as
                    // "Error: HTTP 404".
                    if (!response.isSuccessful) { response.close(); throw Exception("HTTP ${response.code}") }
                    response.body?.string()
                }
                if (json != null) parseSleep(json)
            } catch (e: Exception) {
                // Keeps the previous history and last, so stale data stays visible beside the
                // error.
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Error: ${e.message}")
            }
        }
    }

    /** Registra un nuevo sueño. */
    fun logSleep(bedtime: String, wakeTime: String?, quality: String = "ok") {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val body = buildJsonObject {
                        put("bedtime", bedtime)
                        // A null wakeTime is left out of the JSON rather than sent as null.
                        if (wakeTime != null) put("wakeTime", wakeTime)
                        put("quality", quality)
                    }.toString()
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("$baseUrl/sleep")
                        .header("Authorization", "Bearer ${authToken}")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    // use closes the response; a non-2xx status throws, skipping the refresh.
                    client.newCall(request).execute().use { if (!it.isSuccessful) throw Exception("HTTP ${it.code}") }
                }
                // Forced so the cache window cannot hide the new entry; a failed log shows its error
                // as a failed load does.
                refreshSleep(force = true)
            } catch (e: Exception) {
                // isLoading is untouched because logSleep never sets it.
                _uiState.value = _uiState.value.copy(error = "Error: ${e.message}")
            }
        }
    }

    /**
     * Expects an object with an optional "history" array and optional "last" object; any shape
     * mismatch throws and lands in the catch, leaving earlier data in place.
     */
    private fun parseSleep(jsonStr: String) {
        try {
            val json = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            val history = json["history"]?.jsonArray?.mapNotNull { el ->
                val obj = el.jsonObject
                // History items without an id are dropped: [{"id":"a"},{"date":"x"}] yields one
                // entry.
                val id = obj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val date = obj["date"]?.jsonPrimitive?.content ?: ""
                val bedtime = obj["bedtime"]?.jsonPrimitive?.contentOrNull ?: ""
                val wakeTime = obj["wakeTime"]?.jsonPrimitive?.contentOrNull
                // Read as text then converted, so 480 and "480" both give 480, while 7.5 gives
                // null.
                val durationMin = obj["durationMin"]?.jsonPrimitive?.content?.toIntOrNull()
                val quality = obj["quality"]?.jsonPrimitive?.contentOrNull ?: "ok"
                SleepEntry(id, date, bedtime, wakeTime, durationMin, quality)
            } ?: emptyList()

            // Unlike history items, a last object without an id is kept, with an empty id.
            val lastObj = json["last"]?.jsonObject
            val last = lastObj?.let { obj ->
                val id = obj["id"]?.jsonPrimitive?.content ?: ""
                val date = obj["date"]?.jsonPrimitive?.content ?: ""
                val bedtime = obj["bedtime"]?.jsonPrimitive?.contentOrNull ?: ""
                val wakeTime = obj["wakeTime"]?.jsonPrimitive?.contentOrNull
                val durationMin = obj["durationMin"]?.jsonPrimitive?.content?.toIntOrNull()
                val quality = obj["quality"]?.jsonPrimitive?.contentOrNull ?: "ok"
                SleepEntry(id, date, bedtime, wakeTime, durationMin, quality)
            }

            // Set only after a parse succeeds, so a failed load never starts the cache window.
            lastLoadedMs = System.currentTimeMillis()

            _uiState.value = _uiState.value.copy(
                history = history,
                last = last,
                isLoading = false,
                error = null
            )
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(isLoading = false, error = "Parse error: ${e.message}")
        }
    }

    /**
     * Leaves data and loading flag as they are.
     */
    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }
}
