/*
 * Evening reminder job that fetches quest counts and, if any quests remain, warns that they expire
 * soon. It stresses the streak when nothing shields it. A null fetch result or zero quests ends
 * quietly as success, and exceptions are logged and retried.
 */
package global.tar.greatsage.notification

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.quest.alarm.NotificationHelper
import app.quest.alarm.SystemStateApi

class QuestEveningWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val info = SystemStateApi.fetchQuestCounts(applicationContext) ?: return Result.success()
            val q = info.questCount
            if (q == 0) return Result.success()
            // The streak wording needs shielded to be 0 and streakDays to be positive. For
            // example, q=1 and streakDays=5 gives "1 quest expire in 2 hours and your 5-day
            // streak…".
            val (title, body) = if (info.shielded == 0 && info.streakDays > 0) {
                "Streak at risk" to "$q quest${if (q == 1) "" else "s"} expire in 2 hours and your ${info.streakDays}-day streak is on the line."
            } else {
                "Quests expiring soon" to "$q quest${if (q == 1) "" else "s"} expire in 2 hours. Finish them or take the penalty."
            }
            // It passes the same id, 9301, that the morning worker uses.
            NotificationHelper.showQuest(applicationContext, title, body, 9301)
            Result.success()
        } catch (e: Exception) {
            Log.e("QuestEveningWorker", "failed", e)
            Result.retry()
        }
    }
}
