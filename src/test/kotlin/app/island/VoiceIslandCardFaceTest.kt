package app.island

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * While a turn is being worked on, the open voice island (IslandContentLambda2's voice body, as SageOverlayManager
 * builds it) shows the last tool step through FlowBodyKt.islandFlow; a step whose card is one of the island faces'
 * kinds is drawn by the card body (island.ArtStyle.CardBody): an expenses card shows its total and its top categories
 * under it.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VoiceIslandCardFaceTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun anExpensesStepShowsItsTopCategoriesOnTheFace() {
        val card = buildJsonObject {
            put("kind", JsonPrimitive("expenses"))
            put("totalUsd", JsonPrimitive(250.0))
            put("cats", buildJsonArray {
                add(buildJsonObject { put("name", "food"); put("usd", 120.0) })
                add(buildJsonObject { put("name", "rent"); put("usd", 100.0) })
            })
        }
        val now = System.currentTimeMillis()
        val step = IslandStep("expenses", "Expenses", "done", card, now - 3_000L, now - 2_000L)
        val rules = RuleCheck(
            { false }, { false }, { false }, { OverlayState.PROCESSING },
            { listOf(step) }, { 0 }, { false }, { 0.4f }, { null }, { null },
        )
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalIslandSize provides 34f) {
                IslandContentLambda2(rules, 2).invoke(currentComposer, 0)
            }
        }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Food $120 \u00b7 Rent $100").fetchSemanticsNodes().isNotEmpty()
        }
    }

    private enum class OverlayState { PROCESSING }
}
