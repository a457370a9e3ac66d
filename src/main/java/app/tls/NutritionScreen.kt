package app.tls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.NutritionUiState
import app.dashboard.NutritionViewModel
import app.ui.screens3.StatsRefreshEffect
import kotlinx.coroutines.CoroutineScope

/**
 * The nutrition screen, lost from the first commit, written from its callers (the root's screen
 * switch and the compiled restart, both handing it the nutrition view model): starts the first
 * commit's StatsRefreshEffect once and shows the view model's state: today's calories, protein, carbs, fat and water against the
 * goal, the meal plan's name, the "what can I eat" suggestion, a spinner while loading, the error
 * with Retry.
 */
@Composable
fun NutritionScreen(viewModel: NutritionViewModel) {
    val state: NutritionUiState by viewModel.uiState.collectAsState()
    // The summary range (days) the first commit's range chips set (DispatchLambda kind 9); 7 until one is picked.
    val range = remember { mutableIntStateOf(7) }
    // The first commit's start: the day's board, the weight history (TranscriptFetchJob), the range's summary.
    LaunchedEffect(viewModel, block = StatsRefreshEffect(viewModel, range, null) as suspend CoroutineScope.() -> Unit)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Nutrition", style = MaterialTheme.typography.headlineSmall)
        state.summary?.let { day ->
            val goal = day.goal
            Text(day.date, style = MaterialTheme.typography.labelLarge)
            Text(if (goal != null) "${day.calories} / ${goal.calorieTarget} kcal" else "${day.calories} kcal", style = MaterialTheme.typography.titleMedium)
            Text(if (goal != null) "Protein ${day.protein.toInt()} / ${goal.proteinTarget} g" else "Protein ${day.protein.toInt()} g")
            Text(if (goal != null) "Carbs ${day.carbs.toInt()} / ${goal.carbsTarget} g" else "Carbs ${day.carbs.toInt()} g")
            Text(if (goal != null) "Fat ${day.fat.toInt()} / ${goal.fatTarget} g" else "Fat ${day.fat.toInt()} g")
            Text(if (goal != null) "Water ${day.waterMl} / ${goal.waterTargetMl} ml" else "Water ${day.waterMl} ml")
            Text("${day.meals?.size ?: 0} meals · ${day.workouts?.size ?: 0} workouts", style = MaterialTheme.typography.bodyMedium)
        }
        state.mealPlan?.let { plan -> Text("Meal plan: ${plan.name}", style = MaterialTheme.typography.bodyMedium) }
        state.whatCanIEatSuggestion?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.refreshDashboard(true) }) { Text("Retry") }
        }
    }
}
