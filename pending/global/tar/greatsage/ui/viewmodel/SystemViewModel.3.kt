package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.PermissiveSessionRow
import global.tar.greatsage.data.SystemAnalytics
import global.tar.greatsage.data.SystemUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SystemViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(SystemUiState())
    private val json = Json { ignoreUnknownKeys = true }

    /** Tải danh sách phiên Luyện nói và số từ vựng vào UI state. */
    fun loadPermissive() {
        viewModelScope.launch {
            try {
                // A null body returns before any parsing, so the previous sessions and vocab count
                // stay in the state.
                val raw = withContext(Dispatchers.IO) { fetchPermissiveRaw() } ?: return@launch
                val obj = json.parseToJsonElement(raw).jsonObject
                // Without a "sessions" array nothing is updated, not even vocabCount.
                val arr = obj["sessions"]?.jsonArray ?: return@launch
                // One element that is not an object throws, and the catch below then drops the
                // whole list.
                val rows = arr.map {
                    val o = it.jsonObject
                    PermissiveSessionRow(
                        id = o["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L,
                        mode = o["mode"]?.jsonPrimitive?.content ?: "free",
                        startedAt = o["startedAt"]?.jsonPrimitive?.contentOrNull ?: "",
                        spokenMs = o["spokenMs"]?.jsonPrimitive?.intOrNull ?: 0,
                        turns = o["turns"]?.jsonPrimitive?.intOrNull ?: 0,
                        fluencyScore = o["fluencyScore"]?.jsonPrimitive?.intOrNull ?: 0,
                    )
                }
                // copy keeps every other field of the state. Each missing or non-integer number
                // falls back to 0; for example, 12.5 is read as 0.
                _uiState.value = _uiState.value.copy(
                    permissiveSessions = rows,
                    permissiveVocabCount = obj["vocabCount"]?.jsonPrimitive?.intOrNull ?: 0,
                )
            } catch (_: Exception) {
                // ignore
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────
    // Permissive Mode
    // ──────────────────────────────────────────────────────────────────────
    /** Quest id đang chờ cho phiên Luyện nói. */
    private var pendingPermissiveQuestId: Long? = null

    fun setPendingPermissiveQuest(questId: Long?) { pendingPermissiveQuestId = questId }

    /** Lấy 1 lần rồi xoá. */
    fun consumePendingPermissiveQuest(): Long? {
        // One-shot read: a second call returns null until setPendingPermissiveQuest runs again.
        val q = pendingPermissiveQuestId
        pendingPermissiveQuestId = null
        return q
    }

    /**
     * Bắt đầu phiên nói mới; kết quả được trả qua onResult.
     * `mode` mặc định là "free".
     */
    fun startPermissive(mode: String = "free", questId: Long? = null, onResult: (Long?) -> Unit) {
        // onResult is called from this coroutine, so a caller that is cleared first may never get
        // it.
        viewModelScope.launch { runStartPermissive(onResult, mode, questId) }
    }

    /** Tải bảng analytics tổng hợp vào UI state. */
    fun loadAnalytics() {
        viewModelScope.launch {
            try {
                val raw = withContext(Dispatchers.IO) { fetchAnalyticsRaw() } ?: return@launch
                val obj = json.parseToJsonElement(raw).jsonObject
                val streak = obj["streak"]?.jsonObject
                val anxNutrition = obj["nutrition"]?.jsonObject
                // The "mind" object supplies the learn and recall counts, and "training" supplies
                // the weekly session and rep counts.
                val training = obj["mind"]?.jsonObject
                val workout = obj["training"]?.jsonObject
                val anxDiscipline = obj["discipline"]?.jsonObject
                // fullClearRate14 is parsed from text, so both 0.5 and "0.5" work. A field that
                // holds an object instead of a primitive throws, and the earlier analytics are
                // kept.
                _uiState.value = _uiState.value.copy(
                    analytics = SystemAnalytics(
                        ovr = obj["ovr"]?.jsonPrimitive?.intOrNull ?: 0,
                        streakCurrent = streak?.get("current")?.jsonPrimitive?.intOrNull ?: 0,
                        streakBest = streak?.get("best")?.jsonPrimitive?.intOrNull ?: 0,
                        fullClearRate14 = obj["fullClearRate14"]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0,
                        mealProofs7d = anxNutrition?.get("mealProofs7d")?.jsonPrimitive?.intOrNull ?: 0,
                        learnDone30d = training?.get("learnDone30d")?.jsonPrimitive?.intOrNull ?: 0,
                        recallDone30d = training?.get("recallDone30d")?.jsonPrimitive?.intOrNull ?: 0,
                        weekSessions = workout?.get("weekSessions")?.jsonPrimitive?.intOrNull ?: 0,
                        weekReps = workout?.get("weekReps")?.jsonPrimitive?.intOrNull ?: 0,
                        penalties14d = anxDiscipline?.get("penalties14d")?.jsonPrimitive?.intOrNull ?: 0,
                        languageLessonsToday = obj["languages"]?.jsonObject?.get("lessonsToday")?.jsonPrimitive?.intOrNull ?: 0,
                    ),
                )
            } catch (_: Exception) {
                // ignore
            }
        }
    }
}
