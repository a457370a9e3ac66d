package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** A Dojo lesson through DojoViewModel: an answer with quotes reaches the judge intact, and the session leads on. */
@RunWith(RobolectricTestRunner::class)
class DojoViewModelBackendTest {
    @Test
    fun aQuotedAnswerIsJudgedAndTheNextLessonNamed() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.put("/dojo/chapters", "pc1", item("languageId" to "pyv", "chapterNum" to 1))
        Store.put("/dojo/lessons", "pl1", item("languageId" to "pyv", "chapterId" to "pc1", "lessonNum" to 1, "title" to "Printing", "concept" to "print"))
        Store.put("/dojo/lessons", "pl2", item("languageId" to "pyv", "chapterId" to "pc1", "lessonNum" to 2, "title" to "Variables", "concept" to "names"))
        Store.put("/dojo/exercises", "pe1", item("lessonId" to "pl1", "exerciseNum" to 1, "prompt" to "Print hi", "answer" to "print(\"hi\")"))

        val repo = SageRepository()
        val vm = DojoViewModel(repo)
        vm.startLesson("pl1", "pyv")
        awaitIdle(stepMs = 100) { vm.uiState.value.screen is DojoScreen.Exercise }
        val lesson = vm.uiState.value.screen as DojoScreen.Exercise
        assertEquals("Printing", lesson.lessonTitle)

        vm.submitAnswer(lesson.sessionId, "pe1", "print(\"hi\")")
        awaitIdle(stepMs = 100) { vm.uiState.value.feedback != null }
        assertEquals(true, vm.uiState.value.feedback?.correct)

        vm.completeSession(lesson.sessionId)
        awaitIdle(stepMs = 100) { vm.uiState.value.screen is DojoScreen.SessionComplete }
        val summary = (vm.uiState.value.screen as DojoScreen.SessionComplete).summary
        assertEquals(100, summary.accuracy)
        assertEquals("Variables", summary.nextLessonTitle)

        // The lesson map marks the finished lesson and makes the next one current.
        vm.openLanguage("pyv", "python", "Python", "#3776AB")
        awaitIdle(stepMs = 100) { vm.uiState.value.chapters.isNotEmpty() }
        assertEquals(listOf(Triple("Printing", true, false), Triple("Variables", false, true)),
            vm.uiState.value.chapters.single().lessons.map { Triple(it.title, it.completed, it.isCurrent) })
        repo.disconnect()
    }
}
