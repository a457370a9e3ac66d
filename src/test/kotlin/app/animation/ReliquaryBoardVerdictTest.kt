package app.animation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import global.tar.greatsage.data.RelicResult
import global.tar.greatsage.data.Touched
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A thing used on the board shows the verdict: its line from the thing and the marks, the touched quests one by one, "I see it" at the end. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReliquaryBoardVerdictTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aPardonThatLiftedACurseShowsItsQuestsOneByOneAndISeeItAtTheEnd() {
        val result = RelicResult(
            "item_pardon", "Pardon", emptyList(),
            touched = listOf(
                Touched(7L, "Morning run", "physical", 40, null, "lifted", false),
                Touched(9L, "Read ten pages", "mind", 15, 2, "pardoned", false),
            ),
        )
        var progress by mutableFloatStateOf(0.5f) // 1500 ms of 3000: the first quest (from 500) in, the second (from 1750) not
        var done = false
        // The veil's scenes animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { BoardVerdict(result, { done = true }, progress) }
        compose.mainClock.advanceTimeByFrame()

        compose.onNodeWithText("ON YOUR BOARD").assertIsDisplayed()
        compose.onNodeWithText("The curse is broken").assertIsDisplayed()
        compose.onNodeWithText("Morning run").assertIsDisplayed()
        compose.onNodeWithText("Read ten pages").assertDoesNotExist()
        compose.onNodeWithText("I see it").assertDoesNotExist()

        progress = 1f
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Read ten pages").assertIsDisplayed()
        compose.onNodeWithText("I see it").assertIsDisplayed().performClick()
        assertTrue(done)
    }
}
