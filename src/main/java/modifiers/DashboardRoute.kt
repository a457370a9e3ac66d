@file:JvmName("ModifierExt")
@file:JvmMultifileClass

package modifiers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardViewModel2
import app.dashboard.EvolutionUiState

/**
 * Lost from the first commit; written from its caller (ComposableSwitchRouter's dashboard route,
 * ModifierExt.DashboardRoute(viewModel)): loads the evolution board once and shows its state from
 * the view model's flow: title, level and XP, the counts of skills and cards, a spinner while
 * loading, the error with Retry.
 */
@Composable
fun DashboardRoute(viewModel: DashboardViewModel2) {
    val current by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val state = current as EvolutionUiState
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(state.progress.currentTitle, style = MaterialTheme.typography.headlineSmall)
        Text("Level ${state.progress.currentLevel} · ${state.progress.totalXp} XP", style = MaterialTheme.typography.labelLarge)
        Text("${state.skills.size} skills · ${state.achievements.size} cards", style = MaterialTheme.typography.bodyMedium)
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.refresh() }) { Text("Retry") }
        }
    }
}
