package app.quest.alarm

import android.content.Context
import app.auth.AuthStore
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Backend access for the quest reminders and alarms: the signed-in device token and
 * GET /system/state. Parsing is defensive (optString/optInt). Network and JSON errors are not
 * caught here: they reach the caller (the workers retry).
 */
object SystemStateApi {
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /** Today's quest counts, streak and shields for the status notifications. */
    data class QuestCounts(
        /** Pending quests. */
        val questCount: Int,
        /** Pending quests that are penalties (a subset of questCount). */
        val penaltyCount: Int,
        /** Streak shields held. */
        val shielded: Int,
        val streakDays: Int,
    )

    /** The /system/state object, or null when signed out or the request fails. */
    @JvmStatic
    suspend fun fetchSystemState(context: Context): JSONObject? = withContext(Dispatchers.IO) {
        if (!AuthStore.isTokenFresh(context) && !AuthStore.hasDeviceToken(context)) return@withContext null
        val token = AuthStore.getDeviceToken(context) ?: return@withContext null
        val request = Request.Builder()
            .url("https://api.service.example/system/state")
            .header("Authorization", "Bearer $token")
            .get()
            .build()
        client.newCall(request).execute().use { response ->
            // The body is read before the status check, so a non-2xx reply gives null even when it
            // has a body.
            val body = response.body?.string() ?: return@withContext null
            if (!response.isSuccessful) return@withContext null
            JSONObject(body)
        }
    }

    /**
     * Counts today's quests: pending ones (penalties among them) with the streak and shields.
     * A missing quests array gives zero counts with the streak. Null when signed out or the request
     * fails.
     */
    @JvmStatic
    suspend fun fetchQuestCounts(context: Context): QuestCounts? {
        val obj = fetchSystemState(context) ?: return null
        val streak = obj.optInt("streak", 0)
        val shielded = obj.optInt("shielded", 0)
        val quests = obj.optJSONArray("quests") ?: return QuestCounts(0, 0, shielded, streak)
        var pending = 0
        var penalties = 0
        for (i in 0 until quests.length()) {
            val q = quests.optJSONObject(i) ?: continue
            if (q.optString("status", "") == "pending") {
                pending++
                if (q.optBoolean("is_penalty", false)) penalties++
            }
        }
        return QuestCounts(pending, penalties, shielded, streak)
    }

    /**
     * Today's quests from /system/state, with the meal slot and workout kind from verify_params.
     * Empty when the state has no quests array; null when signed out or the request fails.
     */
    @JvmStatic
    suspend fun fetchQuests(context: Context): List<SystemQuest>? {
        val obj = fetchSystemState(context) ?: return null
        val quests = obj.optJSONArray("quests") ?: return emptyList()
        val out = mutableListOf<SystemQuest>()
        for (i in 0 until quests.length()) {
            val q = quests.optJSONObject(i) ?: continue
            val vp = q.optJSONObject("verify_params")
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
                ),
            )
        }
        return out
    }
}
