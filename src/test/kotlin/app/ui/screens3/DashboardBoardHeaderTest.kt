package app.ui.screens3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import app.theme.TextStyles
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard's boards (DashboardScreenKt.Board, under the Today, Mast, Revenue and Trading cards) draw their
 * header through LabelWithSubtitle: the title in capitals and the status beside it, both in the tabular body
 * style.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardBoardHeaderTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun styleOf(text: String) = mutableListOf<TextLayoutResult>().also {
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it)
    }.first().layoutInput.style

    @Test
    fun theHeaderShowsTitleAndStatusInTheTabularBodyStyle() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Board("Today", "3 events \u00b7 2 tasks") {}
        }
        compose.waitForIdle()
        for (text in listOf("TODAY", "3 events \u00b7 2 tasks")) {
            val style = styleOf(text)
            assertEquals(TextStyles.tabularBodyStyle.fontSize, style.fontSize)
            assertEquals(TextStyles.tabularBodyStyle.letterSpacing, style.letterSpacing)
        }
    }
}
