package app.overlay

import android.os.Looper
import global.tar.greatsage.service.SageAccessibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
        // With no field to type into, the text goes to the clipboard: the delivery line is how it went out.
        var pasted: Pair<PasteOutcome, String>? = null
        CoroutineScope(Dispatchers.Main).launch { pasted = SageDictateOverlay.pasteText(overlay, ok.text) }
        shadowOf(Looper.getMainLooper()).idle()
        postDeliveredTranscriptRoutine(overlay, ok, pasted!!.second)
        val item = Store.get("/dictate", ok.id.toString())!!
        assertEquals(ok.text, item["prompt"]!!.jsonPrimitive.content)
        assertEquals("copied", item["delivery"]!!.jsonPrimitive.content)
        assertEquals("Notes", item["app"]!!.jsonPrimitive.content)
    }
}
