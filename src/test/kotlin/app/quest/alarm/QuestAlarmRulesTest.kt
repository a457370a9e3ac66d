package app.quest.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dashboard.ScheduleEvent
import global.tar.greatsage.data.SystemQuest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The alarms' times (AlarmScheduler, QuestDeadlineScheduler): an event's reminder rings ten
 * minutes before it starts, on its own day for a one-off event and today for a recurring one, and
 * none for a finished, cancelled, too-near or timeless event; each load replaces the whole set, so
 * an event gone from the schedule leaves no alarm. The quest deadline rings at 22:00, tomorrow once
 * today's has fired (even when it found nothing to show), and arming again replaces the armed one. A quest's clock alarm follows the
 * day's schedule (QuestAlarms): its meal slot before its kind before its verify method, each
 * keyword tried on every event before the next keyword, matched as written; the settings line says
 * whether today is armed, how many are left and the next one.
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
        // Signed out when it fires: nothing to count down, but tomorrow's alarm is armed all the same.
        runBlocking { QuestDeadlineScheduler.scheduleDeadlines(context) }
        assertNull(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(9350))
        assertEquals(listOf(tomorrow), deadlineAlarms())
    }

    private fun q(verify: String, kind: String? = null, meal: String? = null) =
        SystemQuest(1L, "vitality", "Quest", "", 1, verify, "pending", 10, false, mealSlot = meal, kind = kind)

    @Test
    fun aQuestTakesTheSlotOfTheEventItsNatureNames() {
        val day = listOf("Study hall" to Slot(9, 0), "course work" to Slot(10, 0), "learn kanji" to Slot(11, 0),
            "lunch" to Slot(12, 30), "gym" to Slot(18, 0), "japanese" to Slot(20, 0), "Breakfast" to Slot(7, 0))
        // The meal slot wins over the kind and the verify method.
        assertEquals(Slot(12, 30), QuestAlarms.findPreferredTime(q("REP", "learn", "Lunch"), day))
        // "learn" is tried on every event before "course": the later event wins.
        assertEquals(Slot(11, 0), QuestAlarms.findPreferredTime(q("REP", "learn"), day))
        assertEquals(Slot(18, 0), QuestAlarms.findPreferredTime(q("hold"), day))
        // Matched as written: "Breakfast" is not "breakfast".
        assertEquals(null, QuestAlarms.findPreferredTime(q("MEAL_PHOTO", meal = "breakfast"), day))
        assertEquals(null, QuestAlarms.findPreferredTime(q("photo"), day))
    }

    @Test
    fun theSettingsLineCountsTheAlarmsLeftToday() {
        val prefs = context.getSharedPreferences("sage_quest_alarms", Context.MODE_PRIVATE)
        assertEquals("NOT SET", QuestAlarms.describeAlarms(context))
        val now = System.currentTimeMillis()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        prefs.edit().putString("armed_day", today)
            .putString("armed", """[{"id":1,"at":${now - 60_000}},{"id":2,"at":${now + 7_200_000}},{"id":3,"at":${now + 3_600_000}},{"id":4}]""").commit()
        val next = Calendar.getInstance().apply { timeInMillis = now + 3_600_000 }
        assertEquals(String.format("2 SET · NEXT %02d:%02d", next[Calendar.HOUR_OF_DAY], next[Calendar.MINUTE]), QuestAlarms.describeAlarms(context))
        prefs.edit().putString("armed", "not json").commit()
        assertEquals("SET · NONE LEFT TODAY", QuestAlarms.describeAlarms(context))
        // Armed on another day: not set today.
        prefs.edit().putString("armed_day", "2020-01-01").commit()
        assertEquals("NOT SET", QuestAlarms.describeAlarms(context))
    }
}
