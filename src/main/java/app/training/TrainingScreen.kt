@file:JvmName("TrainingScreenKt")

package app.training

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.walk.map.WalkState
import global.tar.greatsage.data.TrainingTrack
import java.util.Locale

/*
 * Pieces of the training screen, used by their compiled restart calls (the walk quest's card, one
 * exercise's track row).
 */

/** The walk quest as a card: its title, phase, minutes and XP, the distance and steps so far, the verdict once judged. */
@Composable
fun WalkCard(state: WalkState) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(state.title, fontSize = 16.sp)
        Text("${state.phase.name} · ${state.minutes} min · ${state.xp} XP", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(String.format(Locale.ROOT, "%.2f km · %d steps", state.distanceM / 1000.0, state.steps), fontSize = 14.sp)
        state.verdict?.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 13.sp) }
    }
}

/** One exercise's track: its name, the current target, the streak of hits and the sessions done, the last day done. */
@Composable
fun TrackRow(track: TrainingTrack) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.weight(1f)) {
            Text(track.exercise, fontSize = 15.sp)
            Text("${track.totalSessions} sessions" + (track.lastDone?.let { " · last $it" } ?: ""), fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Column {
            Text("Target ${track.currentTarget}", fontSize = 14.sp)
            Text("Streak ${track.hitStreak}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
