package app.ui.kaiwa

import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.dashboard.KaiwaLine
import app.dashboard.KaiwaVerdict
import app.dashboard.SystemViewModel
import app.ui.screens3.ProofSubmitJob
import app.voice.VoiceRecorder
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The kaiwa panel's learner line graded through ProofSubmitJob, wired to the states as KaiwaPanel's
 * RecordAudioAction passes them: a silent take misses (the line is reported failed, a hint runs and the
 * second try opens), a spoken one lands on the second try and the line moves on.
 */
@RunWith(RobolectricTestRunner::class)
class KaiwaLineGradingBackendTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val vm = SystemViewModel().apply { authToken = "h.p.s" }

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    @After
    fun resetBackend() = Store.reset()

    /** 1.5 s as VoiceRecorder hands it over (16 kHz 16-bit mono WAV): a 220 Hz tone, or silence. */
    private fun take(spoken: Boolean): ByteArray {
        val n = 24000
        val pcm = ByteArray(n * 2)
        if (spoken) for (i in 0 until n) {
            val v = (8000 * sin(2 * PI * 220 * i / 16000)).toInt()
            pcm[2 * i] = v.toByte()
            pcm[2 * i + 1] = (v shr 8).toByte()
        }
        return VoiceRecorder(context).wrapWav(pcm)
    }

    @Test
    fun aSilentTakeMissesAndASpokenOneLandsAndMovesOn() {
        val line = KaiwaLine("you", "こんにちは", "こんにちは", "konnichiwa", "Hello", "")
        val index = mutableStateOf(0)
        val stage = mutableStateOf("judging")
        val verdict = mutableStateOf<KaiwaVerdict?>(null)
        val attempts = mutableStateOf(1)
        val results = mutableStateMapOf<Int, Int>()
        val failed = mutableStateListOf<Int>()
        val retry = mutableStateOf(false)
        fun grade(audio: ByteArray) = runBlocking {
            ProofSubmitJob(line, vm, audio, results, context, failed, this, verdict, stage, index, attempts, stage,
                @Suppress("UNCHECKED_CAST") (verdict as androidx.compose.runtime.MutableState<String?>), retry, null).invoke(this)
        }

        grade(take(false))
        assertEquals(false, verdict.value!!.ok)
        assertTrue(verdict.value!!.feedback.startsWith("Say all of こんにちは"))
        assertEquals(listOf(0), failed.toList())
        assertEquals(Triple("ready", 2, true), Triple(stage.value, attempts.value, retry.value))
        assertTrue(results.isEmpty())

        stage.value = "judging"
        grade(take(true))
        assertEquals(mapOf(0 to 2), results.toMap())
        assertEquals(Triple(1, "sage", null), Triple(index.value, stage.value, verdict.value))

        // The miss and the landing both reach the backend as kaiwa results of the line.
        val end = System.currentTimeMillis() + 30_000
        while (Store.list("/japanese/quiz-result").size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(setOf("false", "true"), Store.list("/japanese/quiz-result").map { it.str("correct") }.toSet())
        assertTrue(Store.list("/japanese/quiz-result").all { it.str("japanese") == "こんにちは" && it.str("drill_type") == "kaiwa" })
    }
}
