package global.tar.greatsage.notification

import android.content.Context
import android.util.Log
import global.tar.greatsage.auth.NexusAuth
import global.tar.greatsage.data.SystemQuest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Shared backend access for the quest reminder workers: NexusAuth access
 * token + GET /system/state. Parsing is defensive (optString/optInt).
 */
private val httpClient = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(15, TimeUnit.SECONDS)
    .build()

/**
 * Fetch today's quest counts and streak from /system/state for the status
 * notifications. Returns null if unauthenticated or the request fails.
 */
internal suspend fun fetchSnapshot(ctx: Context): QuestSnapshot? {
    // With no live login but a stored session, this refreshes first. The token read below decides
    // whether to go on.
    if (!NexusAuth.isLoggedIn(ctx)) {
        if (NexusAuth.hasStoredSession(ctx)) NexusAuth.refreshTokens(ctx) else return null
    }
    val accessToken = NexusAuth.getAccessToken(ctx) ?: return null
    val req = Request.Builder()
        .url("https://api.app.example/system/state")
        .header("Authorization", "Bearer $accessToken")
        .get().build()
    // This is a blocking call. Network and JSON errors are not caught here, so they throw to the
    // caller.
    val resp = httpClient.newCall(req).execute()
    val body = resp.body?.string() ?: return null
    // The body is read before the status check, so a non-2xx reply returns null even when it has a
    // body.
    if (!resp.isSuccessful) return null
    val obj = JSONObject(body)
    // A missing quests array still gives a snapshot carrying the streak, with all counts zero.
    val quests = obj.optJSONArray("quests")
        ?: return QuestSnapshot(0, 0, 0, obj.optInt("streak", 0))
    var pending = 0
    var penalties = 0
    var done = 0
    for (i in 0 until quests.length()) {
        val q = quests.optJSONObject(i) ?: continue
        val status = q.optString("status", "")
        val isPenalty = q.optBoolean("is_penalty", false)
        // Penalties are a subset of pending. Example: pending+penalty, pending, done, skipped
        // gives pending 2, penalties 1, done 1. Other statuses count nowhere.
        when (status) {
            "pending" -> {
                pending++
                if (isPenalty) penalties++
            }
            "completed", "done" -> done++
        }
    }
    return QuestSnapshot(pending, penalties, done, obj.optInt("streak", 0))
}

/**
 * Fetch today's quests from /system/state → SystemQuest models with the
 * alarm slots from verify_params (mealSlot, kind).
 * Returns null if unauthenticated or the request fails.
 */
internal suspend fun fetchQuestsForAlarms(ctx: Context): List<SystemQuest>? {
    if (!NexusAuth.isLoggedIn(ctx)) {
        if (NexusAuth.hasStoredSession(ctx)) NexusAuth.refreshTokens(ctx) else return null
    }
    val token = NexusAuth.getAccessToken(ctx) ?: return null
    val req = Request.Builder()
        .url("https://api.app.example/system/state")
        .header("Authorization", "Bearer $token")
        .get().build()
    val resp = httpClient.newCall(req).execute()
    val body = resp.body?.string() ?: return null
    if (!resp.isSuccessful) return null
    // A missing array yields an empty list, not null, so callers can tell "no quests" from a
    // failed fetch.
    val quests = JSONObject(body).optJSONArray("quests") ?: return emptyList()
    val out = mutableListOf<SystemQuest>()
    for (i in 0 until quests.length()) {
        val q = quests.optJSONObject(i) ?: continue
        val vp = q.optJSONObject("verify_params")
        // verify_method is tried first, then verifyMethod, then "manual". An absent or empty
        // mealSlot or kind becomes null.
        out.add(
            SystemQuest(
                id = q.optLong("id"),
                stat = q.optString("stat"),
                title = q.optString("title"),
                description = q.optString("description"),
                difficulty = q.optInt("difficulty", 1),
                verifyMethod = q.optString("verify_method", q.optString("verifyMethod", "manual")),
                status = q.optString("status", "pending"),
                rewardXp = q.optInt("reward_xp", 0),
                isPenalty = q.optBoolean("is_penalty", false),
                mealSlot = vp?.optString("mealSlot")?.takeIf { it.isNotEmpty() },
                kind = vp?.optString("kind")?.takeIf { it.isNotEmpty() },
            )
        )
    }
    return out
}

/** Fetch today's pending `/schedule` events as (lowercased title, Slot) pairs.
 *  Recurring events are kept whatever their date; one-off events only if they
 *  start today. Returns an empty list on any failure. */
fun fetchScheduleForAlarms(ctx: Context): List<Pair<String, QuestAlarmManager.Slot>> {
    // Any exception, including malformed JSON, is logged and turns into an empty list.
    return try {
        // No refresh happens here. It goes ahead if either a login or a stored session exists.
        if (!NexusAuth.isLoggedIn(ctx) && !NexusAuth.hasStoredSession(ctx))
            return emptyList()
        val token = NexusAuth.getAccessToken(ctx) ?: return emptyList()
        val req = Request.Builder()
            .url("https://api.app.example/schedule")
            .header("Authorization", "Bearer $token")
            .get().build()
        val resp = httpClient.newCall(req).execute()
        val body = resp.body?.string() ?: return emptyList()
        if (!resp.isSuccessful) return emptyList()
        val events = JSONObject(body).optJSONArray("events") ?: return emptyList()
        // Today is taken in the device time zone and matched as a string prefix of startDate.
        // Locale.US keeps the digits ASCII.
        val todayKey = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(Date())
        val out = mutableListOf<Pair<String, QuestAlarmManager.Slot>>()
        for (i in 0 until events.length()) {
            val e = events.optJSONObject(i) ?: continue
            if (e.optString("status") == "completed" || e.optString("status") == "cancelled")
                continue
            val start = e.optString("startDate")   // ISO: yyyy-MM-ddTHH:mm...
            // A missing recurrence counts as "none", so the event is kept only if it starts today.
            if (e.optString("recurrence", "none") == "none" && !start.startsWith(todayKey))
                continue
            // For a start of "…T07:45:00", time is "07:45:00", giving h = 7 and m = 45. With no
            // 'T', time is "" and the event is skipped.
            val time = start.substringAfter('T', "")
            val h = time.take(2).toIntOrNull() ?: continue
            val m = time.drop(3).take(2).toIntOrNull() ?: continue
            if (h !in 0..23 || m !in 0..59) continue
            // The wall-clock time in startDate is read as-is.
            out.add(e.optString("title").lowercase() to QuestAlarmManager.Slot(h, m))
        }
        out
    } catch (e: Exception) {
        Log.w("QuestAlarms", "schedule fetch failed: ${e.message}")
        emptyList()
    }
}

/** Plural suffix for a count: "" for 1, "s" otherwise. */
internal fun plural(n: Int) = if (n == 1) "" else "s"
