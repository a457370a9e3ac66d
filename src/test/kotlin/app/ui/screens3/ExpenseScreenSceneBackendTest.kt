package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.ExpenseItem
import app.dashboard.ExpenseUiState
import app.dashboard.ExpenseViewModel
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
 * The expense layer's screen (ExpenseScreenRouteKt.ExpenseScreen, the root's case 14) hosts scene content
 * ExpenseScreen: the month loaded from the stand-in shows in the ledger by day (LedgerDay), and a tapped row
 * opens ExpenseReceipt (TOTAL and the amount in USD).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ExpenseScreenSceneBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun rows(vm: ExpenseViewModel) = ((vm.uiState.value as ExpenseUiState).expenses as List<*>).map { it as ExpenseItem }

    private fun frames(n: Int) {
        repeat(n) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theLedgerShowsTheMonthAndATappedRowOpensItsReceipt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/expenses", JsonObject(mapOf(
            "amount" to JsonPrimitive(18.4), "currency" to JsonPrimitive("USD"), "category" to JsonPrimitive("food"),
            "description" to JsonPrimitive("Soba by the station"),
        )))
        try {
            val vm = ExpenseViewModel(SageRepository()).apply { authToken = "h.p.s" }
            vm.reload(true)
            val end = System.currentTimeMillis() + 30_000
            while (rows(vm).none { it.description == "Soba by the station" } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue("the month loaded", rows(vm).any { it.description == "Soba by the station" })
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { ExpenseScreen(vm) {} }
            frames(30)
            // The list opens under a spacer the height of the scene above it (60% of the box): the summary is
            // brought to the top, and the ledger below it comes into view.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
            frames(10)
            compose.onNodeWithText("Soba by the station").assertExists()
            // The month's summary has a TOTAL of its own; the receipt adds one.
            val totals = compose.onAllNodesWithText("TOTAL").fetchSemanticsNodes().size

            compose.onNodeWithText("Soba by the station").performClick()
            Snapshot.sendApplyNotifications()
            frames(60)
            assertTrue("the receipt opened", compose.onAllNodesWithText("TOTAL").fetchSemanticsNodes().size > totals)
            assertTrue(compose.onAllNodesWithText("Soba by the station").fetchSemanticsNodes().size >= 2)
        } finally {
            Store.clear("/expenses")
        }
    }
}
