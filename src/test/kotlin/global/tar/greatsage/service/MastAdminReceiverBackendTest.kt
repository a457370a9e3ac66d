package global.tar.greatsage.service

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Turning Mast's device admin off is noticed: the time is kept and the guard's beat tells the backend. */
@RunWith(RobolectricTestRunner::class)
class MastAdminReceiverBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @Test
    fun adminDisabledIsRecordedAndBeatenToTheGuard() = runBlocking {
        context.sendBroadcast(Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED)
            .setClassName(context, MastAdminReceiver::class.java.name))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(context.getSharedPreferences("mast_guard", 0).getLong("adminDisabledAt", 0L) > 0L)
        var beat: JSONObject? = null
        for (i in 0 until 200) {
            beat = MastStore.guardPoll(context)?.optJSONObject("beat")
            if (beat != null) break
            Thread.sleep(100)
        }
        assertEquals(false, beat!!.getBoolean("admin"))
        assertEquals(false, beat.getBoolean("ready"))
    }
}
