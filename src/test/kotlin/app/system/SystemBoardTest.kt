package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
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
import androidx.compose.ui.test.onAllNodesWithText

/**
 * The system screen's board (SystemBoardBody) counts the stand-in's open meal-photo quest on its Fuel door, which opens
 * FUEL sheet (SystemScreenLambda) with its deck (SystemDeckComponents.FuelDeck, the header's hint SystemDeckFingersHint);
 * its caption leads to Nutrition.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SystemBoardTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store, not this test's meal quest. */
    @After
    fun resetBackend() = Store.reset()

    private fun settle(until: () -> Boolean) = compose.settle(millis = 30_000, until = until)

    @Test
    fun theFuelDoorCountsTheOpenMealQuestAndItsSheetLeadsToNutrition() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        // Today's quests are issued from the templates at the first fetch: one of them wants a meal photo.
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

        compose.onNodeWithText("DOORS").assertExists()
        // No Japanese quest: the Drill door keeps its name; no workout: Training is the hub.
        compose.onNodeWithText("Drill").assertExists()
        compose.onNodeWithText("Hub").assertExists()
        compose.onNodeWithText("1 open").performSemanticsAction(SemanticsActions.OnClick)
        // The vault sheet comes up in its own window (a layer): the clock and the looper go on until it shows.
        settle { compose.onAllNodesWithText("FUEL").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("FUEL").assertExists()
        // The deck's header: the meals eaten of those planned, the hint beside them.
        compose.onNodeWithText("0/1 meal").assertExists()
        compose.onNodeWithText("fingers beside\nthe food").assertExists()
        assertEquals(0, nutrition)
        compose.onNodeWithText("Full kitchen is Nutrition.").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(1, nutrition)
        compose.onNodeWithText("FUEL").assertDoesNotExist()
    }
}
