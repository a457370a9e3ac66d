/*
 * Loads learning goals and single goal details from an HTTP backend, parses the JSON replies and
 * publishes the results through one StateFlow for the screens to observe. Each public action
 * launches a coroutine in viewModelScope, runs the blocking OkHttp call on the IO dispatcher, then
 * parses back on the coroutine's own context and writes a copied LearningUiState. The base URL and
 * bearer token are mutable fields read each time a request is built. advancePhase chains into
 * loadGoalDetail once the POST succeeds. refreshGoals uses lastLoadedMs to skip refetching a list
 * that is still recent.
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
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * ViewModel for the Learning Goals screens.
 */
class LearningViewModel : ViewModel() {

    /**
     * Every update writes a copy of the current state, so fields an action does not touch (such as
     * goals while a detail loads) carry over unchanged.
     */
    private val _uiState = MutableStateFlow(LearningUiState())
    val uiState: StateFlow<LearningUiState> = _uiState.asStateFlow()

    /**
     * Time of the last successful goals-list parse. 0 means the list has never loaded, so the
     * first refresh is never skipped.
     */
    private var lastLoadedMs: Long = 0L

    private var baseUrl: String = "https://backend.example"
    private var authToken: String = ""

    /**
     * Read only when a request is built, so a change affects later requests but not one already
     * running.
     */
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    /**
     * Fetch all learning goals from GET /learning-goals.
     * Caches results for 5 minutes (300 000 ms).
     */
    fun refreshGoals(force: Boolean = false) {
        // Skips only when all three hold. Example: loaded at t=1,000,000 and called at t=1,200,000
        // gives a difference of 200,000 < 300,000, so it returns. An empty list always refetches,
        // however recent.
        if (!force
            && _uiState.value.goals.isNotEmpty()
            && System.currentTimeMillis() - lastLoadedMs < 5 * 60 * 1000L
        ) return

        viewModelScope.launch {
            // Set before switching threads, so observers see loading while the request is in
            // flight.
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                // execute() blocks the calling thread, so the call runs on the IO dispatcher and
                // only its body string comes back.
                val json = withContext(Dispatchers.IO) {
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("$baseUrl/learning-goals")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    // use closes the response on both paths. A non-2xx status throws and is
                    // handled by the catch below.
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                        response.body?.string()
                    }
                }

                // Parsing runs on the coroutine's own context after withContext returns.
                // parseGoals clears isLoading and stamps lastLoadedMs itself.
                json?.let { parseGoals(it) }
            } catch (e: Exception) {
                // A network or HTTP failure keeps the previous goals and lastLoadedMs, so the
                // cache window is not renewed.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Error: ${e.message}"
                )
            }
        }
    }

    /**
     * Fetch a single goal detail from GET /learning-goals/$goalId.
     */
    fun loadGoalDetail(goalId: String) {
        // No caching here: every call refetches and replaces the selected goal.
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                val json = withContext(Dispatchers.IO) {
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("$baseUrl/learning-goals/$goalId")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                        response.body?.string()
                    }
                }

                // parseGoalDetail writes the goal together with its milestones and clears
                // isLoading.
                json?.let { parseGoalDetail(it) }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Error: ${e.message}"
                )
            }
        }
    }

    /**
     * Advance a goal to the next phase via POST /learning-goals/$goalId/advance.
     * Then refresh the goal detail.
     */
    fun advancePhase(goalId: String) {
        // Unlike the loaders, this does not set isLoading for the POST itself.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("$baseUrl/learning-goals/$goalId/advance")
                        .header("Authorization", "Bearer $authToken")
                        .post(RequestBody.create(null, byteArrayOf()))
                        .build()
                    // A non-2xx status becomes an exception here. Only a successful call leads to
                    // the refresh; any failure is reported in uiState.error and ends the coroutine.
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                    }
                }
            } catch (e: Exception) {
                // Returning here skips the detail refresh when the advance call fails.
                _uiState.value = _uiState.value.copy(error = "Error: ${e.message}")
                return@launch
            }

            // Refresh the goal once the advance request went through
            try {
                // loadGoalDetail starts its own coroutine and returns at once, so this coroutine
                // ends before the refreshed detail arrives.
                loadGoalDetail(goalId)
            } catch (e: Exception) { }
        }
    }

    /** Clear the currently selected goal from state */
    fun clearSelectedGoal() {
        // Only the selected detail is cleared. The goals list, loading flag and error stay as they
        // are.
        _uiState.value = _uiState.value.copy(goal = null)
    }

    // ── JSON Parsing Helpers ──────────────────────────────────────

    private fun parseGoals(jsonStr: String) {
        try {
            // jsonObject throws if the root is not an object. The catch below turns that into a
            // parse error message.
            val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            // A missing "goals" key yields an empty list. That still counts as a successful load
            // and stamps lastLoadedMs.
            val goalsArray = root["goals"]?.jsonArray ?: buildJsonArray { }
            val goals = goalsArray.mapNotNull { elem ->
                val obj = elem.jsonObject
                // Entries without id or title are dropped silently. An element that is not an
                // object throws instead and fails the whole parse.
                val id = obj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val title = obj["title"]?.jsonPrimitive?.content ?: return@mapNotNull null
                // Absent fields get defaults, for example phase 1 of 1 at 0 percent. targetDate
                // alone stays null.
                LearningGoal(
                    id = id,
                    title = title,
                    domain = obj["domain"]?.jsonPrimitive?.content ?: "general",
                    status = obj["status"]?.jsonPrimitive?.content ?: "active",
                    currentPhase = obj["currentPhase"]?.jsonPrimitive?.intOrNull ?: 1,
                    totalPhases = obj["totalPhases"]?.jsonPrimitive?.intOrNull ?: 1,
                    progressPct = obj["progressPct"]?.jsonPrimitive?.floatOrNull ?: 0f,
                    targetDate = obj["targetDate"]?.jsonPrimitive?.content,
                    createdAt = obj["createdAt"]?.jsonPrimitive?.content ?: ""
                )
            }
            // Stamped only after every entry has parsed, so a failed parse leaves the cache
            // timestamp as it was.
            lastLoadedMs = System.currentTimeMillis()
            // A successful parse also clears any earlier error.
            _uiState.value = _uiState.value.copy(
                goals = goals,
                isLoading = false,
                error = null
            )
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = "Failed to parse goals: ${e.message}"
            )
        }
    }

    private fun parseGoalDetail(jsonStr: String) {
        try {
            val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            // A missing "milestones" key gives a goal with no milestones rather than an error.
            val milestonesArray = root["milestones"]?.jsonArray ?: buildJsonArray { }
            val milestones = milestonesArray.mapNotNull { elem ->
                val mObj = elem.jsonObject
                // Milestones without id are dropped. All other fields fall back to defaults.
                val mId = mObj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                LearningMilestone(
                    id = mId,
                    phaseNumber = mObj["phaseNumber"]?.jsonPrimitive?.intOrNull ?: 0,
                    title = mObj["title"]?.jsonPrimitive?.content ?: "",
                    description = mObj["description"]?.jsonPrimitive?.content ?: "",
                    status = mObj["status"]?.jsonPrimitive?.content ?: "pending",
                    topics = mObj["topics"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
                    targetDate = mObj["targetDate"]?.jsonPrimitive?.content,
                    studyCardsSeeded = mObj["studyCardsSeeded"]?.jsonPrimitive?.booleanOrNull ?: false,
                    tasksCreated = mObj["tasksCreated"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
                )
            }

            // Unlike list entries, a detail missing id or title is kept, with those fields set to
            // empty strings.
            val goal = LearningGoal(
                id = root["id"]?.jsonPrimitive?.content ?: "",
                title = root["title"]?.jsonPrimitive?.content ?: "",
                domain = root["domain"]?.jsonPrimitive?.content ?: "general",
                status = root["status"]?.jsonPrimitive?.content ?: "active",
                currentPhase = root["currentPhase"]?.jsonPrimitive?.intOrNull ?: 1,
                totalPhases = root["totalPhases"]?.jsonPrimitive?.intOrNull ?: 1,
                progressPct = root["progressPct"]?.jsonPrimitive?.floatOrNull ?: 0f,
                targetDate = root["targetDate"]?.jsonPrimitive?.content,
                createdAt = root["createdAt"]?.jsonPrimitive?.content ?: "",
                milestones = milestones
            )

            _uiState.value = _uiState.value.copy(
                goal = goal,
                isLoading = false,
                error = null
            )
        } catch (e: Exception) {
            // The previously selected goal stays in state when its replacement fails to parse.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = "Failed to parse goal: ${e.message}"
            )
        }
    }
}
