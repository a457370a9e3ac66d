package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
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
 * The expense screen's commitments card (ExpenseParts.Commitments) draws each row's name and amount through
 * CommitmentLabelContent: a charge in another currency is priced in USD, not in its own amount.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ExpenseCommitmentRowTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun state(vm: ExpenseViewModel) = vm.uiState.value as ExpenseUiState

    private fun frames(n: Int) {
        repeat(n) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aCommitmentRowIsPricedInUsd() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/expenses/recurring", JsonObject(mapOf(
            "name" to JsonPrimitive("Gym"), "amount" to JsonPrimitive(100), "currency" to JsonPrimitive("EUR"),
            "usd_amount" to JsonPrimitive(108), "recurrence" to JsonPrimitive("weekly"),
        )))
        try {
            val vm = ExpenseViewModel(SageRepository()).apply { authToken = "h.p.s" }
            vm.reload(true)
            val end = System.currentTimeMillis() + 10000
            while ((state(vm).isLoading || state(vm).recurringItems.isEmpty()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { ExpenseScreen(vm) {} }
            frames(30)
            // The commitments card follows the ledger.
            for (index in 8 downTo 1) {
                if (runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(index) }.isSuccess) break
            }
            frames(10)
            compose.onNodeWithText("Gym").assertExists()
            // The weekly 108 makes the card's headline 468 a month; the row's own amount is the usd one.
            compose.onNodeWithText("\$108.00").assertExists()
        } finally {
            Store.clear("/expenses/recurring")
        }
    }
}
