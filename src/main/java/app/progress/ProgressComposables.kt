package app.progress

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.evolution.CoreStat
import app.ui.evolution.EvolutionSheet
import global.tar.greatsage.data.SystemsProgress

/**
 * The progress pieces of the evolution and systems screens. Lost from the first commit; written from their restart
 * lambdas (RecomposeWrapperLambda kinds 22 and 28 and its default kind): each shows the data it is handed and wires the callback.
 */
object ProgressComposables {
    /**
     * A quest's systems work: its stage and last message, the project it touches, the size of the change (files,
     * +additions / -deletions) and whether it passed; a tap runs [onOpen].
     */
    @Composable
    @JvmStatic
    fun systemsProgressCard(progress: SystemsProgress, onOpen: () -> Unit) {
        Card(Modifier.fillMaxWidth().clickable(onClick = onOpen)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(progress.stage.uppercase(), style = MaterialTheme.typography.labelSmall)
                if (progress.message.isNotBlank()) Text(progress.message, style = MaterialTheme.typography.bodyMedium)
                if (progress.project.isNotBlank()) Text(progress.project, style = MaterialTheme.typography.bodySmall)
                Text(
                    "${progress.files} files  +${progress.additions} / -${progress.deletions}" +
                        if (progress.passed) "  passed" else "",
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    /**
     * The evolution sheet: the hero's level and title with the way to the next level, then the core stats as rows (a
     * tap hands the stat to [onSelect]), then the credits.
     */
    @Composable
    @JvmStatic
    fun evolutionSheet(sheet: EvolutionSheet, onSelect: (CoreStat) -> Unit) {
        val hero = sheet.hero
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Level ${hero.level}  ${hero.title}", style = MaterialTheme.typography.titleMedium)
            LinearProgressIndicator(progress = { hero.progress() }, modifier = Modifier.fillMaxWidth())
            for (core in sheet.cores) {
                val stat = core as CoreStat
                coreStatRow(stat) { onSelect(stat) }
            }
            if (sheet.credits.isNotBlank()) Text(sheet.credits, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** One core stat: its label, grade and score, and its change over seven days when known; a tap runs [onOpen]. */
    @Composable
    @JvmStatic
    fun coreStatRow(stat: CoreStat, onOpen: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stat.label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(stat.grade, style = MaterialTheme.typography.labelLarge)
            Text("${stat.score}", style = MaterialTheme.typography.titleMedium)
            stat.delta7?.let { Text(if (it >= 0) "+$it" else "$it", style = MaterialTheme.typography.labelSmall) }
        }
    }
}
