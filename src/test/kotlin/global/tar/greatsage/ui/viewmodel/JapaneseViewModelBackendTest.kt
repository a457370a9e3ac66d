package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A Japanese drill of the seeded unit u1 through JapaneseViewModel against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class JapaneseViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun aDrillScoresEachAnswerAndTheResultsReachTheProgress() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = JapaneseViewModel()
        vm.setAuthToken("a.b.c")
        vm.startSession("u1")
        awaitIdle { vm.drillState.value !is DrillUiState.Loading }
        val cards = (vm.drillState.value as DrillUiState.Active).cards
        assertEquals(3, cards.size)
        cards.forEachIndexed { i, card ->
            assertEquals("recognition", card.drillType)
            // The second answer is wrong; the others give one alternative of the gloss, spaced and capitalised.
            vm.updateInput(if (i == 1) "goodbye" else "  " + card.english.split(";", ",").first().uppercase() + " ")
            vm.submitAnswer()
            assertEquals(i != 1, (vm.drillState.value as DrillUiState.Active).feedback?.correct)
            vm.nextCard()
        }
        val summary = (vm.drillState.value as DrillUiState.Complete).summary
        assertEquals(3, summary.totalCards)
        assertEquals(2, summary.correctCount)
        assertEquals(66, summary.accuracy)
        assertEquals(2, summary.xpEarned)

        // The results are posted fire-and-forget, so the progress is reloaded until all three have arrived.
        val end = System.currentTimeMillis() + 30_000
        while ((vm.uiState.value.progress?.totalCards ?: 0) < 3 && System.currentTimeMillis() < end) {
            vm.refresh()
            awaitIdle { !vm.uiState.value.isLoading }
            Thread.sleep(50)
        }
        assertEquals(3, vm.uiState.value.progress?.totalCards)
        val all = seen.toList().filter { it.startsWith("/japanese/") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }
}
