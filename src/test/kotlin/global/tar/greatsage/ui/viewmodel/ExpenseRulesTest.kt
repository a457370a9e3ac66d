package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.settle
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ExpenseViewModel's month and page rules, its reading of null summaries, and its refused calls. */
@RunWith(RobolectricTestRunner::class)
class ExpenseRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = ExpenseViewModel(SageRepository()).apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    private fun ScriptedBackend.lastExpenseQuery() = hitsOf("/expenses").last().query!!

    @Test
    fun theMonthStepsBackOverTheNewYearButNeverPastTheCurrentMonth() {
        backend.answer("/expenses", 200 to """{"expenses":[]}""")
        backend.answer("/budgets", 200 to """{"budgets":[]}""")
        val now = Calendar.getInstance()
        val vm = vm()
        vm.nextMonth()
        settle()
        assertEquals(0, backend.hitsOf("/expenses").size)

        repeat(now.get(Calendar.MONTH) + 1) { i ->
            vm.prevMonth()
            awaitIdle { backend.hitsOf("/expenses").size == i + 1 && !vm.uiState.value.isLoading }
        }
        assertEquals(12, vm.uiState.value.month)
        assertEquals(now.get(Calendar.YEAR) - 1, vm.uiState.value.year)
        assertTrue(backend.lastExpenseQuery().contains("month=12&year=${now.get(Calendar.YEAR) - 1}&limit=20&offset=0"))

        vm.nextMonth()
        awaitIdle { vm.uiState.value.month == 1 && !vm.uiState.value.isLoading }
        assertEquals(now.get(Calendar.YEAR), vm.uiState.value.year)
    }

    @Test
    fun pagesAreTwentyExpensesAndNullSummariesReadAsEmpty() {
        backend.answer(
            "/expenses",
            200 to """{"expenses":[{"amount":12.5,"receiptUrl":" ","icarusSynced":true}],"total":41,"summary":null,
                "budget":null,"monthlyTrend":null}""",
            200 to """{"expenses":[],"total":0}""",
        )
        backend.answer("/budgets", 200 to """{"budgets":[]}""")
        val vm = vm()
        vm.refresh()
        awaitIdle { vm.uiState.value.expenses.isNotEmpty() }
        val e = vm.uiState.value.expenses.single()
        assertEquals(listOf("", "USD", "other"), listOf(e.id, e.currency, e.category))
        assertNull(e.receiptUrl)
        assertEquals(true, e.icarusSynced)
        assertEquals(3, vm.uiState.value.totalPages)
        assertEquals(0.0, vm.uiState.value.totalUsd, 0.0)
        assertNull(vm.uiState.value.budget)

        vm.goToPage(2)
        awaitIdle { vm.uiState.value.expenses.isEmpty() && !vm.uiState.value.isLoading }
        assertTrue(backend.lastExpenseQuery().endsWith("limit=20&offset=40"))
        assertEquals(1, vm.uiState.value.totalPages)
    }

    @Test
    fun aRefusedBudgetCallKeepsTheBudgetHistoryWhileARefusedExpenseCallIsTheError() {
        backend.answer(
            "/expenses",
            200 to """{"expenses":[{"id":"x1"}],"total":1}""",
            200 to """{"expenses":[{"id":"x1"}],"total":1}""",
            503 to "",
        )
        backend.answer("/budgets", 200 to """{"budgets":[{"amount":300,"month":1,"year":2026}]}""", 500 to "")
        val vm = vm()
        vm.refresh()
        awaitIdle { vm.uiState.value.budgetHistory.isNotEmpty() }
        vm.refresh(force = true)
        awaitIdle { backend.hitsOf("/budgets").size == 2 && !vm.uiState.value.isLoading }
        assertEquals(300.0, vm.uiState.value.budgetHistory.single().amount, 0.0)

        vm.refresh(force = true)
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("HTTP 503", vm.uiState.value.error)
        assertEquals(listOf("x1"), vm.uiState.value.expenses.map { it.id })
    }
}
