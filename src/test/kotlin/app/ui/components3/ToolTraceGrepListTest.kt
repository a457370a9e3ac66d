package app.ui.components3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.ToolStep
import app.ui.screens3.ChatComponents
import global.tar.greatsage.data.ToolTrace
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A grep step's trace (ChatComponents.ToolCallRow -> ToolTraceViewKt.grepTrace, its hits in ToolTraceLambda) tints each
 * hit's file by its language as LanguageRegistry lists it (colorForExtension): a Kotlin file in Kotlin's colour, a
 * Python file in Python's. A list step's trace shows its items (ToolTraceLambda's other variant).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ToolTraceGrepListTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The colour the hit's line gives its file name. */
    private fun fileColour(file: String): Color {
        val text = compose.onNodeWithText(file, substring = true, useUnmergedTree = true).fetchSemanticsNode()
            .config.getOrNull(SemanticsProperties.Text)!!.first()
        return text.spanStyles.first { text.text.substring(it.start, it.end) == file }.item.color
    }

    private fun open(label: String, trace: ToolTrace) {
        val step = ToolStep(1, trace.kind, label, null, "done", null, emptyList<Any>(), emptyList<Any>(), null, null, trace, null)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ChatComponents.ToolCallRow(step) }
        repeat(10) { frame() }
        compose.onNodeWithText(label, useUnmergedTree = true).performClick()
        repeat(10) { frame() }
    }

    @Test
    fun aGrepHitsFileTakesItsLanguagesColour() {
        open("Find main", ToolTrace(kind = "grep", pattern = "main", hits = listOf("src/App.kt:3:fun main()", "tools/run.py:8:main()"), total = 2))
        assertEquals(Color(0xFF9F7BFF), fileColour("src/App.kt"))
        assertEquals(Color(0xFF4B8BBE), fileColour("tools/run.py"))
    }

    /** A list step's trace opens on its items (its column closes its node: the trace used to stop the composition). */
    @Test
    fun aListTraceShowsItsItems() {
        open("List the sources", ToolTrace(kind = "list", path = "src", items = listOf("/src/app", "App.kt", "run.py")))
        compose.onNodeWithText("/src/app", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("App.kt", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("run.py", useUnmergedTree = true).assertExists()
    }
}
