package app.ui.evolution

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.chart.Sparkline
import app.theme.AppFonts
import app.theme.ThemeColors

// Two pieces of the core dossier (CoreDossierSheet, Cores.kt's CoreDossier) used by the sheet,
// which calls them as lists.ListUtils.caption and.feedChart.

/**
 * The core's change over the last seven days under its grade crest: "+3 this week" in the
 * scheme's good colour, "-2 this week" in its warning colour, "steady this week" at 0; nothing
 * while the backend sends no delta7.
 */
@Composable
fun CoreDeltaCaption(delta: Int?, modifier: Modifier = Modifier) {
    if (delta == null) return
    val scheme = ThemeColors.activeScheme
    val text = when {
        delta > 0 -> "+$delta this week"
        delta < 0 -> "$delta this week"
        else -> "steady this week"
    }
    val color = when {
        delta > 0 -> scheme.good
        delta < 0 -> scheme.warning
        else -> scheme.mutedText
    }
    Text(text, modifier, color = Color(color.toULong()), fontSize = 11.sp, fontFamily = AppFonts.heading)
}

/**
 * The core's last 30 days (the sheet's "Last 30 days" block): the [recent] scores, oldest first, as a
 * line in [color]. Fewer than two points draw nothing; the sheet's eyebrow then says "starts today".
 */
@Composable
fun CoreRecentChart(recent: List<*>, color: Long, modifier: Modifier) {
    Sparkline(recent.mapNotNull { (it as? Number)?.toDouble() }, Color(color.toULong()), modifier)
}
