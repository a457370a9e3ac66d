package global.tar.greatsage.ui.screens.kugiri

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.worry.WorryScheduler
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * Worry time's alarm: loading the Kugiri state arms it (WorryScheduler.saveSettings), and when it goes off
 * WorryReceiver posts the reminder with the parked topics and arms the next one.
 */
@RunWith(RobolectricTestRunner::class)
class WorryReceiverBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Worry time well away from now, so no session is open when the reminder looks.
        val at = LocalTime.now().plusHours(6).withSecond(0).withNano(0).toString()
        Store.put("/v1/kugiri", "settings", JsonObject(mapOf("at" to JsonPrimitive(at), "minutes" to JsonPrimitive(15))))
    }

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theAlarmPostsTheParkedTopicsAndArmsTheNextOne() {
        runBlocking {
            WorryScheduler.parkTopic(context, "the rent", 0, false).getOrThrow()
            WorryScheduler.loadState(context).getOrThrow()
        }
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals("global.tar.greatsage.WORRY_TIME", shadowOf(alarm.operation).savedIntent.action)
        // The alarm goes off: the alarm manager sends its broadcast.
        alarm.operation!!.send()

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 30_000
        while (notifications.getNotification(9461) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val reminder = notifications.getNotification(9461)!!
        assertEquals("Worry time \u00B7 15 min", reminder.extras.getCharSequence("android.title").toString())
        assertEquals("Parked: the rent", reminder.extras.getCharSequence("android.text").toString())
        // The receiver's job ends by arming tomorrow's alarm again.
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
    }
}
