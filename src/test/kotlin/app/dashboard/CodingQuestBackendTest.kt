package app.dashboard

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A coding quest's check and code run through SystemViewModel: the backend's refusal reaches the screen. */
@RunWith(RobolectricTestRunner::class)
class CodingQuestBackendTest {
    private val vm = SystemViewModel().apply { authToken = "h.p.s" }

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun <T> await(box: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (box() == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return box()!!
    }

    @Test
    fun aRefusedCheckFailsWithTheBackendsWords() {
        vm.reloadState(true)
        val quest = await { vm.uiState.value.quests.firstOrNull() }
        var result: Result<CodingCheckUi>? = null
        vm.buildCodingCheck(quest, "list comprehensions") { result = it }
        assertEquals("The stand-in server writes no coding checks.", await { result }.exceptionOrNull()?.message)
    }

    @Test
    fun aRefusedRunShowsItsErrorAsTheOutputsError() {
        val ex = CodingExerciseUi("e1", "write_function", "Print 2", "", "", emptyList<String>(), emptyList<String>(),
            emptyList<String>(), "", "", "2")
        var out: Pair<String?, String?>? = null
        vm.runCode("python", ex, "print(2)") { o, e -> out = o to e }
        assertEquals(null to "The stand-in server runs no code.", await { out })
    }
}
