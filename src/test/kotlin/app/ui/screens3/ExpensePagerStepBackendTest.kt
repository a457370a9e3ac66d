package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import app.dashboard.ExpenseUiState
import app.dashboard.ExpenseViewModel
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
 * A month of more than one page shows the expense ledger's pager (ScreenLambda4 kind 12), whose next button is
 * StepCounterAction: it loads the month's next page through the expense view model.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ExpensePagerStepBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun state(vm: ExpenseViewModel) = vm.uiState.value as ExpenseUiState

    private fun frames(n: Int) {
        repeat(n) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun awaitLoaded(vm: ExpenseViewModel, page: Int) {
        val end = System.currentTimeMillis() + 10000
        while ((state(vm).page != page || state(vm).isLoading || state(vm).totalPages < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theNextButtonLoadsTheMonthsNextPage() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        repeat(21) {
            Store.create("/expenses", JsonObject(mapOf(
                "amount" to JsonPrimitive(2.0 + it), "currency" to JsonPrimitive("USD"), "category" to JsonPrimitive("food"),
                "description" to JsonPrimitive("Tea $it"),
            )))
        }
        try {
            val vm = ExpenseViewModel(SageRepository()).apply { authToken = "h.p.s" }
            vm.reload(true)
            awaitLoaded(vm, 0)
            assertEquals(2, state(vm).totalPages)
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { ExpenseScreen(vm) {} }
            frames(30)
            // The pager is the list's last item, after the header, the summaries and the day's ledger.
            for (index in 8 downTo 1) {
                if (runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(index) }.isSuccess) break
            }
            frames(10)
            compose.onNodeWithText("1 of 2").assertExists()

            // The month header may hold a chevron of its own; the pager's is the last one in the list.
            val chevrons = compose.onAllNodesWithText("\u203a")
            chevrons[chevrons.fetchSemanticsNodes().size - 1].performClick()
            Snapshot.sendApplyNotifications()
            frames(5)
            awaitLoaded(vm, 1)
            assertEquals(1, state(vm).page)
            frames(20)
            assertTrue(compose.onAllNodesWithText("2 of 2").fetchSemanticsNodes().isNotEmpty())
        } finally {
            Store.clear("/expenses")
        }
    }
}
