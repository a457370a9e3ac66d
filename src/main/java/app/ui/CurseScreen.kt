package app.ui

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.CurseUiState
import app.dashboard.SageViewModel3

/**
 * The curse screen, lost from the first commit, written from its callers (the root's screen switch
 * and the compiled restart, both handing it the curse view model): shows the view model's state:
 * the clean run (live seconds and XP), lifetime XP, level and tokens, today's line and whether today
 * is clean, the most common trigger and the riskiest window, a spinner while loading, the error
 * (dismissed through [SageViewModel3.clearMessages]).
 */
@Composable
fun curseScreen(viewModel: SageViewModel3) {
    val ui: CurseUiState by viewModel.uiState.collectAsState()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Curse", style = MaterialTheme.typography.headlineSmall)
        val run = ui.liveRunSeconds
        Text("Clean run ${run / 86400}d ${(run % 86400) / 3600}h ${(run % 3600) / 60}m", style = MaterialTheme.typography.titleMedium)
        Text("${ui.liveRunXp} XP this run · ${ui.liveLifetimeXp} XP lifetime", style = MaterialTheme.typography.bodyMedium)
        ui.state?.let { s ->
            Text("Level ${s.level} · ${s.tokens} tokens", style = MaterialTheme.typography.labelLarge)
            Text(if (s.todayClean) "Today is clean" else "Today is not clean yet", style = MaterialTheme.typography.bodyMedium)
        }
        ui.todayLine?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        if (ui.daysToNextLevel > 0) Text("${ui.daysToNextLevel} days to the next level", style = MaterialTheme.typography.bodySmall)
        ui.mostCommonTrigger?.let { Text("Most common trigger: $it", style = MaterialTheme.typography.bodySmall) }
        ui.riskiestWindow?.let { Text("Riskiest window: $it", style = MaterialTheme.typography.bodySmall) }
        if (ui.isLoading) CircularProgressIndicator()
        ui.error?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.clearMessages() }) { Text("Dismiss") }
        }
    }
}
