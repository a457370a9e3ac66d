/*
 * Holds the feedback screen's state in one StateFlow and keeps it in step with a remote service
 * over HTTP. A refresh fetches three endpoints one after another on the IO dispatcher, parses each
 * body into a list and publishes all three lists in a single state update. Submitting or deleting
 * sends one request and then calls refresh, so the lists show what the server now holds. Every
 * request reads baseUrl and authToken when it is built, so both should be set before refreshing.
 * The parsers skip records that lack a required field and fill the other fields with defaults.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class FeedbackViewModel : ViewModel() {
    /**
     * Every write replaces the whole value with a copy of the current one, so fields not named in
     * copy keep their previous values.
     */
    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiState: StateFlow<FeedbackUiState> = _uiState.asStateFlow()

    internal var baseUrl: String = "https://api.service.example"
    internal var authToken: String = ""

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * Only coroutines in viewModelScope read or increment this counter, and they start on the main
     * dispatcher, so no lock guards it.
     */
    private var refreshGen = 0

    fun setBaseUrl(url: String) { baseUrl = url }

    /**
     * Changing the token reloads all three lists at once, using the new credentials.
     */
    fun setAuthToken(token: String) {
        authToken = token
        refresh(force = true)
    }

    fun refresh(force: Boolean = false) {
        viewModelScope.launch {
            // Only the most recently started refresh writes its result, so an older one finishing
            // late is ignored.
            val gen = ++refreshGen
            // Only the current generation clears this flag. If refresh A starts and then B starts,
            // A's late result is dropped and isLoading stays true until B finishes.
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                val client = OkHttpClient()
                // A non-2xx status turns that body into null, which becomes an empty list below.
                // An IOException from any of the three calls abandons the whole fetch and goes to
                // the catch.
                val (fbRaw, sigRaw, updRaw) = withContext(Dispatchers.IO) {
                    Triple(
                        client.newCall(
                            Request.Builder().url("$baseUrl/feedback").header("Authorization", "Bearer $authToken").get().build()
                        ).execute().use { if (it.isSuccessful) it.body?.string() else null },
                        client.newCall(
                            Request.Builder().url("$baseUrl/profile/signals").header("Authorization", "Bearer $authToken").get().build()
                        ).execute().use { if (it.isSuccessful) it.body?.string() else null },
                        client.newCall(
                            Request.Builder().url("$baseUrl/profile/updates").header("Authorization", "Bearer $authToken").get().build()
                        ).execute().use { if (it.isSuccessful) it.body?.string() else null },
                    )
                }
                val entries = fbRaw?.let { parseEntries(it) } ?: emptyList()
                val signals = sigRaw?.let { parseSignals(it) } ?: emptyList()
                val updates = updRaw?.let { parseUpdates(it) } ?: emptyList()
                // A successful fetch also clears any error left over from an earlier failure.
                if (gen == refreshGen) _uiState.value = _uiState.value.copy(isLoading = false, entries = entries, signals = signals, updates = updates, error = null)
            } catch (e: Exception) {
                // On failure the previous entries, signals and updates stay visible, and only the
                // error text changes.
                if (gen == refreshGen) _uiState.value = _uiState.value.copy(isLoading = false, error = "Error: ${e.message}")
            }
        }
    }

    /**
     * onDone runs only after a successful POST. It runs as soon as refresh has been launched, not
     * after the reload has finished.
     */
    fun submitFeedback(title: String, source: String, body: String, onDone: () -> Unit = {}) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSubmitting = true)
            try {
                withContext(Dispatchers.IO) {
                    // The body is built by hand, and each value is escaped by jsonStr. For
                    // example, a title of a"b is sent as "a\"b".
                    val json = """{"title":${jsonStr(title)},"source":${jsonStr(source)},"body":${jsonStr(body)}}"""
                    // A non-2xx reply throws, so it reaches the catch like any other exception.
                    OkHttpClient().newCall(
                        Request.Builder()
                            .url("$baseUrl/feedback")
                            .header("Authorization", "Bearer $authToken")
                            .post(json.toRequestBody("application/json".toMediaType()))
                            .build()
                    ).execute().use { if (!it.isSuccessful) throw IOException("HTTP ${it.code}") }
                }
                _uiState.value = _uiState.value.copy(isSubmitting = false)
                refresh(force = true)
                onDone()
                // Refresh once more after a delay
                viewModelScope.launch {
                    // This second refresh takes a newer generation, so it overrides the first one
                    // if that is still in flight.
                    delay(4000)
                    refresh(force = true)
                }
            } catch (e: Exception) {
                // isSubmitting is reset here too, so a failed submit does not leave the form stuck
                // in its submitting state.
                _uiState.value = _uiState.value.copy(isSubmitting = false, error = "Error: ${e.message}")
            }
        }
    }

    fun deleteFeedback(id: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The reply status is not read here. Any call that completes leads to a
                    // refresh, while a thrown exception skips the refresh without setting an
                    // error.
                    OkHttpClient().newCall(
                        Request.Builder().url("$baseUrl/feedback/$id").header("Authorization", "Bearer $authToken").delete().build()
                    ).execute().use { }
                }
                refresh(force = true)
            } catch (_: Exception) {}
        }
    }

    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }

    /**
     * The body is expected to be an object with an "entries" array. If it is not, or if any
     * element is not an object, the catch returns an empty list for the whole response.
     */
    private fun parseEntries(raw: String): List<FeedbackEntry> = try {
        val arr = json.parseToJsonElement(raw).jsonObject["entries"]?.jsonArray
        arr?.mapNotNull { el ->
            val o = el.jsonObject
            // An entry without an id or a title is dropped. For example, {"id":"7"} is skipped. A
            // missing status becomes "pending", and a missing extracted block becomes null.
            FeedbackEntry(
                id = o["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
                title = o["title"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
                source = o["source"]?.jsonPrimitive?.contentOrNull ?: "",
                body = o["body"]?.jsonPrimitive?.contentOrNull ?: "",
                status = o["status"]?.jsonPrimitive?.contentOrNull ?: "pending",
                extracted = o["extracted"]?.let { parseExtracted(it) },
                createdAt = o["createdAt"]?.jsonPrimitive?.contentOrNull ?: "",
            )
        } ?: emptyList()
    } catch (_: Exception) { emptyList() }

    /**
     * A failure anywhere inside this block, including in parseSignalEl, makes the whole extracted
     * value null rather than partly filled.
     */
    private fun parseExtracted(el: JsonElement): ExtractedSignals? = try {
        val o = el.jsonObject
        ExtractedSignals(
            habits = o["habits"]?.jsonArray?.mapNotNull { h ->
                val ho = h.jsonObject
                ExtractedHabit(
                    name = ho["name"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
                    notes = ho["notes"]?.jsonPrimitive?.contentOrNull,
                    traitAffinity = ho["traitAffinity"]?.jsonPrimitive?.contentOrNull,
                )
            } ?: emptyList(),
            patterns = o["patterns"]?.jsonArray?.mapNotNull { p -> parseSignalEl(p) } ?: emptyList(),
            traits = o["traits"]?.jsonArray?.mapNotNull { t -> parseSignalEl(t) } ?: emptyList(),
            updates = o["updates"]?.jsonArray?.mapNotNull { u ->
                val uo = u.jsonObject
                ExtractedUpdate(
                    text = uo["text"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
                    kind = uo["kind"]?.jsonPrimitive?.contentOrNull ?: "other",
                )
            } ?: emptyList(),
        )
    } catch (_: Exception) { null }

    /**
     * This function has no catch of its own. A non-object element throws here, and the caller's
     * catch handles it.
     */
    private fun parseSignalEl(el: JsonElement): ExtractedSignal? {
        val o = el.jsonObject
        return ExtractedSignal(
            name = o["name"]?.jsonPrimitive?.contentOrNull ?: return null,
            description = o["description"]?.jsonPrimitive?.contentOrNull ?: "",
            polarity = o["polarity"]?.jsonPrimitive?.contentOrNull ?: "neutral",
        )
    }

    /**
     * Counts are read from the primitive's text. Both 3 and "3" give 3, while "3.0" or a missing
     * field gives the default of 1.
     */
    private fun parseSignals(raw: String): List<ProfileSignal> = try {
        val arr = json.parseToJsonElement(raw).jsonObject["signals"]?.jsonArray
        arr?.mapNotNull { el ->
            val o = el.jsonObject
            ProfileSignal(
                id = o["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
                kind = o["kind"]?.jsonPrimitive?.contentOrNull ?: "trait",
                name = o["name"]?.jsonPrimitive?.contentOrNull ?: "",
                description = o["description"]?.jsonPrimitive?.contentOrNull ?: "",
                polarity = o["polarity"]?.jsonPrimitive?.contentOrNull ?: "neutral",
                targetTrait = o["targetTrait"]?.jsonPrimitive?.contentOrNull,
                evidenceCount = o["evidenceCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1,
                sourceCount = o["sourceCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1,
            )
        } ?: emptyList()
    } catch (_: Exception) { emptyList() }

    /**
     * A record needs only an id. Missing text becomes an empty string, and a missing kind becomes
     * "other".
     */
    private fun parseUpdates(raw: String): List<UserUpdateEntry> = try {
        val arr = json.parseToJsonElement(raw).jsonObject["updates"]?.jsonArray
        arr?.mapNotNull { el ->
            val o = el.jsonObject
            UserUpdateEntry(
                id = o["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null,
                text = o["text"]?.jsonPrimitive?.contentOrNull ?: "",
                kind = o["kind"]?.jsonPrimitive?.contentOrNull ?: "other",
                createdAt = o["createdAt"]?.jsonPrimitive?.contentOrNull ?: "",
            )
        } ?: emptyList()
    } catch (_: Exception) { emptyList() }

    /**
     * Backslashes are replaced first, so the backslashes added later for quotes and control
     * characters are not doubled again.
     */
    private fun jsonStr(s: String) =
        "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\""
}
