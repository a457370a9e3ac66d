package global.tar.greatsage.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * The branches of the notifications' actions (NudgeActionReceiver, DeskApprovalReceiver): a water
 * action without an amount logs 250 ml, any other nudge action leaves the nudge alone; an approval
 * answered with anything but DESK_APPROVE is a no, and a broadcast without an approval id sends
 * nothing and keeps the notification.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActionRulesBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = context.getSystemService(NotificationManager::class.java)

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun forget() {
        notifications.cancelAll()
        AuthStore.writeToken(context, null)
        Store.reset()
    }

    private fun show(id: Int) = notifications.notify(id, Notification.Builder(context, "nudges").setContentTitle("x").build())

    private fun send(action: String, receiver: Class<*>, extras: Intent.() -> Unit) {
        context.sendBroadcast(Intent(action).setClassName(context, receiver.name).apply(extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun waterWithoutAnAmountIsAGlassAndAnotherNudgeActionIsLeftAlone() {
        show(42)
        send("global.tar.greatsage.NUDGE_SNOOZE", NudgeActionReceiver::class.java) { putExtra("id", 42) }
        assertNotNull(shadowOf(notifications).getNotification(42))

        val before = Store.list("/health/water").size
        send("global.tar.greatsage.NUDGE_WATER", NudgeActionReceiver::class.java) { putExtra("id", 42) }
        assertNull(shadowOf(notifications).getNotification(42))
        awaitIdle { Store.list("/health/water").size > before }
        assertEquals(before + 1, Store.list("/health/water").size)
        assertEquals(250, Store.list("/health/water").last()["amountMl"].toString().toInt())
    }

    @Test
    fun anyOtherAnswerIsANoAndAnApprovalWithoutAnIdIsIgnored() {
        show(7605)
        send("global.tar.greatsage.DESK_APPROVE", DeskApprovalReceiver::class.java) {}
        assertNotNull(shadowOf(notifications).getNotification(7605))
        assertTrue(Store.list("/desk/approval/-1").isEmpty())

        send("global.tar.greatsage.DESK_DENY", DeskApprovalReceiver::class.java) { putExtra("desk_approval_id", 5L) }
        awaitIdle { shadowOf(notifications).getNotification(7605) == null }
        assertNull(shadowOf(notifications).getNotification(7605))
        assertEquals("false", Store.list("/desk/approval/5").single()["yes"].toString())
    }
}
