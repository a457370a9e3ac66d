package app.stats

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.evolution.CoreDossierSheet
import app.ui.evolution.CoreStat
import app.ui.evolution.EvolutionParser

/**
 * Stat list helpers (used by ComposableCall kind 19, the restart of the core's dossier): only the
 * member called.
 */
object ListUtils {
    /**
     * A core's dossier (CoreDossier, Cores.kt, under the name its restart calls): a modal sheet (as
     * SkillsKt.SkillSheet opens its own: fully expanded, 14 dp corners, no container of its own under
     * the glass body) whose content is CoreDossierSheet (its sheet variant, the glass body around the
     * dossier) for [stat] in the core's colour, with its [recent] daily scores, oldest first, and the
     * [skills] that feed it; dismissing runs [onClose].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun renderCoreStat(stat: CoreStat, recent: ArrayList<*>, skills: ArrayList<*>, onClose: () -> Unit) {
        ModalBottomSheet(
            onDismissRequest = onClose,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(14.dp),
            containerColor = Color.Transparent,
        ) {
            CoreDossierSheet(stat, EvolutionParser.getCoreColor(stat.key), recent, skills, 1).invoke(this, currentComposer, 0)
        }
    }
}
