/*
 * Holds a habit list fetched over HTTP and exposes it through a StateFlow that the UI observes.
 * refreshHabits sends a GET and passes the body to parseHabits, which builds SageHabit objects and
 * publishes them together with the load time used for caching. checkIn, uncheck, createHabit and
 * archiveHabit each send one request on the IO dispatcher and then force a refresh, so the list
 * always comes back from the server rather than being edited locally. Errors from any step land in
 * the state's error field until clearError runs.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class HabitViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(HabitUiState())
    val uiState: StateFlow<HabitUiState> = _uiState.asStateFlow()

    private var baseUrl: String = "https://api.habit-service.example"
    private var authToken: String = ""

    /**
     * Set only after a successful parse, so failed loads never count as fresh.
     */
    private var lastLoadedMs: Long = 0
    /**
     * Five minutes, i.e. 300000 ms.
     */
    private val CACHE_MS = 5 * 60 * 1000L

    /**
     * Takes effect from the next request; it does not trigger a reload.
     */
    fun setBaseUrl(url: String) { baseUrl = url }

    /**
     * The token goes with every request, so a new token forces a reload rather than keeping the
     * previous token's cached list.
     */
    fun setAuthToken(token: String) { authToken = token; refreshHabits(force = true) }

    /**
     * With force false, a list loaded at t=0 is kept for a call at 4 minutes, but a call at 5
     * minutes or later reloads it.
     */
    fun refreshHabits(force: Boolean = false) {
        val now = System.currentTimeMillis()
        // Skip reloading while the cached list is still fresh.
        if (!force && _uiState.value.habits.isNotEmpty() && now - lastLoadedMs < CACHE_MS) return

        viewModelScope.launch {
            // isLoading is cleared either by parseHabits or by the catch below.
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                // The blocking execute runs on the IO dispatcher; the result returns to
                // viewModelScope's main-thread dispatcher before state is updated.
                val responseBody = withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("$baseUrl/habits")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    OkHttpClient().newCall(request).execute().use { resp ->
                        if (!resp.isSuccessful) throw Exception("HTTP ${resp.code}")
                        resp.body?.string()
                    }
                }
                // Parsing and the state update happen back on the coroutine's own dispatcher.
                responseBody?.let { body -> parseHabits(body) }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Error: ${e.message}")
            }
        }
    }

    fun checkIn(habitId: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("$baseUrl/habits/$habitId/checkin")
                        .header("Authorization", "Bearer $authToken")
                        .post("{}".toRequestBody("application/json".toMediaType()))
                        .build()
                    // Only the status of the call matters here; the body is discarded, and an
                    // exception from execute skips the refresh.
                    OkHttpClient().newCall(request).execute().close()
                }
                // Forced so the new check-in shows even when the cached list is still fresh.
                refreshHabits(force = true)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = "Error: ${e.message}")
            }
        }
    }

    fun uncheck(habitId: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("$baseUrl/habits/$habitId/uncheck")
                        .header("Authorization", "Bearer $authToken")
                        .post("{}".toRequestBody("application/json".toMediaType()))
                        .build()
                    OkHttpClient().newCall(request).execute().close()
                }
                refreshHabits(force = true)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = "Error: ${e.message}")
            }
        }
    }

    /**
     * Optional fields are left out of the request body instead of being sent as null.
     */
    fun createHabit(name: String, icon: String = "✅", frequency: String = "daily", traitAffinity: String? = null, notes: String? = null) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // JsonPrimitive's string form is a quoted, escaped JSON string, so input like
                    // a"b becomes "a\"b" and the hand-built body stays valid JSON.
                    val traitJson = if (traitAffinity != null) ",\"traitAffinity\":${JsonPrimitive(traitAffinity)}" else ""
                    // Blank notes are dropped, whereas traitAffinity is sent whenever it is
                    // non-null, even when empty.
                    val notesField = if (notes != null && notes.isNotBlank()) ",\"notes\":${JsonPrimitive(notes)}" else ""
                    val body = "{\"name\":${JsonPrimitive(name)},\"icon\":${JsonPrimitive(icon)},\"frequency\":${JsonPrimitive(frequency)}$traitJson$notesField}"
                    val request = Request.Builder()
                        .url("$baseUrl/habits")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    OkHttpClient().newCall(request).execute().close()
                }
                refreshHabits(force = true)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = "Error: ${e.message}")
            }
        }
    }

    fun archiveHabit(habitId: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("$baseUrl/habits/$habitId")
                        .header("Authorization", "Bearer $authToken")
                        .delete()
                        .build()
                    OkHttpClient().newCall(request).execute().close()
                }
                refreshHabits(force = true)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = "Error: ${e.message}")
            }
        }
    }

    /**
     * Takes the "habits" array from a root object; a missing array gives an empty list that is
     * still stored as a successful load.
     */
    private fun parseHabits(jsonStr: String) {
        try {
            val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            // Any element that is not an object, or any present field that is not a primitive,
            // throws and fails the whole parse instead of only skipping that element.
            val habits = root["habits"]?.jsonArray?.mapNotNull { el ->
                val obj = el.jsonObject
                // Items without an id or a name are dropped rather than filled with defaults.
                val id = obj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val name = obj["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
                // Numbers are read from the primitive's text, so 3 and "3" both give 3, and
                // unparsable text falls back to the default; todayDone accepts only exactly true
                // or false.
                SageHabit(
                    id = id,
                    name = name,
                    icon = obj["icon"]?.jsonPrimitive?.content ?: "✅",
                    frequency = obj["frequency"]?.jsonPrimitive?.content ?: "daily",
                    targetCount = obj["targetCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1,
                    currentStreak = obj["currentStreak"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    longestStreak = obj["longestStreak"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    todayDone = obj["todayDone"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: false,
                    todayCount = obj["todayCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    traitAffinity = obj["traitAffinity"]?.jsonPrimitive?.contentOrNull,
                    notes = obj["notes"]?.jsonPrimitive?.contentOrNull
                )
            } ?: emptyList()
            lastLoadedMs = System.currentTimeMillis()
            // A successful parse replaces the whole list and clears any earlier error.
            _uiState.value = _uiState.value.copy(habits = habits, isLoading = false, error = null)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(isLoading = false, error = "Parse error: ${e.message}")
        }
    }

    /**
     * Leaves the habits and loading flag as they are.
     */
    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }
}
