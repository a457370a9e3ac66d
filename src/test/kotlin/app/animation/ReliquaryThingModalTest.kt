package app.animation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import global.tar.greatsage.data.RelicEntry
import global.tar.greatsage.data.ReliquaryState
import global.tar.greatsage.data.SystemQuest
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An opened thing runs the modal body (ScreenContentLambda kind 3): an item that needs an open quest waits for a pick
 * among today's open quests (QuestIdSetter) before its hold shows; a Pardon with one open penalty picks it by
 * itself (AutoSelectQuest).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ReliquaryThingModalTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun quest(id: Long, title: String, penalty: Boolean = false) =
        SystemQuest(id, "str", title, "", 1, "none", "pending", 10, penalty).copy(horizon = "daily")

    private fun settle() {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeBy(500)
    }

    @Test
    fun anItemThatNeedsAQuestWaitsForThePickAndAPardonPicksTheOnePenalty() {
        val lantern = RelicEntry("item_lantern", "item", "Lantern", needs = "open_quest", quantity = 1)
        val pardon = RelicEntry("item_pardon", "item", "Pardon", quantity = 1)
        val quests = listOf(quest(7, "Read ten pages"), quest(8, "Walk 5 km"), quest(9, "Cold shower", penalty = true))
        var entry by androidx.compose.runtime.mutableStateOf(lantern)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ThingModal(entry, ReliquaryState(items = listOf(lantern, pardon)), quests, {}) { _, _ -> }
        }
        compose.mainClock.advanceTimeBy(1_000)

        compose.onNodeWithText("ON WHICH QUEST").assertExists()
        compose.onNodeWithText("Pick a quest first.").assertExists()
        compose.onNodeWithText("Cold shower").assertDoesNotExist()
        compose.onNodeWithText("Walk 5 km").performSemanticsAction(SemanticsActions.OnClick)
        settle()
        // Picked, the quest lets the hold in place of the hint.
        compose.onNodeWithText("Pick a quest first.").assertDoesNotExist()
        compose.onNodeWithText("Hold: Use it").assertExists()

        entry = pardon
        settle()
        settle()
        compose.onNodeWithText("WHICH PENALTY").assertExists()
        // The one open penalty is picked by itself: no hint, the hold is there.
        compose.onNodeWithText("Cold shower").assertExists()
        compose.onNodeWithText("Pick the penalty first.").assertDoesNotExist()
        compose.onNodeWithText("Hold: Use it").assertExists()
    }
}
