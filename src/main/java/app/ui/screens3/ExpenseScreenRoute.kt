package app.ui.screens3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.dashboard.ExpenseItem
import app.dashboard.ExpenseUiState
import app.dashboard.ExpenseViewModel
import app.chart.forms.SceneHost
import app.scene2.WatchFaceRenderer
import kotlinx.coroutines.flow.StateFlow

/**
 * The expense screen's entry point, used by the root's screen switch and the compiled restart, both
 * handing it the expense view model and the way back and the scene content it hosts, ExpenseScreen (the
 * SceneHost content: the backdrop that darkens as the list scrolls, then the box whose content is
 * the month's list: header with month and tabs, summaries, the ledger by day, pager, budget
 * history; the spinner while the first page loads). Its two states are the header's tab (true: the
 * companies' slot alone) and the ledger row a tap opens, which shows as ExpenseReceipt until its
 * backdrop is tapped. The month is loaded by the root (SessionJobs) and by the header's month
 * steps. The scene behind it is WatchFaceRenderer (the scene its restart, RecomposeWrapperLambda
 * kind 15, hands ExpenseScreens.expenseContent with the state), kept in step with the month there
 * and drawn by the SceneHost the content names as its scope. Back runs [onBack].
 */
@Composable
fun ExpenseScreen(viewModel: ExpenseViewModel, onBack: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val flow = viewModel.uiState as StateFlow<ExpenseUiState>
    val state = flow.collectAsState()
    val listState = rememberLazyListState()
    val companiesTab = remember { mutableStateOf(false) }
    val opened = remember { mutableStateOf<ExpenseItem?>(null) }
    val scene = remember { WatchFaceRenderer() }
    ExpenseScreens.expenseContent(scene, state.value)
    BackHandler(onBack = onBack)
    Box(Modifier.fillMaxSize()) {
        SceneHost.show(scene = scene) {
            ExpenseScreen(listState, state, onBack, viewModel, companiesTab, opened, 1).invoke(this, currentComposer, 0)
        }
        opened.value?.let { item ->
            @Suppress("UNCHECKED_CAST")
            ExpenseReceipt(
                item,
                CategoryColorRef.INSTANCE as (String) -> Color,
                CategoryIconFunction2.INSTANCE as (String) -> ImageVector,
            ) { opened.value = null }
        }
    }
}
