@file:JvmName("MealRecordScreens")

package app.ui.screens3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.dashboard.IntakeDay

/** A day over its calorie limit by more than a tenth. */
private val overDay = Color(0xFFE0604F)

/** A day within a tenth of its calorie limit. */
private val onTargetDay = Color(0xFF4A9E5C)

/** overDay and onTargetDay as the packed colour longs that the compiled cell drawer (DotGridDrawer) reads. */
@JvmField val overColor: Long = overDay.value.toLong()
@JvmField val onTargetColor: Long = onTargetDay.value.toLong()

/**
 * The intake calendar: one rounded cell per day of [days] (IntakeDay), seven to a row, coloured by the day's
 * calories against [limit]: over 110% red, 90..110% green, below that white fading in with the share eaten; a day
 * with no meals is only outlined. A limit of 0 or less counts every day as 0%. Lost from the first commit;
 * written from its restart (ComposeRecomposeAction) and its sibling cell drawer (DotGridDrawer).
 */
@Composable
fun dayGrid(days: List<*>, limit: Int) {
    val rows = (days.size + 6) / 7
    Canvas(Modifier.fillMaxWidth().height((rows * 22).dp)) {
        val cell = minOf(size.width / 7f, 22.dp.toPx())
        val inset = 3.dp.toPx()
        val corner = CornerRadius(7.dp.toPx(), 7.dp.toPx())
        days.forEachIndexed { index, item ->
            val day = item as IntakeDay
            val topLeft = Offset(index % 7 * cell + inset, index / 7 * cell + inset)
            val cellSize = Size(cell - inset * 2, cell - inset * 2)
            if (day.meals == 0) {
                drawRoundRect(Color.White.copy(alpha = 0.2f), topLeft, cellSize, corner, style = Stroke(1.dp.toPx()))
            } else {
                val share = if (limit > 0) day.calories.toFloat() / limit else 0f
                val color = when {
                    share > 1.1f -> overDay
                    share >= 0.9f -> onTargetDay
                    else -> Color.White.copy(alpha = 0.22f + 0.5f * share.coerceIn(0f, 1f))
                }
                drawRoundRect(color, topLeft, cellSize, corner)
            }
        }
    }
}
