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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.overlay.MusicPlayer
import global.tar.greatsage.data.MusicStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

/**
 * The Music category's screen, lost from the first commit; written from its caller (GreatSageApp's lambda-3, which
 * hands it nothing) in its plainest form: the music library (MusicStore.library, loaded once on entering; a failed
 * load shows its message) as a list of songs, where a tap plays the list from that song (MusicPlayer.play); below
 * it the song playing, with previous, play / pause and next.
 */
@Composable
fun musicScreen() {
    val context = LocalContext.current
    var songs by remember { mutableStateOf(emptyList<Song>()) }
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        try {
            songs = withContext(Dispatchers.IO) { MusicStore.library(context).songs }
            error = null
        } catch (e: Exception) {
            error = e.message ?: "The music library could not be loaded"
        }
    }
    val current = MusicPlayer.currentSong.value
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Music", style = MaterialTheme.typography.headlineSmall)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            itemsIndexed(songs, key = { _, song -> song.id }) { index, song ->
                Row(
                    Modifier.fillMaxWidth().clickable { MusicPlayer.play(context, songs, index) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SongCover(song, Modifier.size(44.dp), RoundedCornerShape(8.dp))
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
                        Text(song.artist, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        if (current != null) {
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(current.title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                IconButton(onClick = { MusicPlayer.skipPrevious(context) }) { Icon(Icons.Filled.SkipPrevious, "Previous") }
                IconButton(onClick = { MusicPlayer.togglePlayPause(context) }) {
                    if (MusicPlayer.playing.value) Icon(Icons.Filled.Pause, "Pause") else Icon(Icons.Filled.PlayArrow, "Play")
                }
                IconButton(onClick = { MusicPlayer.next(context) }) { Icon(Icons.Filled.SkipNext, "Next") }
            }
        }
    }
}

/**
 * Loads the music library's songs into [songs] (lost from the first commit; written from its callers,
 * the music screen's jobs that reload after a save, a rename or a refresh). A failure keeps the songs
 * shown and puts its message in [status].
 */
suspend fun loadLibrary(context: android.content.Context, songs: androidx.compose.runtime.MutableState<List<Song>>, status: androidx.compose.runtime.MutableState<String>) {
    try {
        songs.value = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { MusicStore.library(context).songs }
    } catch (e: Exception) {
        status.value = e.message ?: "The music library could not be loaded"
    }
}

/**
 * Loads the playlists, their songs resolved against the library, into [playlists] (lost from the first
 * commit; written from its callers, the refresh job after the library load and its compiled
 * continuation). A failure keeps the playlists shown.
 */
suspend fun loadPlaylists(context: android.content.Context, playlists: androidx.compose.runtime.MutableState<List<Playlist>>) {
    runCatching {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { MusicStore.playlists(context, MusicStore.library(context)) }
    }.onSuccess { playlists.value = it }
}
