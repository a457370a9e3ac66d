package app.walk.map

import android.content.Context
import app.auth.AuthStore
import global.tar.greatsage.data.SystemQuest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Holds the current walk/run state and sends walk requests to the server. */
object WalkQuestManager {

    private val _state = MutableStateFlow<WalkState?>(null)
    val state: StateFlow<WalkState?> = _state.asStateFlow()

    // The same state flow as the Java pieces hold it: writable, and read-only for collectAsState.
    @Suppress("UNCHECKED_CAST")
    @JvmField val stateFlow = L7.U_2(_state as MutableStateFlow<Any?>)
    @JvmField val readonlyState: StateFlow<WalkState?> = state

    // Quest id and XP of a counted walk, until the quest screen claims the reward.
    @JvmField val pendingTarget = MutableStateFlow<Pair<Long, Int>?>(null)

    // Set to true whenever a quest walk or a free walk is activated.
    @JvmField val updatedFlag = L7.U_2(MutableStateFlow<Any?>(false))

    init {
        // Collection starts the first time this object is accessed and lives for the whole
        // process.
        GlobalScope.launch(Dispatchers.Default) { QuestFlowCollectorCoroutine().invoke(this) }
    }

    @JvmField val httpClient: OkHttpClient =
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS).build()
    private val jsonMediaType = "application/json".toMediaType()
    @JvmField val busy = L7.U_2(MutableStateFlow<Any?>(false))

    /** Whether the quest is a proof-verified move quest whose subject is walk or run. */
    @JvmStatic fun isMoveProofQuest(q: SystemQuest): Boolean {
        // All three must hold: verifyMethod contains "PROOF", kind is "move", and subject is
        // "walk" or "run".
        val proof = q.verifyMethod.contains("PROOF")
        val run = q.kind == "move"
        val good = q.subject == "walk"
        val accept: Boolean
        val goal = q.subject == "run"
        accept = proof && run && (good || goal)
        return accept
    }

    @JvmStatic fun activateQuest(q: SystemQuest) {
        val cur = _state.value
        // Any other state is kept as is, so re-activating the same running quest keeps its
        // progress.
        if (cur == null || cur.questId != q.id || cur.phase == WalkPhase.Done || cur.phase == WalkPhase.Failed) {
            val goalSecondsElvis = q.minutes
            val parsedGoalMinutes = if (goalSecondsElvis <= 0) {
                null
            } else {
                goalSecondsElvis
            }
            // A non-positive quest value falls back to the number in the title, e.g. "Easy
            // 20-minute walk" gives 20, or 30 when none matches.
            val goalSeconds = if (parsedGoalMinutes != null) {
                parsedGoalMinutes
            } else {
                "(\\d+)-minute".toRegex()
                    .find(q.title)
                    ?.groupValues
                    ?.get(1)?.toIntOrNull() ?: 30
            }
            // Keep only the text after a dash separator in the title.
            val title = q.title.substringAfter("\u2014 ").substringAfter("- ").ifBlank { q.title }
            val state = WalkState(q.id, title, q.subject ?: "walk", goalSeconds, q.rewardXp, false, 0)
            _state.value = state
        }
        // Set even when the state was kept, so collectors still see the activation.
        updatedFlag.value = true
    }

    /** Starts a free walk/run (no quest, no goal). */
    fun startFreeSession(mode: String) {
        val cur = _state.value
        // A walk in any other phase is left running.
        if (cur == null || cur.phase == WalkPhase.Done || cur.phase == WalkPhase.Failed || cur.phase == WalkPhase.Ready) {
            val raw = if (mode == "run") {
                "Run"
            } else {
                "Walk"
            }
            // Quest id 0 and goal and reward 0 mark a free session.
            val state = WalkState(0L, raw, mode, 0, 0, true, 0)
            _state.value = state
        }
        updatedFlag.value = true
    }

    /** Formats milliseconds as h:mm:ss, or m:ss below one hour. */
    @JvmStatic fun formatDuration(millis: Long): String {
        val totalSec = millis / 1000
        // E.g. 3,725,000 ms is 3725 s, giving "1:02:05"; 125,000 ms gives "2:05".
        return if (totalSec >= 3600L) {
            String.format(Locale.US, "%d:%02d:%02d", totalSec / 3600, totalSec / 60 % 60, totalSec % 60)
        } else {
            String.format(Locale.US, "%d:%02d", totalSec / 60, totalSec % 60)
        }
    }

    fun formatClock(millis: Long): String {
        return SimpleDateFormat("HH:mm", Locale.US).format(Date(millis))
    }

    fun formatKm(meters: Double): String {
        return String.format(Locale.US, "%.2f", meters / 1000.0)
    }

    /** Formats a pace in seconds as m'ss", or a dash when outside 1..3600. */
    fun formatPace(paceSec: Int): String {
        return if (paceSec > 0 && paceSec <= 3600) {
            // E.g. 330 gives 5'30".
            String.format(Locale.US, "%d'%02d\"", paceSec / 60, paceSec % 60)
        } else {
            "\u2013"
        }
    }

    private fun transformState(transform: (WalkState) -> WalkState) {
        val state = _state.value
        if (state != null) {
            _state.value = transform(state)
        }
    }

    /**
     * Sums haversine distances between accurate points (accuracy <= 50 m), skipping
     * moves below the jitter threshold and jumps faster than the speed cap over 30 m.
     */
    fun routeDistanceMeters(route: List<WalkFix>, assist: Boolean): Double {
        val accurate = route.filter { acc -> acc.accuracy <= 50f }
        // Fewer than two accurate points give 0.0.
        if (accurate.size < 2) return 0.0
        var prev = accurate[0]
        var total = 0.0
        for (index in 1 until accurate.size) {
            val cur = accurate[index]
            val midLat = prev.latitude
            val midLon = prev.longitude
            val latDiff = Math.toRadians(cur.latitude - midLat)
            val lonDiff = Math.toRadians(cur.longitude - midLon)
            val sinLatHalf = Math.sin(latDiff / 2)
            val sinLonHalf = Math.sin(lonDiff / 2)
            val den = sinLatHalf * sinLatHalf
            val num = sinLonHalf * sinLonHalf
            val dist = 2 * 6_371_000.0 * Math.asin(
                Math.min(
                    1.0,
                    Math.sqrt(den + (Math.cos(Math.toRadians(midLat)) * Math.cos(Math.toRadians(cur.latitude)) * num)),
                ),
            )
            val dt = (cur.timestamp - prev.timestamp) / 1000.0
            when {
                // The jitter threshold is the larger of 4 m and half the accuracy, e.g. 10 m at 20
                // m accuracy; prev stays put, so small moves add up against the last kept point.
                dist < Math.max(4.0, (cur.accuracy * 0.5).toDouble()) -> {}
                // Points with the same or an earlier timestamp are skipped without moving prev.
                dt <= 0.0 -> {}
                else -> {
                    // A jump is dropped only when it is both over 30 m and faster than the cap
                    // (3.6 m/s, or 7.5 with assist); e.g. 40 m in 5 s is 8 m/s and is dropped.
                    if (!(dist / dt > (if (assist) 7.5 else 3.6)) || !(dist > 30.0)) {
                        total += dist
                    }
                    // prev also advances past a dropped jump, so the next segment is measured from
                    // it.
                    prev = cur
                }
            }
        }
        return total
    }

    fun applyRouteResponse(response: JSONObject) {
        val rawRoute = response.optJSONArray("points")
        val arr = if (rawRoute == null) {
            emptyList<WalkFix>()
        } else {
            val route = ArrayList<WalkFix>()
            for (index in 0 until rawRoute.length()) {
                val point = rawRoute.optJSONArray(index) ?: continue
                // Each entry is [timestamp, lat, lon]; accuracy is set to 10, so these points pass
                // the 50 m filter.
                route.add(WalkFix(point.optLong(0), point.optDouble(1), point.optDouble(2), 10f, false))
            }
            route
        }
        transformState { cur ->
            cur.copy(
                route = arr,
                mode = response.optString("mode", cur.mode),
                // The server holds the quest's minutes; a quest handed over without them (a widget's) counted 30.
                minutes = response.optInt("minutes", cur.minutes),
                startedAt = response.optLong("startedAt", cur.startedAt ?: 0).takeIf { it > 0 } ?: cur.startedAt,
                // A session the server has ended is no longer walked; an open one is.
                phase = if (response.has("endedAt")) cur.phase else WalkPhase.Walking,
                sessionId = response.optLong("id", cur.sessionId),
                distanceM = routeDistanceMeters(arr, cur.isRunMode),
            )
        }
    }

    @JvmStatic fun buildRequest(context: Context, path: String): Request.Builder {
        val tok = AuthStore.getDeviceToken(context)
        // Throws IllegalStateException when no device token is stored.
        val token = checkNotNull(tok) { "Not signed in" }
        val req = Request.Builder()
        req.url("https://api.walk-server.example" + path)
        req.addHeader("Authorization", "Bearer $token")
        return req
    }

    @JvmStatic fun postJson(context: Context, path: String, body: JSONObject): JSONObject {
        val builder = buildRequest(context, path)
        builder.method("POST", (body.toString()).toRequestBody(jsonMediaType))
        httpClient
            .newCall(builder.build())
            .execute()
            .use { response ->
                val responseBody = response.body?.string()
                // A missing or non-JSON body becomes an empty object, so the error lookup below
                // still works.
                val json = runCatching { JSONObject(responseBody ?: "") }.getOrElse {
                    JSONObject()
                }
                if (!response.isSuccessful) {
                    // The server's "error" text is used when present; otherwise the message holds
                    // the HTTP code.
                    val message = json.optString("error").ifBlank { "Walk request failed (${response.code})" }
                    throw IllegalStateException(message)
                }
                return json
            }
    }

    /** The compiled accessor form the Java pieces call: applies [response] to the current walk. */
    @JvmStatic fun applyRouteResponse(manager: WalkQuestManager, response: JSONObject) = manager.applyRouteResponse(response)

    /** Replaces the current walk with [transform] of it; nothing happens without a walk. */
    fun setState(transform: (WalkState) -> WalkState) = transformState(transform)

    /** Like [setState], but retried until no other writer changed the walk in between. */
    fun updateState(transform: (WalkState) -> WalkState) {
        while (true) {
            val cur = _state.value ?: return
            if (_state.compareAndSet(cur, transform(cur))) return
        }
    }

    /** Kilometres with two decimals, e.g. 1234.0 m gives "1.23". */
    @JvmStatic fun formatKilometers(meters: Double): String = formatKm(meters)

    fun km(meters: Double): String = formatKm(meters)

    /** Time walked as h:mm:ss or m:ss. */
    fun formatElapsed(millis: Long): String = formatDuration(millis)

    /** Wall-clock time as HH:mm. */
    fun clock(millis: Long): String = formatClock(millis)

    suspend fun PageState(context: Context) = withContext(Dispatchers.IO) {
        WalkStartFetcher(context, null).invoke(this, null)
    }
}
