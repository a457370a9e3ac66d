package global.tar.greatsage.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The actions on the app's notifications (water nudge, desk approval) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationActionsBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = context.getSystemService(NotificationManager::class.java)

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    private fun show(id: Int) = notifications.notify(id, Notification.Builder(context, "nudges").setContentTitle("x").build())

    @Test
    fun theWaterActionDismissesTheNudgeAndLogsTheIntake() {
        val before = Store.list("/health/water").size
        show(41)
        context.sendBroadcast(Intent("global.tar.greatsage.NUDGE_WATER").setClassName(context, NudgeActionReceiver::class.java.name)
            .putExtra("id", 41).putExtra("ml", 300))
        awaitIdle { Store.list("/health/water").size > before }
        assertEquals(300, Store.list("/health/water").last()["amountMl"].toString().toInt())
        assertNull(shadowOf(notifications).getNotification(41))
    }

    @Test
    fun anApprovalIsAnsweredAndItsNotificationCleared() {
        show(7600 + 1234 % 200)
        context.sendBroadcast(Intent("global.tar.greatsage.DESK_APPROVE").setClassName(context, DeskApprovalReceiver::class.java.name)
            .putExtra("desk_approval_id", 1234L))
        awaitIdle { shadowOf(notifications).getNotification(7634) == null }
        assertNull(shadowOf(notifications).getNotification(7634))
        assertEquals("true", Store.list("/desk/approval/1234").single()["yes"].toString())
    }
}
