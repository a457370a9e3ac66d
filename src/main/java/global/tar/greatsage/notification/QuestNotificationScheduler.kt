/*
 * Registers three daily periodic WorkManager jobs, one per worker, each delayed to start at a set
 * local time and then repeating roughly every 24 hours while a network connection is available.
 * scheduleAll hands each worker class, unique name and time to schedule. schedule gets the first
 * delay from millisUntilHour and enqueues the job with KEEP, so repeat calls leave already-queued
 * jobs as they are.
 */
package global.tar.greatsage.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Schedules the three System Quest reminder workers: the morning and evening
 * prompts and the daily alarm-arming worker.
 */
object QuestNotificationScheduler {

    /**
     * Unique work names; renaming one enqueues a second job while the old one keeps running.
     */
    private const val MORNING_WORK = "system_quest_morning"
    private const val EVENING_WORK = "system_quest_evening"
    private const val ARM_WORK = "system_quest_alarm_arm"
    /**
     * Hours are 24-hour clock values: 8 means 08:00 and 22 means 22:00.
     */
    private const val MORNING_HOUR = 8
    private const val EVENING_HOUR = 22

    /** Idempotent (KEEP). */
    fun scheduleAll(context: Context) {
        schedule<QuestMorningWorker>(context, MORNING_WORK, MORNING_HOUR)
        schedule<QuestEveningWorker>(context, EVENING_WORK, EVENING_HOUR)
        // Alarm arming runs once a day at 00:20.
        schedule<QuestAlarmArmWorker>(context, ARM_WORK, 0, 20)
    }

    /**
     * Reified so the worker class W reaches PeriodicWorkRequestBuilder.
     */
    private inline fun <reified W : ListenableWorker> schedule(
        context: Context,
        name: String,
        hour: Int,
        minute: Int = 0,
    ) {
        val request = PeriodicWorkRequestBuilder<W>(1L, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInitialDelay(millisUntilHour(hour, minute), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            name,
            ExistingPeriodicWorkPolicy.KEEP,
            request,
        )
    }

    private fun millisUntilHour(hour: Int, minute: Int = 0): Long {
        val now = Calendar.getInstance()
        val next = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Example: at 23:00 with a 22:00 target, today's target has passed, so the delay runs to
        // 22:00 tomorrow, 23 hours away. An exact match also moves to tomorrow, so the delay is
        // never zero.
        if (next.timeInMillis <= now.timeInMillis) next.add(Calendar.DAY_OF_YEAR, 1)
        return next.timeInMillis - now.timeInMillis
    }
}
