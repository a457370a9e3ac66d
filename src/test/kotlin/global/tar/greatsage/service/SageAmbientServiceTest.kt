package global.tar.greatsage.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The ambient memory (SageAmbientService, started as its companion starts it) records in the foreground in 30 s
 * chunks of 16 kHz audio into files/ambient, and each chunk's check (LambdaDispatcher kind 3 -> AmbientCheckJob) keeps
 * a chunk with sound and deletes a silent one. The microphone is Robolectric's AudioRecord: one loud chunk, one silent
 * chunk, then nothing more.
 */
@RunWith(RobolectricTestRunner::class)
class SageAmbientServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    @Test
    fun aChunkWithSoundIsKeptAndASilentOneDropped() {
        val chunk = 16_000 * 30
        val served = AtomicInteger()
        val dry = AtomicBoolean()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                val at = served.get()
                if (at >= 2 * chunk) { dry.set(true); return 0 }
                val n = minOf(sizeInShorts, 2 * chunk - at)
                for (i in 0 until n) audioData[offsetInShorts + i] = if (at + i < chunk) (if (i % 2 == 0) 8000 else -8000).toShort() else 0
                served.addAndGet(n)
                return n
            }
        })

        SageAmbientService.start(context)
        val started = shadowOf(context).nextStartedService
        assertEquals(SageAmbientService::class.java.name, started.component!!.className)
        val controller = Robolectric.buildService(SageAmbientService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        try {
            assertSame(service, SageAmbientService.instance)
            assertTrue(SageAmbientService.isRunning())
            assertEquals("Ambient memory is on",
                shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.text").toString())

            // Each chunk is handed on before the next read, so both are once the microphone runs dry; then their
            // checks end.
            val scope = service.scope.coroutineContext[Job]!!
            val end = System.currentTimeMillis() + 30_000
            while ((!dry.get() || scope.children.any { it.isActive }) && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue(dry.get())
            val kept = File(context.filesDir, "ambient").listFiles().orEmpty()
            assertEquals(1, kept.size)
            // The loud chunk: a 44-byte WAV header and 30 s of 16-bit samples.
            assertEquals(44L + 2L * chunk, kept.single().length())
            assertTrue(kept.single().name.startsWith("ambient_"))
        } finally {
            controller.destroy()
        }
        assertNull(SageAmbientService.instance)
    }

    /**
     * Switching the ambient memory off mid-chunk hands the partial chunk to its check before the service's scope
     * ends: a silent partial chunk is deleted, not left unchecked in files/ambient.
     */
    @Test
    fun thePartialChunkIsCheckedWhenTheServiceStops() {
        File(context.filesDir, "ambient").deleteRecursively()
        val served = AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Five seconds of silence at once, then 10 ms of it every 10 ms, so the chunk stays partial.
                if (served.get() >= 16_000 * 5) Thread.sleep(10)
                val n = if (served.get() >= 16_000 * 5) minOf(sizeInShorts, 160) else sizeInShorts
                for (i in 0 until n) audioData[offsetInShorts + i] = 0
                served.addAndGet(n)
                return n
            }
        })
        SageAmbientService.start(context)
        val controller = Robolectric.buildService(SageAmbientService::class.java, shadowOf(context).nextStartedService)
            .create().startCommand(0, 1)
        val scope = controller.get().scope.coroutineContext[Job]!!
        val end = System.currentTimeMillis() + 30_000
        while (served.get() < 16_000 * 5 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(served.get() >= 16_000 * 5)
        controller.destroy()

        // The capture thread has ended and the scope's last check has run.
        fun captureRunning() = Thread.getAllStackTraces().keys.any { it.name == "ambient-capture" && it.isAlive }
        while ((captureRunning() || !scope.isCompleted) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(scope.isCompleted)
        assertEquals(emptyList<String>(), File(context.filesDir, "ambient").listFiles().orEmpty().map { it.name })
    }
}
