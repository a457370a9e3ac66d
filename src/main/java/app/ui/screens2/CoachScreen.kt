package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveMission
import global.tar.greatsage.data.PermissiveStart

/**
 * The mission room of permissive mode, shown once a mission has opened its session. Used by
 * PermissiveScreen: the mission's title and line, the day's focus, the session's start as the view
 * model kept it (opening, topic, stages, target), the hub's missions as drills (a tap picks one to
 * warm up with, a second tap drops it) and Start, which hands the start on ([onStart]). Without a
 * start (the session did not open) there is nothing to start.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun coachScreen(
    mission: PermissiveMission,
    hub: PermissiveHub,
    drill: PermissiveMission?,
    onDrill: (PermissiveMission?) -> Unit,
    onStart: (PermissiveStart) -> Unit,
    start: PermissiveStart?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(mission.title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.SemiBold)
        Text(mission.line, style = MaterialTheme.typography.bodyLarge)
        if (hub.focus.label.isNotBlank()) {
            Text("Focus: ${hub.focus.label}", style = MaterialTheme.typography.titleSmall)
            if (hub.focus.tip.isNotBlank()) Text(hub.focus.tip, style = MaterialTheme.typography.bodyMedium)
        }
        if (start != null) {
            if (start.topicTitle.isNotBlank()) Text(start.topicTitle, style = MaterialTheme.typography.titleMedium)
            if (start.opening.isNotBlank()) Text("\u201c${start.opening}\u201d", style = MaterialTheme.typography.bodyMedium)
            start.stages.forEachIndexed { i, stage -> Text("${i + 1}. $stage", style = MaterialTheme.typography.bodyMedium) }
            Text("${start.targetMs / 60_000L} min", style = MaterialTheme.typography.labelLarge)
        } else {
            Text("The session could not be opened.", color = MaterialTheme.colorScheme.error)
        }
        if (hub.missions.isNotEmpty()) {
            Text("Drills", style = MaterialTheme.typography.titleSmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                hub.missions.forEach { m ->
                    FilterChip(
                        selected = drill?.key == m.key,
                        onClick = { onDrill(if (drill?.key == m.key) null else m) },
                        label = { Text(m.title) },
                    )
                }
            }
            drill?.let { Text(it.line, style = MaterialTheme.typography.bodyMedium) }
        }
        Button(onClick = { start?.let(onStart) }, enabled = start != null, modifier = Modifier.fillMaxWidth()) {
            Text("Start")
        }
    }
}
