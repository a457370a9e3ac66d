package app.chart

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import app.ui.components3.ToolCardView
import kotlinx.serialization.json.JsonArray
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
 * The chat's Icarus trading card (ToolCardView -> IcarusCardView -> TradingBalanceCard -> MoneyCurve -> Sparkline ->
 * app.ui.charts.LineChart) draws through the chart (LanternRiverScene.render: ChartAxisDrawer, with
 * SnapPositionCoroutine and sparkLayoutTracker following a press): a finger held on the curve, without moving, puts
 * that point's value in the card's headline; lifting it brings the balance back.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TradingCurvePressTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPressOnTheCurveShowsThatPointUntilItLifts() {
        val card = buildJsonObject {
            put("kind", JsonPrimitive("icarus_trading"))
            put("balance", JsonPrimitive(5000)); put("change", JsonPrimitive(120)); put("change_pct", JsonPrimitive(2.4))
            put("curve", JsonArray(listOf(4800, 4900, 4880, 5000).map { JsonPrimitive(it) }))
        }
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ToolCardView(card, Modifier) }
        repeat(20) { frame() }
        compose.onNodeWithText("\$5,000").assertExists()

        // The curve lies right under the change line, across the card's content width.
        val density = activity.resources.displayMetrics.density
        val change = compose.onNodeWithText("\$120 (2.4%)").fetchSemanticsNode().boundsInRoot
        val width = compose.onNodeWithText("\$5,000").fetchSemanticsNode().let { it.boundsInRoot.left } .let { left ->
            activity.window.decorView.width - 2 * left
        }
        val y = change.bottom + 1 * density
        // The tracker's slots run from 2 dp in from the left to 10 dp short of the right, one per point.
        val slot = (width - 12 * density) / 4
        compose.onRoot().performTouchInput { down(Offset(change.left + 2 * density + slot * 2.5f, y)) }
        repeat(5) { frame() }
        compose.onNodeWithText("\$4,880").assertExists()
        compose.onNodeWithText("\$5,000").assertDoesNotExist()

        compose.onRoot().performTouchInput { up() }
        repeat(5) { frame() }
        compose.onNodeWithText("\$5,000").assertExists()
        compose.onNodeWithText("\$4,880").assertDoesNotExist()
    }

    /** The full card's curve stands 128 dp tall, so a press 60 dp under the change line still lands on it. */
    @Test
    fun aPressWellUnderTheChangeLineStillLandsOnTheCurve() {
        val card = buildJsonObject {
            put("kind", JsonPrimitive("icarus_trading"))
            put("balance", JsonPrimitive(5000)); put("change", JsonPrimitive(120)); put("change_pct", JsonPrimitive(2.4))
            put("curve", JsonArray(listOf(4800, 4900, 4880, 5000).map { JsonPrimitive(it) }))
        }
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ToolCardView(card, Modifier) }
        repeat(20) { frame() }
        val density = activity.resources.displayMetrics.density
        val change = compose.onNodeWithText("\$120 (2.4%)").fetchSemanticsNode().boundsInRoot
        compose.onRoot().performTouchInput { down(Offset(change.left + 4 * density, change.bottom + 60 * density)) }
        repeat(5) { frame() }
        compose.onNodeWithText("\$4,800").assertExists()
    }
}
