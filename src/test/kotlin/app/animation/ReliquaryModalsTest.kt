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
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.content.Context
import global.tar.greatsage.data.FamiliarState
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

/** The reliquary's modals run the bodies: the timeline modals' rows come in along the timeline, the button at its end; the familiar's wake switch. */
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
        // The veil's scenes animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ChestOpening(chest, { taken = true }, progress) }
        compose.mainClock.advanceTimeByFrame()

        compose.onNodeWithText("THE DAY IS CLEARED").assertIsDisplayed()
        compose.onNodeWithText("Oak Coffer").assertIsDisplayed()
        compose.onNodeWithText("2 \u00d7 Ember").assertIsDisplayed()
        compose.onNodeWithText("Ash").assertDoesNotExist()
        compose.onNodeWithText("Take it").assertDoesNotExist()

        progress = 1f
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        compose.mainClock.advanceTimeBy(1_000)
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
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { UseCeremony(result, { done = true }, progress) }
        compose.mainClock.advanceTimeByFrame()

        compose.onNodeWithText("IT HAS TAKEN EFFECT").assertIsDisplayed()
        compose.onNodeWithText("Key of the Second Chest").assertIsDisplayed()
        compose.onNodeWithText("A second chest waits").assertIsDisplayed()
        compose.onNodeWithText("The key is spent").assertDoesNotExist()
        compose.onNodeWithText("Good").assertDoesNotExist()

        progress = 1f
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("The key is spent").assertIsDisplayed()
        compose.onNodeWithText("Good").assertIsDisplayed().performClick()
        assertTrue(done)
    }

    @Test
    fun theFamiliarShowsTheFirstCommitsBodyAndItsWakeSwitchTurnsTheAlarmOn() {
        val familiar = FamiliarState(stage = 1, name = "Kohaku", words = "keep going", tails = 2, line = "Steady today.", run = 4, best = 9)
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { FamiliarModal(familiar) {} }
        compose.mainClock.advanceTimeBy(1_000)

        compose.onNodeWithText("YOUR COMPANION").assertIsDisplayed()
        compose.onNodeWithText("Kohaku").assertIsDisplayed()
        // The switches (on every page, outside, wake) show at a positive stage; the third is the wake alarm.
        // (The modal's column is taller than the screen: the last switch is laid out below it, so it is toggled by its action.)
        compose.onAllNodes(isToggleable())[2].performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeByFrame()
        assertTrue(activity.getSharedPreferences("kitsune", Context.MODE_PRIVATE).getBoolean("wake", false))
    }
}
