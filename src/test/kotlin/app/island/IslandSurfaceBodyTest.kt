package app.island

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.TestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The island host's surface runs the body (IslandSurfaceContent with BarLayoutPolicy): an island shown through
 * IslandManager gets its leading and trailing content on the surface, and measuring the bar re-targets the
 * island's geometry to Compact.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class IslandSurfaceBodyTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        TestApplication.clearIslands()
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun aShownIslandLandsOnTheSurfaceAndTheBarRetargetsItsGeometry() {
        val state = SheetTransitionState(IslandMetrics(411f, 8f, 34f, 0f))
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            renderIsland(state, null, ItemList(), null)
        }
        IslandManager.showIsland(
            ListItemSpec("surface-test", 5, leading = { Text("Lead 7") }, trailing = { Text("12:04") }),
        )
        Snapshot.sendApplyNotifications()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Lead 7").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("12:04").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(IslandState.Compact, state.state)
    }
}
