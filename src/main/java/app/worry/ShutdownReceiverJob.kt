package app.worry

import android.content.BroadcastReceiver
import android.content.Context

internal suspend fun shutdownReceiver(context: Context, pendingResult: BroadcastReceiver.PendingResult) {
    // A failed reminder must not stop the next alarm or the broadcast finish.
    try {
        WorryScheduler.showReminder(context)
    } catch (_: Exception) {
    } finally {
        WorryScheduler.scheduleAlarm(context)
        pendingResult.finish()
    }
}

/**
 * The launched block of [shutdownReceiver] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class ShutdownReceiverJob(
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        shutdownReceiver(context, pendingResult)
    }
}
