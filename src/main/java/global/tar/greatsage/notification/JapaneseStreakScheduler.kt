package global.tar.greatsage.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Daily Japanese streak reminder: fires at 21:00 local time.
 *  WorkManager-based, so it survives reboots. */
object JapaneseStreakScheduler {

    /**
     * This is the unique-work key. Renaming it enqueues a second reminder, and the work under the
     * old name keeps running.
     */
    private const val WORK_NAME = "japanese_streak_reminder"
    private const val FIRE_HOUR = 21 // 9pm local

    /** Schedule (idempotently — KEEP policy, won't restart if already queued). */
    fun scheduleDaily(context: Context) {
        // The delay is recomputed on every call, but KEEP discards it if the work is already
        // queued. At 20:30 it comes to 1,800,000 ms.
        val initialDelayMs = millisUntilNextFire()
        val request = PeriodicWorkRequestBuilder<JapaneseStreakWorker>(
            1L, TimeUnit.DAYS
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(initialDelayMs, TimeUnit.MILLISECONDS)
            .build()

        // Under KEEP, a changed FIRE_HOUR or constraint only takes effect for newly enqueued work.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,  // Don't restart an already-scheduled one
            request,
        )
    }

    private fun millisUntilNextFire(): Long {
        val now = Calendar.getInstance()
        val nextFire = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, FIRE_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Using <= means a call at exactly 21:00:00.000 waits a full day, so the delay is never
        // zero.
        if (nextFire.timeInMillis <= now.timeInMillis) {
            // Already past tonight's fire-time — push to tomorrow
            nextFire.add(Calendar.DAY_OF_YEAR, 1)
        }
        return nextFire.timeInMillis - now.timeInMillis
    }
}
