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
