package app.overlay

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import global.tar.greatsage.service.KitsuneWakeReceiver

/**
 * The Kitsune wake alarm: while the "wake" setting (the private "kitsune" preferences) is on, an
 * alarm goes off at the device's next alarm clock and reaches [KitsuneWakeReceiver], which wakes
 * the screen with the fox and, five seconds later, schedules again for the alarm after it. Used by
 * the settings switch, which saves "wake" and reschedules, and StartupTask's kind 3, which the
 * receiver runs.
 */
object WakeScheduler {

    /**
     * Sets the wake alarm for the next alarm clock set on the device, or cancels it when the
     * setting is off or no alarm clock is set. Exact when the app may set exact alarms, else
     * as close as the system allows while idle.
     */
    @JvmStatic
    fun scheduleWakeAlarm(context: Context) {
        val ctx = context.applicationContext
        val alarms = ctx.getSystemService(AlarmManager::class.java) ?: return
        val pending = PendingIntent.getBroadcast(
            ctx, 0, Intent(ctx, KitsuneWakeReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val enabled = ctx.getSharedPreferences("kitsune", 0).getBoolean("wake", false)
        val next = alarms.nextAlarmClock
        if (!enabled || next == null || next.triggerTime <= System.currentTimeMillis()) {
            alarms.cancel(pending)
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarms.canScheduleExactAlarms()) {
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.triggerTime, pending)
        } else {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.triggerTime, pending)
        }
    }
}
