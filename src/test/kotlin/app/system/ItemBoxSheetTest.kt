package app.system

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
 * The system screen's vault door (no reliquary on) opens ITEM BOX sheet (SystemScreenLambda2 over
 * systemScreenItemBoxSheet and the item box): the stand-in's shards, potion and relic show, and the potion's CRAFT
 * line crafts one from the shards through the view model, after which the box shows it held and the shards spent.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ItemBoxSheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The next tests find the seeded store, not this test's inventory. */
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theVaultDoorOpensTheItemBoxWhoseCraftSpendsShards() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        // The item box is the door's sheet while no reliquary is on (with one, the door opens the reliquary page).
        Store.put("/system/reliquary", "switch", JsonObject(mapOf("on" to JsonPrimitive(false))))
        Store.put("/system/shards", "strength", JsonObject(mapOf("stat" to JsonPrimitive("strength"), "count" to JsonPrimitive(5))))
        Store.create("/system/potions", JsonObject(mapOf(
            "key" to JsonPrimitive("focus_tonic"), "name" to JsonPrimitive("Focus Tonic"), "rarity" to JsonPrimitive("rare"),
            "quantity" to JsonPrimitive(0), "description" to JsonPrimitive("Clears the head for one quest."),
            "craftCost" to JsonPrimitive(3),
        )))
        Store.create("/system/relics", JsonObject(mapOf(
            "key" to JsonPrimitive("ember_ring"), "name" to JsonPrimitive("Ember Ring"), "rarity" to JsonPrimitive("epic"),
            "owned" to JsonPrimitive(true), "buff" to JsonPrimitive("+5% strength XP"),
        )))
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        compose.settle("the item box did not get there") { !vm.uiState.value.loading && vm.uiState.value.potions.isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)

        // With the reliquary off the door is titled Vault; it opens the item box.
        compose.onNodeWithText("Vault").performSemanticsAction(SemanticsActions.OnClick)
        // The item box comes up in its own window (a layer): the clock and the looper go on until it shows.
        compose.settle { compose.onAllNodesWithText("ITEM BOX").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ITEM BOX").assertExists()
        compose.onNode(hasText("5") and hasAnySibling(hasText("SHARDS"))).assertExists()
        compose.onNodeWithText("Focus Tonic").assertExists()
        compose.onNodeWithText("Ember Ring").assertExists()
        compose.onNodeWithText("OWNED").assertExists()

        // The sheet's nodes lie where Robolectric puts the layer: the line is pressed through its click action.
        compose.onNode(hasText("CRAFT · 3 SHARDS")).performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the item box did not get there") { vm.uiState.value.potions.singleOrNull()?.quantity == 1 }
        assertEquals(2, vm.uiState.value.shards)
        // The state reaches the sheet on the frames after it lands.
        compose.settle("the item box did not get there") { compose.onAllNodesWithText("x1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("2") and hasAnySibling(hasText("SHARDS"))).assertExists()
    }
}
