package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
 * The system screen's world board (WorldBoardContent): the day's next open quest in the now pane (QuestPane), the
 * others in rows labelled by QuestRowAction (mode 0); the meal-photo quest's "Log this meal" (its button in the
 * now pane, or its detail's pill from its row) takes its route, Nutrition.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class QuestBoardRowsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store, not this test's meal quest. */
    @After
    fun resetBackend() = Store.reset()

    private fun settle(until: () -> Boolean) = compose.settle(millis = 30_000, until = until)

    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun theBoardShowsTheNextQuestAndItsRowsAndTheMealsMoveOpensNutrition() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/quest-templates", JsonObject(mapOf(
            "stat" to JsonPrimitive("vitality"), "title" to JsonPrimitive("Log lunch"), "difficulty" to JsonPrimitive(1),
            "verify_method" to JsonPrimitive("MEAL_PHOTO"), "reward_xp" to JsonPrimitive(10),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        var nutrition = 0
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, { nutrition++ }) }
        settle { !vm.uiState.value.loading && vm.uiState.value.quests.size == 3 }
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idle()

        val quests = vm.uiState.value.quests
        val today = quests.filter { it.horizon == "daily" && !it.isPenalty }
        val focus = today.first { it.status != "done" && it.status != "completed" }
        // Every quest of the day is on the board once: the next one in the now pane, the rest in rows.
        for (quest in today) assertEquals(quest.title, 1, count(quest.title))
        compose.onNodeWithText("TODAY").assertExists()
        assertEquals(1, count("XP LEFT"))
        val meal = quests.single { it.title == "Log lunch" }
        if (meal.id == focus.id) {
            // The now pane's button runs the meal's primary action.
            compose.onNodeWithText("Log this meal").performSemanticsAction(SemanticsActions.OnClick)
        } else {
            // The row names its move; a tap opens the detail, whose pill runs it.
            assertEquals(1, count("VITALITY \u00b7 Log this meal"))
            compose.onNodeWithText("Log lunch").performSemanticsAction(SemanticsActions.OnClick)
            settle { count("Log this meal") == 2 }
            compose.onNodeWithText("Log this meal", substring = false).performSemanticsAction(SemanticsActions.OnClick)
        }
        settle { nutrition == 1 }
        assertEquals(1, nutrition)
    }
}
