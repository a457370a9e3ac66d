package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.CurseUiState
import app.dashboard.SageViewModel3
import app.ui.screens3.ComposableLambdaCache
import app.ui.screens3.EntryDetailAction
import app.ui.screens3.IsleParts
import app.ui.screens3.PanicOverlayCalls
import app.ui.screens3.ScreenLambda4

/**
 * The curse screen, lost from the first commit, written from its callers (the root's screen switch
 * and the compiled restart, both handing it the curse view model): shows the view model's state:
 * the clean run (live seconds and XP), lifetime XP, level and tokens, today's line and whether today
 * is clean, the most common trigger and the riskiest window, a spinner while loading, the error
 * (dismissed through [SageViewModel3.clearMessages]). As the first commit's curse screen (ScreenLambda7
 * kind 1, still in pending/): [PartnerPanelContent.HoldToRelapse] opens the relapse dialog (EntryDetailAction 9),
 * the panic disc opens the panic overlay (EntryDetailAction 10), shown through ScreenLambda4 kind 7 while
 * showPanicOverlay is set, and [PanicOverlayCalls.RelapseDialog] shows while showRelapseDialog is set.
 */
@Composable
fun curseScreen(viewModel: SageViewModel3) {
    val uiState = viewModel.uiState.collectAsState()
    val ui: CurseUiState by uiState
    Box(Modifier.fillMaxSize()) {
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
            val openRelapse = remember(viewModel) { EntryDetailAction(viewModel, 9) }
            PartnerPanelContent.HoldToRelapse { openRelapse.invoke() }
            IsleParts.panicDisc(remember(viewModel) { EntryDetailAction(viewModel, 10) }, ComposableLambdaCache.lambdaHeader, currentComposer, 48)
            Text("PANIC", color = androidx.compose.ui.graphics.Color(app.theme.ThemeColors.activeScheme.alert.toULong()), style = app.theme.TextStyles.tabularBodyStyle)
        }
        AnimatedVisibility(ui.showPanicOverlay) { ScreenLambda4(7, viewModel, uiState).invoke(this, currentComposer, 0) }
    }
    PanicOverlayCalls.RelapseDialog(ui, viewModel)
}
