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

/** DojoViewModel's revision rule: a main round's wrong answers, the last one included, come back once in one revision round. */
@RunWith(RobolectricTestRunner::class)
class DojoRevisionRulesBackendTest {
    @Test
    fun wrongAnswersOfTheMainRoundAreRevisedOnceAndNotAgain() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.put("/dojo/chapters", "rc1", item("languageId" to "rv", "chapterNum" to 1))
        Store.put("/dojo/lessons", "rl1", item("languageId" to "rv", "chapterId" to "rc1", "lessonNum" to 1, "title" to "Loops", "concept" to "for"))
        Store.put("/dojo/exercises", "re1", item("lessonId" to "rl1", "exerciseNum" to 1, "prompt" to "Loop once", "answer" to "for x in a:"))
        Store.put("/dojo/exercises", "re2", item("lessonId" to "rl1", "exerciseNum" to 2, "prompt" to "Loop twice", "answer" to "for y in b:"))

        val repo = SageRepository()
        val vm = DojoViewModel(repo)
        vm.startLesson("rl1", "rv")
        awaitIdle(stepMs = 100) { vm.uiState.value.screen is DojoScreen.Exercise }
        val lesson = vm.uiState.value.screen as DojoScreen.Exercise
        val ids = lesson.exercises.map { it.id }
        assertEquals(2, ids.size)

        fun answerWrong(exerciseId: String) {
            vm.dismissFeedback()
            vm.submitAnswer(lesson.sessionId, exerciseId, "while True:")
            awaitIdle(stepMs = 100) { vm.uiState.value.feedback != null }
            assertEquals(false, vm.uiState.value.feedback?.correct)
            assertTrue(vm.uiState.value.totalXpThisSession >= 0)
        }

        answerWrong(ids[0])
        vm.nextExercise()
        assertEquals(1, vm.uiState.value.currentExerciseIndex)
        assertEquals(listOf(ids[0]), vm.uiState.value.revisionQueue.map { it.id })

        // The last exercise has no next one: the index stays and finishRound takes its miss.
        answerWrong(ids[1])
        vm.nextExercise()
        assertEquals(1, vm.uiState.value.currentExerciseIndex)
        assertTrue(vm.finishRound(lesson.sessionId))
        assertTrue(vm.uiState.value.isRevisionRound)
        assertEquals(0, vm.uiState.value.currentExerciseIndex)
        assertEquals(ids, vm.uiState.value.revisionQueue.map { it.id })

        // Misses in the revision round are not queued again, and no second revision round starts.
        answerWrong(ids[0])
        vm.nextExercise()
        assertEquals(ids, vm.uiState.value.revisionQueue.map { it.id })
        answerWrong(ids[1])
        assertFalse(vm.finishRound(lesson.sessionId))
        assertEquals(2, vm.totalExercises())
        repo.disconnect()
    }
}
