package app.worry

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules worry time and the Kugiri lantern rest on: the running session's freshness window and
 * the parse of the server's session (KugiriStore), the state's defaults and null fields, the next
 * alarm's rollover and the reminder's fallback when the state cannot be loaded (WorryScheduler).
 */
@RunWith(RobolectricTestRunner::class)
class WorryRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val lagos = ZoneId.of("Africa/Lagos")

    @Before
    fun signedOut() {
        // No device token: every request the stores build fails before it is sent.
        context.getSharedPreferences("nexus_auth", Context.MODE_PRIVATE).edit().clear().commit()
        context.getSharedPreferences("worry_time", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @After
    fun forget() {
        KugiriStore.activeSession = null
    }

    private fun session(endsAt: Long, sealedAt: Long? = null) =
        Kugiri(7L, "the rent", 10, "call the landlord", endsAt - 600_000L, endsAt, sealedAt)

    @Test
    fun aSessionStaysFreshForFifteenMinutesPastItsEndAndASealedOneNever() {
        val now = System.currentTimeMillis()
        val lingering = session(now - 14 * 60_000L)
        KugiriStore.activeSession = lingering
        assertSame(lingering, KugiriStore.getFreshSession())

        KugiriStore.activeSession = session(now - 16 * 60_000L)
        assertNull(KugiriStore.getFreshSession())

        // Sealed while its time still runs: no longer the running session.
        KugiriStore.activeSession = session(now + 5 * 60_000L, sealedAt = now)
        assertNull(KugiriStore.getFreshSession())
    }

    @Test
    fun theServersSessionReadsNullMissingAndBadTimesAsNone() {
        val parsed = KugiriStore.parseSession(
            JSONObject()
                .put("id", 3)
                .put("what", "the exam")
                .put("griefMin", 12)
                .put("endsAt", "not a time")
                .put("sealedAt", JSONObject.NULL),
        )
        assertEquals(0L, parsed.startedAt)
        assertEquals(0L, parsed.endsAt)
        assertNull(parsed.sealedAt)
        assertEquals(12, parsed.griefMin)
        // Such a session counts as long past, so it is never the running one.
        KugiriStore.activeSession = parsed
        assertNull(KugiriStore.getFreshSession())

        val sealed = KugiriStore.parseSession(JSONObject().put("sealedAt", "2026-03-01T10:15:00Z"))
        assertEquals(Instant.parse("2026-03-01T10:15:00Z").toEpochMilli(), sealed.sealedAt)
    }

    @Test
    fun aStateWithoutSettingsTakesTheDefaultsAndNullTextsStayNull() {
        val state = WorryScheduler.parseState(
            JSONObject()
                .put("settings", JSONObject().put("at", ""))
                .put(
                    "parked",
                    JSONArray().put(
                        JSONObject().put("id", 4).put("topic", "the rent").put("action", JSONObject.NULL)
                            .put("askWho", "Ada").put("carried", 2),
                    ),
                )
                .put("session", JSONObject().put("id", 9).put("startedAt", JSONObject.NULL).put("endsAt", "2026-03-01T18:20:00Z")),
        )
        assertEquals("18:00", state.at)
        assertEquals(20, state.minutes)
        assertTrue(state.enabled)
        assertFalse(state.doneToday)
        assertTrue(state.settled.isEmpty())
        val item = state.parked.single()
        assertNull(item.action)
        assertEquals("Ada", item.askWho)
        assertEquals(2, item.carried)
        assertEquals(0L, state.session!!.startedAt)
        assertEquals(Instant.parse("2026-03-01T18:20:00Z").toEpochMilli(), state.session!!.endsAt)
    }

    private fun stateAt(at: String, enabled: Boolean = true, parked: Int = 0) =
        WorryState(at, 20, enabled, List(parked) { WorryItem(it.toLong(), "topic $it", "parked", null, null, 0) }, emptyList(), null, false)

    @Test
    fun aTimeAlreadyPassedTodayArmsTomorrowAndDisablingCancels() {
        val now = ZonedDateTime.now(lagos)
        val passed = now.minusHours(1).truncatedTo(ChronoUnit.MINUTES).toLocalTime()
        WorryScheduler.saveSettings(context, stateAt(passed.toString()))

        val trigger = alarms.nextScheduledAlarm!!.triggerAtMs
        val fires = Instant.ofEpochMilli(trigger).atZone(lagos)
        assertEquals(passed, fires.toLocalTime())
        // An hour ago today is 23 hours from now, tomorrow.
        val ahead = trigger - now.toInstant().toEpochMilli()
        assertTrue("fires in $ahead ms", ahead in (23 * 3_600_000L - 120_000L)..(23 * 3_600_000L))

        WorryScheduler.saveSettings(context, stateAt(passed.toString(), enabled = false))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun aReminderThatCannotLoadTheStateFallsBackToTheCachedParkedCount() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val later = ZonedDateTime.now(lagos).plusHours(3).truncatedTo(ChronoUnit.MINUTES).toLocalTime().toString()

        // Nothing parked when the settings were last saved: the failed load shows nothing.
        WorryScheduler.saveSettings(context, stateAt(later))
        runBlocking { WorryScheduler.showReminder(context) }
        assertNull(notifications.getNotification(9461))

        WorryScheduler.saveSettings(context, stateAt(later, parked = 3))
        runBlocking { WorryScheduler.showReminder(context) }
        val reminder = notifications.getNotification(9461)!!
        assertEquals("Worry time \u00B7 20 min", reminder.extras.getCharSequence("android.title").toString())
        assertEquals("3 parked", reminder.extras.getCharSequence("android.text").toString())
    }
}
