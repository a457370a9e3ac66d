package app.overlay

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.service.SageAccessibilityService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * While the dictation bubble listens, the mic's level reaches the bubble's state (dragOffset, which the pill's ring
 * reads) through the collector for the overlay (EventCollector kind 7); stopping puts it back to 0.
 */
@RunWith(RobolectricTestRunner::class)
class DictateLevelTest {
    private val overlay = Robolectric.setupService(SageAccessibilityService::class.java).serviceLazy.value

    @After
    fun tearDown() {
        overlay.stopListening()
        ShadowAudioRecord.clearSource()
        overlay.destroy()
    }

    @Test
    fun aLoudMicRaisesTheBubblesLevel() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (i % 2 == 0) 8000 else -8000
                return sizeInShorts
            }
        })

        overlay.startListening()
        val end = System.currentTimeMillis() + 30_000
        while (overlay.dragOffset.floatValue == 0f && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(overlay.dragOffset.floatValue > 0.5f)
        overlay.stopListening()
        assertTrue(overlay.dragOffset.floatValue == 0f)
    }
}
