@file:JvmName("SnowballScreenKt")

package app.ui2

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
