// New (lost from the first commit: the snowball screen and its station card). It lies in pending/ because it compiles together with app.ui2.WorldRepository, which is still there.
@file:JvmName("SnowballScreenKt")

package app.ui2

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.scene3.SnowWorldState
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.scene3.GlassState
import app.scene3.SnowItem
import app.scene3.SnowStation

/**
 * A station's card on the snowball screen (lost from the first commit, written from its restart in
 * app.reader.ScreenComposable and from the station's fields as the snowball widget shows them): its
 * title and figure, where it stands ("here", "done" or ahead), its progress ([SnowStation.p], 0..1,
 * clamped as the widget's bar clamps it), what it is about, when it is due, and its items ticked
 * when done. A tap runs [onClick]. [glass] is the snowball scene's glass state the card lies over;
 * the card itself is a plain material card.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun placeCard(station: SnowStation, glass: GlassState, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Text(station.title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(station.figure, style = MaterialTheme.typography.titleMedium)
            }
            Text(
                when (station.status) {
                    "here" -> "You are here"
                    "done" -> "Done"
                    else -> "Ahead"
                },
                style = MaterialTheme.typography.labelMedium,
            )
            LinearProgressIndicator(
                progress = { station.p.toFloat().coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
            )
            if (station.about.isNotBlank()) Text(station.about, style = MaterialTheme.typography.bodyMedium)
            if (station.due.isNotBlank()) Text("Due " + station.due, style = MaterialTheme.typography.labelSmall)
            for (item in station.items) {
                val it = item as SnowItem
                Row(Modifier.fillMaxWidth()) {
                    Text(if (it.done) "\u2713 " + it.title else "\u2022 " + it.title, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                    if (!it.due.isNullOrBlank()) Text(it.due, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/**
 * The snowball screen (lost from the first commit, written from its callers, the screen switch in
 * ComposableSwitchLambda and GreatSageScreenContent, which call it with no arguments): the world
 * [WorldRepository] last saved is shown at once, then fetched again (a pull through the refresh
 * button forces a fresh one). The header gives the phase, where you are, the next gate, the
 * deadline with the days left and the overall progress; "stale" worlds say so. Each station is a
 * [placeCard]; a tap on a card shows what it is about. A failed fetch keeps the world shown and
 * gives the error's message.
 */
@Composable
fun snowballScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var world by remember { mutableStateOf<SnowWorldState?>(WorldRepository.loadWorld(context)) }
    var error by remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(false) }
    val glass = remember { GlassState() }
    val fetch: (Boolean) -> Unit = { force ->
        scope.launch {
            loading = true
            val result = WorldRepository.fetchWorld(context, force)
            result.onSuccess { world = it; error = null }
            result.exceptionOrNull()?.let { error = it.message ?: it.toString() }
            loading = false
        }
    }
    LaunchedEffect(Unit) { fetch(false) }
    val w = world
    LazyColumn(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(Modifier.fillMaxWidth()) {
                    Text("Snowball", Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                    if (loading) CircularProgressIndicator() else Button(onClick = { fetch(true) }) { Text("Refresh") }
                }
                error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                if (w == null) {
                    if (!loading) Text("No world yet", style = MaterialTheme.typography.bodyMedium)
                } else {
                    if (w.phaseName.isNotBlank()) Text(w.phaseName, style = MaterialTheme.typography.titleMedium)
                    if (w.youAreHere.isNotBlank()) Text("You are here: " + w.youAreHere, style = MaterialTheme.typography.bodyMedium)
                    if (w.nextGate.isNotBlank()) Text("Next gate: " + w.nextGate, style = MaterialTheme.typography.bodyMedium)
                    if (w.deadline.isNotBlank()) Text("Deadline " + w.deadline + " (" + w.daysLeft + " days left)", style = MaterialTheme.typography.bodySmall)
                    LinearProgressIndicator(progress = { w.overall.toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
                    if (w.stale) Text("Stale", style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        if (w != null) {
            items(w.stations.map { it as SnowStation }) { station ->
                placeCard(station, glass) {
                    Toast.makeText(context, station.about.ifBlank { station.title }, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
