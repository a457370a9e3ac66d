package app.tls

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import app.dashboard.MealPlanItem
import app.dashboard.NutritionViewModel
import app.ui.screens3.NutritionContent
import app.ui.screens3.StatsRefreshEffect
import kotlinx.coroutines.CoroutineScope

/**
 * The nutrition screen, lost from the first commit, written from its callers (the root's screen
 * switch and the compiled restart, both handing it the nutrition view model) and its content: it
 * starts the first commit's StatsRefreshEffect once and hosts the first commit's body,
 * NutritionContent, in a BoxWithConstraints as the first commit's scene lambda does (the gap above
 * the plate hero is 60% of the height less 96 dp and the top inset, at most 180 dp). The body's
 * states: the summary range its range chips set (7 days until one is picked), the meals logged
 * (the plate hero's pulse), the log bar's busy flag and message, the camera's busy flag and the
 * picked meal plan item. The camera scan is not joined yet: the lens does nothing.
 */
@Composable
fun NutritionScreen(viewModel: NutritionViewModel) {
    val state = viewModel.uiState.collectAsState()
    val insights = viewModel.summaryData.collectAsState()
    val range = remember { mutableIntStateOf(7) }
    val logged = remember { mutableIntStateOf(0) }
    val logging = remember { mutableStateOf(false) }
    val hint = remember { mutableStateOf<String?>(null) }
    val cameraBusy = remember { mutableStateOf(false) }
    val planItem = remember { mutableStateOf<MealPlanItem?>(null) }
    val scroll = rememberScrollState()
    // The first commit's start: the day's board, the weight history (TranscriptFetchJob), the range's summary.
    LaunchedEffect(viewModel, block = StatsRefreshEffect(viewModel, range, null) as suspend CoroutineScope.() -> Unit)
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val insets = WindowInsets.systemBars.asPaddingValues()
        val gap = (maxHeight * 0.6f - 96.dp - insets.calculateTopPadding()).coerceAtMost(180.dp)
        NutritionContent(
            scroll, gap.value, state.value.summary.goal, viewModel, {}, state, range, insets,
            logged, logging, hint, cameraBusy, planItem, insights,
        ).invoke(currentComposer, 0)
    }
}
