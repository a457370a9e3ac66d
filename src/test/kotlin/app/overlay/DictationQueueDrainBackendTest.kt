package app.overlay

import global.tar.greatsage.service.SageAccessibilityService
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer
import java.io.File

/** A clip saved offline goes to /dictate when the service brings the dictation bubble up. */
@RunWith(RobolectricTestRunner::class)
class DictationQueueDrainBackendTest {
    @Test
    fun theBubbleComingUpSendsTheQueuedClip() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        service.getSharedPreferences("sage_dictate", 0).edit().putBoolean("enabled", true).commit()
        val dir = DictationQueue.queueDir(service)
        val ts = System.currentTimeMillis() - 60_000L
        File(dir, "$ts.wav").writeBytes(ByteArray(32044))
        File(dir, "$ts.app").writeText("Queued Notes")

        // The service's connect (onServiceConnected) records the service and, with dictation on, shows the bubble.
        SageAccessibilityService.instance = service
        try {
            service.serviceLazy.value.showBubble()
            // The drain runs on the IO dispatcher.
            val deadline = System.currentTimeMillis() + 10_000L
            while (DictationQueue.pendingItems(service).isNotEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertTrue(DictationQueue.pendingItems(service).isEmpty())
            assertTrue(Store.list("/dictate").any { it["app"]?.jsonPrimitive?.content == "Queued Notes" })
        } finally {
            // The service's destroy takes the bubble's window down.
            service.serviceLazy.value.destroy()
            SageAccessibilityService.instance = null
        }
    }
}
