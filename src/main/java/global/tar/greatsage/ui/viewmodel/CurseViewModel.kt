/*
 * Loads a user's curse progress from a backend over HTTP, turns the JSON into a CurseUiState, and
 * drives the panic-logging and relapse flows for the UI. refresh fetches state, grid and trigger
 * history on the IO dispatcher, derives insights with the top-level helpers and publishes one
 * combined copy of the state. After each load, a one-second ticker extrapolates run seconds and XP
 * from the time the state was fetched, so the server is not polled every second. setBaseUrl and
 * setAuthToken must be called before refresh, because no request is made while the token is blank.
 * Every write replaces _uiState.value with a copy from viewModelScope coroutines.
 */
package global.tar.greatsage.ui.viewmodel

import kotlin.math.ceil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Counts the whole days of XP needed to reach the next level at 15 XP per clean day, the same rate
 * updateLiveTick uses; a shortfall of 30 XP gives 2 days, and 31 gives 3 because the quotient is
 * rounded up.
 */
fun daysToNext(levelXp: Long, nextLevelXp: Long): Int {
    // Clamped at zero so a levelXp already past nextLevelXp yields 0 days instead of a negative
    // count.
    val remaining = (nextLevelXp - levelXp).coerceAtLeast(0)
    val daysNeeded = remaining / 15.0
    return ceil(daysNeeded).toInt()
}

/**
 * Thresholds are checked in order: 0 to 6 days, 7 to 29, 30 to 89, then 90 and up; refresh passes
 * whole days of the current run, so a fresh run shows Day 0.
 */
fun todayLineFor(cleanDays: Int): String = when {
    cleanDays < 7   -> "Day $cleanDays. The first week is the hardest."
    cleanDays < 30  -> "Day $cleanDays. Stronger than last week."
    cleanDays < 90  -> "Day $cleanDays. This is who you are now."
    else            -> "Day $cleanDays. Unbroken."
}

/**
 * Returns the most frequent non-blank trigger type, or null for an empty or all-blank list;
 * eachCount keeps first-seen order and maxByOrNull keeps the first maximum, so ties go to the type
 * seen earliest, e.g. [work, stress, work, stress] gives work.
 */
fun mostCommon(types: List<String>): String? =
    types.filter { it.isNotBlank() }
        .groupingBy { it }
        .eachCount()
        .maxByOrNull { it.value }
        ?.key

// Finds the two-hour span of the day with the most recorded hours.
fun riskiestWindow(hours: List<Int>): String? {
    if (hours.isEmpty()) return null
    // One counter per hour of day; hours outside 0..23 are dropped rather than throwing.
    val buckets = IntArray(24)
    hours.forEach { if (it in 0..23) buckets[it]++ }
    var bestStart = 0
    var best = -1
    // Each start hour h scores hours h and h+1, wrapping past midnight, so start 23 covers 23 and
    // 0; the strict greater-than keeps the earliest start on ties.
    for (h in 0..23) {
        val c = buckets[h] + buckets[(h + 1) % 24]
        if (c > best) { best = c; bestStart = h }
    }
    // The end label is the hour just after the window: start 22 gives 10pm–12am.
    return "${formatHour(bestStart)}–${formatHour((bestStart + 2) % 24)}"
}

/**
 * Converts a 0..23 hour to 12-hour text: 0 gives 12am, 12 gives 12pm, 13 gives 1pm.
 */
private fun formatHour(h: Int): String {
    val ampm = if (h < 12) "am" else "pm"
    val hr = if (h % 12 == 0) 12 else h % 12
    return "${hr}${ampm}"
}

class CurseViewModel : ViewModel() {

    /**
     * Single source of screen state; every change replaces the whole value with a copy, and the UI
     * reads it through uiState.
     */
    private val _uiState = MutableStateFlow(CurseUiState())
    val uiState: StateFlow<CurseUiState> = _uiState.asStateFlow()

    /**
     * Both values are replaced only by the setters below; each request builds its URL and bearer
     * header from whatever is set at call time.
     */
    private var baseUrl: String = "https://backend.example"
    private var authToken: String = ""
    private val json = Json { ignoreUnknownKeys = true }

