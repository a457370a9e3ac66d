package app.ui.screens3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.settle
import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A code exercise of the coding check (QuestCodingCheck): Run sends the code to /system/code/run
 * (SystemViewModel.runCode), whose reply carries the run's "output" and "error" (as runCode of the other root reads
 * them); the output is shown in the terminal and, matching the expected output, solves the exercise. The stand-in
 * runs no code, so the replies are scripted.
 */
@RunWith(RobolectricTestRunner::class)
class CodingCheckRunBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aRunsOutputIsShownAndSolvesTheExercise() {
        backend.answer("/system/quest/coding-check", 200 to """{"language":"python","concept":"print","exercises":[
            {"id":"ex1","type":"write_function","prompt":"Print two plus two","correctAnswer":"4","expectedOutput":"4"}]}""")
        backend.answer("/system/code/run", 200 to """{"output":"4\n","error":null,"passed":true,"timedOut":false}""")
        val vm = SystemViewModel()
        vm.baseUrl = backend.url
        vm.authToken = "h.p.s"
        val quest = SystemQuest(5, "intellect", "Code session", "", 1, "CODE", "pending", 30, false, schemeN = 1)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { QuestCodingCheck(quest, vm, { _, _ -> }, {}) }
        compose.settle("the brief did not show") { shows("Build the check") }
        compose.onNodeWithText("Build the check").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the check did not come") { shows("Print two plus two") }

        compose.onNode(hasSetTextAction()).performTextInput("print(2 + 2)")
        compose.settle { shows("Run") }
        compose.onNodeWithText("Run").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the run's output was not shown") { shows("solved") }
        assertTrue(shows("4"))
        assertEquals(1, backend.hitsOf("/system/code/run", "POST").size)
    }
}
