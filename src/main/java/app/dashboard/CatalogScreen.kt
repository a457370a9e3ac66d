package app.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The catalog screen: the view model's entries (content, feeling, category and date), its loading
 * and error, the person found by a name search and the search itself. Lost from the first commit;
 * written from its caller (the app root hands it the CatalogViewModel and no modifier) and the view
 * model's state (BlackBoxUiState) and action (searchByName). A tap on an entry opens its detail sheet.
 */
@Composable
fun CatalogScreen(viewModel: CatalogViewModel, modifier: Modifier?) {
    val state by viewModel.stateFlow.collectAsState()
    val ui = state as BlackBoxUiState
    var name by remember { mutableStateOf("") }
    val selected = remember { mutableStateOf<BlackBoxEntry?>(null) }
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(name, { name = it }, Modifier.weight(1f), singleLine = true, label = { Text("Name") })
            Button({ viewModel.searchByName(name.trim()) }, enabled = name.isNotBlank() && !ui.isLoadingPerson) { Text("Search") }
        }
        if (ui.isLoading || ui.isLoadingPerson) CircularProgressIndicator()
        ui.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        ui.selectedPerson?.let { p ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(p.name, style = MaterialTheme.typography.titleMedium)
                    p.classification?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
                    Text("${p.appearanceCount} entries, ${p.negativeAppearanceCount} negative, last ${p.lastSeen}", style = MaterialTheme.typography.bodySmall)
                    p.summary?.let { Text(it) }
                    p.patterns.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
                    p.commonPhrases.forEach { Text("“$it”", style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
        val entries = ui.entries.filterIsInstance<BlackBoxEntry>()
        if (entries.isEmpty() && !ui.isLoading) Text("No entries yet", style = MaterialTheme.typography.bodyMedium)
        LazyColumn(Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(entries, key = { it.id }) { e ->
                Card(Modifier.fillMaxWidth().clickable { selected.value = e }) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(listOf(e.category, e.emotion, e.createdAt).filter { !it.isNullOrEmpty() }.joinToString(" · "), style = MaterialTheme.typography.labelSmall)
                        Text(e.content)
                    }
                }
            }
        }
    }
    // The open entry's sheet, with the first commit's callbacks: delete it and close, search its people, close.
    selected.value?.let { e ->
        app.ui.screens2.ScreenComposables.EntryDetailSheet(e, app.actions.UiActionLambda(3, viewModel, selected) as () -> Unit,
            app.ui.screens3.NameCallback(viewModel, 0) as (String) -> Unit, app.ui.screens3.StateSetter4(selected, 5) as () -> Unit)
    }
}
