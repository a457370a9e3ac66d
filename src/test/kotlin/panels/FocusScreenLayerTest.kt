package panels

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SageViewModel2
import app.mast.AwayFreeSheet
import app.dashboard.SleepViewModel
import app.navigation.Category
import app.ui.screens3.ComposeBlocks
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The root's Focus layer as the router opens it (GreatSageScreenContent case 16 -> ComposeBlocks kind 18 with the sleep and focus models
 * -> panels.DetailSheet) draws the focus screen (ThinkingOrbsKt.FocusScreen -> FocusSceneContent -> LazyColumnContent): the cabin's header,
 * the wellbeing list as its extra items (the away card), the focus section's head, the usage window the model's refresh publishes, the
 * caps and the deep-work item; a 25-minute block starts the countdown of the headline pane (FocusScreenItemContent) and lights the
 * header; the away card opens the step-away sheet (StepAwayLambda -> AwayFreeSheet), which asks for the guard first, and
 * whose custom length never goes below 5 minutes.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class FocusScreenLayerTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frames(n: Int = 10) {
        repeat(n) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun until(cond: () -> Boolean) {
        // The turns alone may run out on a slow machine before the work on another thread is done: 30 s of wall
        // clock too.
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 100 || System.currentTimeMillis() < end) {
            if (cond()) return
            frames(1)
            Thread.sleep(20)
        }
        println(compose.onRoot().printToString(40))
        check(cond()) { "never settled" }
    }

    @Test
    fun theFocusLayerShowsTheFocusScreenWithTheWellbeingItems() {
        val sleep = SleepViewModel()
        val focus = SageViewModel2(ApplicationProvider.getApplicationContext<Application>())
        val layer = mutableStateOf<Any>(Category.Focus)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ComposeBlocks(18, sleep, focus, layer, false).invoke()
        }
        frames()
        compose.onNodeWithText("The cabin \u00b7 night and day").assertExists()
        compose.onNodeWithText("Wellbeing").assertExists()
        compose.onNodeWithText("Step away").assertExists()
        compose.onNodeWithText("screen time today").assertExists()
        // The model's refresh reads the device's usage and publishes the day's window, which the header shows.
        until { compose.onAllNodesWithText("device local day", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Caps").onFirst().assertExists()
        compose.onNodeWithText("DEEP WORK").assertExists()

        compose.onNodeWithText("25 min").performClick()
        frames()
        compose.onNodeWithText("of deep work left").assertExists()
        compose.onNodeWithText("The cabin \u00b7 deep work in session").assertExists()
        compose.onNodeWithText("End now").assertExists()

        compose.onNodeWithText("Step away").performClick()
        // The sheet comes up in its own window: it is waited for.
        until { compose.onAllNodesWithText("Turn on the guard first").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Turn on the guard first").assertExists()
    }

    @Test
    fun theStepAwaySheetsCustomLengthStopsAtFiveMinutes() {
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AwayFreeSheet(true, true, false, null, { _, _, _, _, _, _ -> }, {}, {}, {})
        }
        frames()
        compose.onNodeWithText("Custom").performClick()
        frames()
        // From 1h 0m: the hours' minus, then the minutes' minus.
        compose.onAllNodesWithText("\u2212")[0].performClick()
        frames()
        compose.onAllNodesWithText("\u2212")[1].performClick()
        frames()
        compose.onNodeWithText("Start 5 min").assertExists()
    }
}
