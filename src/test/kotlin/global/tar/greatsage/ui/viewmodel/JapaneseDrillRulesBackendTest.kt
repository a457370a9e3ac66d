package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The Japanese drill's grading, combo and XP rules (JapaneseViewModel), and its failures: an unreachable context check, a refused session, a failed refresh. */
@RunWith(RobolectricTestRunner::class)
class JapaneseDrillRulesBackendTest {
    private val offline = "http://127.0.0.1:1"

    private fun card(id: String, type: String, japanese: String, reading: String, romaji: String, english: String) =
        DrillCard(id, type, japanese, reading, romaji, english, "noun", null, null, false, 1, true)

    private fun active(vm: JapaneseViewModel) = vm.drillState.value as DrillUiState.Active

    @Test
    fun aProductionAnswerCountsByItsRomajiAndABlankFieldNeverMatches() {
        val vm = JapaneseViewModel()
        vm.setBaseUrl(offline)
        vm._drillState.value = DrillUiState.Active(
            cards = listOf(
                card("v1", "production", "食べる", "たべる", "taberu", "to eat"),
                card("v2", "writing", "水", "", "", "water"),
            ),
            currentIndex = 0, results = emptyList(), xpThisSession = 0, combo = 4,
            userInput = "", feedback = null, sessionStartMs = System.currentTimeMillis(),
        )
        vm.updateInput(" TA BE RU ")
        vm.submitAnswer()
        assertEquals(DrillFeedback(true, "食べる (たべる)", "romaji: taberu"), active(vm).feedback)
        assertEquals(2, active(vm).xpThisSession)
        assertEquals(5, active(vm).combo)
        // A card is scored once.
        vm.submitAnswer()
        assertEquals(2, active(vm).xpThisSession)

        vm.nextCard()
        // A card without an answer is not passed.
        vm.nextCard()
        assertEquals(1, active(vm).currentIndex)
        // "ー" normalises to nothing, and the empty reading and romaji are not targets.
        vm.updateInput("ー")
        vm.submitAnswer()
        assertEquals(DrillFeedback(false, "水", "water"), active(vm).feedback)
        assertEquals(0, active(vm).combo)
        assertEquals(2, active(vm).xpThisSession)

        vm.nextCard()
        val summary = (vm.drillState.value as DrillUiState.Complete).summary
        assertEquals(2, summary.totalCards)
        assertEquals(1, summary.correctCount)
        assertEquals(50, summary.accuracy)
        assertEquals(2, summary.xpEarned)
    }

    @Test
    fun aContextAnswerTheServerCannotCheckFailsWithoutXp() {
        val vm = JapaneseViewModel()
        vm.setBaseUrl(offline)
        vm._drillState.value = DrillUiState.Active(
            cards = listOf(card("v3", "context", "駅", "えき", "eki", "station")),
            currentIndex = 0, results = emptyList(), xpThisSession = 3, combo = 2,
            userInput = "駅はどこですか", feedback = null, sessionStartMs = System.currentTimeMillis(),
        )
        vm.submitAnswer()
        awaitIdle { active(vm).feedback != null }
        assertFalse(active(vm).isEvaluating)
        val feedback = active(vm).feedback!!
        assertFalse(feedback.correct)
        assertEquals("駅", feedback.correctAnswer)
        assertTrue(feedback.hint, feedback.hint.startsWith("Evaluation failed: "))
        assertEquals(3, active(vm).xpThisSession)
    }

    @Test
    fun aSessionTheServerRefusesShowsTheErrorAndNotAFinishedDrill() {
        val backend = ScriptedBackend()
        backend.answer("/japanese/session", 500 to """{"error":"down"}""")
        try {
            val vm = JapaneseViewModel()
            vm.setBaseUrl(backend.url)
            vm.startSession("u1")
            awaitIdle { vm.drillState.value !is DrillUiState.Loading }
            assertEquals(DrillUiState.Error("HTTP 500"), vm.drillState.value)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aFailedRefreshShowsTheErrorAndKeepsTheLastUnits() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = JapaneseViewModel()
        vm.setAuthToken("a.b.c")
        vm.refresh()
        awaitIdle { vm.uiState.value.units.isNotEmpty() && !vm.uiState.value.isLoading }
        val loaded = vm.uiState.value
        assertNotNull(loaded.progress)

        vm.setBaseUrl(offline)
        vm.refresh()
        awaitIdle { vm.uiState.value.error != null }
        assertFalse(vm.uiState.value.isLoading)
        assertEquals(loaded.units, vm.uiState.value.units)
        assertEquals(loaded.progress, vm.uiState.value.progress)
    }
}
