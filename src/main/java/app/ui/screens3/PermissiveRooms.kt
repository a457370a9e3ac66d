package app.ui.screens3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveMission
import global.tar.greatsage.data.PermissiveReport

/*
 * Two rooms of permissive mode: the wait while the closing report is written, and the report itself.
 * Used by PermissiveScreen, in their plainest working form.
 */

/** The wait for the closing report: a spinner, and the hub's running totals beneath it. */
@Composable
fun namingCeremonyScreen(hub: PermissiveHub) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            CircularProgressIndicator()
            Text("Writing your report\u2026", style = MaterialTheme.typography.titleMedium)
            Text(
                "${hub.sessions} sessions \u00b7 ${hub.minutes} min \u00b7 ${hub.streak}-day streak",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * The closing report of a session: the mission it was ([missionTitle], or the report's mode looked up
 * in [missionByKey]), its length, fluency score, XP and trait change, the debrief's headline,
 * strength and next step when there is one, and a note when the session was cut short. [onHistory]
 * (when given) opens the session's history; [onBack] closes the report.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun clinicKeepScreen(
    report: PermissiveReport,
    missionByKey: Map<String, PermissiveMission>,
    missionTitle: String,
    lastMission: Long?,
    context: Context,
    onHistory: (() -> Unit)?,
    onBack: () -> Unit,
) {
    val title = missionByKey[report.mode]?.title ?: missionTitle
    val minutes = report.durationMs / 60_000
    val seconds = report.durationMs / 1000 % 60
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text("%d:%02d".format(minutes, seconds), style = MaterialTheme.typography.bodyMedium)
        if (report.interrupted) {
            Text("The session was cut short.", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Figure("Fluency", report.fluencyScore.toString())
            Figure("XP", "+${report.xp}")
            Figure("Trait", "%+.1f".format(report.traitDelta))
            Figure("WPM", report.metrics.wpm.toString())
        }
        report.debrief?.let { debrief ->
            Spacer(Modifier.height(6.dp))
            Text(debrief.headline, style = MaterialTheme.typography.titleMedium)
            if (debrief.strength.isNotBlank()) Text(debrief.strength, style = MaterialTheme.typography.bodyMedium)
            if (debrief.focusLine.isNotBlank()) Text("${debrief.focusLabel}: ${debrief.focusLine}", style = MaterialTheme.typography.bodyMedium)
            if (debrief.nextTip.isNotBlank()) Text("${debrief.nextLabel}: ${debrief.nextTip}", style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(12.dp))
        if (onHistory != null) {
            OutlinedButton(onClick = onHistory, modifier = Modifier.fillMaxWidth()) { Text("History") }
        }
        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Done") }
    }
}

@Composable
private fun Figure(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
