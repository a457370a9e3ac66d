package app.system

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest

/**
 * The system screen's entry point, lost from the first commit, written from its caller (the root's
 * screen switch: the system view model and four remembered callbacks).
 */
object ListUtils {
    /**
     * The system screen: rank, OVR and streak (Share hands ("Rank …", the line) to [onShare], the
     * app-context share action), the stats, then the quests. A quest's tap goes where its kind
     * belongs: a JAPANESE quest hands its id to [onStartJapanese], a MEAL_PHOTO quest runs
     * [onOpenNutrition], a book or topic quest goes to [onOpenQuest] (the library), any other quest
     * is loaded ([SystemViewModel.loadQuest]). A spinner while loading; the view model's item message
     * in the first commit's message layer (SystemQuestLayer; "Got it" or a tap outside runs
     * [SystemViewModel.clearMessage]). The state is reloaded once on entering.
     */
    @Composable
    @JvmStatic
    fun SystemScreen(
        viewModel: SystemViewModel,
        onStartJapanese: (Long?) -> Unit,
        onOpenQuest: (SystemQuest) -> Unit,
        onShare: (String, String) -> Unit,
        onOpenNutrition: () -> Unit,
    ) {
        val state by viewModel.uiState.collectAsState()
        LaunchedEffect(viewModel) { viewModel.reloadState(false) }
        val messageQuest = remember { mutableStateOf<SystemQuest?>(null) }
        val line = "Rank ${state.rank} · OVR ${state.ovr} · ${state.streak} day streak"
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(line, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                TextButton(onClick = { onShare("Rank ${state.rank}", line) }) { Text("Share") }
            }
            if (state.stats.isNotEmpty()) {
                Text(state.stats.entries.joinToString("  ") { "${it.key} ${it.value}" }, style = MaterialTheme.typography.bodySmall)
            }
            if (state.loading) CircularProgressIndicator()
            state.itemMessage?.let { message ->
                // The first commit's message layer (SystemScreen.kt:592, SystemQuestLayer): the quest the message
                // concerns (none is picked for an item on this screen), the message as the System's verdict, "Got it".
                app.chart.Layer({ viewModel.clearMessage(); messageQuest.value = null }) {
                    app.ui.screens3.SystemQuestLayer(viewModel, messageQuest, message).invoke(this, currentComposer, 0)
                }
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(state.quests, key = { it.id }) { quest ->
                    Column(
                        Modifier.fillMaxWidth().clickable {
                            when {
                                quest.verifyMethod.equals("JAPANESE", ignoreCase = true) -> onStartJapanese(quest.id)
                                quest.verifyMethod.equals("MEAL_PHOTO", ignoreCase = true) -> onOpenNutrition()
                                quest.bookSlug != null || quest.topicId != null -> onOpenQuest(quest)
                                else -> viewModel.loadQuest(quest.id)
                            }
                        }.padding(vertical = 6.dp),
                    ) {
                        Text(quest.title, style = MaterialTheme.typography.bodyLarge)
                        Text("${quest.stat} · ${quest.status} · ${quest.rewardXp} XP", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
