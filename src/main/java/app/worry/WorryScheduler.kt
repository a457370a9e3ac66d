/*
 * Keeps the worry-time feature in step between the backend, local SharedPreferences and a daily
 * alarm. loadState fetches the state and parses it into WorryState, then saveSettings stores the
 * time, the enabled flag and the parked count and re-arms the alarm. scheduleAlarm reads only
 * those preferences, and showReminder falls back to the stored count when loading fails. Every
 * mutating call posts JSON through postJson, which shares one OkHttp client and auth header with
 * loadState. The network wrappers run on Dispatchers.IO and return failures as a Result.
 */
package app.worry

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.auth.AuthStore
import global.tar.greatsage.ui.MainActivity
import global.tar.greatsage.ui.screens.kugiri.WorryReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import androidx.core.app.NotificationManagerCompat

/**
 * Shared by every request: connecting may take up to 15 s and each read up to 20 s before the call
 * throws, which the runCatching wrappers below turn into a failed Result.
 */
private val client: OkHttpClient =
    OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        // applies the 20 s timeout and builds the client
        builder.readTimeout(20L, TimeUnit.SECONDS).build()
    }
/**
 * The stored clock time is turned into an instant in this fixed zone, whatever the device's own
 * zone is.
 */
private val zone = ZoneId.of("Africa/Lagos")

object WorryScheduler {
    @JvmField val jsonMediaType: MediaType = "application/json".toMediaType()

