/*
 * Holds everything the expense screen renders as one immutable snapshot, which ExpenseViewModel
 * replaces through copy on each update. month and year default to the current month, numbered from
 * 1, while page starts at 0 and totalPages at 1.
 */
package global.tar.greatsage.ui.viewmodel

import java.util.Calendar

data class ExpenseUiState(
    val expenses: List<ExpenseItem> = emptyList(),
    val totalUsd: Double = 0.0,
    val count: Int = 0,
    val byCategory: List<CategoryBreakdown> = emptyList(),
    val byCurrency: List<CurrencyBreakdown> = emptyList(),
    val budget: ExpenseBudget? = null,
    val budgetHistory: List<ExpenseBudget> = emptyList(),
    val monthlyTrend: List<MonthlySpend> = emptyList(),
    val recurringItems: List<RecurringItem> = emptyList(),
    val recurringTotals: RecurringTotals? = null,
    val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,
    val year: Int = Calendar.getInstance().get(Calendar.YEAR),
    val page: Int = 0,
    val totalPages: Int = 1,
    val isLoading: Boolean = false,
    val error: String? = null,
)
