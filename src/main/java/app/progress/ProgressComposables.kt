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
 * The progress pieces of the evolution and systems screens. Used by their restart lambdas (RecomposeWrapperLambda kinds 22 and 28
 * and its default kind): each shows the data it is handed and wires the callback.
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
     * The evolution page's core grid under its restart's name (RecomposeWrapperLambda's default kind; the
     * page's "grid" item calls it as util.ListUtils.heroPanel): app.ui.evolution.CoreGrid, whose taps hand
     * on a core's key; here the core of that key goes to [onSelect].
     */
    @Composable
    @JvmStatic
    fun evolutionSheet(sheet: EvolutionSheet, onSelect: (CoreStat) -> Unit) {
        app.ui.evolution.CoreGrid(sheet) { key ->
            (listOf(sheet.charisma) + sheet.cores).filterIsInstance<CoreStat>().firstOrNull { it.key == key }?.let(onSelect)
        }
    }

    /**
     * The charisma band under its restart's name (RecomposeWrapperLambda kind 28; the page's "charisma" item
     * calls it as util.ListUtils.coreRow): app.ui.evolution.CharismaBand.
     */
    @Composable
    @JvmStatic
    fun coreStatRow(stat: CoreStat, onOpen: () -> Unit) {
        app.ui.evolution.CharismaBand(stat, onOpen)
    }
}
