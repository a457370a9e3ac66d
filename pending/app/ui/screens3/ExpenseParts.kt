package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.ExpenseBudget
import app.dashboard.MonthlySpend
import app.format.AmountFormatter
import app.theme.AppFonts
import app.theme.TextStyles
import app.ui.beads.BeadCanvas
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

// The burn-rate hero card of the expense screens, with the colours, card
// shape and amount formatter the screens share.
val cardShape: RoundedCornerShape = RoundedCornerShape(22)
val mutedColor: Color = Muted
val accentColor2: Color = Foam
val dividerColor: Color = Smoke
val accentColor: Color = Pebble
val surfaceColor: Color = Ash
val accentColor3: Color = Boulder
val LocalCurrencyFormat: ProvidableCompositionLocal<AmountFormatter> = compositionLocalOf { amountFormatter }
val borderColor: Color = Smoke
val defaultTextColor: Color = Muted
val amountFormatter: AmountFormatter = AmountFormatter()

/**
 * The burn-rate hero: spent this month as the number, the delta against
 * last month, and the month's pace as a row of beads, one a day.
 */
@Composable
fun BurnHero(
    spent: Double,
    entries: Int,
    budget: ExpenseBudget?,
    trend: List<MonthlySpend>,
    month: Int,
    year: Int,
) {
    // January looks back to December of the previous year.
    val previousMonth = if (month == 1) 12 else month - 1
    val previousYear = if (month == 1) year - 1 else year
    val lastRow = trend.firstOrNull {
        it.month == previousMonth && it.year == previousYear
    }
    val lastTotal = lastRow?.totalUsd
    // The delta appears only when last month's total is positive. For example, 550 against 500
    // gives 0.1, shown as "▲ 10%". toInt truncates.
    val deltaFraction = lastTotal
        ?.takeIf { it > 0 }
        ?.let { (spent - it) / it }

    val today = Calendar.getInstance()
    // Calendar field 2 is MONTH, which is zero-based, hence the +1; field 1 is YEAR. `month` here
    // is 1-based.
    val isCurrentMonth = today.get(2) + 1 == month &&
        today.get(1) == year
    // GregorianCalendar takes a zero-based month; field 5 is DAY_OF_MONTH, so this is the length
    // of the month, 28 or 29 for February depending on the year.
    val daysInMonth = GregorianCalendar(year, month - 1, 1)
        .getActualMaximum(5)
    // A past or future month counts as fully elapsed, so perDay becomes the month's average and
    // projected equals spent.
    val dayOfMonth = if (isCurrentMonth) today.get(5) else daysInMonth
    val perDay = if (dayOfMonth > 0) spent / dayOfMonth else 0.0
    val projected = perDay * daysInMonth
    // Budget first, then the projection, then 1.0, so the divisions below never divide by zero.
    // With nothing spent and no budget, fraction is 0.
    val target = budget
        ?.usdAmount
        ?.takeIf { it > 0 }
        ?: projected.takeIf { it > 0 }
        ?: 1.0
    val fraction = (spent / target).toFloat()
    // The spend expected by today is subtracted. For example, a 900 target on day 10 of 30 expects
    // 300, so 600 spent is 300 ahead of pace.
    val pace = spent - target * dayOfMonth / daysInMonth

    val inspection = LocalInspectionMode.current
    // The beads fill in when shown; previews start full.
    val reveal = remember(month, spent) { Animatable(if (inspection) 1f else 0f) }
    LaunchedEffect(spent, month) {
        if (!inspection) reveal.animateTo(1f)
    }

    Column(modifier = cardModifier()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SectionLabel(
                "SPENT \u00b7 ${DateFormatSymbols(
                    Locale.ENGLISH
                ).months[month - 1].uppercase(Locale.ROOT)} $year",
                Modifier.weight(1f),
            )
            deltaFraction?.let { d ->
                Text(
                    text = (if (d > 0) "\u25b2 " else "\u25bc ") +
                        "${kotlin.math.abs(d * 100).toInt()}% on last month",
                    color = if (d > 0) accentColor3 else accentColor,
                    style = TextStyles.label.copy(fontSize = 11.sp),
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        renderTotal(spent, null)
        Text(
            text = "$entries entr${if (entries == 1) "y" else "ies"}" +
                (lastTotal?.let { " \u00b7 ${formatMoney(it)} last month" } ?: ""),
            color = mutedColor,
            fontSize = 12.5.sp,
            fontFamily = AppFonts.body,
        )
        Spacer(Modifier.height(18.dp))
        BeadCanvas(Modifier.fillMaxWidth().height(50.dp)) {
            val step = size.width / daysInMonth
            // With 30 days, fraction 0.5 and a finished reveal, lit is 15 and days 0 to 14 light
            // up. A fraction above 1 lights every bead.
            val lit = daysInMonth * fraction * reveal.value
            for (day in 0 until daysInMonth) {
                drawCircle(
                    color = if (day < lit) accentColor2 else dividerColor,
                    radius = step * 0.35f,
                    center = Offset(step * (day + 0.5f), size.height / 2),
                    alpha = if (day < dayOfMonth) 1f else 0.5f,
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        Row(Modifier.fillMaxWidth()) {
            Text(
                text = if (budget != null) {
                    "one bead a day of ${formatMoneyShort(
                        budget.usdAmount
                    )}"
                } else {
                    "one bead a day of the projected ${formatMoneyShort(
                        projected
                    )}"
                },
                modifier = Modifier.weight(1f),
                color = accentColor2,
                fontSize = 11.5.sp,
                fontFamily = AppFonts.body,
            )
            Text(
                text = "day $dayOfMonth of $daysInMonth",
                color = accentColor2,
                style = TextStyles.label.copy(fontSize = 11.sp),
            )
        }
        // The pace sentence needs both a running month and a budget to measure against.
        if (isCurrentMonth && budget != null) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = if (pace > 0) {
                    "${formatMoney(
                        pace
                    )} ahead of pace. Slow the burn."
                } else {
                    "${formatMoney(
                        -pace
                    )} under pace. Holding."
                },
                color = if (pace > 0) accentColor3 else accentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.body,
            )
        }
        Spacer(Modifier.height(14.dp))
        Box(Modifier.fillMaxWidth().height(1.dp).background(dividerColor))
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth()) {
            StatCell("PER DAY", formatMoneyShort(animateAmount(perDay)), Color.White, Modifier.weight(1f))
            StatCell(
                if (isCurrentMonth) "PROJECTED" else "MONTH",
                formatMoneyShort(animateAmount(
                    if (isCurrentMonth) {
                        projected
                    } else {
                        spent
                    }
                )),
                if (isCurrentMonth && budget != null && projected > budget.usdAmount) accentColor3 else Color.White,
                Modifier.weight(1f),
            )
            if (budget != null) {
                // A negative remainder is shown as its absolute value under "OVER".
                val remaining = budget.usdAmount - spent
                StatCell(
                    if (remaining >= 0) "LEFT" else "OVER",
                    formatMoneyShort(kotlin.math.abs(animateAmount(remaining))),
                    if (remaining >= 0) accentColor else accentColor3,
                    Modifier.weight(1f),
                )
            }
        }
    }
}
