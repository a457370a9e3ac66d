@file:JvmName("HomeHudKt")
@file:JvmMultifileClass

package ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.meetings.MeetingPopupContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.delay

// The home page's hero, used by the dashboard page, app.ui.screens3.DashboardPage, and its restart,
// ScreenContentLambda4. Part of the HomeHudKt file class.

/**
 * The top of the home page: the board's [chip] over its [title], the time and date at [zone] with the
 * [placeName] and its [weather], the city chip showing the pinned [city] (its menu lists
 * [cities]; a pick goes to [onCity], the blank key being the device's own place) and the [board]'s progress, which
 * opens the board through [onBoard].
 */
@Composable
fun homeHero(
    board: BoardProgress,
    chip: String,
    title: String,
    placeName: String?,
    zone: ZoneId,
    weather: HomeWeather?,
    city: String?,
    onCity: (String) -> Unit,
    onBoard: () -> Unit,
) {
    // The clock moves on at each minute's turn.
    val now by produceState(ZonedDateTime.now(zone), zone) {
        while (true) {
            delay((60 - value.second) * 1000L)
            value = ZonedDateTime.now(zone)
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
        Text(chip.uppercase(Locale.ROOT), style = MaterialTheme.typography.labelMedium)
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(
            now.format(DateTimeFormatter.ofPattern("HH:mm")),
            style = MaterialTheme.typography.displaySmall,
        )
        Text(
            now.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.ENGLISH)),
            style = MaterialTheme.typography.bodyMedium,
        )
        val place = placeName?.takeIf { it.isNotBlank() } ?: zone.id
        val sky = if (weather == null) null else buildString {
            append(weather.kind)
            weather.tempC?.let { append(" · ").append(it).append("°C") }
        }
        Text(if (sky == null) place else "$place · $sky", style = MaterialTheme.typography.bodySmall)
        val open = remember { mutableStateOf(false) }
        Box {
            val shown = cities.firstOrNull { it.first == city }?.second ?: city.orEmpty()
            TextButton(onClick = { open.value = true }) { Text(shown) }
            // The menu's items are (MeetingPopupContent kind 1): each city with its zone's flag (a pin for the
            // device's own place), the pinned one ticked; a pick closes the menu and goes to onCity.
            DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
                MeetingPopupContent(onCity, city, open).invoke(this, currentComposer, 0)
            }
        }
        Column(Modifier.fillMaxWidth().clickable(onClick = onBoard).padding(vertical = 6.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Text("Board", Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
                Text("${board.completed}/${board.total}", style = MaterialTheme.typography.labelMedium)
            }
            LinearProgressIndicator(
                progress = { if (board.total > 0) (board.completed.toFloat() / board.total).coerceIn(0f, 1f) else 0f },
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            )
        }
    }
}
