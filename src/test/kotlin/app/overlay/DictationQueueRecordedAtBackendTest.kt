package app.overlay

import androidx.compose.runtime.mutableStateOf
import app.ui.screens3.DictDay
import app.ui.screens3.DictItem
import global.tar.greatsage.service.SageAccessibilityService
import java.io.File
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * A clip saved offline two days ago and sent now (DictationQueue hands on the time it was recorded) is in
 * that day's dictation history (DictationHistoryLoader), at the time it was recorded.
 */
@RunWith(RobolectricTestRunner::class)
class DictationQueueRecordedAtBackendTest {
    @Test
    fun aQueuedClipIsFiledAtTheTimeItWasRecorded() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        service.getSharedPreferences("sage_dictate", 0).edit().putBoolean("enabled", true).commit()
        val ts = System.currentTimeMillis() - 2 * 86_400_000L
        File(DictationQueue.queueDir(service), "$ts.wav").writeBytes(ByteArray(32044))
        File(DictationQueue.queueDir(service), "$ts.app").writeText("Recorded Notes")

        SageAccessibilityService.instance = service
        try {
            service.serviceLazy.value.showBubble()
            val deadline = System.currentTimeMillis() + 10_000L
            while (DictationQueue.pendingItems(service).isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertTrue(DictationQueue.pendingItems(service).isEmpty())
        } finally {
            service.serviceLazy.value.destroy()
            SageAccessibilityService.instance = null
        }

        val day = Instant.ofEpochMilli(ts).atZone(ZoneId.systemDefault()).toLocalDate()
        val history = runBlocking {
            app.ui.screens3.DictationHistoryLoader(service, mutableStateOf(day), null).invokeSuspend(Unit) as DictDay?
        }
        val clip = history!!.getItems().map { it as DictItem }.single { it.app == "Recorded Notes" }
        assertEquals(Instant.ofEpochMilli(ts).toString(), clip.at)
    }
}
