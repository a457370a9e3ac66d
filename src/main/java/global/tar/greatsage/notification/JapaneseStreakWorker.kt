/*
 * Background job that reads the user's Japanese study progress from the server and, unless today's
 * session is done, posts a reminder worded by streak length and test status. It checks auth first,
 * then fetches the progress endpoint with the device token as a bearer credential. It reads the
 * JSON fields with defaults and picks a title and body. Network and parse failures retry, while
 * having no token ends the run as success.
 */
package global.tar.greatsage.notification

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.AuthStore
import app.quest.alarm.NotificationHelper
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class JapaneseStreakWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Timeouts bound how long the blocking call holds the worker, and a timeout throws into the
     * catch, which retries.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    override suspend fun doWork(): Result {
        return try {
            val ctx = applicationContext

            // A stale token with no device token at all ends the run as success, so WorkManager
            // schedules no retry.
            if (!AuthStore.isTokenFresh(ctx)) {
                if (!AuthStore.hasDeviceToken(ctx)) {
                    return Result.success()
                }
                // The outcome is not checked; the stored token is read below either way.
                AuthStore.verifyWithServer(ctx)
            }

            val deviceToken = AuthStore.getDeviceToken(ctx)
                ?: return Result.success()

            val request = Request.Builder()
                .url("https://api.service.example/japanese/progress")
                .header("Authorization", "Bearer $deviceToken")
                .get()
                .build()

            val response = httpClient.newCall(request).execute()
            // The body is read before the status check, and a null body also retries.
            val body = response.body?.string() ?: return Result.retry()

            if (!response.isSuccessful) return Result.retry()

            val json = JSONObject(body)
            val sessionDoneToday = json.optBoolean("sessionDoneToday", false)
            val streak = json.optInt("streak", 0)
            val testDue = json.optBoolean("testDue", false)

            val scheme = json.optJSONObject("scheme")
            val schemeN = scheme?.optInt("n", 0) ?: 0
            val schemeLesson = scheme?.optString("lesson", "") ?: ""
            // For example, a scheme of {"n":3,"lesson":"Kana"} gives "Session 3 — Kana". An n that
            // is missing or 0 gives null, and the plain titles are used.
            val nextSessionLabel = if (schemeN > 0) "Session $schemeN — $schemeLesson" else null

            if (sessionDoneToday) return Result.success()

            // Branches are tested in order. testDue with streak 0 falls through to the generic
            // message, and a streak of 7 or more with a test due gets the test wording.
            val (title, bodyText) = when {
                testDue && streak > 0 -> {
                    "Weekly test waiting" to "Your streak is at $streak days — finish today's session and the weekly test to lock it in."
                }
                streak >= 7 -> {
                    "Don't break the chain" to "$streak day streak. A quick session keeps it alive — you've earned it."
                }
                streak > 0 -> {
                    "Streak check-in" to "$streak day streak. Five minutes is all it takes to keep it going."
                }
                else -> {
                    "Time for Japanese" to "Tap to start a quick study session."
                }
            }

            // A next-session label replaces the chosen title, but the chosen body is kept with the
            // lesson appended.
            val displayTitle = if (nextSessionLabel != null) "日本語 · $nextSessionLabel" else title
            val displayBody = if (nextSessionLabel != null) "$bodyText Next up: $schemeLesson." else bodyText

            NotificationHelper.showJapaneseReminder(ctx, displayTitle, displayBody)
            Result.success()
        } catch (e: Exception) {
            Log.e("JapaneseStreakWorker", "Failed to fetch streak status", e)
            Result.retry()
        }
    }
}
