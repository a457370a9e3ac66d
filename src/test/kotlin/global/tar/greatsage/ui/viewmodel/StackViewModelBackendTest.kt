package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** A Stack practice round through StackViewModel and the gateway stand-in: a wrong answer comes back in a revision round. */
@RunWith(RobolectricTestRunner::class)
class StackViewModelBackendTest {
    @Test
    fun aWrongAnswerIsRevisedAndTheSessionSummed() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.put("/stack/techs", "kt", item("categoryId" to "lang", "name" to "kotlin", "displayName" to "Kotlin"))
        Store.put("/stack/exercises", "x1", item("techId" to "kt", "exerciseNum" to 1, "type" to "fill", "prompt" to "Immutable binding?", "answer" to "val"))
        Store.put("/stack/exercises", "x2", item("techId" to "kt", "exerciseNum" to 2, "type" to "fill", "prompt" to "Function keyword?", "answer" to "fun"))

        val repo = SageRepository()
        val vm = StackViewModel(repo)
        vm.startPractice("kt")
        // The view model waits a second after starting the connection before it sends: the looper's clock moves on.
        awaitIdle(stepMs = 100) { vm.uiState.value.screen is StackScreen.Practice }
        val practice = vm.uiState.value.screen as StackScreen.Practice
        assertEquals(listOf("x1", "x2"), practice.exercises.map { it.id })

        fun answer(text: String, correct: Boolean) {
            val ex = vm.uiState.value.let { s -> (if (s.isRevisionRound) s.revisionQueue else practice.exercises)[s.currentExerciseIndex] }
            vm.submitAnswer(practice.sessionId, ex.id, text)
            awaitIdle(stepMs = 100) { vm.uiState.value.isFeedbackVisible }
            assertEquals(correct, vm.uiState.value.feedback?.correct)
        }
        answer("var", false)
        vm.nextExercise()
        answer(" fun ", true)
        assertTrue(vm.finishRound(practice.sessionId))
        assertEquals(listOf("x1"), vm.uiState.value.revisionQueue.map { it.id })
        answer("val", true)
        assertFalse(vm.finishRound(practice.sessionId))

        vm.completeSession(practice.sessionId)
        awaitIdle(stepMs = 100) { vm.uiState.value.screen is StackScreen.SessionComplete }
        val summary = (vm.uiState.value.screen as StackScreen.SessionComplete).summary
        assertEquals(20, summary.xpEarned)
        assertEquals(66, summary.accuracy)
        assertFalse(summary.perfect)
        assertEquals(20, vm.uiState.value.totalXpThisSession)

        // The category's list counts the tech's right answers and their XP.
        vm.openCategory(StackCategoryData("lang", "languages", "Languages", "", "#000000", "", 1))
        awaitIdle(stepMs = 100) { vm.uiState.value.techs.isNotEmpty() }
        val kt = vm.uiState.value.techs.single { it.id == "kt" }
        assertEquals(Triple(2, 20, true), Triple(kt.exercisesCompleted, kt.totalXp, kt.generated))
        repo.disconnect()
    }
}
