package global.tar.greatsage.service

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * With the microphone allowed, the wake-word service's listener loads its Silero VAD from the app's assets and
 * runs every 32 ms frame of a silent microphone through it: the frames count up in the stats the service
 * publishes, the VAD hears no speech and nothing wakes.
 */
@RunWith(RobolectricTestRunner::class)
class WakeWordListenTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theListenerRunsASilentMicrophoneThroughItsModelsWithoutWaking() {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val silence = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                audioData.fill(0, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        }
        ShadowAudioRecord.setSourceProvider { silence }
        WakeWordService.listeningState.value = null
        val controller = Robolectric.buildService(WakeWordService::class.java).create()
        try {
            assertTrue("the listener starts", controller.get().wakeEngine!!.isRunning)
            awaitIdle { (WakeWordService.listeningState.value?.framesProcessed ?: 0) >= 32 }
            val stats = WakeWordService.listeningState.value!!
            assertTrue("frames through the VAD: ${stats.framesProcessed}", stats.framesProcessed >= 32)
            assertTrue("speech in silence: ${stats.maxProbSinceLast}", stats.maxProbSinceLast < 0.5f)
            assertEquals(0L, stats.triggersFired)
        } finally {
            controller.destroy()
            ShadowAudioRecord.clearSource()
        }
    }
}
