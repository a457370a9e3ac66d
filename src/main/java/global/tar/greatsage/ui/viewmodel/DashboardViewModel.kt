/*
 * Keeps the dashboard screen's state filled from a remote HTTP service and from repository events.
 * Construction starts collecting repository.events. Most event types force a refreshData, while
 * briefing and nudge events write their text straight into the state. refreshData fetches the main
 * dashboard JSON, which parseDashboard turns into tasks, events, nutrition, evolution, habits and
 * sleep, then fetches the subtitle, calorie history and weight history one after another on the IO
 * dispatcher. quickWater and quickTask post to the service and then force a refresh, and every
 * result lands in the single uiState flow.
 */
package global.tar.greatsage.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ScheduleEvent
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.notification.ScheduleAlarmManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * appContext is optional; when it is null, parsed events are never handed to ScheduleAlarmManager.
 */
class DashboardViewModel(
    private val repository: SageRepository,
    private val appContext: Context? = null
) : ViewModel() {

    /**
     * Single mutable source of the screen state; every method writes through copy or update, so
     * fields a step does not set keep their earlier values.
     */
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    /**
     * baseUrl and authToken are read each time a request is built, so a change through the setters
     * applies to requests started afterwards, not to ones already running.
     */
    private var baseUrl: String = "https://api.service.example"
    private var authToken: String = ""
    /**
     * Set only after a dashboard parse succeeds; refreshData compares it against the clock to
     * throttle unforced reloads.
     */
    private var lastLoadedMs = 0L

    init {
        // Collection runs in viewModelScope from construction until the ViewModel is cleared.
        observeEvents()
    }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    private fun observeEvents() {
        viewModelScope.launch {
            // Health, task, task-reminder and schedule-reminder events each force a full reload
            // past the 5-minute window, while briefing and nudge events only patch their text
            // fields without any network call.
            repository.events.collect { event ->
                when (event) {
                    is SageEvent.HealthUpdate -> refreshData(force = true)
                    is SageEvent.TaskUpdate -> refreshData(force = true)
                    is SageEvent.TaskReminder -> refreshData(force = true)
                    is SageEvent.DailyBriefing -> _uiState.update { it.copy(
                        briefingText = event.fullText
                    ) }
                    is SageEvent.NudgeReminder -> _uiState.update { it.copy(
                        nudgeText = event.message,
                        nudgeIcon = event.icon
                    ) }
                    is SageEvent.ScheduleReminder -> refreshData(force = true)
                    // Other events leave the dashboard as it is.
                    else -> {}
                }
            }
        }
    }

    /**
     * Serves both screen-driven and event-driven reloads; force skips the throttle check below.
     */
    fun refreshData(force: Boolean = false) {
        // Throttling applies only to an unforced call with tasks already loaded, so an empty task
        // list reloads every time. Example: lastLoadedMs 1,000,000 and now 1,200,000 give 200,000
        // < 300,000, so the call returns without fetching.
        if (!force && _uiState.value.tasks.isNotEmpty()) {
            // Data exists — skip if last loaded within 5 min
            if (System.currentTimeMillis() - lastLoadedMs < 300_000) return
        }
        viewModelScope.launch {
            // isLoading is set before any request; parseDashboard clears it after parsing or on a
            // parse error, and the outer catch clears it when a request fails.
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                // One client serves all four requests of this refresh; the quick actions each
                // build their own.
                val client = OkHttpClient()

                // 1. Dashboard (tasks + events + nutrition + evolution + habits + sleep)
                val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    val req = Request.Builder()
                        .url("$baseUrl/dashboard")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    // execute blocks the calling thread, which is why it runs inside
                    // withContext(Dispatchers.IO).
                    val resp = client.newCall(req).execute()
                    // A non-success status throws, which skips parsing and the three follow-up
                    // requests and ends in the outer catch.
                    if (!resp.isSuccessful) { resp.close(); throw Exception("HTTP ${resp.code}") }
                    resp.body?.string()
                }
                // Parsing runs after the IO block has returned, back on the launching dispatcher;
                // a null body skips it.
                result?.let { parseDashboard(it) }

                // The three follow-up requests run in sequence, each in its own try, so one
                // failing leaves the others and the parsed dashboard untouched; their failures are
                // swallowed and set no error.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // 2. Subtitle
                    try {
                        val subResp = client.newCall(
                            Request.Builder()
                                .url("$baseUrl/dashboard/subtitle")
                                .header("Authorization", "Bearer $authToken")
                                .get()
                                .build()
                        ).execute()
                        if (subResp.isSuccessful) {
                            val body = subResp.body?.string() ?: ""
                            val parsed = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
                                .parseToJsonElement(body).jsonObject
                            // A missing, JSON-null or blank subtitle becomes null, so the state's
                            // subtitle is cleared rather than kept.
                            val sub = parsed["subtitle"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
                            _uiState.update { it.copy(subtitle = sub) }
                        } else subResp.close()
                    } catch (_: Exception) {}

                    // 3. Calorie history (7d)
                    try {
                        val calResp = client.newCall(
                            Request.Builder()
                                .url("$baseUrl/health/history?days=7")
                                .header("Authorization", "Bearer $authToken")
                                .get()
                                .build()
                        ).execute()
                        if (calResp.isSuccessful) {
                            // A null body returns from the whole withContext block, so in that
                            // case the weight request below is not made.
                            val body = calResp.body?.string() ?: return@withContext
                            val parsed = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
                                .parseToJsonElement(body).jsonObject
                            // Entries without a date are dropped, and a missing or non-numeric
                            // calories value counts as 0; for example calories "x" yields
                            // CalorieDay(date, 0).
                            val history = parsed["days"]?.jsonArray?.mapNotNull { el ->
                                val d = el.jsonObject
                                val date = d["date"]?.jsonPrimitive?.content ?: return@mapNotNull null
                                val cal = d["calories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                                CalorieDay(date, cal)
                            } ?: emptyList()
                            _uiState.update { it.copy(calorieHistory = history) }
                        } else calResp.close()
                    } catch (_: Exception) {}

                    // 4. Weight history (30d)
                    try {
                        val wtResp = client.newCall(
                            Request.Builder()
                                .url("$baseUrl/health/weight?days=30")
                                .header("Authorization", "Bearer $authToken")
                                .get()
                                .build()
                        ).execute()
                        if (wtResp.isSuccessful) {
                            // As in the calorie step, a null body ends the IO block early.
                            val body = wtResp.body?.string() ?: return@withContext
                            val parsed = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
                                .parseToJsonElement(body).jsonObject
                            // Unlike calories, an entry whose weightKg is missing or unparsable is
                            // dropped rather than zeroed.
                            val history = parsed["entries"]?.jsonArray?.mapNotNull { el ->
                                val e = el.jsonObject
                                val date = e["date"]?.jsonPrimitive?.content ?: return@mapNotNull null
                                val kg = e["weightKg"]?.jsonPrimitive?.content?.toFloatOrNull() ?: return@mapNotNull null
                                WeightPoint(date, kg)
                            } ?: emptyList()
                            _uiState.update { it.copy(weightHistory = history) }
                        } else wtResp.close()
                    } catch (_: Exception) {}
                }

            } catch (e: Exception) {
                // Only failures of the main dashboard request reach here; an unauthorized
                // response, for example, shows as "Error: HTTP 401".
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Error: ${e.message}"
                )
            }
        }
    }

    fun quickWater(amountMl: Int = 250) {
        viewModelScope.launch {
            try {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // amountMl is written as a bare number, so the body is valid JSON for any Int;
                    // 250 gives {"amountMl":250}.
                    val body = """{"amountMl":$amountMl}"""
                    val req = Request.Builder()
                        .url("$baseUrl/health/water")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    // use closes the response whether or not the status check throws.
                    OkHttpClient().newCall(req).execute().use { resp ->
                        if (!resp.isSuccessful) throw Exception("HTTP ${resp.code}")
                    }
                }
                // The refresh is forced, so the new water amount shows even within the 5-minute
                // window.
                refreshData(force = true)
            } catch (e: Exception) {
                // Only the error field changes; this path never set isLoading, so it leaves it
                // alone.
                _uiState.update { it.copy(error = "Error: ${e.message}") }
            }
        }
    }

    fun quickTask(title: String) {
        viewModelScope.launch {
            try {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // JsonPrimitive(title) renders as a quoted, escaped JSON string, so quotes or
                    // backslashes in the title keep the body valid.
                    val body = """{"title":${JsonPrimitive(title)}}"""
                    val req = Request.Builder()
                        .url("$baseUrl/tasks/quick")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    OkHttpClient().newCall(req).execute().use { resp ->
                        if (!resp.isSuccessful) throw Exception("HTTP ${resp.code}")
                    }
                }
                // Like quickWater, the refresh is forced past the 5-minute window so the new
                // task shows.
                refreshData(force = true)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Error: ${e.message}") }
            }
        }
    }

    /**
     * Any exception while reading the JSON, such as an object where a primitive is expected,
     * aborts the whole parse, keeps the earlier lists in place and sets a parse error.
     */
    private fun parseDashboard(jsonStr: String) {
        try {
            val root = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
                .parseToJsonElement(jsonStr)
            val obj = root.jsonObject

            // Tasks
            val tasks = obj["tasks"]?.jsonArray?.mapNotNull { el ->
                val t = el.jsonObject
                val id = t["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val title = t["title"]?.jsonPrimitive?.content ?: return@mapNotNull null
                SageTask(
                    id = id,
                    title = title,
                    deadline = t["deadline"]?.jsonPrimitive?.contentOrNull,
                    priority = t["priority"]?.jsonPrimitive?.content ?: "medium",
                    status = t["status"]?.jsonPrimitive?.content ?: "active",
                    recurrence = t["recurrence"]?.jsonPrimitive?.content ?: "none",
                    createdAt = t["createdAt"]?.jsonPrimitive?.content ?: "",
                    completedAt = t["completedAt"]?.jsonPrimitive?.contentOrNull
                )
            } ?: emptyList()

            // Events
            val events = obj["events"]?.jsonArray?.mapNotNull { el ->
                val e = el.jsonObject
                val id = e["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val title = e["title"]?.jsonPrimitive?.content ?: return@mapNotNull null
                // Arguments are positional, so their order must match the ScheduleEvent
                // constructor; the fifth one is passed as null here.
                ScheduleEvent(
                    id,
                    title,
                    e["startDate"]?.jsonPrimitive?.content ?: "",
                    e["endDate"]?.jsonPrimitive?.contentOrNull,
                    null,
                    e["location"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content,
                    e["type"]?.jsonPrimitive?.content ?: "event",
                    e["recurrence"]?.jsonPrimitive?.content ?: "none",
                    e["status"]?.jsonPrimitive?.content ?: "upcoming"
                )
            } ?: emptyList()

            // Nutrition
            val nutrition = obj["nutrition"]?.jsonObject
            // Missing or non-numeric values fall back: calorieTarget to 2000 and waterTargetMl to
            // 2500, while calories, water and protein fall back to zero.
            val calories = nutrition?.get("calories")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            val calorieTarget = nutrition?.get("calorieTarget")?.jsonPrimitive?.content?.toIntOrNull() ?: 2000
            val waterMl = nutrition?.get("waterMl")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            val waterTargetMl = nutrition?.get("waterTargetMl")?.jsonPrimitive?.content?.toIntOrNull() ?: 2500
            val protein = nutrition?.get("protein")?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f

            // Evolution
            val evolutionObj = obj["evolution"]?.jsonObject
            // Without an evolution object the state still gets a level 1 "Beginner" entry with 0
            // XP and empty lists.
            val level = evolutionObj?.get("level")?.jsonPrimitive?.content?.toIntOrNull() ?: 1
            val evTitle = evolutionObj?.get("title")?.jsonPrimitive?.content ?: "Beginner"
            val totalXp = evolutionObj?.get("totalXp")?.jsonPrimitive?.content?.toIntOrNull() ?: 0

            val recentSkills = evolutionObj?.get("recentSkills")?.jsonArray?.mapNotNull { el ->
                val s = el.jsonObject
                val name = s["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
                DashboardSkill(name = name, rarity = s["rarity"]?.jsonPrimitive?.content ?: "common")
            } ?: emptyList()

            val topTraits = evolutionObj?.get("topTraits")?.jsonArray?.mapNotNull { el ->
                val t = el.jsonObject
                val name = t["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
                // A trait with no parsable value gets 50.
                DashboardTrait(name = name, value = t["value"]?.jsonPrimitive?.content?.toIntOrNull() ?: 50)
            } ?: emptyList()

            val evolution = DashboardEvolution(
                level = level, title = evTitle, totalXp = totalXp,
                recentSkills = recentSkills, topTraits = topTraits
            )

            // Habits
            val habits = obj["habits"]?.jsonArray?.mapNotNull { el ->
                val h = el.jsonObject
                val id = h["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val name = h["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
                DashboardHabit(
                    id = id, name = name,
                    icon = h["icon"]?.jsonPrimitive?.content ?: "",
                    currentStreak = h["currentStreak"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    todayDone = h["todayDone"]?.jsonPrimitive?.content?.toBoolean() ?: false,
                    todayCount = h["todayCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    targetCount = h["targetCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1
                )
            } ?: emptyList()

            // Sleep
            val sleepObj = obj["sleep"]?.let { if (it is JsonNull) null else it.jsonObject }
            // sleep stays null when the key is absent or JSON null, so the state tells no record
            // apart from a record with default fields.
            val sleep = if (sleepObj != null) {
                DashboardSleep(
                    date = sleepObj["date"]?.jsonPrimitive?.content ?: "",
                    durationMin = sleepObj["durationMin"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    quality = sleepObj["quality"]?.jsonPrimitive?.contentOrNull ?: "unknown",
                    bedtime = sleepObj["bedtime"]?.jsonPrimitive?.contentOrNull,
                    wakeTime = sleepObj["wakeTime"]?.jsonPrimitive?.contentOrNull
                )
            } else null

            // The timestamp is taken only after every section has parsed, so a failed parse does
            // not delay the next unforced refresh.
            lastLoadedMs = System.currentTimeMillis()
            // Replaces all dashboard fields at once and clears any earlier error; subtitle and the
            // two histories are left for the follow-up requests.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                tasks = tasks,
                events = events,
                calories = calories,
                calorieTarget = calorieTarget,
                waterMl = waterMl,
                waterTargetMl = waterTargetMl,
                protein = protein,
                evolution = evolution,
                habits = habits,
                sleep = sleep,
                error = null
            )
            // Event alarms are rescheduled after each successful parse, using the context only
            // when one was supplied.
            appContext?.let { ScheduleAlarmManager.scheduleEventAlarms(it, events) }
        } catch (e: Exception) {
            // Only a parse failure reaches here, and it keeps the earlier data in place.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = "Parse error: ${e.message}"
            )
        }
    }

    fun clearError() {
        // Only the error is cleared; loaded data stays.
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun dismissNudge() {
        // Clears both nudge fields together, matching how a NudgeReminder sets them.
        _uiState.value = _uiState.value.copy(nudgeText = null, nudgeIcon = null)
    }
}
