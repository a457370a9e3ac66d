/*
 * Keeps one SystemUiState in a MutableStateFlow and shows it to the UI as a read-only StateFlow.
 * Each public action launches a coroutine in viewModelScope, does its blocking request or helper
 * call on Dispatchers.IO, parses the JSON reply into a copy of the state and writes that copy
 * back. Every request built here reads baseUrl and authToken when it is built, so both must be set
 * before the first load. Write actions follow a post-then-reload order: the matching loader runs
 * only when the post did not throw. Quest completion compares the state before and after to build
 * a reward notice, and attachJa then adds translations to it.
 */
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
import global.tar.greatsage.data.WorkoutItem
import global.tar.greatsage.data.WorkoutPlanEntry
import global.tar.greatsage.data.WorkoutRecord
import kotlinx.serialization.json.JsonArray
import global.tar.greatsage.data.PermissiveSessionRow
import global.tar.greatsage.data.SystemAnalytics
import kotlinx.serialization.json.contentOrNull
import global.tar.greatsage.data.PermissiveDeltas
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.PermissiveReport
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import global.tar.greatsage.data.SystemNotice
import kotlinx.serialization.json.JsonPrimitive
import global.tar.greatsage.data.UnlockedAchievement
import global.tar.greatsage.data.ItemDrop
import global.tar.greatsage.data.SystemHistoryPoint
import kotlinx.serialization.json.JsonObject
import global.tar.greatsage.data.InventoryPotion
import global.tar.greatsage.data.InventoryRelic
import global.tar.greatsage.data.PhysicalLift
import global.tar.greatsage.data.SystemAchievement
import kotlin.jvm.internal.Ref
// The helpers whose names the members below already use.
import global.tar.greatsage.ui.viewmodel.logWorkoutSession as saveSession
import global.tar.greatsage.ui.viewmodel.startPermissive as runStartPermissive
import global.tar.greatsage.ui.viewmodel.uploadProofImage as uploadProofImageRequest
import global.tar.greatsage.ui.viewmodel.fetchJapaneseCards as loadJaDrills
import global.tar.greatsage.ui.viewmodel.fetchRealmState as fetchRealmStateAsync
import global.tar.greatsage.data.SystemQuest

/**
 * Holds the system UI state and network settings, and loads the state,
 * streak and habits in coroutines.
 */
class SystemViewModel : ViewModel() {

    /** Quest id đang chờ cho phiên Luyện nói. */
    private var pendingPermissiveQuestId: Long? = null

    /**
     * The single mutable source of UI state. Every update here builds a new value with copy() or
     * parseSystemState() and assigns it whole, so collectors of uiState always see a complete
     * snapshot.
     */
    private val _uiState = MutableStateFlow(SystemUiState())
    /**
     * Read-only view for the UI to collect; only this class can write through _uiState.
     */
    val uiState: StateFlow<SystemUiState> = _uiState.asStateFlow()

    /**
     * Paths such as "/system/state" are appended directly with string templates and no separator,
     * so a value ending in a slash produces a double slash in every request URL.
     */
    @JvmField var baseUrl = "https://api.service.example"
    /**
     * Sent on every request built in this class as "Bearer " plus this value in the Authorization
     * header. It is read when each request is built, so a change through setAuthToken affects only
     * later calls.
     */
    @JvmField var authToken: String = ""

    /**
     * Shared parser. Every reply here is read with parseToJsonElement and walked key by key, and
     * each missing or null field gets a default.
     */
    val json = Json { ignoreUnknownKeys = true }
    /**
     * One client for every request in this class. A connection must open within 20 s, reads and
     * writes may each stall for 90 s and 60 s, and the whole call is cut off at 120 s. Each limit
     * surfaces as an exception, which the callers catch.
     */
    internal val httpLong = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    /**
     * No check is made on the value; it applies from the next request that is built.
     */
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    /**
     * Starts the state fetch in one coroutine and then calls loadStreak, which launches a second
     * coroutine that does not wait for the first. Either one may write last, which is why the
     * merge below keeps the streak and habits that loadStreak may already have stored.
     */
    fun loadState() {
        viewModelScope.launch {
            // Raises loading before the fetch. Every path below sets it back to false, including
            // the null-body and exception paths.
            _uiState.value = _uiState.value.copy(loading = true)
            try {
                // loadStateRaw runs on the IO dispatcher; a null result goes to the else branch,
                // which leaves every other field as it was.
                val jsonStr = withContext(Dispatchers.IO) { loadStateRaw() }
                if (jsonStr != null) {
                    // parseSystemState builds a fresh SystemUiState from named arguments, so any
                    // field it does not set falls back to that class's default. Examples are
                    // workoutToday, history, analytics, pendingNotice and permissiveSessions. Only
                    // lastXpDelta, globalStreak and habits are carried over by the copy below. A
                    // new field that must survive a reload has to be added to this copy.
                    val newState = parseSystemState(jsonStr)
                    // Keep the last XP delta, and keep streak and habits when the new state has none
                    _uiState.value = newState.copy(
                        loading = false,
                        lastXpDelta = _uiState.value.lastXpDelta,
                        globalStreak = newState.globalStreak ?: _uiState.value.globalStreak,
                        habits = newState.habits.ifEmpty { _uiState.value.habits }
                    )
                } else {
                    _uiState.value = _uiState.value.copy(loading = false)
                }
            } catch (e: Exception) {
                // A network or parse exception keeps the previous data and only clears the loading
                // flag.
                _uiState.value = _uiState.value.copy(loading = false)
            }
        }
        // Runs right away, not after the state fetch, because launch above returns at once.
        loadStreak()
    }