    // Arms or cancels the single daily broadcast to WorryReceiver. The same request code, action
    // and component always yield the same PendingIntent, so rescheduling replaces the earlier
    // alarm instead of adding another.
    fun scheduleAlarm(context: Context) {
        val appCtx = context.applicationContext
        val prefs = appCtx.getSharedPreferences("worry_time", Context.MODE_PRIVATE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WorryReceiver::class.java).apply {
            action = "global.tar.greatsage.WORRY_TIME"
        }
        val pending = PendingIntent.getBroadcast(
            context,
            9461,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val at = prefs.getString("at", null)
        // enabled defaults to true, so a stored time without the flag still schedules.
        val enabled = prefs.getBoolean("enabled", true)
        if (at == null || !enabled) {
            alarmManager.cancel(pending)
            return
        }
        // An unparsable time returns here without cancelling, so any alarm armed earlier stays in
        // place.
        val time = try { LocalTime.parse(at) } catch (_: Throwable) { return }
        val now = ZonedDateTime.now(zone)
        var triggerAt = now.toLocalDate()
            .atTime(time)
            .atZone(zone)
        // Example: at 18:00 with now 19:10 gives today 18:00, which is not after now, so the alarm
        // moves to tomorrow 18:00; a time exactly equal to now also moves a day.
        if (!triggerAt.isAfter(now)) {
            triggerAt = triggerAt.plusDays(1L)
        }
        val triggerMillis = triggerAt.toInstant().toEpochMilli()
        // Without the exact-alarm permission the system may deliver the alarm later than
        // triggerMillis; both calls still fire while the device idles.
        if (alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerMillis,
                pending,
            )
        } else {
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerMillis,
                pending,
            )
        }
    }

    // Posts the reminder only when something is parked, no session is running and today isn't
    // done. If loadState fails, state is null, so the parked count saved by the last saveSettings
    // decides, and the text falls back to that count and 20 minutes.
    suspend fun showReminder(context: Context) {
        val state = loadState(context).getOrNull()
        // Example: network down with the stored count at 3 gives the text "3 parked"; when state
        // loads, its list size wins, even when it is 0.
        val parkedCount = state?.parked?.size ?: context.getSharedPreferences("worry_time", Context.MODE_PRIVATE).getInt("parked", 0)
        if (state?.doneToday == true || state?.session != null || parkedCount == 0) return
        // On Android 13 and later, posting needs POST_NOTIFICATIONS at runtime; without it the
        // reminder is skipped silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) return
        // A tap opens MainActivity with the navigate_to extra and clears any activities above an
        // existing instance.
        val main = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("navigate_to", "kugiri")
        }
        val tap = PendingIntent.getActivity(
            context,
            9461,
            main,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // At most four topics: parked items A, B and C give "Parked: A, B, C". This is null only
        // when state failed to load, since an empty list already returned above.
        val topics = state?.parked?.take(4)?.joinToString(", ") { it.topic }
        val builder = z1.e_2(context, "sage_reminder_channel")
        // small icon
        builder.F.icon = 2131231158
        builder.o = z1.e_2.e("Kugiri")
        // Defaults to 20 minutes without state, matching parseState's default.
        builder.e = z1.e_2.e("Worry time \u00B7 ${state?.minutes ?: 20} min")
        builder.f = z1.e_2.e(if (topics != null) "Parked: $topics" else "$parkedCount parked")
        builder.g = tap
        // auto-cancel on tap
        builder.l(16, true)
        // time out after one hour
        builder.C = 3600000L
        val notification = builder.c()
        // A later reminder posted under the same id replaces this one instead of stacking.
        NotificationManagerCompat.from(context)
            .notify(9461, notification)
    }

    // On success it saves settings and re-arms the alarm as a side effect. Any exception (no
    // token, an HTTP or ok:false error, malformed JSON) becomes the failed Result and skips the
    // save.
    @JvmName("loadState")
    suspend fun loadState(context: Context): Result<WorryState> = withContext(Dispatchers.IO) {
        runCatching {
            val state = parseState(executeRequest(buildRequest(context, "/v1/kugiri").build()))
            saveSettings(context, state)
            state
        }
    }

    // Reads leniently: missing settings give 18:00, 20 minutes and enabled, and a blank at also
    // falls back to 18:00. Without a session object, session is null, which showReminder treats as
    // no running session.
    @JvmStatic @JvmName("parseSettings")
    fun parseState(json: JSONObject): WorryState {
        val settings = json.optJSONObject("settings")
        val session = json.optJSONObject("session")
        val at = settings?.optString("at")?.takeIf { it.isNotBlank() } ?: "18:00"
        val minutes = settings?.optInt("minutes", 20) ?: 20
        val enabled = settings?.optBoolean("enabled", true) ?: true
        val parked = parseItems(json, "parked")
        val recent = parseItems(json, "settled")
        val sess = session?.let {
            // Missing or unparsable timestamps become 0 through parseEpochMillis rather than
            // failing the whole parse.
            WorrySession(
                it.optLong("id"),
                parseEpochMillis(it.optString("startedAt")),
                parseEpochMillis(it.optString("endsAt")),
                it.optInt("minutes"),
            )
        }
        // An absent doneToday reads as false.
        val doneToday = json.optBoolean("doneToday")
        return WorryState(at, minutes, enabled, parked, recent, sess, doneToday)
    }

    // Keeps locally only the values that scheduleAlarm and showReminder's fallback read. apply
    // writes to disk in the background but updates the in-memory preferences at once, so
    // scheduleAlarm right after sees the new values.
    fun saveSettings(context: Context, settings: WorryState) {
        val appCtx = context.applicationContext
        appCtx.getSharedPreferences("worry_time", Context.MODE_PRIVATE)
            .edit()
            .run {
                putString("at", settings.at)
                putBoolean("enabled", settings.enabled)
                putInt("parked", settings.parked.size)
                apply()
            }
        scheduleAlarm(context)
    }

    // The reply is discarded; success only means the server answered with ok true.
    @JvmName("fetchTopic")
    suspend fun fetchTopic(context: Context, topic: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching<Unit> {
                postJson(context, "/v1/manana", JSONObject().put("topic", topic))
            }
        }

    // ParkTopicEffect passes its timer minutes as elapsedMin, with fromLive true. Local
    // preferences and the alarm change only on the next loadState.
    @JvmName("parkTopic")
    suspend fun parkTopic(
        context: Context,
        topic: String,
        elapsedMin: Int,
        fromLive: Boolean,
    ): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching<Unit> {
                postJson(
                    context,
                    "/v1/kugiri/park",
                    JSONObject().apply {
                        put("topic", topic)
                        put("elapsedMin", elapsedMin)
                        put("fromLive", fromLive)
                    },
                )
            }
        }

    // All five strings are sent as given; empty ones are sent empty, not omitted.
    @JvmName("createItem")
    suspend fun createItem(
        context: Context,
        id: Long,
        answer: String,
        trust: String,
        scatter: String,
        revisit: String,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            postJson(
                context,
                "/v1/kugiri/item",
                JSONObject().apply {
                    put("id", id)
                    put("answer", answer)
                    put("trust", trust)
                    put("scatter", scatter)
                    put("revisit", revisit)
                },
            )
        }
    }

    // Sends an empty JSON body; the local preferences stay as they are until the next loadState.
    @JvmName("resetDay")
    suspend fun resetDay(context: Context): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            postJson(context, "/v1/kugiri/reset", JSONObject())
        }
    }

    @JvmName("removeItem")
    suspend fun removeItem(context: Context, id: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            postJson(context, "/v1/kugiri/delete", JSONObject().apply { put("id", id) })
        }
    }

    @JvmName("endSession")
    suspend fun endSession(context: Context, id: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            postJson(
                context,
                "/v1/kugiri/session",
                JSONObject().apply { put("id", id) },
            )
        }
    }

    // A missing array gives an empty list; a non-object entry makes getJSONObject throw and fails
    // the whole parse.
    private fun parseItems(root: JSONObject, field: String): List<WorryItem> {
        val arr = root.optJSONArray(field) ?: return emptyList()
        return (0 until arr.length()).map { i ->
            val item = arr.getJSONObject(i)
            // optString yields the text "null" for a JSON null, so both optional fields map that,
            // and blank text, to a Kotlin null.
            WorryItem(
                item.optLong("id"),
                item.optString("topic"),
                item.optString("status"),
                item.optString("action").takeIf { it.isNotBlank() && it != "null" },
                item.optString("askWho").takeIf { it.isNotBlank() && it != "null" },
                item.optInt("carried"),
            )
        }
    }

    // An ISO instant such as one ending in Z parses to epoch milliseconds; null, blank, "null" or
    // unparsable text gives 0.
    private fun parseEpochMillis(raw: String?): Long =
        raw
            ?.takeIf { it.isNotBlank() && it != "null" }
            ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
            ?: 0L

    // Throws IllegalStateException when no device token is stored, which callers' runCatching
    // turns into a failed Result. It returns the builder unbuilt so postJson can still set the
    // method; used as is, it sends a GET.
    @JvmStatic
    fun buildRequest(context: Context, path: String): Request.Builder {
        val token = AuthStore.getDeviceToken(context)
            ?: error("Not signed in")
        val request = Request.Builder()
        request.url("https://api.backend.example$path")
        request.header("Authorization", "Bearer $token")
        return request
    }

    @JvmStatic
    fun postJson(context: Context, path: String, body: JSONObject): JSONObject {
        val request = buildRequest(context, path)
        request.method("POST", body.toString().toRequestBody(jsonMediaType))
        return executeRequest(request.build())
    }

    // A blocking call, so it must run off the main thread, as the withContext wrappers do. A
    // missing or blank body becomes {}, which has no ok field and so counts as a failure. Example:
    // HTTP 200 with ok false and error "x" throws with message x, while HTTP 500 with no error
    // text throws the fixed fallback message.
    @JvmStatic
    fun executeRequest(request: okhttp3.Request): JSONObject =
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty().ifBlank { "{}" }
            // Text that is not JSON throws a JSONException here, before the status is checked.
            val root = JSONObject(text)
            if (!response.isSuccessful || !root.optBoolean("ok")) {
                error(root.optString("error").ifBlank { "Sage didn't answer" })
            }
            // Reached only when the status is successful and ok is true.
            root
        }
}
