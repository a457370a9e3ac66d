package app.quest.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The deadline notification's Dismiss action (QUEST_DEADLINE_DISMISS, the broadcast QuestDeadlineScheduler puts on it)
 * reaches QuestDeadlineReceiver through the manifest and takes the countdown (9350) down. The countdown carries the
 * application's icon, the app's notification mark (the manifest declared none: 0, and a device's NotificationManager
 * throws on a notification without a small icon).
 */
@RunWith(RobolectricTestRunner::class)
class QuestDeadlineDismissBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = context.getSystemService(NotificationManager::class.java)

    @Test
    fun dismissTakesTheCountdownDown() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        context.sendBroadcast(Intent("global.tar.greatsage.QUEST_DEADLINE")
            .setClassName(context, "global.tar.greatsage.notification.QuestDeadlineReceiver"))
        // The job arms the next alarm when it is over.
        val alarms = context.getSystemService(AlarmManager::class.java)
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(alarms).peekNextScheduledAlarm() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val shown = shadowOf(notifications).getNotification(9350)
        assertNotNull(shown)
        assertEquals(global.tar.greatsage.R.drawable.ic_stat_great_sage, shown.smallIcon?.resId)
        val dismiss = shown.actions.single()
        assertEquals("Dismiss", dismiss.title.toString())

        dismiss.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(notifications).getNotification(9350))
    }
}
