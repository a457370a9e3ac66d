package app.overlay

import android.os.Looper
import global.tar.greatsage.service.SageAccessibilityService
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The guard's heartbeat goes out when the accessibility service attaches it. */
@RunWith(RobolectricTestRunner::class)
class MastGuardBeatBackendTest {
    @Test
    fun attachingTheGuardSendsItsBeat() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.delete("/mast/guard", "beat")
        // Another test's connect in this JVM may have beaten within the minute the guard waits.
        MastGuard::class.java.getDeclaredField("lastBeatAt").apply { isAccessible = true }.setLong(null, 0L)
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        // What the service's connect (onServiceConnected) starts the guard with.
        MastGuard.attach(service)

        val deadline = System.currentTimeMillis() + 10_000L
        while (Store.get("/mast/guard", "beat") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val beat = Store.get("/mast/guard", "beat")!!
        assertEquals("true", beat["accessibility"]!!.jsonPrimitive.content)
        MastGuard.stop(service)
    }
}
