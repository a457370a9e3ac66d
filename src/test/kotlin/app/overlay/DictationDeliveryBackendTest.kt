package app.overlay

import global.tar.greatsage.service.SageAccessibilityService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/** The dictation bubble's backend steps (upload, spoken prompt, delivery line) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DictationDeliveryBackendTest {
    @Test
    fun anUploadedClipKeepsItsSpokenPromptAndHowItWasDelivered() = runBlocking {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val overlay = Robolectric.setupService(SageAccessibilityService::class.java).serviceLazy.value
        val ok = overlay.transcribe(ByteArray(32044), "Notes", null) as OkResult
        assertTrue(ok.id > 0 && ok.text.isNotBlank())

        postSpokenPromptRoutine(overlay)
        postDeliveredTranscriptRoutine(overlay, ok, "typed")
        val item = Store.get("/dictate", ok.id.toString())!!
        assertEquals(ok.text, item["prompt"]!!.jsonPrimitive.content)
        assertEquals("typed", item["delivery"]!!.jsonPrimitive.content)
        assertEquals("Notes", item["app"]!!.jsonPrimitive.content)
    }
}
