package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.dashboard.SystemViewModel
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
import stubs.server.Store
import stubs.server.StubServer

/**
 * A quest tapped on the system screen opens its detail (QuestDetailModalBody in its shell QuestDetailModal) instead
 * of being routed at once; the detail's pill runs the quest's primary action, which for a Japanese lesson closes
 * the detail and hands the quest's id on.
 */
// A tall screen: the quest list sits below the board.
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class QuestDetailModalTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store, not this test's Japanese quest. */
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aTappedQuestShowsItsDetailWhosePillStartsTheLesson() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("intelligence"), "title" to JsonPrimitive("Kana drill"), "difficulty" to JsonPrimitive(3),
            "verify_method" to JsonPrimitive("JAPANESE"), "reward_xp" to JsonPrimitive(12),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        val started = mutableListOf<Long?>()
        // The veil and the board animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, { started += it }, {}, { _, _ -> }, {}) }
        compose.settle { !vm.uiState.value.loading && vm.uiState.value.quests.size == 3 }
        compose.mainClock.advanceTimeBy(1_000)
        val lesson = vm.uiState.value.quests.single { it.verifyMethod == "JAPANESE" }

        compose.onNodeWithText("Kana drill").performSemanticsAction(SemanticsActions.OnClick)
        // The detail comes up in its own window: the clock and the looper go on until it shows.
        compose.settle { compose.onAllNodesWithText("DIFFICULTY 3/10").fetchSemanticsNodes().isNotEmpty() }
        // The detail, not the lesson: its reward, difficulty and the primary action's pill.
        assertTrue(started.isEmpty())
        // The reward is on the detail and on the quest's row of the board behind it.
        compose.onAllNodesWithText("+12 XP").assertCountEquals(2)
        compose.onNodeWithText("DIFFICULTY 3/10").assertExists()
        // The layer's nodes are laid out where Robolectric puts the window (a touch lands on the scrim): the pill is
        // pressed through its click action.
        compose.onNodeWithText("Start the lesson").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { started.isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(listOf<Long?>(lesson.id), started)
        compose.onNodeWithText("Start the lesson").assertDoesNotExist()
    }
}
