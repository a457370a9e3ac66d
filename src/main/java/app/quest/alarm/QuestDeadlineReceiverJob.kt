package app.quest.alarm

import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work of a fired QUEST_DEADLINE broadcast, launched by QuestDeadlineReceiver: runs the
 * deadline check, then finishes the receiver's held broadcast. The receiver passes no
 * continuation (null); the launch supplies its own.
 */
class QuestDeadlineReceiverJob(
    private val context: Context,
    private val pending: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            QuestDeadlineScheduler.scheduleDeadlines(context)
        } finally {
            pending.finish()
        }
    }
}