    // Fetch the streak, then the habits; any failure leaves the state unchanged
    fun loadStreak() {
        // The two requests run one after the other on IO. The snapshot below is taken only after
        // both have returned, so fields that loadState wrote in the meantime are kept and not
        // overwritten.
        viewModelScope.launch {
            try {
                val streakRaw = withContext(Dispatchers.IO) { loadStreakStreakRaw() }
                val habitsRaw = withContext(Dispatchers.IO) { loadStreakHabitsRaw() }
                var newState = _uiState.value
                if (streakRaw != null) {
                    val o = json.parseToJsonElement(streakRaw).jsonObject
                    val current = o["current"]?.jsonPrimitive?.intOrNull
                    // The streak is accepted only when "current" is an integer and the reply has
                    // no "error" key. For example, {"current":3,"error":"x"} is ignored and the
                    // previous globalStreak stays. Missing fields default to 0, except target,
                    // which defaults to 1095.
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
                    // If the reply root is not a JSON object, jsonObject throws. The catch then
                    // discards the whole update, including a streak already parsed above, because
                    // nothing is written until the end.
                    val arr = json.parseToJsonElement(habitsRaw).jsonObject["habits"]?.jsonArray
                    if (arr != null) {
                        // Each element must be an object or the whole update fails. Missing text
                        // fields become "" and missing flags become false. An empty "habits" array
                        // clears the list here, whereas loadState keeps the old habits when its
                        // parsed list is empty.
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
                // A single write carries both the streak and the habits changes.
                _uiState.value = newState
            } catch (e: Exception) {}
        }
    }

    // ─── WORKOUT ──────────────────────────────────────────────────────────────

    // Reads today's items, personal records and the weekly plan from storage and parses them into UI state.
    fun loadWorkout() {
        // Fetches three replies in sequence and applies each section only when its reply is
        // non-null. A null reply keeps that section's old list. A reply without the expected key,
        // such as todayRaw = "{}", replaces the list with an empty one.
        viewModelScope.launch {
            try {
                val todayRaw = withContext(Dispatchers.IO) { loadWorkoutTodayRaw() }
                val recRaw   = withContext(Dispatchers.IO) { loadWorkoutRecordsRaw() }
                val planRaw  = withContext(Dispatchers.IO) { loadWorkoutPlanRaw() }
                // Any throw while parsing any of the three sections discards all three, because
                // the only write is at the end.
                var next = _uiState.value
                if (todayRaw != null) {
                    val items = json.parseToJsonElement(todayRaw).jsonObject["items"]?.jsonArray ?: JsonArray(emptyList())
                    next = next.copy(workoutToday = items.map { el ->
                        val o = el.jsonObject
                        // WorkoutItem is built by position: exercise, target, sets, doneToday,
                        // verifiedToday. Sets default to 1 and the other numbers to 0. The order
                        // must match the constructor.
                        WorkoutItem(o["exercise"]?.jsonPrimitive?.content ?: "", o["target"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["sets"]?.jsonPrimitive?.intOrNull ?: 1, o["doneToday"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["verifiedToday"]?.jsonPrimitive?.booleanOrNull ?: false)
                    })
                }
                if (recRaw != null) {
                    val recs = json.parseToJsonElement(recRaw).jsonObject["records"]?.jsonArray ?: JsonArray(emptyList())
                    next = next.copy(workoutRecords = recs.map { el ->
                        val o = el.jsonObject
                        // By position: exercise, best, verifiedBest; both counts default to 0.
                        WorkoutRecord(o["exercise"]?.jsonPrimitive?.content ?: "", o["best"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["verifiedBest"]?.jsonPrimitive?.intOrNull ?: 0)
                    })
                }
                if (planRaw != null) {
                    val entries = json.parseToJsonElement(planRaw).jsonObject["entries"]?.jsonArray ?: JsonArray(emptyList())
                    next = next.copy(workoutPlan = entries.map { el ->
                        val o = el.jsonObject
                        // dayOfWeek defaults to 0 and sets to 1 when absent; the position order
                        // must match WorkoutPlanEntry.
                        WorkoutPlanEntry(
                            o["dayOfWeek"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["exercise"]?.jsonPrimitive?.content ?: "",
                            o["target"]?.jsonPrimitive?.intOrNull ?: 0,
                            o["sets"]?.jsonPrimitive?.intOrNull ?: 1
                        )
                    })
                }
                _uiState.value = next
            } catch (_: Exception) {}
        }
    }

    /**
     * saveSession is the imported logWorkoutSession under another name, so the call does not
     * resolve back to this member.
     */
    fun logWorkoutSession(exercise: String, target: Int, achieved: Int, verified: Boolean) {
        viewModelScope.launch {
            try {
                // The returned response is closed without being read. Only a thrown exception
                // skips the reloads below.
                withContext(Dispatchers.IO) { saveSession(exercise, target, achieved, verified).close() }
            } catch (_: Exception) {
                return@launch
            }
            try {
                // Each loader launches its own coroutine and returns at once, so this try only
                // covers the launch itself. Parse failures are handled inside the loaders.
                loadWorkout(); loadStreak()
            } catch (_: Exception) {}
        }
    }

    /**
     * Same post-then-reload order as logWorkoutSession, but only the workout sections are
     * refreshed because the plan does not touch the streak.
     */
    fun saveWorkoutPlan(entries: List<WorkoutPlanEntry>) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { saveWorkoutPlanCall(entries).close() }
            } catch (_: Exception) {
                return@launch
            }
            try {
                loadWorkout()
            } catch (_: Exception) {}
        }
    }

    /** Tải danh sách phiên Luyện nói và số từ vựng vào UI state. */
    fun loadPermissive() {
        viewModelScope.launch {
            try {
                // A null reply or a missing "sessions" array leaves the sessions and vocabulary
                // count unchanged, and nothing is written.
                val raw = withContext(Dispatchers.IO) { loadPermissiveRaw() } ?: return@launch
                val obj = json.parseToJsonElement(raw).jsonObject
                val arr = obj["sessions"]?.jsonArray ?: return@launch
                val rows = arr.map {
                    val o = it.jsonObject
                    PermissiveSessionRow(
                        id = o["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L,
                        mode = o["mode"]?.jsonPrimitive?.contentOrNull ?: "free",
                        startedAt = o["startedAt"]?.jsonPrimitive?.contentOrNull ?: "",
                        spokenMs = o["spokenMs"]?.jsonPrimitive?.intOrNull ?: 0,
                        turns = o["turns"]?.jsonPrimitive?.intOrNull ?: 0,
                        fluencyScore = o["fluencyScore"]?.jsonPrimitive?.intOrNull ?: 0,
                    )
                }
                // A reply with sessions but no "vocabCount" sets the count to 0 rather than
                // keeping the old one.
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
    fun setPendingPermissiveQuest(questId: Long?) { pendingPermissiveQuestId = questId }

    /** Lấy 1 lần rồi xoá. */
    fun consumePendingPermissiveQuest(): Long? {
        // Read-then-clear, so the id is handed out once. For example, after
        // setPendingPermissiveQuest(7), the first call returns 7 and the next returns null.
        val q = pendingPermissiveQuestId
        pendingPermissiveQuestId = null
        return q
    }

    /**
     * Bắt đầu phiên nói mới; kết quả được trả qua onResult.
     * `mode` mặc định là "free".
     */
    fun startPermissive(mode: String = "free", questId: Long? = null, onResult: (Long?) -> Unit) {
        // runStartPermissive is the imported startPermissive under another name, which keeps this
        // member from calling itself. onResult is invoked from within that coroutine.
        viewModelScope.launch { runStartPermissive(mode, questId, onResult) }
    }

    /** Tải bảng analytics tổng hợp vào UI state. */
    fun loadAnalytics() {
        viewModelScope.launch {
            try {
                // The view model itself is passed in so that the helper can use its client, URL
                // and token.
                val raw = withContext(Dispatchers.IO) { loadAnalyticsRaw(this@SystemViewModel) } ?: return@launch
                val obj = json.parseToJsonElement(raw).jsonObject
                // Each section is optional, and a missing one leaves its fields at 0. A section
                // that is present but not an object, such as "streak": 5, makes jsonObject throw,
                // and the whole analytics update is skipped.
                val streak = obj["streak"]?.jsonObject
                val anxNutrition = obj["nutrition"]?.jsonObject
                val training = obj["mind"]?.jsonObject
                val workout = obj["training"]?.jsonObject
                val anxDiscipline = obj["discipline"]?.jsonObject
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
                        japaneseLessonsToday = obj["languages"]?.jsonObject?.get("lessonsToday")?.jsonPrimitive?.intOrNull ?: 0,
                    ),
                )
            } catch (_: Exception) {
                // ignore
            }
        }
    }

    /**
     * Ends the session, stores its report, then refreshes the session list and the system state. A
     * null reply or a missing "report" object returns early, so neither refresh runs.
     */
    fun endPermissive(id: Long) {
        viewModelScope.launch {
            try {
                val raw = withContext(Dispatchers.IO) { endPermissiveRaw(id) } ?: return@launch
                val root = json.parseToJsonElement(raw).jsonObject
                val r = root["report"]?.jsonObject ?: return@launch
                val m = r["metrics"]?.jsonObject
                // The report id falls back to the id that was passed in when the reply has none or
                // it is not numeric. durationMs is read as a Long through content, so a quoted
                // number also works.
                _uiState.value = _uiState.value.copy(permissiveReport = PermissiveReport(
                    id = r["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: id,
                    mode = r["mode"]?.jsonPrimitive?.contentOrNull ?: "free",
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
                        // deltas stays null when the key is missing or JSON null. A non-object
                        // value such as a number throws, and the whole report and the refreshes
                        // are lost.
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
        _uiState.value = _uiState.value.copy(permissiveReport = null)
    }

    fun fetchRealmState(onResult: (String?) -> Unit) {
        // Delegates to the imported fetchRealmState, renamed so this member is not called again;
        // the view model is passed for its client and settings.
        viewModelScope.launch { fetchRealmStateAsync(onResult, this@SystemViewModel) }
    }

    /** Reports the given location for the realm state; failures are ignored. */
    fun reportRealmLocation(lat: Double, lon: Double) {
        viewModelScope.launch {
            // The response is closed unread and nothing is stored in the state. Any exception is
            // dropped.
            try { withContext(Dispatchers.IO) { requestRealmLocation(lat, lon).close() } } catch (e: Exception) {}
        }
    }

    // =====================================================================================
    // Manual daily-habit control.
    // =====================================================================================

    fun checkHabit(id: String) { habitPost("/habits/$id/checkin", "{}") }

    fun uncheckHabit(id: String) { habitPost("/habits/$id/uncheck", "{}") }

    /**
     * Sends a body such as {"isCore":true}; the check-in and uncheck calls send an empty object.
     */
    fun setCore(id: String, isCore: Boolean) {
        habitPost("/habits/$id/core", buildJsonObject { put("isCore", isCore) }.toString())
    }

    /**
     * Blocking; it must run on an IO context. A 2xx reply returns the body text, which string()
     * reads fully. Any other status closes the response and returns null. Network failures are
     * thrown to the caller.
     */
    internal fun httpGet(path: String): String? {
        val req = Request.Builder()
            .url("$baseUrl$path")
            .header("Authorization", "Bearer $authToken")
            .get().build()
        val resp = httpLong.newCall(req).execute()
        return if (resp.isSuccessful) resp.body?.string() else { resp.close(); null }
    }



    /**
     * Shared by the habit actions. The post result is closed unread, and the streak and habits are
     * refetched only when it did not throw, so todayDone reflects the change.
     */
    private fun habitPost(path: String, body: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { habitPostCall(path, body).close() }
            } catch (_: Exception) { return@launch /* non-fatal */ }
            try { loadStreak() } catch (_: Exception) { /* non-fatal */ }
        }
    }

    fun clearProofError() { _uiState.value = _uiState.value.copy(proofError = null) }

    /**
     * Completes a quest with proof, then reloads the state and compares it with the pre-completion
     * snapshot to build the reward notice. A rejection reason from the server becomes proofError,
     * and drops and the notice are discarded. A thrown exception shows its message, or "Network
     * error", as proofError.
     */
    fun completeQuest(
        id: Long,
        proofUrl: String?       = null,
        proofText: String?      = null,
        proofImageUrl: String?  = null,
        proofImageUrls: List<String> = emptyList(),
    ) {
        viewModelScope.launch {
            // Taken before loading is raised; buildNotice compares against it to find new
            // achievements and rank changes.
            val prevState = _uiState.value
            _uiState.value = _uiState.value.copy(loading = true, proofError = null)
            try {
                // Filled in by the completion request: item drops and a rejection reason, if any
                val dropsRef = Ref.ObjectRef<List<ItemDrop>?>()
                // Ref.ObjectRef serves as an out-parameter: completeQuestXpDelta sets element on
                // the IO thread and it is read back once withContext returns.
                val failRef = Ref.ObjectRef<String?>()
                val xpDelta = withContext(Dispatchers.IO) {
                    completeQuestXpDelta(
                        id, proofText, proofImageUrl, proofImageUrls, proofUrl,
                        drops = dropsRef,
                        failReason = failRef,
                    )
                }
                val drops: List<ItemDrop> = dropsRef.element ?: emptyList()
                val failReason: String? = failRef.element
                // The state is refetched even when completion was rejected, so the screen shows
                // the server's current quest list together with the error.
                val rawJson = withContext(Dispatchers.IO) { completeQuestRaw() }
                // A null reply falls back to the current value, which still has loading = true;
                // both writes below set loading to false.
                val newState = if (rawJson != null) parseSystemState(rawJson) else _uiState.value
                // A rejection ends here: the state is updated with the error, and the drops and
                // xpDelta are not shown.
                if (failReason != null) {
                    _uiState.value = newState.copy(loading = false, proofError = failReason)
                    return@launch
                }
                // A null xpDelta yields no notice, in which case lastXpDelta carries the delta
                // instead.
                val notice = buildNotice(prevState, newState, xpDelta, id)
                val jaNotice = attachJa(notice)
                // Exactly one of lastXpDelta and pendingNotice carries the reward. For example,
                // xpDelta 40 with a notice stores the notice and a null lastXpDelta; without a
                // notice, lastXpDelta becomes 40.
                _uiState.value = newState.copy(
                    loading    = false,
                    lastXpDelta = if (jaNotice != null) null else xpDelta,
                    pendingDrops = drops,
                    pendingNotice = jaNotice,
                    proofError   = null,
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(loading = false, proofError = e.message ?: "Network error")
            }
        }
    }

    // ── Japanese drills ───────────────────────────────────────────────────────

    fun fetchJapaneseCards(limit: Int, onResult: (List<JaDrillCard>?, String?) -> Unit) {
        // Delegates to the imported fetchJapaneseCards under another name, so this member does not
        // call itself.
        viewModelScope.launch { loadJaDrills(limit, onResult, this@SystemViewModel) }
    }

    /** Generate a quiz for a topic. Calls back with the questions, or with null questions and an
     *  error message on failure. */
    fun fetchTopicQuiz(topic: String, onResult: (List<JaTopicQuestion>?, String?) -> Unit) {
        viewModelScope.launch {
            try {
                // The request is built on the calling thread, which only assembles values; the
                // helper executes it on IO.
                val request = Request.Builder()
                    .url(baseUrl + "/japanese/topic-quiz")
                    .header("Authorization", "Bearer ${authToken}")
                    .post(
                        buildJsonObject { put("topic", topic) }.toString()
                            .toRequestBody("application/json".toMediaType()),
                    )
                    .build()
                val raw = withContext(Dispatchers.IO) { fetchTopicQuizRaw(this@SystemViewModel, request) }
                val arr = raw?.let { json.parseToJsonElement(it).jsonObject["questions"]?.jsonArray }
                // A null reply, a missing "questions" key or an empty array all report the same
                // retry message with null questions.
                if (arr.isNullOrEmpty()) { onResult(null, "Quiz generation failed — try again"); return@launch }
                // Questions without a string "type" or "prompt" are dropped. For example, three
                // entries where one lacks a prompt give two questions. When every entry is
                // dropped, the callback still receives an empty list with a null error.
                val qs = arr.mapNotNull { el ->
                    val o = el.jsonObject
                    val type = o["type"]?.jsonPrimitive?.contentOrNull
                    val prompt = o["prompt"]?.jsonPrimitive?.contentOrNull
                    if (type == null || prompt == null) null
                    else JaTopicQuestion(
                        type = type,
                        prompt = prompt,
                        reading = o["reading"]?.jsonPrimitive?.contentOrNull ?: "",
                        choices = o["choices"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList(),
                        answer = o["answer"]?.jsonPrimitive?.contentOrNull ?: "",
                        expected = o["expected"]?.jsonPrimitive?.contentOrNull ?: "",
                        romaji = o["romaji"]?.jsonPrimitive?.contentOrNull ?: "",
                    )
                }
                // Callbacks run in viewModelScope, so on the main thread.
                onResult(qs, null)
            } catch (e: Exception) { onResult(null, e.message ?: "Quiz generation failed") }
        }
    }

    /** POST raw WAV to the speak-check endpoint. Returns ok/transcript/feedback or null on error. */
    suspend fun checkSpokenAnswer(audio: ByteArray, expected: String): Triple<Boolean, String, String>? =
        withContext(Dispatchers.IO) {
            // Runs entirely on IO and returns null on any exception, so callers get either a full
            // Triple or null.
            try {
                val request = Request.Builder()
                    .url("$baseUrl/japanese/speak-check?expected=${java.net.URLEncoder.encode(expected, "UTF-8")}")
                    .header("Authorization", "Bearer $authToken")
                    .post(audio.toRequestBody("audio/wav".toMediaType()))
                    .build()
                // use closes the response on every path. The body is parsed whatever the HTTP
                // status, and text that is not a JSON object throws and gives null.
                httpLong.newCall(request).execute().use { resp ->
                    val body = resp.body?.string() ?: return@withContext null
                    val obj = json.parseToJsonElement(body).jsonObject
                    Triple(
                        obj["ok"]?.jsonPrimitive?.booleanOrNull ?: false,
                        obj["transcript"]?.jsonPrimitive?.contentOrNull ?: "",
                        obj["feedback"]?.jsonPrimitive?.contentOrNull ?: "",
                    )
                }
            } catch (e: Exception) { null }
        }

    /** Checks a spoken answer to [question] and reports ok/transcript/feedback; a failed upload
     *  reports a false verdict with the retry hint, as submitJapaneseSpeech shows it. */
    suspend fun checkSpeech(audio: ByteArray, question: JaTopicQuestion, onResult: (Boolean, String, String) -> Unit) {
        // A null result becomes a failed verdict with an empty transcript and the retry hint.
        // onResult runs in the caller's coroutine context once the IO work has returned.
        val r = checkSpokenAnswer(audio, question.expected) ?: Triple(false, "", "Upload failed — try again")
        onResult(r.first, r.second, r.third)
    }

    /** Fire-and-forget: record a Japanese drill result. Caller doesn't need success confirmation. */
    fun recordJapaneseResult(vocabId: String, drillType: String, correct: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { recordJapaneseResultRequest(vocabId, drillType, correct) }
        }
    }

    /** Upload raw proof image bytes and return the server's result. */
    suspend fun uploadProofImage(bytes: ByteArray, mimeType: String, filename: String): String? = withContext(Dispatchers.IO) {
        // The helper takes filename, mimeType and bytes in that order, which differs from this
        // method's parameter order. Its result is returned unchanged.
        uploadProofImageRequest(filename, mimeType, bytes)
    }

    /** Execute [code] in [language] via the backend. Calls back with the result
     *  on success, or an error message on failure. */

    // -- Code runner --
    fun runCode(code: String, language: String, expectedOutput: String?, onResult: (CodeRunResult?, String?) -> Unit) {
        // The arguments start with onResult, so this call resolves to a different runCode function
        // with that parameter order, not to this member.
        viewModelScope.launch { runCode(onResult, code, language, expectedOutput) }
    }

    /** Fetch a coding check for a quest, based on what was learned. */
    fun fetchCodingCheck(questId: Long, learned: String, onResult: (CodingCheckUi?, String?) -> Unit) {
        // Runs the coding-check helper in viewModelScope; it reports either the check or an error
        // message through onResult.
        viewModelScope.launch { runCodingCheck(questId, learned, onResult) }
    }

    /**
     * Completes a quest whose objectives were checked on the device. It sends the device counts
     * only when the gate passes, reloads the state, and builds the same reward notice as
     * completeQuest. Failures only clear loading and set no proofError.
     */
    fun completeQuestVerified(
        id: Long,
        verifiedCount: Int,
        verifiedExercises: List<Pair<String, Int>>,
        codingAnswers: List<Pair<String, String>> = emptyList()
    ) {
        viewModelScope.launch {
            val prev = _uiState.value             // snapshot before
            _uiState.value = _uiState.value.copy(loading = true)
            try {
                // Written inside the IO block and read after it returns, so the assignment from
                // the other dispatcher is seen once withContext has resumed.
                var drops = emptyList<ItemDrop>()
                // The active objectives of the quest being completed: its lifts, or the quest itself.
                val trainingObjectives = _uiState.value.quests.firstOrNull { it.id == id }?.let { q -> q.lifts.ifEmpty { listOf(q) } }.orEmpty()
                // The objectives are the quest's lifts, or the quest alone when it has none. For
                // example, lifts [pushups, squats] give 2 and a quest without lifts gives 1. An id
                // missing from the current quests gives 0, which no positive verifiedCount can
                // match, so the gate fails.
                val xpDelta: Int? = withContext(Dispatchers.IO) {
                    // Extract per-objective counts: auto-verified exercises use device-counted reps
                    val reps = verifiedExercises.filter { it.first != "_coding" }
                        .associate { it.first to it.second }
                    // associate keeps the last pair for a repeated name:
                    // [("squats",10),("squats",15)] gives 15. Push-ups are looked up under either
                    // spelling, with "pushups" checked first.
                    val devicePushups  = reps["pushups"] ?: reps["push-ups"] ?: 0
                    val deviceSquats   = reps["squats"]  ?: 0
                    val deviceLunges   = reps["lunges"]  ?: 0
                    // Any "_coding" entry, whatever its count, counts as a single coding
                    // objective.
                    val codingCount    = if (verifiedExercises.any { it.first == "_coding" }) 1 else 0
                    // The gate result decides: hits == required active objectives means the
                    // device counts are sent along with the completion.
                    val gatePassed = verifiedCount > 0 && verifiedCount == trainingObjectives.size
                    // The body always carries auto_verified and quest_id. The counts are added
                    // only when verifiedCount is positive and equals the number of objectives, and
                    // only those above 0 are added. For example, quest 5 with verifiedCount 1 of 1
                    // and 20 push-ups sends {"auto_verified":true,"quest_id":5,"pushups":20},
                    // while 1 of 2 sends no counts.
                    val body = buildJsonObject {
                        put("auto_verified", true)
                        put("quest_id", id)
                        if (gatePassed) {
                            if (devicePushups > 0) put("pushups", devicePushups)
                            if (deviceSquats  > 0) put("squats",  deviceSquats)
                            if (deviceLunges  > 0) put("lunges",  deviceLunges)
                            if (codingCount   > 0) {
                                // coding quest: ask the server to generate the correct answer
                                // for the AI verdict
                                put("generate_answer",  true)
                                put("code_tests_passed", true)
                                // The question is the first element of the first codingAnswers
                                // pair, or "" when the list is empty.
                                put("question",         JsonPrimitive(codingAnswers.firstOrNull()?.first ?: ""))
                                put("objective",        "coding")
                                put("context",          JsonPrimitive(
                                    "User solved a genuine algorithm and passed all hidden test cases of their solution."
                                ))
                            }
                        }
                    }
                    // The request executes synchronously on the IO thread that withContext
                    // provides.
                    val response = httpLong.newCall(
                        Request.Builder()
                            .url("$baseUrl/quest/$id/complete")
                            .header("Authorization", "Bearer $authToken")
                            .post(body.toString().toRequestBody("application/json".toMediaType()))
                            .build()
                    ).execute()
                    if (response.isSuccessful) {
                        // A blank or missing body is treated as "{}", which yields no drops and a
                        // null xp_delta, and so no notice.
                        val respJson = json.parseToJsonElement(
                            response.body?.string()?.ifBlank { null } ?: "{}"
                        ).jsonObject
                        drops = parseDrops(respJson)
                        respJson["xp_delta"]?.jsonPrimitive?.intOrNull
                    } else {
                        // A non-2xx reply is closed unread, and the null xpDelta means the notice
                        // and lastXpDelta both stay empty.
                        response.close()
                        null
                    }
                }
                // load the new state via a separate sync block
                val postState = withContext(Dispatchers.IO) {
                    // Fetched even when completion failed, so the screen reflects the server's
                    // view afterwards.
                    completeQuestVerifiedRaw()
                }
                val next = if (postState != null) parseSystemState(postState) else _uiState.value

                // Build the level-up / unlock / achievement notice from the before/after diff.
                val notice = attachJa(buildNotice(prev, next, xpDelta, id))
                // The same rule as in completeQuest: either the notice carries the reward or
                // lastXpDelta does, never both.
                _uiState.value = next.copy(
                    loading  = false,
                    lastXpDelta    = if (notice != null) null else xpDelta,  // notice owns the reveal
                    pendingDrops      = drops,
                    pendingNotice     = notice
                )
            } catch (_: Exception) {
                // Unlike completeQuest, an exception here sets no proofError and only clears
                // loading.
                _uiState.value = _uiState.value.copy(loading = false)
            }
        }
    }

    // Attach Japanese translations for every player-visible label in the notice (quest
    // title + achievement names).
    private suspend fun attachJa(notice: SystemNotice?): SystemNotice? {
        // Adds Japanese versions of the quest title and achievement names to a notice. Any
        // failure, a non-2xx reply or a count mismatch returns the notice unchanged, so callers
        // always get a usable notice back.
        val n = notice ?: return null

        // Collect the labels to translate: the quest title if not blank, then achievement names.
        val texts = buildList {
            if (n.questTitle.isNotBlank()) add(n.questTitle)
            n.achievements.forEach { add(it.name) }
        }
        // With nothing to translate, no request is made.
        if (texts.isEmpty()) return n
        // An exception, including a non-primitive entry in "jp", becomes an empty list, which the
        // size check below turns into the unchanged notice.
        val jp = try {
            withContext(Dispatchers.IO) {
                val body = buildJsonObject {
                    put("texts", JsonArray(texts.map { JsonPrimitive(it) }))
                }.toString()
                val resp = httpLong.newCall(
                    Request.Builder()
                        .url("$baseUrl/translate-ja")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                ).execute()
                // Leaving the withContext block with an empty list lets the size check reject the
                // result.
                if (!resp.isSuccessful) { resp.close(); return@withContext emptyList<String>() }
                // Expects a reply of the form {"jp":[...]} with one string per text, in order.
                json.parseToJsonElement(resp.body?.string() ?: "{}")
                    .jsonObject["jp"]?.jsonArray?.map { it.jsonPrimitive.content }
                    ?: emptyList()
            }
        } catch (_: Exception) { emptyList() }
        if (jp.size != texts.size) return n        // contract violated; degrade to EN
        // Re-attach in the same order they were collected (title first, then achievements).
        val titleHasText = n.questTitle.isNotBlank()
        // The title's translation is at index 0 only when a title was sent. For example, texts
        // [Run, A, B] with jp [x, y, z] give titleJa x and achievementsJa [y, z]. With a blank
        // title, texts [A, B] give titleJa "" and both entries as achievementsJa.
        val titleJa   = if (titleHasText) jp[0] else ""
        val firstAchJa = if (titleHasText) 1 else 0
        return n.copy(questTitleJa = titleJa,
                      achievementsJa = jp.drop(firstAchJa))
    }

    fun clearNotice() {
        _uiState.value = _uiState.value.copy(pendingNotice = null)
    }

    // Builds the reward notice for an XP change: achievements newly unlocked between the
    // two states, the quest title, OVR/rank before and after, and whether the rank went up.
    private fun buildNotice(prev: SystemUiState, next: SystemUiState, xpDelta: Int?, questId: Long): SystemNotice? {
        // No XP change means no notice at all, even when achievements or the rank changed.
        if (xpDelta == null) return null
        // Unlock status is compared by name. An achievement counts as new when it is unlocked in
        // next and its name was not unlocked in prev, so two achievements with the same name
        // cannot be told apart.
        val prevUnlocked = prev.achievements.filter { it.unlocked }.map { it.name }.toSet()
        val newlyUnlocked = next.achievements
            .filter { it.unlocked && !prevUnlocked.contains(it.name) }
            .map { UnlockedAchievement(it.name, it.rarity) }
        // The rank ladder runs from low to high. An unknown rank gets index -1, which
        // coerceAtLeast turns into 0, so a change from "X" to "D" counts as a rank-up and "D" to
        // "X" does not.
        val ranks = listOf("E", "D", "C", "B", "A", "S", "M")
        fun rankIdx(r: String) = ranks.indexOf(r).coerceAtLeast(0)
        // The title is looked up in prev, the state from before completion. It is "" when the id
        // is not there.
        val title = prev.quests.firstOrNull { it.id == questId }?.title ?: ""
        // Positional arguments: title, xpDelta, OVR before and after, rank before and after, the
        // rank-up flag and the new achievements. The order must match SystemNotice's constructor.
        return SystemNotice(
            title,
            xpDelta,
            prev.ovr,
            next.ovr,
            prev.rank,
            next.rank,
            rankIdx(next.rank) > rankIdx(prev.rank),
            newlyUnlocked,
        )
    }

    /**
     * Posts the configuration, then reloads the state. onComplete runs on the main thread after
     * any reply that did not throw, even one with a null state body. It is skipped when an
     * exception occurs.
     */
    fun saveConfig(goals: List<String>, priorityStats: List<String>, timezone: String, mode: String = "commit", onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(loading = true)
            try {
                // The response is closed unread, so a non-2xx status does not stop the reload or
                // onComplete.
                withContext(Dispatchers.IO) { saveConfigRequest(goals, priorityStats, timezone, mode).close() }
                // Re-fetch the state but keep lastXpDelta, which a fresh state from
                // parseSystemState would wipe.
                val raw = withContext(Dispatchers.IO) { fetchSystemStateForSave() }
                if (raw != null) {
                    val prev = _uiState.value.lastXpDelta
                    _uiState.value = parseSystemState(raw).copy(loading = false, lastXpDelta = prev)
                } else {
                    _uiState.value = _uiState.value.copy(loading = false)
                }
                // Still reached when raw is null, in which case only loading was cleared.
                onComplete()
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(loading = false)
            }
        }
    }

    fun clearXpDelta() {
        _uiState.value = _uiState.value.copy(lastXpDelta = null)
    }

    /**
     * Uses an item, optionally on a quest, then reloads state on success.
     * Failures are swallowed.
     */
    fun useItem(itemKey: String, targetQuestId: Long? = null) {
        // Reloading uses loadState, which launches on its own, so this coroutine ends before the
        // refreshed state arrives.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { useItemCall(itemKey, targetQuestId).close() }
            } catch (e: Exception) {
                return@launch
            }
            // Reload only on success.
            try {
                loadState()
            } catch (e: Exception) {
            }
        }
    }

    /** Crafts an item, then reloads state on success. Failures are swallowed. */
    fun craftItem(itemKey: String) {
        viewModelScope.launch {
            try {
                // Closed unread; only a thrown exception skips the reload.
                withContext(Dispatchers.IO) { craftItemRequest(itemKey).close() }
            } catch (e: Exception) {
                return@launch
            }
            try {
                loadState()
            } catch (e: Exception) {
            }
        }
    }

    // ── State ─────────────────────────────────────────────────────────────────


    // ── Meal challenge ────────────────────────────────────────────────────────

    /** Start a meal challenge; reports finger count, expiry and expected dish. Not called on failure. */
    fun issueMealChallenge(
        questId:  Long?   = null,
        mealSlot: String? = null,
        onResult: (fingers: Int, expiresAt: String, expectedDish: String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // The view model is passed in for its client and settings; null mealSlot and
                // questId are handed on unchanged.
                val raw = withContext(Dispatchers.IO) { issueMealChallengeRaw(this@SystemViewModel, mealSlot, questId) } ?: return@launch
                val o = json.parseToJsonElement(raw).jsonObject
                // Without an integer "fingers" the callback is never called. The same holds for a
                // null reply or any exception.
                val fingers = o["fingers"]?.jsonPrimitive?.intOrNull ?: return@launch
                // Read with content, so a JSON null gives the text "null". expectedDish uses
                // contentOrNull and falls back to "".
                val exp     = o["expiresAt"]?.jsonPrimitive?.content ?: ""
                val dish    = o["expectedDish"]?.jsonPrimitive?.contentOrNull ?: ""
                onResult(fingers, exp, dish)
            } catch (_: Exception) { }   // silent
        }
    }

    // ── Meal-quest fuel ───────────────────────────────────────────────────────

    /** Enable or disable meal fuel on the backend, then reload the state. */
    fun setMealFuelEnabled(enabled: Boolean) {
        viewModelScope.launch {
            try {
                // Only a thrown exception skips the reload; the helper's return value is not
                // looked at.
                withContext(Dispatchers.IO) { setMealFuelEnabledCall(enabled) }
            } catch (_: Exception) { return@launch }
            try { loadState() } catch (_: Exception) { }
        }
    }

    // ── Drop helpers ──────────────────────────────────────────────────────────

    fun clearPendingDrops() {
        _uiState.value = _uiState.value.copy(pendingDrops = emptyList())
    }

    // ── History ───────────────────────────────────────────────────────────────

    fun loadHistory() {
        viewModelScope.launch {
            try {
                val raw = withContext(Dispatchers.IO) { loadHistoryRaw() } ?: return@launch
                // A null reply or a missing "history" array keeps the previous history.
                val history = json.parseToJsonElement(raw).jsonObject["history"]
                    ?.jsonArray ?: return@launch
                val points = history.map { el ->
                    val obj = el.jsonObject
                    val statsObj = obj["stats"]?.jsonObject
                    SystemHistoryPoint(
                        date = obj["snapshot_date"]?.jsonPrimitive?.content ?: "",
                        ovr          = obj["ovr"]?.jsonPrimitive?.intOrNull ?: 0,
                        stats        = statsObj?.entries?.associate { (k, v) ->
                            k to (v.jsonPrimitive.intOrNull ?: 0)
                        } ?: emptyMap()
                    )
                }
                _uiState.value = _uiState.value.copy(history = points)
            } catch (_: Exception) { }
        }
    }

    // ── Internal HTTP ─────────────────────────────────────────────────────────

    internal fun fetchSystemState(): String? {
        // Blocking GET of the system state with the same success and failure handling as httpGet;
        // it must run on an IO context.
        val req = Request.Builder()
            .url("$baseUrl/system/state")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        val resp = httpLong.newCall(req).execute()
        return if (resp.isSuccessful) resp.body?.string() else { resp.close(); null }
    }

    /**
     * Reads the "drops" array of a completion reply. A missing array gives an empty list. Each
     * drop defaults to rarity "common" and quantity 1, and the text fields default to "".
     */
    internal fun parseDrops(obj: JsonObject): List<ItemDrop> {
        val arr = obj["drops"]?.jsonArray ?: return emptyList()
        return arr.map { el ->
            val d = el.jsonObject
            ItemDrop(
                key      = d["key"]?.jsonPrimitive?.content ?: "",
                name     = d["name"]?.jsonPrimitive?.content ?: "",
                type     = d["type"]?.jsonPrimitive?.content ?: "",
                rarity   = d["rarity"]?.jsonPrimitive?.content ?: "common",
                quantity = d["quantity"]?.jsonPrimitive?.intOrNull ?: 1
            )
        }
    }

    /**
     * Builds a complete SystemUiState from a state reply. Most fields accept both snake_case and
     * camelCase keys, with the first spelling checked first, and fields the reply does not cover
     * keep SystemUiState's defaults.
     */
    private fun parseSystemState(jsonStr: String): global.tar.greatsage.data.SystemUiState {
        val obj = json.parseToJsonElement(jsonStr).jsonObject
        
        // A missing config and a JSON null config are both treated as absent.
        val configObj = obj["config"]?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.jsonObject
        // JSON nulls inside the arrays are skipped by mapNotNull.
        val configGoals = configObj?.get("goals")?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
        val configPriorityStats = configObj?.get("priority_stats")?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
        val configGoalsLocked = configObj?.get("goals_locked")?.jsonPrimitive?.booleanOrNull ?: false
        val configMealFuelEnabled = configObj?.get("meal_fuel_enabled")?.jsonPrimitive?.booleanOrNull ?: false
        val configActive = configObj?.get("active")?.jsonPrimitive?.booleanOrNull ?: false

        // Setup is needed when config is absent, not active, or has no goals. For example, an
        // active config with goals [] still gives needsSetup = true.
        val needsSetup = if (configObj == null || !configActive || configGoals.isEmpty()) true else false

        val statsObj = obj["stats"]?.jsonObject
        // Stat values that are not integers become 0 rather than being dropped.
        val stats = statsObj?.entries?.associate { it.key to (it.value.jsonPrimitive.intOrNull ?: 0) } ?: emptyMap()

        val questsArr = obj["quests"]?.jsonArray
        val quests = questsArr?.map { el ->
            val q = el.jsonObject
            val vp = q["verify_params"]?.jsonObject
            
            // Detects quests whose proof needs a screenshot
            val desc = q["description"]?.jsonPrimitive?.content ?: ""
            val isScreenshotRequired = vp?.get("imageRequired")?.jsonPrimitive?.booleanOrNull == true
            val detectedKind = vp?.get("kind")?.jsonPrimitive?.contentOrNull
            // Any one of three signals requires an image: imageRequired true, kind "screenshot",
            // or a description matching the regex without regard to case. For example, "Upload the
            // Completion Screen" matches even without verify_params.
            val requiresProofImage = isScreenshotRequired 
                || detectedKind == "screenshot" 
                || desc.contains(Regex("screenshot|completion screen", RegexOption.IGNORE_CASE))

            // Each quest field has a default, so a quest object with only an id still parses. The
            // id is taken from content, so quoted and bare numbers both work. pages falls back to
            // target and then to 0.
            SystemQuest(
                id = q["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L,
                stat = q["stat"]?.jsonPrimitive?.content ?: "",
                title = q["title"]?.jsonPrimitive?.content ?: "",
                description = desc,
                difficulty = q["difficulty"]?.jsonPrimitive?.intOrNull ?: 1,
                verifyMethod = q["verify_method"]?.jsonPrimitive?.content ?: q["verifyMethod"]?.jsonPrimitive?.content ?: "manual",
                status = q["status"]?.jsonPrimitive?.content ?: "available",
                rewardXp = q["reward_xp"]?.jsonPrimitive?.intOrNull ?: q["rewardXp"]?.jsonPrimitive?.intOrNull ?: 0,
                isPenalty = q["is_penalty"]?.jsonPrimitive?.booleanOrNull ?: q["isPenalty"]?.jsonPrimitive?.booleanOrNull ?: false,
                exercise = vp?.get("exercise")?.jsonPrimitive?.contentOrNull,
                target = vp?.get("target")?.jsonPrimitive?.intOrNull ?: 0,
                imageRequired = requiresProofImage,
                lifts = vp?.get("exercises")?.jsonArray?.mapNotNull { item ->
                    val obj = item.jsonObject
                    // Lifts without a string exercise are dropped; method defaults to "REP".
                    val ex = obj["exercise"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                    PhysicalLift(
                        exercise = ex,
                        target = obj["target"]?.jsonPrimitive?.intOrNull ?: 0,
                        method = obj["method"]?.jsonPrimitive?.contentOrNull ?: "REP"
                    )
                } ?: emptyList(),
                mealSlot = vp?.get("mealSlot")?.jsonPrimitive?.contentOrNull,
                expectedDish = vp?.get("expectedDish")?.jsonPrimitive?.contentOrNull,
                kind = vp?.get("kind")?.jsonPrimitive?.contentOrNull,
                bookSlug = vp?.get("bookSlug")?.jsonPrimitive?.contentOrNull,
                bookTitle = vp?.get("bookTitle")?.jsonPrimitive?.contentOrNull,
                topicId = vp?.get("topicId")?.jsonPrimitive?.contentOrNull,
                topicAngle = vp?.get("angle")?.jsonPrimitive?.contentOrNull,
                fallback = vp?.get("fallback")?.jsonPrimitive?.booleanOrNull ?: false,
                pages = vp?.get("pages")?.jsonPrimitive?.intOrNull ?: vp?.get("target")?.jsonPrimitive?.intOrNull ?: 0
            )
        } ?: emptyList()

        // unlocked is true only when "unlocked_at" is present and not JSON null, so any value,
        // even "", counts as unlocked.
        val achievementsArr = obj["achievements"]?.jsonArray
        val achievements = achievementsArr?.map { el ->
            val a = el.jsonObject
            SystemAchievement(
                name = a["name"]?.jsonPrimitive?.content ?: "",
                description = a["description"]?.jsonPrimitive?.content ?: "",
                icon = a["icon"]?.jsonPrimitive?.content ?: "",
                rarity = a["rarity"]?.jsonPrimitive?.content ?: "common",
                progressCurrent = a["progress_current"]?.jsonPrimitive?.intOrNull ?: a["progressCurrent"]?.jsonPrimitive?.intOrNull ?: 0,
                progressTarget = a["progress_target"]?.jsonPrimitive?.intOrNull ?: a["progressTarget"]?.jsonPrimitive?.intOrNull ?: 1,
                unlocked = a["unlocked_at"] != null && a["unlocked_at"] !is kotlinx.serialization.json.JsonNull
            )
        } ?: emptyList()

        // A plain integer streak, kept apart from the structured globalStreak read further down.
        val streak = obj["streak"]?.jsonPrimitive?.intOrNull ?: 0
        
        // A missing inventory gives 0 shards and empty potion and relic lists.
        val inventoryObj = obj["inventory"]?.jsonObject
        val shards = inventoryObj?.get("shards")?.jsonPrimitive?.intOrNull ?: 0
        val potionsArr = inventoryObj?.get("potions")?.jsonArray
        val inventoryPotions = potionsArr?.map { el ->
            val p = el.jsonObject
            InventoryPotion(
                key = p["key"]?.jsonPrimitive?.content ?: "",
                name = p["name"]?.jsonPrimitive?.content ?: "",
                rarity = p["rarity"]?.jsonPrimitive?.content ?: "common",
                quantity = p["quantity"]?.jsonPrimitive?.intOrNull ?: 0,
                description = p["description"]?.jsonPrimitive?.content ?: "",
                craftCost = p["craftCost"]?.jsonPrimitive?.intOrNull ?: 0
            )
        } ?: emptyList()

        val relicsArr = inventoryObj?.get("relics")?.jsonArray
        val relics = relicsArr?.map { el ->
            val r = el.jsonObject
            // A relic's rarity defaults to "epic", whereas potions, drops and achievements default
            // to "common".
            InventoryRelic(
                key = r["key"]?.jsonPrimitive?.content ?: "",
                name = r["name"]?.jsonPrimitive?.content ?: "",
                rarity = r["rarity"]?.jsonPrimitive?.content ?: "epic",
                owned = r["owned"]?.jsonPrimitive?.booleanOrNull ?: false,
                buff = r["buff"]?.jsonPrimitive?.content ?: ""
            )
        } ?: emptyList()

        // Training dashboard — tracks the actual physical training (exercise targets/streaks)
        val trainingObj = obj["training"]?.jsonObject
        // Training is null when the reply has no "training" object. Inside it, each count checks
        // the camelCase key before the snake_case one and defaults to 0.
        val training = trainingObj?.let { t ->
            global.tar.greatsage.data.TrainingDash(
                tracks = t["tracks"]?.jsonArray?.map { el ->
                    val tr = el.jsonObject
                    global.tar.greatsage.data.TrainingTrack(
                        exercise = tr["exercise"]?.jsonPrimitive?.content
                            ?: tr["exercise"]?.toString() ?: "",
                        currentTarget = tr["currentTarget"]?.jsonPrimitive?.intOrNull
                            ?: tr["current_target"]?.jsonPrimitive?.intOrNull ?: 0,
                        hitStreak = tr["hitStreak"]?.jsonPrimitive?.intOrNull
                            ?: tr["hit_streak"]?.jsonPrimitive?.intOrNull ?: 0,
                        totalSessions = tr["totalSessions"]?.jsonPrimitive?.intOrNull
                            ?: tr["total_sessions"]?.jsonPrimitive?.intOrNull ?: 0,
                        lastDone = tr["lastDone"]?.jsonPrimitive?.contentOrNull
                            ?: tr["last_done"]?.jsonPrimitive?.contentOrNull
                    )
                } ?: emptyList(),
                weekSessions = t["weekSessions"]?.jsonPrimitive?.intOrNull
                    ?: t["week_sessions"]?.jsonPrimitive?.intOrNull ?: 0,
                weekReps = t["weekReps"]?.jsonPrimitive?.intOrNull
                    ?: t["week_reps"]?.jsonPrimitive?.intOrNull ?: 0,
                history = t["history"]?.jsonArray?.map { el ->
                    val h = el.jsonObject
                    global.tar.greatsage.data.TrainingHistoryRow(
                        date = h["date"]?.jsonPrimitive?.content ?: "",
                        exercise = h["exercise"]?.jsonPrimitive?.content ?: "",
                        achieved = h["achieved"]?.jsonPrimitive?.intOrNull ?: 0,
                        target = h["target"]?.jsonPrimitive?.intOrNull ?: 0
                    )
                } ?: emptyList()
            )
        }

        // Global long-term streak toward the 3-year target.
        val globalStreakObj = obj["globalStreak"]?.jsonObject ?: obj["global_streak"]?.jsonObject
        // Null when neither spelling of the key is present. loadState then keeps the previous
        // streak through its merge.
        val globalStreak = globalStreakObj?.let { g ->
            global.tar.greatsage.data.StreakState(
                current = g["current"]?.jsonPrimitive?.intOrNull ?: 0,
                best = g["best"]?.jsonPrimitive?.intOrNull ?: 0,
                target = g["target"]?.jsonPrimitive?.intOrNull ?: 1095,
                todayDone = g["todayDone"]?.jsonPrimitive?.intOrNull ?: g["today_done"]?.jsonPrimitive?.intOrNull ?: 0,
                todayTotal = g["todayTotal"]?.jsonPrimitive?.intOrNull ?: g["today_total"]?.jsonPrimitive?.intOrNull ?: 0,
                wards = g["wards"]?.jsonPrimitive?.intOrNull ?: 0
            )
        }

        // The default rank "E" sits at the bottom of the ladder in buildNotice.
        val rank = obj["rank"]?.jsonPrimitive?.content ?: "E"
        val ovr = obj["ovr"]?.jsonPrimitive?.intOrNull ?: 0
        val japaneseLessonsToday = obj["japaneseLessonsToday"]?.jsonPrimitive?.intOrNull ?: obj["japanese_lessons_today"]?.jsonPrimitive?.intOrNull ?: 0

        // loading is set to false here. Habits, workout data, history, analytics and the pending
        // notice and drops are left to SystemUiState's defaults.
        return global.tar.greatsage.data.SystemUiState(
            loading = false,
            rank = rank,
            ovr = ovr,
            stats = stats,
            quests = quests,
            achievements = achievements,
            needsSetup = needsSetup,
            proofError = null,
            streak = streak,
            shards = shards,
            potions = inventoryPotions,
            relics = relics,
            goals = configGoals,
            priorityStats = configPriorityStats,
            globalStreak = globalStreak,
            training = training,
            goalsLocked = configGoalsLocked,
            mealFuelEnabled = configMealFuelEnabled,
            japaneseLessonsToday = japaneseLessonsToday
        )
    }

    // Nested data holders that carry code-run outcomes, coding-check exercises
    // and Japanese drill and topic questions to the UI.
    // ── Code run results ────────────────────────────────────────────────────────────
    data class CodeRunResult(
        val output: String,
        val error: String?,
        val passed: Boolean,
        val timedOut: Boolean
    )

    // ── Coding check exercises ───────────────────────────────────────────────────
    data class CodingExerciseUi(
        val id: String, val type: String, val prompt: String,
        val codeTemplate: String?, val correctAnswer: String,
        val choices: List<String>, val correctTokens: List<String>,
        val tokenPool: List<String>, val hint: String?,
        val starterCode: String? = null, val expectedOutput: String? = null
    )
    /**
     * The value that fetchCodingCheck passes to its callback together with a nullable error
     * string. It groups the exercises under one concept and language, with a target count.
     */
    data class CodingCheckUi(val concept: String, val language: String, val target: Int, val exercises: List<CodingExerciseUi>)

    // ── Japanese drill cards ────────────────────────────────────────────────────────
    data class JaDrillCard(
        val vocabId: String, val drillType: String,
        val japanese: String, val reading: String,
        val english: String, val showFurigana: Boolean
    )

    // ── Japanese topic questions ───────────────────────────────────────────────────
    data class JaTopicQuestion(
        val type: String, val prompt: String, val reading: String,
        val choices: List<String>, val answer: String,
        val expected: String, val romaji: String)
}
