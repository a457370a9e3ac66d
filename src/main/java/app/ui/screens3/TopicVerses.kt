@file:JvmName("TopicVersesKt")

package app.ui.screens3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.AssistantViewModel
import app.dashboard.BibleStudyUiState
import app.dashboard.BibleVerse
import app.dashboard.TopicLoader

/**
 * The verses of one Bible topic, lost from the first commit and written from its caller (the app
 * root's Bible study, SettingsComposable2 kind 1, shown while a topic is picked): loads the topic's
 * verses through [viewModel] (again whenever the topic changes), shows them with a back button, and
 * hands a tapped verse to [onStudy]; while loading a spinner, with none the error or "No verses found".
 */
@Composable
fun TopicVersesScreen(
    topic: String,
    viewModel: AssistantViewModel,
    onBack: () -> Unit,
    onStudy: (BibleVerse) -> Unit,
    modifier: Modifier?,
) {
    val state by viewModel.stateFlow.collectAsState()
    val ui = state as BibleStudyUiState
    LaunchedEffect(topic) { TopicLoader(viewModel, topic).load() }
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("\u2190") }
            Text(topic.uppercase(), style = MaterialTheme.typography.titleSmall)
        }
        val verses = ui.topicVerses.filterIsInstance<BibleVerse>()
        when {
            ui.isLoadingTopic -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            verses.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(ui.error ?: "No verses found", style = MaterialTheme.typography.bodyMedium)
            }
            else -> LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(verses) { verse ->
                    Card(Modifier.fillMaxWidth().clickable { onStudy(verse) }) {
                        Column(Modifier.padding(16.dp)) {
                            Text(verse.reference, style = MaterialTheme.typography.labelLarge)
                            Text(verse.text, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp))
                        }
                    }
                }
            }
        }
    }
}
