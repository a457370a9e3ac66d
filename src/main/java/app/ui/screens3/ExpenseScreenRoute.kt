package app.ui.screens3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.ExpenseItem
import app.dashboard.ExpenseUiState
import app.dashboard.ExpenseViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The expense screen's entry point, lost from the first commit, written from its callers (the
 * root's screen switch and the compiled restart, both handing it the expense view model and the way
 * back). The compiled scene content ExpenseScreen (a Function3 over the scene host) stays pending;
 * this is the plain form: the month's total in USD and count, the budget's use, the expenses of the
 * page (description, category, amount in its currency), a spinner while loading, the error with
 * Retry ([ExpenseViewModel.reload]); Back and the system back run [onBack].
 */
@Composable
fun ExpenseScreen(viewModel: ExpenseViewModel, onBack: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val flow = viewModel.uiState as StateFlow<ExpenseUiState>
    val state by flow.collectAsState()
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Expenses ${state.month}/${state.year}", style = MaterialTheme.typography.titleMedium)
        }
        Text("$" + "%.2f".format(state.totalUsd) + " · ${state.count} expenses", style = MaterialTheme.typography.headlineSmall)
        state.budget?.let { budget ->
            Text("Budget ${"%.2f".format(budget.amount)} ${budget.currency}" + (budget.percentUsed?.let { " · $it% used" } ?: ""),
                style = MaterialTheme.typography.bodyMedium)
        }
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.reload(true) }) { Text("Retry") }
        }
        @Suppress("UNCHECKED_CAST")
        val expenses = (state.expenses as List<ExpenseItem>?).orEmpty()
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            items(expenses, key = { it.id }) { item ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Column(Modifier.weight(1f)) {
                        Text(item.description.ifBlank { item.category }, style = MaterialTheme.typography.bodyMedium)
                        Text("${item.category} · ${item.date}", style = MaterialTheme.typography.bodySmall)
                    }
                    Text("%.2f ${item.currency}".format(item.amount), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
