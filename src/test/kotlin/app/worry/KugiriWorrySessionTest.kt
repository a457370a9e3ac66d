package app.worry

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The kugiri screen runs the scene body (SceneHostContent -> LazyContentBuilder): the header item's worry-time card
 * opens the worry session (StateSetterAction kind 2 on the screen's session flag), which shows WorrySessionView
 * over the list (here with no session at the server: sealed, with its Leave); Leave closes it (ToggleAction kind
 * 10).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class KugiriWorrySessionTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theWorryCardOpensTheSessionAndLeaveClosesIt() {
        // The session view's clock ticks every second without end: the test clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { KugiriScreen(null, null, false) }
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Kugiri").assertExists()
        compose.onNodeWithText("Leave").assertDoesNotExist()

        compose.onNodeWithText("Open").performClick()
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Leave").assertExists()
        compose.onNodeWithText("Sealed").assertExists()

        compose.onNodeWithText("Leave").performClick()
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Leave").assertDoesNotExist()
    }
}
