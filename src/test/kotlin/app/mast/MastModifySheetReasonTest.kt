package app.mast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import global.tar.greatsage.data.MastStore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trade sheet's reason field is decorated by ReasonFieldContent: its placeholder until a reason is typed. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastModifySheetReasonTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theReasonFieldShowsItsPlaceholderUntilAReasonIsTyped() {
        val trade = MastStore.Trade(
            7L, "500", "buy", 0.5, 1000.0, 990.0, 1020.0, 990.0, 1020.0, 10.0, 2.0, "open", null, null,
            1005.0, 2.5, 0.25, null, null, "2025-03-14T09:00:00Z", null,
        )
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MastScreenKt.modifySheet(trade, "SL \u2192 BE", {}) }
        val placeholder = "The reason (e.g. rejection at the high)"
        compose.onNodeWithText(placeholder, useUnmergedTree = true).assertExists()
        // The sheet's fields: the price, then the reason.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("rejection at the high")
        compose.onNodeWithText(placeholder, useUnmergedTree = true).assertDoesNotExist()
        compose.onNodeWithText("rejection at the high").assertExists()
    }
}