    // Tick state for live seconds
    private var tickerJob: Job? = null
    /**
     * Wall-clock time of the last state load; updateLiveTick measures elapsed seconds from here,
     * so it is reset together with every newly published state.
     */
    private var fetchedAtMs: Long = 0L

    fun setBaseUrl(url: String) { baseUrl = url }
    fun setAuthToken(token: String) { authToken = token }

    /**
     * Fetches state, then grid, then trigger history, one after another on the IO dispatcher, and
     * publishes one combined copy; an exception from fetching or parsing the state ends in the
     * catch with its message as the error.
     */
    fun refresh() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            try {
                val stateJson = withContext(Dispatchers.IO) { fetchState() }
                // A failed grid request returns null rather than throwing, so the screen still
                // loads with grid set to null.
                val gridJson  = withContext(Dispatchers.IO) { fetchGrid() }
                if (stateJson != null) {
                    val parsedState = parseState(stateJson)
                    val award = parseDailyAward(stateJson)
                    val parsedGrid  = gridJson?.let { parseGrid(it) }

                    // Behaviour insights: the trigger history from /curse/triggers feeds
                    // the common trigger + riskiest time.
                    val triggersJson = withContext(Dispatchers.IO) { runCatching { fetchTriggers() }.getOrNull() }
                    // Trigger fetch failures are absorbed by runCatching above and leave both
                    // lists empty, so the insights become null instead of blocking the load.
                    val (commonTrigger, riskyHour0) = triggersJson?.let { parseTriggers(it) }
                        ?: (emptyList<String>() to emptyList<Int>())

                    // Whole days of the current run, floored: 200,000 seconds gives 2.
                    val runDays = (parsedState.runSeconds / 86400).toInt()
                    fetchedAtMs = System.currentTimeMillis()
                    // nextKingdom is the first locked kingdom in the order the server sent them,
                    // or null when all are unlocked or none were sent.
                    _uiState.value = _uiState.value.copy(
                        state            = parsedState,
                        grid             = parsedGrid,
                        liveRunSeconds       = parsedState.runSeconds,
                        liveRunXp            = parsedState.runXp,
                        liveLifetimeXp       = parsedState.lifetimeXp,
                        isLoading          = false,
                        error            = null,
                        mostCommonTrigger    = mostCommon(commonTrigger),
                        riskiestWindow   = riskiestWindow(riskyHour0),
                        daysToNextLevel       = daysToNext(parsedState.levelXp, parsedState.nextLevelXp),
                        nextKingdom      = parsedState.kingdoms.firstOrNull { !it.unlocked },
                        todayLine        = todayLineFor(runDays),
                        // Keep any award we already surfaced this session; only take a new one.
                        dailyAward       = award ?: _uiState.value.dailyAward
                    )
                    // Started only after a state is published, since updateLiveTick needs both
                    // state and fetchedAtMs.
                    startTicker()
                } else {
                    // Surface WHY so it's diagnosable (not a silent blank). Also covers the
                    // signed-out case (empty token → no call) so the screen explains it
                    // instead of spinning.
                    val reason = if (authToken.isBlank()) "Not signed in" else "Failed to load"
                    _uiState.value = _uiState.value.copy(isLoading = false, error = reason)
                }
            } catch (e: Exception) {
                // Non-2xx state responses arrive here as the HTTP code plus the start of the body,
                // built by fetchState.
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message ?: "Failed to load")
            }
        }
    }

    /**
     * Cancels any previous loop first so only one ticker writes the live counters; the new loop
     * runs until cancelled or until the view model is cleared.
     */
    private fun startTicker() {
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch {
            while (true) {
                delay(1_000)
                updateLiveTick()
            }
        }
    }

    private fun updateLiveTick() {
        // Nothing to extrapolate before the first successful load.
        val s = _uiState.value.state ?: return
        // Recomputed from the fetched values on every tick rather than accumulated, so a late or
        // skipped tick does not drift.
        val elapsedSec = (System.currentTimeMillis() - fetchedAtMs) / 1000
        val newRunSeconds = s.runSeconds + elapsedSec
        // Run XP counts only whole days at 15 each: 172,799 seconds gives 1 day and 15 XP, and one
        // second later 2 days and 30 XP.
        val newRunXp = (newRunSeconds / 86400) * 15L
        // Swaps the fetched run XP for the extrapolated one, so lifetime XP moves by the same
        // amount while XP from earlier runs stays as fetched.
        val newLifetimeXp = s.lifetimeXp - s.runXp + newRunXp
        _uiState.value = _uiState.value.copy(
            liveRunSeconds = newRunSeconds,
            liveRunXp = newRunXp,
            liveLifetimeXp = newLifetimeXp
        )
    }

    // ── Panic ──────────────────────────────────────────────────────────────

    fun openPanic() {
        // Each opening starts at breathing with an empty trigger form, discarding anything left
        // from the previous session.
        _uiState.value = _uiState.value.copy(
            showPanicOverlay = true,
            panicPhase = PanicPhase.BREATHING,
            triggerType = "", triggerMood = "", triggerNote = ""
        )
    }

    fun advancePanic() {
        // Phases move from breathing to log trigger to through; through is terminal, so further
        // calls leave it there.
        val next = when (_uiState.value.panicPhase) {
            PanicPhase.BREATHING  -> PanicPhase.LOG_TRIGGER
            PanicPhase.LOG_TRIGGER -> PanicPhase.THROUGH
            PanicPhase.THROUGH    -> PanicPhase.THROUGH
        }
        _uiState.value = _uiState.value.copy(panicPhase = next)
    }

    fun updateTriggerType(v: String) { _uiState.value = _uiState.value.copy(triggerType = v) }
    fun updateTriggerMood(v: String) { _uiState.value = _uiState.value.copy(triggerMood = v) }
    fun updateTriggerNote(v: String) { _uiState.value = _uiState.value.copy(triggerNote = v) }

    fun logTrigger() {
        // The form is read once here, so edits made while the request is in flight are not sent.
        val s = _uiState.value
        // With an empty form nothing is posted and the flow only moves one phase ahead.
        if (s.triggerType.isBlank() && s.triggerMood.isBlank() && s.triggerNote.isBlank()) {
            advancePanic(); return
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val body = buildJsonObject {
                        put("triggerType", s.triggerType)
                        put("mood", s.triggerMood)
                        // place is sent as an empty string on every post; the form has no field
                        // for it.
                        put("place", "")
                        put("note", s.triggerNote)
                    }.toString()
                    val request = Request.Builder()
                        .url("$baseUrl/curse/trigger")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    // Only a thrown call reaches the catch; the response status is not checked,
                    // and the response is closed.
                    OkHttpClient().newCall(request).execute().close()
                }
            } catch (_: Exception) { /* best effort */ }
            // Reached whether or not the post succeeded, so the user always finishes the flow.
            _uiState.value = _uiState.value.copy(panicPhase = PanicPhase.THROUGH)
        }
    }

    fun dismissPanic() {
        // Only hides the overlay; the phase and form values stay until the next openPanic resets
        // them.
        _uiState.value = _uiState.value.copy(showPanicOverlay = false)
    }

    // ── Relapse ────────────────────────────────────────────────────────────

    fun openRelapse() {
        // Clears the relapse form each time the dialog opens.
        _uiState.value = _uiState.value.copy(showRelapseDialog = true, relapseNote = "", relapseMood = "")
    }

    fun updateRelapseNote(v: String) { _uiState.value = _uiState.value.copy(relapseNote = v) }
    fun updateRelapseMood(v: String) { _uiState.value = _uiState.value.copy(relapseMood = v) }
    fun dismissRelapse() { _uiState.value = _uiState.value.copy(showRelapseDialog = false) }

    fun confirmRelapse() {
        // Snapshot of the note and mood as confirmed; the dialog is closed before the request
        // starts.
        val s = _uiState.value
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, showRelapseDialog = false)
            try {
                withContext(Dispatchers.IO) {
                    val body = buildJsonObject {
                        put("triggerNote", s.relapseNote)
                        put("mood", s.relapseMood)
                    }.toString()
                    val request = Request.Builder()
                        .url("$baseUrl/curse/relapse")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    // A non-2xx status is thrown so the catch below reports it and the reload is
                    // skipped.
                    OkHttpClient().newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                    }
                }
                // Stop the running per-second ticker; it is restarted below, from the
                // fresh server values once they load.
                tickerJob?.cancel()
                // Reload state AND grid so the just-lapsed day renders right away.
                val stateJson = withContext(Dispatchers.IO) { fetchState() }
                val gridJson  = withContext(Dispatchers.IO) { fetchGrid() }
                if (stateJson != null) {
                    val parsedState = parseState(stateJson)
                    // Unlike refresh, a failed grid reload keeps the previous grid instead of
                    // clearing it.
                    val parsedGrid  = gridJson?.let { parseGrid(it) } ?: _uiState.value.grid
                    fetchedAtMs = System.currentTimeMillis()
                    // Only state, grid, the live counters and the flags are replaced here;
                    // todayLine, daysToNextLevel, nextKingdom, the trigger insights and dailyAward
                    // keep their earlier values until the next refresh.
                    _uiState.value = _uiState.value.copy(
                        state      = parsedState,
                        grid       = parsedGrid,
                        liveRunSeconds = parsedState.runSeconds,
                        liveRunXp      = parsedState.runXp,
                        liveLifetimeXp = parsedState.lifetimeXp,
                        isLoading    = false,
                        error      = null
                    )
                    startTicker()
                } else {
                    // When fetchState returns null, the earlier state stays and the ticker resumes
                    // counting from the earlier fetchedAtMs.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    startTicker()
                }
            } catch (e: Exception) {
                // The ticker restarts from the earlier state and fetchedAtMs, so the live counters
                // keep running after a failed relapse post or reload.
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Error: ${e.message}")
                startTicker()
            }
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    // Dismiss the daily award after the user acknowledges it.
    fun clearDailyAward() {
        _uiState.value = _uiState.value.copy(dailyAward = null)
    }

    // The optional `dailyAward` object in the state response; null when absent.
    private fun parseDailyAward(jsonStr: String): DailyAward? {
        // Parses the state body a second time, separately from parseState.
        val obj = json.parseToJsonElement(jsonStr).jsonObject
        // A missing dailyAward, or one that is not an object, gives null; missing fields, or
        // primitives that are not numbers or booleans, default to 0 and false.
        val da = obj["dailyAward"] as? JsonObject ?: return null
        return DailyAward(
            xp       = da["xp"]?.jsonPrimitive?.intOrNull  ?: 0,
            cleanDay = da["cleanDay"]?.jsonPrimitive?.intOrNull  ?: 0,
            leveledUp= da["leveledUp"]?.jsonPrimitive?.booleanOrNull ?: false,
            newLevel = da["newLevel"]?.jsonPrimitive?.intOrNull  ?: 0
        )
    }

