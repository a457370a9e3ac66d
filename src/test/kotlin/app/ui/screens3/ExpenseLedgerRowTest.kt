package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasText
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
 * The expense ledger's day card (ExpenseParts.LedgerDay) draws each row's name and amount through LedgerDayContent:
 * an expense with no description is named by its category, capitalised, and the amount is given to the cent.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ExpenseLedgerRowTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun state(vm: ExpenseViewModel) = vm.uiState.value as ExpenseUiState

    private fun frames(n: Int) {
        repeat(n) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aRowWithoutDescriptionIsNamedByItsCategoryAndPricedToTheCent() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/expenses", JsonObject(mapOf(
            "amount" to JsonPrimitive(1234.5), "currency" to JsonPrimitive("USD"), "category" to JsonPrimitive("travel"),
            "description" to JsonPrimitive(""),
        )))
        try {
            val vm = ExpenseViewModel(SageRepository()).apply { authToken = "h.p.s" }
            vm.reload(true)
            val end = System.currentTimeMillis() + 10000
            while ((state(vm).isLoading || state(vm).expenses.isEmpty()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { ExpenseScreen(vm) {} }
            frames(30)
            // The day's ledger follows the header and the summaries.
            for (index in 8 downTo 1) {
                if (runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(index) }.isSuccess) break
            }
            frames(10)
            // The day's row (its retry link stands apart): the name, the amount, and under them the category.
            compose.onNode(hasAnyChild(hasText("not in Icarus \u00b7 retry")))
                .assertTextEquals("Travel", "\$1,234.50", "Travel")
        } finally {
            Store.clear("/expenses")
        }
    }
}
