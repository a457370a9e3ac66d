package app.ui.components3

import androidx.activity.ComponentActivity
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat's water tool card (ToolCardView -> waterCard) through the body, WaterCardContent, with its gauge
 * (ComposeHelpers.progressGauge): the amount just added, the goal in litres, what is left and the share reached; once
 * the day's total passes the goal the card says so.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class WaterCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    // The clock is driven by hand, with the main looper run between frames: in the shared JVM of the compose-modals
    // execution the compositions earlier tests leave keep asking for frames, so an auto-advanced clock never idles.
    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun water(total: Int, added: Int) = buildJsonObject {
        put("kind", JsonPrimitive("water")); put("total", JsonPrimitive(total))
        put("target", JsonPrimitive(2000)); put("added", JsonPrimitive(added))
    }

    @Test
    fun theCardShowsWhatIsLeftThenTheGoalReached() {
        val card = mutableStateOf(water(1500, 250))
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ToolCardView(card.value, Modifier) }
        repeat(20) { frame() }
        compose.onNodeWithText("WATER").assertExists()
        compose.onNodeWithText("+250ML").assertExists()
        compose.onNodeWithText("of 2.0L today").assertExists()
        compose.onNodeWithText("500ml to go").assertExists()
        compose.onNodeWithText("75%").assertExists()

        card.value = water(2250, 750)
        // The write is announced here, as the app's global snapshot manager would on a device.
        Snapshot.sendApplyNotifications()
        repeat(20) { frame() }
        compose.onNodeWithText("  Goal reached").assertExists()
        compose.onNodeWithText("112%").assertExists()
        compose.onNodeWithText("500ml to go").assertDoesNotExist()
    }
}
