package app.ui.evolution

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Evolution page's skills card (SkillsKt.Arsenal) draws its body through ShelfSectionLambda kind 0: six skills
 * in the grid, then "Show all N skills" when there are more, which opens the full sheet.
 * With no skills the card holds the empty line (ComposeContentLambda2 kind 4, the page's body type at 13.5
 * sp).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SkillsCardShowAllTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun skill(name: String, title: String) =
        Skill(name, null, title, null, null, null, "body", "rare", true, 100, null, null, null, null, listOf("deadlift"))

    @Test
    fun theSkillsCardShowsSixSkillsAndItsShowAllOpensTheRest() {
        val skills = (1..7).map { skill("s$it", "Skill $it") }
        var opened = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SkillsKt.Arsenal(ArrayList(skills), { _: Any? -> }, { opened++ }, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Show all 7 skills").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(6, (1..7).count { compose.onAllNodesWithText("Skill $it").fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Show all 7 skills").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, opened)
    }

    @Test
    fun withNoSkillsTheCardShowsItsEmptyLineInThePagesBodyType() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SkillsKt.Arsenal(ArrayList(), { _: Any? -> }, {}, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val line = "No skills yet. Sage watches what you actually do; the first one forms after a couple of sessions of the same craft."
        compose.waitUntil(30_000) { compose.onAllNodesWithText(line).fetchSemanticsNodes().isNotEmpty() }
        val layouts = ArrayList<TextLayoutResult>()
        compose.onNodeWithText(line).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(13.5.sp, layouts.single().layoutInput.style.fontSize)
    }
}
