package app.quest.alarm

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dashboard.ScheduleEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The alarms' times (AlarmScheduler, QuestDeadlineScheduler): an event's reminder rings ten
 * minutes before it starts, on its own day for a one-off event and today for a recurring one, and
 * none for a finished, cancelled, too-near or timeless event; each load replaces the whole set, so
 * an event gone from the schedule leaves no alarm. The quest deadline rings at 22:00, tomorrow once
 * today's has fired, and arming again replaces the armed one.
 */
@RunWith(RobolectricTestRunner::class)
class QuestAlarmRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val minute = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)

    private fun event(id: String, start: String, recurrence: String = "none", status: String = "scheduled") =
        ScheduleEvent(id, "Event $id", start, start, "", "Hall", "event", recurrence, status)

    private fun eventAlarms(): Map<String?, Long> = alarms.scheduledAlarms
        .associate { shadowOf(it.operation).savedIntent.getStringExtra("event_id") to it.triggerAtTime }
        .filterKeys { it != null }

    @Test
    fun anEventRingsTenMinutesBeforeItAndEachLoadReplacesTheSet() {
        val now = System.currentTimeMillis()
        val inTwoHours = minute.format(Date(now + 7_200_000L))
        val recurringAt = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis - 600_000L
        AlarmScheduler.rescheduleAll(context, listOf(
            event("dentist", inTwoHours),
            event("done", inTwoHours, status = "completed"),
            event("off", inTwoHours, status = "cancelled"),
            event("soon", minute.format(Date(now + 300_000L))),
            event("timeless", "2030-01-01"),
            // A weekly event started years ago rings on today's date at its time.
            event("weekly", "2020-01-01T23:59", recurrence = "weekly"),
        ))
        val expected = mutableMapOf<String?, Long>("dentist" to minute.parse(inTwoHours)!!.time - 600_000L)
        if (recurringAt > now) expected["weekly"] = recurringAt
        assertEquals(expected, eventAlarms())

        // The next load no longer has the dentist: its alarm goes.
        AlarmScheduler.rescheduleAll(context, listOf(event("weekly", "2020-01-01T23:59", recurrence = "weekly")))
        assertEquals(expected - "dentist", eventAlarms())
    }

    private fun deadlineAlarms() = alarms.scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.action == "global.tar.greatsage.QUEST_DEADLINE" }
        .map { it.triggerAtTime }

    @Test
    fun theDeadlineRingsAtTenAndTomorrowOnceTodaysHasFired() {
        val tonight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 22); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val tomorrow = (tonight.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis
        QuestDeadlineScheduler.armNextAlarm(context, true)
        assertEquals(listOf(tomorrow), deadlineAlarms())
        // Not yet fired: the next 22:00 still ahead, replacing the armed alarm.
        QuestDeadlineScheduler.armNextAlarm(context, false)
        val next = if (tonight.timeInMillis > System.currentTimeMillis()) tonight.timeInMillis else tomorrow
        assertEquals(listOf(next), deadlineAlarms())
    }
}
