package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quest.clock.BlockPage
import quest.clock.BlockRules
import stubs.server.Store
import stubs.server.StubServer

/**
 * A block quest tapped on the system screen: its detail's pill ("Start the block", the quest's primary action run
 * through QuestRowAction) closes the detail and hands the quest to the block room (QuestSelectAction kind 3),
 * which the app content's block page opens over the app (BlockScreen over BlockScreenContent).
 */
// A tall screen: the quest list sits below the board.
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class BlockQuestRoomTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store and no quest in the room. */
    @After
    fun resetBackend() {
        BlockRules.refresh()
        Store.reset()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aBlockQuestsPillOpensTheBlockRoom() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("discipline"), "title" to JsonPrimitive("Deep work"), "difficulty" to JsonPrimitive(1),
            "verify_method" to JsonPrimitive("TIME"), "reward_xp" to JsonPrimitive(40),
            "verify_params" to JsonObject(mapOf("kind" to JsonPrimitive("block"), "minutes" to JsonPrimitive(30))),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The veil and the board animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        // The system screen as the root's screen switch shows it, and the block page the app content draws after it.
        activity.setContent {
            Box {
                ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {})
                BlockPage()
            }
        }
        compose.settle { !vm.uiState.value.loading && vm.uiState.value.quests.size == 3 }
        compose.mainClock.advanceTimeBy(1_000)
        val block = vm.uiState.value.quests.single { it.kind == "block" }

        compose.onNodeWithText("Deep work").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { shows("Start the block") }
        // The detail first, with the room's action on its pill; the room is not open yet.
        assertEquals(null, BlockRules.flow.value)
        assertTrue(!shows("What is the one thing?"))
        compose.onNodeWithText("Start the block").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { shows("What is the one thing?") }
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(block.id, (BlockRules.flow.value as SystemQuest?)?.id)
        compose.onNodeWithText("DISCIPLINE \u00b7 DEEP WORK").assertExists()
        // The quest's own length is picked; the detail closed on the way.
        compose.onNodeWithText("Start the block").assertDoesNotExist()
    }
}
