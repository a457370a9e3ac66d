package app.ui.evolution

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.test.onAllNodesWithText

/**
 * The evolution page's full skills sheet (SkillsKt.AllSkills, opened by the skills card's "See all") draws its
 * body through SkillsScreenLambda: a three-column grid of SkillTile cells (a skill with paths shows its title,
 * one without shows "Forging…"); a tapped tile hands its skill to the sheet's onTap.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class AllSkillsSheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun skill(name: String, title: String, earned: Boolean, paths: List<String>) =
        Skill(name, null, title, null, null, null, "body", "rare", earned, if (earned) 100 else 40, null, null, null, null, paths)

    @Test
    fun theSkillsSheetShowsTheFirstCommitGridAndATapOpensTheSkill() {
        val iron = skill("iron_will", "Iron Will", true, listOf("deadlift"))
        val ember = skill("ember", "Ember", false, emptyList())
        var tapped: Skill? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SkillsKt.AllSkills(arrayListOf(iron, ember), { s: Any? -> tapped = s as? Skill }, {}, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is a dialog in its own window: it is waited for.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Iron Will").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Iron Will").assertExists()
        compose.onNodeWithText("Forging\u2026").assertExists()
        compose.onNodeWithText("Iron Will").performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(iron, tapped)
    }
}
