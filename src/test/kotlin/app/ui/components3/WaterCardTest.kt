package app.ui.components3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat's water tool card (ToolCardView -> waterCard) through the first commit's body, WaterCardContent, with its
 * gauge (ComposeHelpers.progressGauge): the amount just added, the goal in litres, what is left and the share reached;
 * once the day's total passes the goal the card says so.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class WaterCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun water(total: Int, added: Int) = buildJsonObject {
        put("kind", JsonPrimitive("water")); put("total", JsonPrimitive(total))
        put("target", JsonPrimitive(2000)); put("added", JsonPrimitive(added))
    }

    @Test
    fun theCardShowsWhatIsLeftThenTheGoalReached() {
        val card = mutableStateOf(water(1500, 250))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ToolCardView(card.value, Modifier) }
        compose.onNodeWithText("WATER").assertExists()
        compose.onNodeWithText("+250ML").assertExists()
        compose.onNodeWithText("of 2.0L today").assertExists()
        compose.onNodeWithText("500ml to go").assertExists()
        compose.onNodeWithText("75%").assertExists()

        card.value = water(2250, 750)
        compose.waitForIdle()
        compose.onNodeWithText("  Goal reached").assertExists()
        compose.onNodeWithText("112%").assertExists()
        compose.onNodeWithText("500ml to go").assertDoesNotExist()
    }
}
