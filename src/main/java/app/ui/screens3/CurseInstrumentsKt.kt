/*
 * Renders the year heatmap card, which shows the share of "clean" days among tracked days, a count
 * of "relapse" days, a colour legend and an animated grid of days. CurseHeatmap reduces the cells
 * to the last 364, works out the stats, and pads the cells to a whole number of weeks. It then
 * hands the grid, the theme colours and an animation State to StreakGridDrawer, which draws them
 * inside DrawCanvas. Legend is the small swatch-and-label pair used in the header.
 */
@file:JvmName("CurseInstrumentsKt")
package app.ui.screens3

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.CurseDayCell
import app.theme.AppFonts
import app.theme.TextStyles
import app.ui.compose.UiHelpers.DrawCanvas
import app.theme.compose.ThemeColors
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

internal val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

@Composable
internal fun CurseHeatmap(days: List<CurseDayCell>) {
    // Remembered with no keys, so it is formatted once and kept while this composable stays in
    // composition. It is handed to the grid drawer as an ISO local date string.
    val today = remember { LocalDate.now().format(dateFormatter) }
    // Keeps at most 52 × 7 cells, the newest ones; a shorter list is kept whole.
    val weeks = remember(days) { days.takeLast(364) }
    val tracked = weeks.filter { it.status != "untracked" }
    // "untracked" days are left out of the denominator, and an empty tracked list gives 0 rather
    // than dividing by zero. For example, 10 tracked days with 7 "clean" gives 0.7, shown as
    // "70%".
    val heldRate = if (tracked.isEmpty()) 0f else tracked.count { it.status == "clean" }.toFloat() / tracked.size
    // Tracked days whose status is neither "clean" nor "relapse" still count as tracked, but add
    // to neither figure.
    val falls = tracked.count { it.status == "relapse" }
    val isDark = ThemeColors.activeScheme.isDark
    val textPrimary = ThemeColors.activeScheme.textPrimary
    val fell = ThemeColors.activeScheme.fellColor
    val held = ThemeColors.activeScheme.heldColor
    val textSecondary = ThemeColors.activeScheme.textSecondary
    val textTertiary = ThemeColors.activeScheme.textTertiary
    val emptyColor = textPrimary.copy(alpha = if (isDark) 0.08f else 0.06f)
    val revealed = remember { mutableStateOf(false) }
    // Runs once after the first composition and flips the target from 0 to 1, so the grow
    // animation plays once on entry.
    LaunchedEffect(Unit) { revealed.value = true }
    // Kept as State so the grid reads the progress while drawing
    val growProgress = animateFloatAsState(
        targetValue = if (revealed.value) 1f else 0f,
        animationSpec = tween(1100, easing = FastOutSlowInEasing),
        label = "yearGrow"
    )
    // Ceiling division by 7, clamped to 13..52 weeks. For example, 30 days gives 36 / 7 = 5,
    // raised to 13, while 364 days gives 370 / 7 = 52.
    val dataWeeks = ((weeks.size + 6) / 7).coerceIn(13, 52)
    val alignedDays = remember(weeks, dataWeeks) {
        val needed = dataWeeks * 7
        // Nulls go at the front so the newest day stays in the last slot. With 30 days and 13
        // weeks, 91 − 30 = 61 empty slots come first.
        val padding = (needed - weeks.size).coerceAtLeast(0)
        (weeks + List<CurseDayCell?>(padding) { null }).takeLast(needed)
    }
    val fallsColor = if (falls == 0) held else fell
    // 1 gives "1 fall" and 3 gives "3 falls".
    val fallsText = if (falls == 0) "no falls" else "$falls fall${if (falls == 1) "" else "s"}"
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("THE YEAR", color = textSecondary, style = TextStyles.tabularHeadlineStyle)
            Spacer(Modifier.weight(1f))
            Legend("HELD", held); Spacer(Modifier.width(10.dp)); Legend("FELL", fell)
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text("${(heldRate * 100).roundToInt()}%", color = textPrimary,
                fontSize = 36.sp, fontFamily = AppFonts.displayFamily, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text("held", color = textSecondary, fontSize = 14.sp, modifier = Modifier.padding(bottom = 7.dp))
            Spacer(Modifier.weight(1f))
            Text(fallsText, color = fallsColor, fontSize = 13.sp, fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(bottom = 8.dp))
        }
        Spacer(Modifier.height(10.dp))
        DrawCanvas(
            modifier = Modifier.fillMaxWidth().aspectRatio(dataWeeks.toFloat() / 7f),
            onDraw = remember(dataWeeks, alignedDays, growProgress, held, fell, emptyColor, textPrimary) {
                StreakGridDrawer(
                    dataWeeks,
                    alignedDays,
                    growProgress,
                    held.value.toLong(),
                    fell.value.toLong(),
                    emptyColor.value.toLong(),
                    today,
                    textPrimary.value.toLong()
                ) as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit
            }
        )
        Spacer(Modifier.height(6.dp))
        // Counts only tracked days, so padding and "untracked" cells are not included.
        Text("${tracked.size} days tracked", color = textTertiary,
            style = TextStyles.tabularBodyStyle.copy(fontSize = 9.sp))
    }
}

@Composable
fun Legend(label: String, color: Color) = Row(verticalAlignment = Alignment.CenterVertically) {
    Box(Modifier.size(8.dp).clip(RoundedCornerShape(2.dp)).background(color))
    Spacer(Modifier.width(5.dp))
    Text(label, color = ThemeColors.activeScheme.textTertiary,
        style = TextStyles.tabularBodyStyle.copy(fontSize = 9.sp))
}
