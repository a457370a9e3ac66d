package app.quest.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.dashboard.ScheduleEvent
import global.tar.greatsage.notification.AlarmReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Event reminders: one alarm per upcoming schedule event, ten minutes before it starts, delivered
 * to AlarmReceiver with the event's id, title and location. Each load of the schedule replaces the
 * whole set.
 */
object AlarmScheduler {
    private const val PREFS = "sage_event_alarms"
    private const val KEY_IDS = "ids"
    private const val LEAD_MS = 10 * 60 * 1000L

    @JvmStatic
    fun rescheduleAll(context: Context, events: List<ScheduleEvent>) {
        val alarms = context.getSystemService(AlarmManager::class.java) ?: return
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The alarms of the previous load go first, so a moved or deleted event leaves none behind.
        for (id in prefs.getStringSet(KEY_IDS, emptySet()).orEmpty()) {
            alarms.cancel(pending(context, id, null, null))
        }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val now = System.currentTimeMillis()
        val armed = mutableSetOf<String>()
        for (event in events) {
            if (event.status == "completed" || event.status == "cancelled") continue
            val start = startMillis(event, today) ?: continue
            val at = start - LEAD_MS
            if (at <= now) continue
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending(context, event.id, event.title, event.location))
            armed.add(event.id)
        }
        prefs.edit().putStringSet(KEY_IDS, armed).apply()
    }

    /** Start of the event in the device time zone: its own day for a one-off event, today for a recurring one. */
    private fun startMillis(event: ScheduleEvent, today: String): Long? {
        val start = event.startDate
        val day = if (event.recurrence == "none") start.substringBefore('T') else today
        val time = start.substringAfter('T', "")
        val hour = time.take(2).toIntOrNull() ?: return null
        val minute = time.drop(3).take(2).toIntOrNull() ?: return null
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day) }.getOrNull() ?: return null
        return Calendar.getInstance().apply {
            this.time = date
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.timeInMillis
    }

    private fun pending(context: Context, id: String, title: String?, location: String?): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("event_id", id)
            .putExtra("event_title", title)
            .putExtra("event_location", location)
        // Extras do not take part in matching, so the same id finds the same alarm to cancel.
        return PendingIntent.getBroadcast(
            context, id.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }
}
