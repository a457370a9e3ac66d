/*
 * Morning job that fetches quest counts and announces the day's quests, or the penalty quests
 * added for a missed one. A null fetch result or zero quests ends as success with no notification,
 * and exceptions are logged and retried.
 */
package global.tar.greatsage.notification

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.quest.alarm.NotificationHelper
import app.quest.alarm.SystemStateApi

class QuestMorningWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val info = SystemStateApi.fetchQuestCounts(applicationContext) ?: return Result.success()
            val q = info.questCount
            // This check comes first, so a positive penaltyCount with zero quests still posts
            // nothing.
            if (q == 0) return Result.success()
            // The plural follows penaltyCount, not q. For example, penaltyCount=2 gives "2 penalty
            // quests added today".
            val (title, body) = if (info.penaltyCount > 0) {
                "Penalty incurred" to "You missed a quest. ${info.penaltyCount} penalty quest${if (info.penaltyCount == 1) "" else "s"} added today — clear the debt before midnight."
            } else {
                "Your quests have arrived" to "$q quest${if (q == 1) "" else "s"} waiting. Complete them before midnight or take the penalty."
            }
            // It uses the same id, 9301, as the evening worker.
            NotificationHelper.showQuest(applicationContext, title, body, 9301)
            Result.success()
        } catch (e: Exception) {
            Log.e("QuestMorningWorker", "failed", e)
            Result.retry()
        }
    }
}
