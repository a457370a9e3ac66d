package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.TextLayoutResult
import global.tar.greatsage.data.SystemQuest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The coding check's brief (BriefPane -> LiveEditor) shows the typed notes through TextTransformation: the
 * editor's text is laid out as typed, coloured by buildHighlight.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CodingEditorHighlightTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theNotesAreHighlightedAsTyped() {
        val quest = SystemQuest(7L, "intellect", "Loops", "", 1, "coding", "active", 20, false)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BriefPane(quest, 0, "print(42)", {}, false, null, false, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        val layouts = mutableListOf<TextLayoutResult>()
        val editor = compose.onAllNodes(hasSetTextAction())[0].fetchSemanticsNode()
        editor.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val shown = layouts.first().layoutInput.text
        assertEquals("print(42)", shown.text)
        assertEquals(shown.text, buildHighlight("print(42)").text)
        assertTrue(shown.spanStyles.isNotEmpty())
        assertEquals(buildHighlight("print(42)").spanStyles, shown.spanStyles)
    }
}
