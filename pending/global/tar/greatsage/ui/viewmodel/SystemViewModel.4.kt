package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.PermissiveDeltas
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.PermissiveReport
import global.tar.greatsage.data.SystemUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SystemViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SystemUiState())

    private val json = Json { ignoreUnknownKeys = true }

    fun endPermissive(id: Long) {
        viewModelScope.launch {
            // Any failure, including malformed JSON, leaves the state as it was and skips the
            // refresh.
            try {
                // A null result ends the launch before any state change, so no report is set and
                // nothing is refreshed.
                val raw = withContext(Dispatchers.IO) { endPermissiveRaw(id) } ?: return@launch
                val root = json.parseToJsonElement(raw).jsonObject
                val r = root["report"]?.jsonObject ?: return@launch
                val m = r["metrics"]?.jsonObject
                // Absent or unparsable fields fall back to defaults rather than failing: numbers
                // to 0, mode to "free", interrupted to false, and id to the requested id.
                // intOrNull yields 0 for a value like 12.5.
                _uiState.value = _uiState.value.copy(permissiveReport = PermissiveReport(
                    id = r["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: id,
                    mode = r["mode"]?.jsonPrimitive?.content ?: "free",
                    durationMs = r["durationMs"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L,
                    metrics = PermissiveMetrics(
                        words = m?.get("words")?.jsonPrimitive?.intOrNull ?: 0,
                        spokenMs = m?.get("spokenMs")?.jsonPrimitive?.intOrNull ?: 0,
                        wpm = m?.get("wpm")?.jsonPrimitive?.intOrNull ?: 0,
                        fillers = m?.get("fillers")?.jsonPrimitive?.intOrNull ?: 0,
                        longPauses = m?.get("longPauses")?.jsonPrimitive?.intOrNull ?: 0,
                        blocks = m?.get("blocks")?.jsonPrimitive?.intOrNull ?: 0,
                        repetitions = m?.get("repetitions")?.jsonPrimitive?.intOrNull ?: 0,
                        turns = m?.get("turns")?.jsonPrimitive?.intOrNull ?: 0,
                        fluencyScore = m?.get("fluencyScore")?.jsonPrimitive?.intOrNull ?: 0,
                    ),
                    fluencyScore = r["fluencyScore"]?.jsonPrimitive?.intOrNull ?: 0,
                    traitDelta = r["traitDelta"]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0,
                    xp = r["xp"]?.jsonPrimitive?.intOrNull ?: 0,
                    deltas = r["deltas"]?.takeIf { it !is JsonNull }?.jsonObject?.let {
                        // takeIf is needed because jsonObject throws on a JSON null; without it an
                        // explicit "deltas": null would drop the whole report. Absent or null
                        // deltas both become null.
                        PermissiveDeltas(
                            fluencyScore = it["fluencyScore"]?.jsonPrimitive?.intOrNull ?: 0,
                            wpm = it["wpm"]?.jsonPrimitive?.intOrNull ?: 0,
                            fillers = it["fillers"]?.jsonPrimitive?.intOrNull ?: 0,
                        )
                    },
                    interrupted = r["interrupted"]?.jsonPrimitive?.booleanOrNull ?: false,
                ))
                // refresh the permissive list and the system state
                loadPermissive(); loadState()
            } catch (e: Exception) { }
        }
    }

    /** Dismisses the permissive report. */
    fun clearPermissiveReport() {
        // A null report means no report is shown.
        _uiState.value = _uiState.value.copy(permissiveReport = null)
    }

    fun fetchRealmState(onResult: (String) -> Unit) {
        viewModelScope.launch { fetchRealmStateAsync(onResult) }
    }

    /** Reports the given location for the realm state; failures are ignored. */
    fun reportRealmLocation(lat: Double, lon: Double) {
        viewModelScope.launch {
            // The call runs on the IO dispatcher; exceptions are dropped, so the caller gets no
            // signal of success.
            try { withContext(Dispatchers.IO) { reportRealmLocationRaw(lat, lon) } } catch (e: Exception) {}
        }
    }

    // =====================================================================================
    // Manual daily-habit control.
    // =====================================================================================

    fun checkHabit(id: String) { habitPost("/habits/$id/checkin", "{}") }

    fun uncheckHabit(id: String) { habitPost("/habits/$id/uncheck", "{}") }

    fun setCore(id: String, isCore: Boolean) {
        // The body is {"isCore":true} or {"isCore":false}.
        habitPost("/habits/$id/core", buildJsonObject { put("isCore", isCore) }.toString())
    }

}