//  curse service calls

    private fun fetchState(): String? {
        if (authToken.isBlank()) return null  // not logged in → caller surfaces a message
        val request = Request.Builder()
            .url("$baseUrl/curse/state")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        val response = OkHttpClient().newCall(request).execute()
        if (!response.isSuccessful) {
            // Throw so the caller's catch surfaces the real code/body
            // instead of one opaque "Failed to load".
            val body = response.body?.string()?.take(120).orEmpty()
            // A 500 with body boom gives HTTP 500: boom; a blank body gives just HTTP 500.
            throw Exception("HTTP ${response.code}${if (body.isNotBlank()) ": $body" else ""}")
        }
        // A successful response with no body returns null, which refresh treats like the
        // signed-out case and reports as Failed to load while a token is set.
        return response.body?.string()
    }

    private fun fetchGrid(): String? {
        if (authToken.isBlank()) return null
        val request = Request.Builder()
            .url("$baseUrl/curse/grid")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        val response = OkHttpClient().newCall(request).execute()
        // Unlike fetchState, a non-2xx status returns null instead of throwing, and use closes the
        // response either way; network errors from execute still propagate to the caller.
        return response.use { if (it.isSuccessful) it.body?.string() else null }
    }

    private fun fetchTriggers(): String? {
        if (authToken.isBlank()) return null
        // Recent trigger logs for behaviour insights (common trigger + riskiest hour).
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/curse/triggers?limit=100")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        val response = okhttp3.OkHttpClient().newCall(request).execute()
        // A failed status closes the response and returns null; on success the body is read as a
        // string.
        return if (response.isSuccessful) response.body?.string() else { response.close(); null }
    }

    // Returns (triggerTypes, localHoursOfDay) from the /curse/triggers response.
    private fun parseTriggers(jsonStr: String): Pair<List<String>, List<Int>> {
        // A missing or non-array triggers field gives two empty lists.
        val triggers = json.parseToJsonElement(jsonStr).jsonObject["triggers"] as? JsonArray
            ?: return emptyList<String>() to emptyList<Int>()
        val types = mutableListOf<String>()
        val hours = mutableListOf<Int>()
        for (el in triggers) {
            val t = el as? JsonObject ?: continue
            // Types and hours are collected separately, so an entry without a type can still add
            // an hour and the two lists may differ in length.
            t["triggerType"]?.jsonPrimitive?.content?.let { if (it.isNotBlank()) types += it }
            t["loggedAt"]?.jsonPrimitive?.content?.let { ts ->
                runCatching {
                    // loggedAt must parse as an offset date-time; it is moved to the device's zone
                    // so the hour is local, e.g. 22:30 at UTC+0 counts as hour 0 on a UTC+2
                    // device. Values that fail to parse are skipped by runCatching.
                    hours += OffsetDateTime.parse(ts)
                        .atZoneSameInstant(ZoneId.systemDefault()).hour
                }
            }
        }
        return types to hours
    }

    private fun parseState(jsonStr: String): CurseState {
        // Missing fields, or primitives that don't parse as the needed type, fall back to defaults
        // such as level 1, nextLevelXp 1000 and todayClean true, instead of failing the load.
        val obj = json.parseToJsonElement(jsonStr).jsonObject
        // Non-object entries are dropped and server order is kept, which refresh relies on to pick
        // the first locked kingdom as the next one.
        val kingdoms = (obj["kingdoms"] as? JsonArray)?.mapNotNull { el ->
            val k = el as? kotlinx.serialization.json.JsonObject ?: return@mapNotNull null
            CurseKingdom(
                id          = k["id"]?.jsonPrimitive?.intOrNull ?: 0,
                name        = k["name"]?.jsonPrimitive?.content ?: "",
                unlockLevel = k["unlockLevel"]?.jsonPrimitive?.intOrNull ?: 0,
                unlocked    = k["unlocked"]?.jsonPrimitive?.booleanOrNull ?: false
            )
        } ?: emptyList()
        return CurseState(
            runStartedAt     = obj["runStartedAt"]?.jsonPrimitive?.content ?: "",
            runSeconds       = obj["runSeconds"]?.jsonPrimitive?.longOrNull ?: 0L,
            runXp            = obj["runXp"]?.jsonPrimitive?.longOrNull ?: 0L,
            lifetimeXp       = obj["lifetimeXp"]?.jsonPrimitive?.longOrNull ?: 0L,
            level            = obj["level"]?.jsonPrimitive?.intOrNull ?: 1,
            levelXp          = obj["levelXp"]?.jsonPrimitive?.longOrNull ?: 0L,
            nextLevelXp      = obj["nextLevelXp"]?.jsonPrimitive?.longOrNull ?: 1000L,
            kingdomsUnlocked = obj["kingdomsUnlocked"]?.jsonPrimitive?.intOrNull ?: 0,
            kingdoms         = kingdoms,
            tokens           = obj["tokens"]?.jsonPrimitive?.longOrNull ?: 0L,
            bestStreakSeconds= obj["bestStreakSeconds"]?.jsonPrimitive?.longOrNull ?: 0L,
            todayClean       = obj["todayClean"]?.jsonPrimitive?.booleanOrNull ?: true,
            trackingStartedAt= obj["trackingStartedAt"]?.jsonPrimitive?.content ?: ""
        )
    }

    private fun parseGrid(jsonStr: String): CurseGrid {
        val obj = json.parseToJsonElement(jsonStr).jsonObject
        // Non-object entries are dropped, a cell without a status is marked untracked, and a
        // missing days array gives an empty grid.
        val days = (obj["days"] as? JsonArray)?.mapNotNull { el ->
            val d = el as? kotlinx.serialization.json.JsonObject ?: return@mapNotNull null
            CurseDayCell(
                date   = d["date"]?.jsonPrimitive?.content ?: "",
                status = d["status"]?.jsonPrimitive?.content ?: "untracked"
            )
        } ?: emptyList()
        return CurseGrid(days = days)
    }

    override fun onCleared() {
        // Stops the one-second loop when the view model is discarded.
        tickerJob?.cancel()
        super.onCleared()
    }
}
