package app.ui.kaiwa

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.dashboard.KaiwaLine
import app.dashboard.KaiwaVerdict
import app.dashboard.SystemViewModel
import app.ui.screens3.ProofSubmitJob
import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The kaiwa line's grading rules (ProofSubmitJob over /japanese/kaiwa/check): a reply with no verdict ("ok"
 * missing) does not count as a try; a line is reported failed once however often it misses; the third miss banks
 * zero for the line and the scene moves to the next one.
 */
@RunWith(RobolectricTestRunner::class)
class KaiwaGradingRulesBackendTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val backend = ScriptedBackend()
    private val vm = SystemViewModel().apply { authToken = "h.p.s"; baseUrl = backend.url }

    @After
    fun stop() = backend.stop()

    @Test
    fun aReplyWithoutVerdictIsNoTryAndTheThirdMissBanksZeroAndMovesOn() {
        val line = KaiwaLine("you", "こんにちは", "こんにちは", "konnichiwa", "Hello", "")
        val index = mutableStateOf(0)
        val stage = mutableStateOf("judging")
        val verdict = mutableStateOf<KaiwaVerdict?>(null)
        val attempts = mutableStateOf(1)
        val results = mutableStateMapOf<Int, Int>()
        val failed = mutableStateListOf<Int>()
        val retry = mutableStateOf(false)
        fun grade() = runBlocking {
            stage.value = "judging"
            ProofSubmitJob(line, vm, ByteArray(64), results, context, failed, this, verdict, stage, index, attempts, stage,
                @Suppress("UNCHECKED_CAST") (verdict as MutableState<String?>), retry, null).invoke(this)
        }
        backend.answer("/japanese/quiz-result", 200 to "{}")

        backend.answer("/japanese/kaiwa/check", 200 to """{"transcript":"こん","feedback":"close"}""")
        grade()
        assertEquals("Upload failed. That try does not count.", verdict.value!!.feedback)
        assertEquals(Triple("ready", 1, false), Triple(stage.value, attempts.value, retry.value))
        assertTrue(failed.isEmpty())

        backend.answer("/japanese/kaiwa/check", 200 to """{"ok":false,"transcript":"こん","feedback":"Say all of it","wrong":["にちは"]}""")
        grade()
        grade()
        assertEquals(Triple("ready", 3, true), Triple(stage.value, attempts.value, retry.value))
        assertEquals(listOf(0), failed.toList())
        assertTrue(results.isEmpty())

        // The third miss: zero is banked for the line and the next line's turn begins.
        grade()
        assertEquals(mapOf(0 to 0), results.toMap())
        assertEquals(Pair(1, "sage"), Pair(index.value, stage.value))
        ScriptedBackend.settle()
        assertEquals(1, backend.hitsOf("/japanese/quiz-result", "POST").size)
        assertEquals(4, backend.hitsOf("/japanese/kaiwa/check", "POST").size)
    }
}
