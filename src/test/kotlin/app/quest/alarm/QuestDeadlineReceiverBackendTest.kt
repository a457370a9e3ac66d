package app.quest.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The evening deadline alarm (QUEST_DEADLINE to QuestDeadlineReceiver) against the stand-in's /system/state. */
@RunWith(RobolectricTestRunner::class)
class QuestDeadlineReceiverBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = context.getSystemService(NotificationManager::class.java)
    private val alarms = context.getSystemService(AlarmManager::class.java)

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    /** Sends the alarm's broadcast and waits until the job has armed the next alarm. */
    private fun fire() {
        val intent = Intent("global.tar.greatsage.QUEST_DEADLINE")
            .setClassName(context, "global.tar.greatsage.notification.QuestDeadlineReceiver")
        context.sendBroadcast(intent)
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(alarms).peekNextScheduledAlarm() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theAlarmCountsDownTheOpenQuestsUnlessTheDayIsDone() {
        fire()
        val shown = shadowOf(notifications).getNotification(9350)
        assertNotNull(shown)
        assertEquals("2 still open before midnight", shown.extras.getString("android.title"))
        assertEquals("Fifty push-ups, Read twenty pages", shown.extras.getCharSequence("android.text").toString())
        // Taking the armed alarm leaves none for the second run to be mistaken for.
        val next = Calendar.getInstance().apply { timeInMillis = shadowOf(alarms).nextScheduledAlarm!!.triggerAtTime }
        assertEquals(22, next.get(Calendar.HOUR_OF_DAY))
        assertTrue(next.timeInMillis > System.currentTimeMillis())

        notifications.cancelAll()
        QuestDeadlineScheduler.setDailyDone(context, true)
        fire()
        assertNull(shadowOf(notifications).getNotification(9350))
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm())
    }
}
