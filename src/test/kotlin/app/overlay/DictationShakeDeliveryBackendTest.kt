package app.overlay

import android.Manifest
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.service.SageAccessibilityService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import stubs.server.Store
import stubs.server.StubServer

/**
 * A shake starts and ends a dictation; with no field to type into the text goes to the clipboard, and the
 * stand-in's record of it says so in its delivery line (not the transcript).
 */
@RunWith(RobolectricTestRunner::class)
class DictationShakeDeliveryBackendTest {
    @Test
    fun aShakenDictationIsFiledAsCopied() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        shadowOf(service.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val heard = AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                if (heard.get() > 8000) return 0 // then silence on the line, so the bubble's level settles
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (i % 2 == 0) 3000 else -3000
                heard.addAndGet(sizeInShorts)
                return sizeInShorts
            }
        })
        val overlay = service.serviceLazy.value
        val before = Store.list("/dictate").size
        try {
            overlay.onShakeTriggered()
            awaitIdle { heard.get() > 8000 } // past the 6000-byte floor
            overlay.onShakeTriggered()
            awaitIdle { Store.list("/dictate").drop(before).any { it["delivery"] != null } }
            val item = Store.list("/dictate").drop(before).single()
            assertEquals("copied", item["delivery"]!!.jsonPrimitive.content)
        } finally {
            overlay.destroy()
            ShadowAudioRecord.clearSource()
        }
    }
}
