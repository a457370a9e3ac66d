package global.tar.greatsage.service

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The alarm's wake screen asks the backend (/kitsune/say) for the line the fox says. */
@RunWith(RobolectricTestRunner::class)
class KitsuneWakeActivityBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun wake(): KitsuneWakeActivity {
        // Created only: the scene's frame loop runs once the window shows, which the test does not need.
        val activity = Robolectric.buildActivity(KitsuneWakeActivity::class.java).create().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.statusText.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun theWakeScreenShowsTheLineForTheAlarmAndNoneWhenSignedOut() {
        // Signed out: nothing is asked and the screen keeps its dots.
        val before = Store.list("/kitsune/said").size
        assertEquals(null, wake().statusText.value)
        assertEquals(before, Store.list("/kitsune/said").size)

        AuthStore.saveTokenIfValid(context, "h.p.s")
        val line = wake().statusText.value!!
        val asked = Store.list("/kitsune/said").last()
        assertEquals("alarm", asked["moment"].toString().trim('"'))
        // The stand-in answers with the local time the request carried.
        assertEquals(asked["local"].toString().trim('"'), line)
        assertTrue(line.matches(Regex("\\w{3} \\d{1,2} \\w{3} \\d{2}:\\d{2}")))
    }
}
