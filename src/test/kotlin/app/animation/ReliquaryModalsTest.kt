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
import global.tar.greatsage.data.ChestLoot
import global.tar.greatsage.data.ChestState
import global.tar.greatsage.data.RelicResult
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reliquary's timeline modals (ChestOpening, UseCeremony) run the first commit's bodies: rows come in along the timeline, the button at its end. */
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: on the default 320×470 the column pushes the button off the bottom
@RunWith(RobolectricTestRunner::class)
class ReliquaryModalsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theOpenedChestShowsItsLootRowByRowAndTakeItAtTheEnd() {
        val chest = ChestState("2026-12-15", "day", "wood", "Oak Coffer", "", false,
            listOf(ChestLoot("item", "ember", "Ember", 2), ChestLoot("item", "ash", "Ash", note = "cold")))
        var progress by mutableFloatStateOf(2000f / 3180f) // the first row in, the second (due at 2150 ms of 3180) not
        var taken = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ChestOpening(chest, { taken = true }, progress) }

        compose.onNodeWithText("THE DAY IS CLEARED").assertIsDisplayed()
        compose.onNodeWithText("Oak Coffer").assertIsDisplayed()
        compose.onNodeWithText("2 \u00d7 Ember").assertIsDisplayed()
        compose.onNodeWithText("Ash").assertDoesNotExist()
        compose.onNodeWithText("Take it").assertDoesNotExist()

        progress = 1f
        compose.onNodeWithText("Ash").assertIsDisplayed()
        compose.onNodeWithText("cold").assertIsDisplayed()
        compose.onNodeWithText("Take it").assertIsDisplayed().performClick()
        assertTrue(taken)
    }

    @Test
    fun theUseCeremonyShowsItsLinesAlongTheTimelineAndGoodAtTheEnd() {
        val result = RelicResult("item_chest_key", "Key of the Second Chest",
            listOf("A second chest waits" to false, "The key is spent" to true))
        var progress by mutableFloatStateOf(0.5f) // 1170 ms of 2340: the first line (900) in, the second (1320) not
        var done = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { UseCeremony(result, { done = true }, progress) }

        compose.onNodeWithText("IT HAS TAKEN EFFECT").assertIsDisplayed()
        compose.onNodeWithText("Key of the Second Chest").assertIsDisplayed()
        compose.onNodeWithText("A second chest waits").assertIsDisplayed()
        compose.onNodeWithText("The key is spent").assertDoesNotExist()
        compose.onNodeWithText("Good").assertDoesNotExist()

        progress = 1f
        compose.onNodeWithText("The key is spent").assertIsDisplayed()
        compose.onNodeWithText("Good").assertIsDisplayed().performClick()
        assertTrue(done)
    }
}
