package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.CoreHabit
import global.tar.greatsage.data.StreakState
import global.tar.greatsage.data.SystemUiState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import okhttp3.OkHttpClient

/**
 * Holds the system UI state and network settings, and loads the state,
 * streak and habits in coroutines.
 */
class SystemViewModel : ViewModel() {

    private var pendingPermissiveQuestId: Long? = null

    private val _uiState = MutableStateFlow(SystemUiState())
    val uiState: StateFlow<SystemUiState> = _uiState.asStateFlow()

    private var baseUrl: String = "https://api.service.example"
    private var authToken: String = ""

    private val json = Json { ignoreUnknownKeys = true }
    /**
     * callTimeout caps the whole call at 120 s, even when the connect, read and write limits would
     * allow more.
     */
    private val httpLong = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    fun loadState() {
        viewModelScope.launch {
            // Every path below resets isLoading, including parse failures, which are caught.
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                val jsonStr = withContext(Dispatchers.IO) { loadRaw() }
                if (jsonStr != null) {
                    val newState = parseSystemState(jsonStr)
                    // Keep the last XP delta, and keep streak and habits when the new state has none
                    _uiState.value = newState.copy(
                        isLoading = false,
                        lastXpDelta = _uiState.value.lastXpDelta,
                        globalStreak = newState.globalStreak ?: _uiState.value.globalStreak,
                        habits = newState.habits.ifEmpty { _uiState.value.habits }
                    )
                } else {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
        // Runs alongside the coroutine above, not after it. That is why loadState keeps the streak
        // and habits when its own payload lacks them.
        loadStreak()
    }

    // Fetch the streak, then the habits; any failure leaves the state unchanged
    fun loadStreak() {
        viewModelScope.launch {
            try {
                val streakRaw = withContext(Dispatchers.IO) { loadStreakRaw() }
                // Fetched only after the streak call succeeds; if loadStreakRaw throws, habits are
                // not requested.
                val habitsRaw = withContext(Dispatchers.IO) { loadHabitsRaw() }
                // Read only after both fetches return. Nothing suspends between this read and the
                // write below, so a state set by loadState in the meantime is kept and not
                // overwritten.
                var newState = _uiState.value
                if (streakRaw != null) {
                    val o = json.parseToJsonElement(streakRaw).jsonObject
                    val current = o["current"]?.jsonPrimitive?.intOrNull
                    // A payload with an "error" key or no integer "current" keeps the previous
                    // streak.
                    if (current != null && o["error"] == null) {
                        newState = newState.copy(globalStreak = StreakState(
                            current    = current,
                            best       = o["best"]?.jsonPrimitive?.intOrNull ?: 0,
                            target     = o["target"]?.jsonPrimitive?.intOrNull ?: 1095,
                            todayDone  = o["todayDone"]?.jsonPrimitive?.intOrNull ?: 0,
                            todayTotal = o["todayTotal"]?.jsonPrimitive?.intOrNull ?: 0,
                            wards      = o["wards"]?.jsonPrimitive?.intOrNull ?: 0,
                        ))
                    }
                }
                if (habitsRaw != null) {
                    val arr = json.parseToJsonElement(habitsRaw).jsonObject["habits"]?.jsonArray
                    // A missing "habits" key keeps the old list, but an empty array clears it,
                    // unlike loadState's ifEmpty.
                    if (arr != null) {
                        // A non-object element throws, which discards the whole update, the streak
                        // included.
                        val list = arr.map { el ->
                            val h = el.jsonObject
                            CoreHabit(
                                id        = h["id"]?.jsonPrimitive?.content ?: "",
                                name      = h["name"]?.jsonPrimitive?.content ?: "",
                                icon      = h["icon"]?.jsonPrimitive?.content ?: "",
                                isCore    = h["isCore"]?.jsonPrimitive?.booleanOrNull ?: false,
                                todayDone = h["todayDone"]?.jsonPrimitive?.booleanOrNull ?: false,
                            )
                        }
                        newState = newState.copy(habits = list)
                    }
                }
                _uiState.value = newState
            } catch (e: Exception) {}
        }
    }

}
