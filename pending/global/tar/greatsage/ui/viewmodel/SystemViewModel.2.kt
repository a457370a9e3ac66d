package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.data.WorkoutItem
import global.tar.greatsage.data.WorkoutPlanEntry
import global.tar.greatsage.data.WorkoutRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.content
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SystemViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SystemUiState())
    val json = Json { ignoreUnknownKeys = true }

    // ─── WORKOUT ──────────────────────────────────────────────────────────────

    // Reads today's items, personal records and the weekly plan from storage and parses them into UI state.
    fun loadWorkout() {
        viewModelScope.launch {
            try {
                // The three reads run one after another, not in parallel.
                val todayRaw = withContext(Dispatchers.IO) { fetchTodayRaw(ctx) }
                val recRaw   = withContext(Dispatchers.IO) { fetchRecRaw(ctx)   }
                val planRaw  = withContext(Dispatchers.IO) { fetchPlanRaw(ctx)  }
                // Starting from the current state means a section whose raw data is null keeps its
                // previous value.
                var next = _uiState.value
                if (todayRaw != null) {
                    // A missing "items" array yields an empty list, clearing any shown items. A
                    // non-object element throws and aborts the whole load.
                    val items = json.parseToJsonElement(todayRaw).jsonObject["items"]?.jsonArray ?: JsonArray(emptyList())
                    next = next.copy(workoutItems = items.map { el ->
                        val o = el.jsonObject
                        // Missing or non-numeric fields default to 0, except sets, which defaults
                        // to 1.
                        WorkoutItem(o["exercise"]?.jsonPrimitive?.content ?: "", o["target"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["sets"]?.jsonPrimitive?.intOrNull ?: 1, o["doneToday"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["verifiedToday"]?.jsonPrimitive?.booleanOrNull ?: false)
                    })
                }
                if (recRaw != null) {
                    val recs = json.parseToJsonElement(recRaw).jsonObject["records"]?.jsonArray ?: JsonArray(emptyList())
                    next = next.copy(workoutRecords = recs.map { el ->
                        val o = el.jsonObject
                        WorkoutRecord(o["exercise"]?.jsonPrimitive?.content ?: "", o["best"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["verifiedBest"]?.jsonPrimitive?.intOrNull ?: 0)
                    })
                }
                if (planRaw != null) {
                    val entries = json.parseToJsonElement(planRaw).jsonObject["entries"]?.jsonArray ?: JsonArray(emptyList())
                    next = next.copy(workoutPlan = entries.map { el ->
                        val o = el.jsonObject
                        WorkoutPlanEntry(
                            o["dayOfWeek"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["exercise"]?.jsonPrimitive?.content ?: "",
                            o["target"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["sets"]?.jsonPrimitive?.intOrNull ?: 1
                        )
                    })
                }
                // State is published once, after all three sections parse. Any parse error lands
                // in the empty catch, so a malformed plan also keeps today's items and records
                // from updating.
                _uiState.value = next
            } catch (_: Exception) {}
        }
    }

    fun logWorkoutSession(exercise: String, target: Int, achieved: Int, verified: Boolean) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { saveSession(ctx, exercise, target, achieved, verified) }
            } catch (_: Exception) {
                // A failed save skips the reload, so the shown state stays unchanged.
                return@launch
            }
            try {
                // These calls launch their own coroutines, so this try only covers starting them.
                // Parse errors are caught inside them.
                loadWorkout(); loadStreak()
            } catch (_: Exception) {}
        }
    }

    fun saveWorkoutPlan(entries: List<WorkoutPlanEntry>) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { savePlan(ctx, entries) }
            } catch (_: Exception) {
                return@launch
            }
            try {
                loadWorkout()
            } catch (_: Exception) {}
        }
    }

}
