package app.ui.screens3

import androidx.activity.ComponentActivity
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.ToolStep
import global.tar.greatsage.data.ToolTrace
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tool step of the chat's turn (ChatComponents.ToolCallRow, as the in-flight card draws it) opens its trace in
 * tool trace view on a tap (ToolTraceViewKt.toolTraceView -> bashTrace / readTrace, their panel, the bash header in
 * UiLambda and body in MusicIslandBodyContent, the read header and numbered, highlighted lines in ToolTraceContent /
 * ToolTraceContent2): the failed command with its exit code and output; the file's name, its line range and its
 * lines.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ToolTraceRowTest {
    @get:Rule val compose = createEmptyComposeRule()

    // The clock is driven by hand, with the main looper run between frames: in the shared JVM of the compose-modals
    // execution the compositions earlier tests leave keep asking for frames, so an auto-advanced clock never idles.
    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun step(id: Int, label: String, trace: ToolTrace) =
        ToolStep(id, trace.kind, label, null, "done", null, emptyList<Any>(), emptyList<Any>(), null, null, trace, null)

    @Test
    fun aTappedStepShowsItsTrace() {
        val bash = step(1, "List the sources", ToolTrace(kind = "bash", cmd = "ls src", out = "Main.kt", code = 2))
        val read = step(2, "Read the app", ToolTrace(kind = "read", path = "src/App.kt", start = 10, lines = listOf("fun main() {", "}")))
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column { ChatComponents.ToolCallRow(bash); ChatComponents.ToolCallRow(read) }
        }
        repeat(10) { frame() }
        compose.onNodeWithText("exit 2", useUnmergedTree = true).assertDoesNotExist()

        compose.onNodeWithText("List the sources", useUnmergedTree = true).performClick()
        repeat(10) { frame() }
        compose.onNodeWithText("bash", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("exit 2", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("$ ls src", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Main.kt", useUnmergedTree = true).assertExists()

        compose.onNodeWithText("Read the app", useUnmergedTree = true).performClick()
        repeat(10) { frame() }
        compose.onNodeWithText("App.kt", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("L10\u201311", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("11", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("fun main() {\n}", useUnmergedTree = true).assertExists()
    }
}
