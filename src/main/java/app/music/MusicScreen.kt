package app.music

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lost from the first commit; written from its callers (ScreenComposable). The music screen's
 * sheets in their plainest form: renaming a song and making a new playlist from chosen songs.
 */

/** Rename a song: the field starts at its title; saving passes the trimmed new title. */
@Composable
fun renameSheet(song: Song, onDismiss: () -> Unit, onRename: (String) -> Unit) {
    var title by remember(song.id) { mutableStateOf(song.title) }
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Rename", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true, label = { Text("Title") })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onRename(title.trim()) }, enabled = title.isNotBlank()) { Text("Save") }
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        }
    }
}

/** A new playlist: a name and the songs ticked from [songs]; creating passes the name and the chosen song ids. */
@Composable
fun newPlaylistSheet(songs: List<Song>, onDismiss: () -> Unit, onCreate: (String, List<String>) -> Unit) {
    var name by remember { mutableStateOf("") }
    var chosen by remember { mutableStateOf(emptySet<String>()) }
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("New playlist", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true, label = { Text("Name") })
            for (song in songs) {
                val on = song.id in chosen
                Row(
                    Modifier.fillMaxWidth().clickable { chosen = if (on) chosen - song.id else chosen + song.id },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = on, onCheckedChange = { chosen = if (it) chosen + song.id else chosen - song.id })
                    Text(song.title + " \u00b7 " + song.artist, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = { onCreate(name.trim(), songs.map { it.id }.filter { it in chosen }) },
                    enabled = name.isNotBlank(),
                ) { Text("Create") }
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        }
    }
}
