@file:JvmName("MealRecordScreens")

package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.IntakeDay
import app.dashboard.NutritionInsights
import java.time.LocalDate

/** A day over its calorie limit by more than a tenth. */
private val overDay = Color(0xFFE0604F)

/** A day within a tenth of its calorie limit. */
private val onTargetDay = Color(0xFF4A9E5C)

/** overDay and onTargetDay as the packed colour longs that the compiled cell drawer (DotGridDrawer) reads. */
@JvmField val overColor: Long = overDay.value.toLong()
@JvmField val onTargetColor: Long = onTargetDay.value.toLong()

/**
 * The intake calendar (DayGrid of MealRecord.kt, used by its restart, ComposeRecomposeAction kinds 1 and 2, and its
 * content, DayGridLambda): one cell per day of [days] (IntakeDay, oldest first), after blank cells up to the first
 * day's weekday (Monday first), coloured by DotGridDrawer against [limit]. Up to six weeks (a month) lie as rows of
 * seven (compact), longer ranges as columns of seven.
 */
@Composable
fun dayGrid(days: List<*>, limit: Int) {
    val first = (days.firstOrNull() as? IntakeDay)?.date?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
    val lead = first?.let { it.dayOfWeek.value - 1 } ?: 0
    val columns = maxOf(1, (lead + days.size + 6) / 7)
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        DayGridLambda(columns <= 6, columns, days, lead, limit).invoke(this, currentComposer, 0)
    }
}

/**
 * The intake record under the nutrition body (used by NutritionContent, and its restart, ScreenContentLambda11 kind
 * 1): the range chips, whose tap hands the days to [onRange] (the body's DispatchLambda kind 9 keeps them in the
 * range state StatsRefreshEffect reads and loads that range's insights), and the loaded range's days in [dayGrid]
 * against its calorie target. [insights] is null until the first load.
 */
@Composable
@JvmName("mealRecord")
fun MealRecord(insights: NutritionInsights?, range: Int, onRange: (Int) -> Unit) {
    Column(nutritionCard().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (days in listOf(7, 30, 90)) {
                FilterChip(selected = days == range, onClick = { onRange(days) }, label = { Text("${days}d") })
            }
        }
        if (insights != null) dayGrid(insights.days, insights.goal.calorieTarget)
    }
}

/**
 * A tally of the meal record (used by its restart lambda, ScreenContentLambda8 kind 2, which hands it what Mark of
 * CurseIsleParts.kt takes): the [caption] small, the [value] large in [color] (a packed colour), the [unit] small
 * beneath, across [modifier].
 */
@Composable
fun tally(caption: String, value: String, unit: String, color: Long, modifier: Modifier) {
    Column(modifier) {
        Text(caption, fontSize = 9.sp, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = 0.6f))
        Text(value, fontSize = 22.sp, color = Color(color.toULong()), maxLines = 1)
        Text(unit, fontSize = 11.sp, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = 0.6f), maxLines = 1)
    }
}
