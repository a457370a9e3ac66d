/*
 * Composable cards and helpers for the expense screens: a monthly burn-rate hero, a category
 * breakdown, recurring commitments, per-day bars, currencies paid, a twelve-month trend and a
 * budget history, plus a receipt overlay, ledger day cards, paging buttons and cash and calendar
 * grids. Each card gets its data and callbacks from the caller and keeps only local UI state, such
 * as a remembered focus or selection and an Animatable that grows from 0 to 1. In inspection mode
 * that Animatable starts or snaps at 1, so previews render complete. Cards share their chrome
 * through expenseCard, deskPane or cardModifier and their colours through the top-level colour
 * values. Rows that put a label, a rule and an amount on one line go through LeaderRow and Leader.
 * Taps leave a card only through the lambdas passed in, or, on a receipt, by starting a view
 * intent for its URL.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import app.ui.screens3.portCardModifier as cardModifier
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
import java.text.DecimalFormat as AmountFormatter
import app.theme.AppFonts
import app.theme.TextStyles
import app.theme.TextStyles.tabularBodyStyle
import app.theme.TextStyles.tabularTitleStyle
import androidx.compose.foundation.Canvas as BeadCanvas
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import app.dashboard.CategoryBreakdown
import app.dashboard.CurrencyBreakdown
import app.ui.effects.cardSurface
import app.ui.effects.frostedGlass
import app.theme.AppFonts.body as AppFontFamily
import app.theme.TextStyles as AppTextStyles
import widgets.pressable
import app.dashboard.RecurringItem
import app.dashboard.RecurringTotals
import androidx.compose.ui.unit.em
import androidx.compose.ui.graphics.Shape
import java.text.NumberFormat
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.Canvas as ReceiptBarcode
import app.ui.barcode.drawBarcode
import coil.compose.AsyncImage as ReceiptLogo
import widgets.pressable as clickableLocal
import app.dashboard.ExpenseItem
import common.pressClick
import app.island.formatUsd
import app.sheet.LocalSheetPadding as LocalContentPadding
import app.theme.TextStyles as AppType
import app.theme.AppFonts.monoFamily as noteFont
import app.theme.AppFonts.titleFamily as titleFont
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import androidx.compose.ui.graphics.PathEffect
import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import app.scene3.worldGlass as glassSurface
import kotlin.math.abs
import kotlin.math.max
import androidx.compose.runtime.staticCompositionLocalOf
import android.content.Context
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

// The burn-rate hero card of the expense screens, with the colours, card
// shape and amount formatter the screens share.
val mutedColor: Color = Muted
val accentColor2: Color = Foam
val accentColor: Color = Pebble
val surfaceColor: Color = Ash
val accentColor3: Color = Boulder
/**
 * The default lambda runs only when a composition reads this local without a provider. By then
 * amountFormatter, declared below, is already set, so the later declaration order does no harm.
 */
val LocalCurrencyFormat: ProvidableCompositionLocal<AmountFormatter> = compositionLocalOf { amountFormatter }
val borderColor: Color = Smoke
val defaultTextColor: Color = Muted
/**
 * A no-argument DecimalFormat takes its pattern and symbols from the default locale. It is the
 * single instance handed to every reader of LocalCurrencyFormat that has no provider.
 */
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
    // The month is 1-based, and January wraps back to December of the year before. For example,
    // month 1 of year Y gives month 12 of year Y-1, while month 7 stays in Y as month 6.
    val previousMonth = if (month == 1) 12 else month - 1
    val previousYear = if (month == 1) year - 1 else year
    // This takes the first trend row for that month, so a repeated month uses its earliest entry.
    // It is null when the trend has no such row, and then both the delta badge and the "last
    // month" suffix are left out.
    val lastRow = trend.firstOrNull {
        it.month == previousMonth && it.year == previousYear
    }
    val lastTotal = lastRow?.totalUsd
    // This is the change as a fraction of last month. For example, 1,200 spent against 1,000 last
    // month gives 0.2, shown as a 20% rise. A missing or non-positive last total yields null, so
    // the division never runs on zero and no badge is drawn.
    val deltaFraction = lastTotal
        ?.takeIf { it > 0 }
        ?.let { (spent - it) / it }

    val today = Calendar.getInstance()
    val isCurrentMonth = today.get(2) + 1 == month &&
        today.get(1) == year
    // GregorianCalendar takes a 0-based month, which is why one is subtracted. The maximum for
    // that field gives the length of the shown month, so leap-year Februaries count 29 beads.
    val daysInMonth = GregorianCalendar(year, month - 1, 1)
        .getActualMaximum(5)
    // In the current month, elapsed days come from today. For any other month the whole month
    // counts as elapsed, so a closed month's per-day rate is spent divided by its full length.
    val dayOfMonth = if (isCurrentMonth) today.get(5) else daysInMonth
    // This guards against division by zero. dayOfMonth is at least 1 in practice, so the 0.0
    // branch only matters for a calendar that reports zero.
    val perDay = if (dayOfMonth > 0) spent / dayOfMonth else 0.0
    // This is a straight-line projection. For example, 600 spent by day 10 of 30 gives 60 a day
    // and 1,800 projected. Outside the current month dayOfMonth equals daysInMonth, so projected
    // comes back to spent.
    val projected = perDay * daysInMonth
    // The bead target is the budget when one is positive, else the projection, else 1.0, so
    // fraction below never divides by zero. Without a budget in a past month the projection equals
    // spent, so every bead lights.
    val target = budget
        ?.usdAmount
        ?.takeIf { it > 0 }
        ?: projected.takeIf { it > 0 }
        ?: 1.0
    // The fraction is not capped. Above 1.0 (over budget) the bead loop still lights each bead,
    // because lit is then larger than the bead count.
    val fraction = (spent / target).toFloat()
    // Pace compares spent with the budget's share of the elapsed days. For example, a 3,000 target
    // on day 10 of 30 allows 1,000, so spending 1,200 gives +200, "ahead of pace". A negative pace
    // is the amount still unspent.
    val pace = spent - target * dayOfMonth / daysInMonth

    val inspection = LocalInspectionMode.current
    // The beads fill in when shown; previews start full.
    val reveal = remember(month, spent) { Animatable(if (inspection) 1f else 0f) }
    LaunchedEffect(spent, month) {
        if (!inspection) reveal.animateTo(1f)
    }

    Column(modifier = cardModifier()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // DateFormatSymbols gives English full month names indexed from 0, so month must be in
            // 1..12 or the lookup throws. Uppercasing with Locale.ROOT keeps the label the same
            // under any device locale.
            SectionLabel(
                "SPENT \u00b7 ${DateFormatSymbols(
                    Locale.ENGLISH
                ).months[month - 1].uppercase(Locale.ROOT)} $year",
                Modifier.weight(1f),
            )
            // The percentage is the absolute delta truncated to a whole number, so 0.126 shows as
            // 12%. A delta of exactly zero takes the down-arrow branch and shows 0%.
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
        RollingMoney(spent)
        // The entry count is pluralised by hand, giving "1 entry" and "3 entries". Last month's
        // total is appended whenever the trend row exists, even when that total is zero.
        Text(
            text = "$entries entr${if (entries == 1) "y" else "ies"}" +
                (lastTotal?.let { " \u00b7 ${formatMoney(it)} last month" } ?: ""),
            color = mutedColor,
            fontSize = 12.5.sp,
            fontFamily = AppFonts.body,
        )
        Spacer(Modifier.height(18.dp))
        BeadCanvas(Modifier.fillMaxWidth().height(50.dp)) {
            // Each day gets an equal slot, and a bead's radius is 35% of the slot, leaving gaps
            // between beads. lit is how many beads are filled. For example, 30 days, a fraction of
            // 0.4 and a full reveal light beads 0 to 11. Beads after today are drawn at half
            // opacity.
            val step = size.width / daysInMonth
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
            // The caption names what the beads are measured against: the budget when one exists,
            // otherwise the projected total used as the target above.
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
        // The pace verdict only makes sense while the month is running and a budget exists, so
        // past months and budget-less months skip it.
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
            StatCell("PER DAY", formatMoneyShort(animatedAmount(perDay)), Color.White, Modifier.weight(1f))
            // The middle cell shows the projection while the month is current and the final spend
            // otherwise. It turns to the warning colour only when a current-month projection
            // exceeds the budget.
            StatCell(
                if (isCurrentMonth) "PROJECTED" else "MONTH",
                formatMoneyShort(animatedAmount(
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
                // A negative remainder switches the label to OVER. The cell then shows the
                // absolute value, so 3,400 spent on a 3,000 budget reads "OVER 400".
                val remaining = budget.usdAmount - spent
                StatCell(
                    if (remaining >= 0) "LEFT" else "OVER",
                    formatMoneyShort(kotlin.math.abs(animatedAmount(remaining))),
                    if (remaining >= 0) accentColor else accentColor3,
                    Modifier.weight(1f),
                )
            }
        }
    }
}


/**
 * Category breakdown card: one bar per top-six category, a key row with each
 * one's icon and share, and the full ranked list below. Tapping a bar, key or
 * row focuses that category; the others dim.
 */
@Composable
fun CategoryStack(
    categories: List<CategoryBreakdown>,
    total: Double,
    colorOf: (String) -> Color,
    iconOf: (String) -> ImageVector,
) {
    // Categories are sorted by amount, largest first. The top six bars, the key row and the full
    // list below all follow this order.
    val sorted = categories.sortedByDescending { it.usd }
    // Share of the stated total when one is given, else of the rows' sum.
    val denom = total.takeIf { it > 0.0 } ?: sorted.sumOf { it.usd }.coerceAtLeast(1.0)

    // Previews start with the bars fully grown.
    val reduceMotion = LocalInspectionMode.current
    // The bars regrow from zero whenever the number of categories or the denominator changes,
    // using a low-stiffness spring. Previews snap straight to full height.
    val grow = remember(sorted.size, denom) { Animatable(if (reduceMotion) 1f else 0f) }
    LaunchedEffect(sorted.size, denom) {
        if (reduceMotion) grow.snapTo(1f) else grow.animateTo(1f, spring(stiffness = Spring.StiffnessLow))
    }

    // This holds the focused category name, or null when nothing is focused. It is keyed on the
    // category count, so focus is dropped when categories are added or removed, but kept when only
    // amounts change.
    val focus = remember(sorted.size) { mutableStateOf<String?>(null) }

    // Held to the top 6; the full ranked list below still carries every kind.
    val topSix = sorted.take(6)
    // Shared scale = the largest of the top six, not `denom`, so the first bar
    // fills the height. `denom` still drives the %-of-spend figures.
    val barScale = topSix.firstOrNull()?.let { (it.usd).coerceAtLeast(1.0) } ?: 1.0

    Column(
        expenseCard(),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Kicker("WHERE IT WENT", Modifier.weight(1f))
            // The focused category with its amount, else how many categories there are.
            val focusName = sorted.firstOrNull { it.category == focus.value }
            Text(
                if (focusName != null) "${focusName.category.uppercase()} \u00b7 ${formatCurrency(focusName.usd)}" else "${sorted.size} kinds",
                color = if (focusName != null) colorOf(focusName.category).dimmed() else mutedColor,
                style = TextStyles.label.copy(fontSize = 11.sp),
            )
        }
        Spacer(Modifier.height(10.dp))

        Canvas(
            Modifier
                .fillMaxWidth()
                .height(124.dp)
                .pointerInput(topSix) {
                    detectTapGestures { offset ->
                        if (topSix.isEmpty()) return@detectTapGestures
                        // The tapped bar is found from the x position over equal slot widths. For
                        // example, a 600 px canvas with six bars has 100 px slots, so a tap at x =
                        // 250 picks index 2. The coerceIn clamp keeps taps on the outer edge
                        // inside the list.
                        val index = (offset.x / (size.width.toFloat() / topSix.size)).toInt()
                            .coerceIn(0, topSix.lastIndex)
                        val picked = topSix[index].category
                        // Tapping the focused category again clears focus; tapping another one
                        // moves focus to it.
                        focus.value = if (focus.value == picked) null else picked
                    }
                },
        ) {
            // The draw block checks emptiness again because slot below divides by the bar count.
            if (topSix.isEmpty()) return@Canvas
            val slot = size.width / topSix.size
            val barWidth = slot * 0.5f
            topSix.forEachIndexed { index, cat ->
                val active = focus.value == null || focus.value == cat.category
                // Height scales with the amount against barScale and with the grow animation. Bars
                // stand on the bottom edge, which is why topLeft subtracts barHeight from the
                // canvas height.
                val barHeight = (cat.usd / barScale).toFloat() * grow.value * size.height
                drawRect(
                    color = colorOf(cat.category).dimmed().copy(alpha = if (active) 1f else 0.35f),
                    topLeft = Offset(slot * index + (slot - barWidth) / 2f, size.height - barHeight),
                    size = Size(barWidth, barHeight),
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // Keys under the bars: each category's icon and %-of-spend.
        // The focused key stays full; the rest dim.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            topSix.forEach { cat ->
                val active = focus.value == null || focus.value == cat.category
                Column(
                    Modifier
                        .weight(1f)
                        .pressable {
                            focus.value = if (focus.value == cat.category) null else cat.category
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        iconOf(cat.category),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colorOf(cat.category).dimmed().copy(alpha = if (active) 1f else 0.4f),
                    )
                    Text(
                        "${(cat.usd / denom * 100).toInt()}%",
                        color = if (active) Color.White else mutedColor,
                        style = TextStyles.label.copy(fontSize = 11.sp),
                    )
                }
            }
        }

        Spacer(Modifier.height(12.dp))
        Box(Modifier.fillMaxWidth().height(1.dp).background(dividerColor))
        Spacer(Modifier.height(6.dp))
        // The ranked list covers every category, not only the top six. A row can therefore focus a
        // category that has no bar, and then every bar dims.
        sorted.forEach { cat ->
            val active = focus.value == null || focus.value == cat.category
            Row(
                Modifier
                    .fillMaxWidth()
                    .pressable(pressedScale = 0.985f) {
                        focus.value = if (focus.value == cat.category) null else cat.category
                    }
                    .padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(colorOf(cat.category).dimmed().copy(alpha = if (active) 1f else 0.35f))
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    cat.category.replaceFirstChar { it.uppercase() },
                    color = if (active) Color.White else mutedColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "\u00d7${cat.count}",
                    color = mutedColor,
                    style = TextStyles.label.copy(fontSize = 10.5.sp),
                )
                Leader(Modifier.weight(1f).padding(horizontal = 8.dp))
                Text(
                    formatCurrency(cat.usd),
                    color = if (active) Color.White else mutedColor,
                    style = TextStyles.label.copy(fontSize = 14.sp),
                )
            }
        }
    }
}



/**
 * Recurring commitments card. It shows the monthly committed total, the yearly figure when totals
 * are given, a 30-day strip of upcoming due items, and up to six rows ordered by how soon each is
 * due.
 */
@Composable
fun Commitments(items: List<RecurringItem>, totals: RecurringTotals?) {
    // Only active items are kept, sorted by days until due, so overdue items with negative counts
    // come first in the rows.
    val active = items.filter { it.active }.sortedBy { it.daysUntilDue }
    // The card renders nothing only when there are neither active items nor totals. Totals alone
    // still show the headline figures without a strip or rows.
    if (active.isEmpty() && totals == null) return
    Column(modifier = cardModifier()) {
        Kicker("COMMITTED EVERY MONTH")
        Row(
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                formatCurrency(totals?.monthlyUsd ?: active.filter { it.recurrence == "monthly" }.sumOf { it.amount }),
                modifier = Modifier.weight(1f), color = Color.White,
                style = TextStyles.tabularTitleStyle.copy(fontSize = 30.sp),
            )
            if (totals != null) {
                Text(
                    "${formatCurrencyWhole(totals.yearlyUsd)} a year", modifier = Modifier.padding(bottom = 5.dp),
                    color = Color(subtleColor().toULong()), fontSize = 12.5.sp, fontFamily = AppFonts.label,
                )
            }
        }
        if (active.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            // The strip covers due days 0 to 30, so overdue items are not drawn even though they
            // lead the rows below.
            val upcoming = active.filter { it.daysUntilDue in 0..30 }
            // Bar heights are scaled to the largest upcoming amount, floored at 1.0 so a strip of
            // zero amounts never divides by zero.
            val nearScale = upcoming.maxOfOrNull { it.amount }?.coerceAtLeast(1.0) ?: 1.0
            // One bar per upcoming item: placed by days until due, sized by amount.
            Canvas(Modifier.fillMaxWidth().height(34.dp)) {
                for (item in upcoming) {
                    val barHeight = size.height * (item.amount / nearScale).toFloat()
                    // The x position is linear in days until due. For example, an item due in 15
                    // days sits at the middle of the strip and one due today sits at the left
                    // edge.
                    val x = size.width * item.daysUntilDue / 30f
                    drawRect(mutedColor, Offset(x, size.height - barHeight), Size(2.dp.toPx(), barHeight))
                }
            }
            Row(Modifier.fillMaxWidth()) {
                Text(
                    "today", modifier = Modifier.weight(1f), color = mutedColor,
                    fontSize = 10.5.sp, fontFamily = AppFonts.label,
                )
                Text("30 days", color = mutedColor, fontSize = 10.5.sp, fontFamily = AppFonts.label)
            }
            Spacer(Modifier.height(8.dp))
            // Rows are capped at six while the strip draws every upcoming item, so the strip can
            // show bars with no matching row.
            for (item in active.take(6)) {
                val d = item.daysUntilDue
                // Negative counts read "overdue", 0 and 1 have their own words, and larger counts
                // read "in N days".
                val whenText = when {
                    d == 0 -> "due today"; d == 1 -> "tomorrow"; d < 0 -> "overdue"
                    else -> "in $d days"
                }
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ItemBadge(
                        item.name,
                        item.category ?: "other",
                        {},
                        {},
                        30f
                    )
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        LeaderRow(
                            modifier = Modifier,
                            left = { CommitmentLabelContent(item, 0).invoke(androidx.compose.runtime.currentComposer, 0) },
                            right = { CommitmentLabelContent(item, 1).invoke(androidx.compose.runtime.currentComposer, 0) },
                        )
                        Row {
                            Text(
                                item.recurrence, modifier = Modifier.weight(1f), color = mutedColor,
                                fontSize = 11.5.sp, fontFamily = AppFonts.label,
                            )
                            // The highlight covers anything due within three days, and since the
                            // test is d <= 3, overdue items are highlighted too.
                            Text(
                                whenText, color = if (d <= 3) borderColor else mutedColor,
                                fontSize = 11.5.sp, fontFamily = AppFonts.label,
                            )
                        }
                    }
                }
            }
        }
    }
}



/**
 * Used by the expense list's daily item: one bar per day of the month, as tall as that day's spending against
 * the highest day (or the budget's daily share, if higher), coloured by the day's largest category.
 */
@Composable
fun DayBars(days: List<app.dashboard.DaySpend>, month: Int, year: Int, budget: Double?, colorOf: (String) -> Color) {
    // The month is 1-based here and shifted to GregorianCalendar's 0-based month. The result is
    // the number of bars drawn.
    val dayCount = GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
    // Rows are grouped by the number after the date's last '-', so a date ending in -07 lands on
    // day 7. Text that does not parse goes to day 0, which the 1..dayCount loop never draws.
    val byDay = days.groupBy { it.date.substringAfterLast('-').toIntOrNull() ?: 0 }
    // The scale is the largest of the busiest day's total, the budget's daily share and 1.0. For
    // example, a 3,000 budget over 30 days gives 100, so an 80 day draws at 64 × 0.8 = 51.2 dp
    // even when it is the busiest day.
    val top = maxOf(byDay.values.maxOfOrNull { d -> d.sumOf { it.usd } } ?: 0.0, (budget ?: 0.0) / dayCount, 1.0)
    Row(Modifier.fillMaxWidth().height(64.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
        for (day in 1..dayCount) {
            val spent = byDay[day].orEmpty()
            // The bar takes the colour of the day's single largest row. Days with no rows are
            // grey.
            val color = spent.maxByOrNull { it.usd }?.let { colorOf(it.category) } ?: Color.Gray
            // Heights are floored at 1 dp, so empty days still show a sliver and the row keeps its
            // rhythm.
            Box(Modifier.weight(1f).height((64 * (spent.sumOf { it.usd } / top)).coerceAtLeast(1.0).dp).background(color))
        }
    }
}

// Lists up to four currencies the expense was paid in, side by side, under a "PAID IN" kicker.
@Composable
internal fun CurrencyLine(currencies: List<CurrencyBreakdown>) {
    // Without currencies the card is not drawn at all.
    if (currencies.isEmpty()) return

    Column(modifier = expenseCard(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Kicker("PAID IN")
        Box(Modifier.height(10.dp))

        Row(
            Modifier.fillMaxWidth(1f),
            Arrangement.Start,
            Alignment.Top) {
            // At most four currencies get equal-width columns. Any beyond the fourth are not
            // shown.
            currencies.take(4).forEach { line ->
                Column(Modifier.weight(1f, true), Arrangement.Top, Alignment.Start) {
                    Text(line.currency.uppercase(), color = defaultTextColor, letterSpacing = 0.18.em,
                        style = tabularBodyStyle.copy(fontSize = 9.sp))
                    // The original amount is rounded to a whole number with English grouping, so
                    // 1234.5 shows as "1,235".
                    Text(String.format(Locale.ENGLISH,"%,.0f",line.amount), color = Color.White, maxLines = 1,
                        style = tabularTitleStyle.copy(fontSize = 20.sp))

                    // USD rows show only the payment count; other currencies also show the converted total
                    val text = when (line.currency.equals("USD", ignoreCase = true)) {
                        true -> "${line.count} paid"
                        else -> "\u2248 ${formatCurrencyWhole(line.usd)} \u00b7 ${line.count}"
                    }
                    Text(
                        text = text,
                        color = defaultTextColor,
                        fontSize = 11.sp,
                        fontFamily = AppFonts.body,
                        maxLines = 1
                    )
                }
            }
        }
    }
}


// Empty-desk placeholder screen and the colour, shape and formatting values of the expense screens.
private val bgColor: Color = Color(0xFF07070B)
private val surface2Color: Color = Color(0xFF15151F)
private val accentWarm: Color = Color(0xFFFBBF24)

private val pillShape: Shape = RoundedCornerShape(999.dp)

private val localControllerExpenseParts = compositionLocalOf<ExpenseController?> { null }

/**
 * This reads LocalCurrencyFormat, so it can only be read inside a composable. It resolves to the
 * provided formatter, or to amountFormatter when none is provided.
 */
private val cur: NumberFormat
    @Composable get() = LocalCurrencyFormat.current


// === Desk screen ==========================================================

@Composable
fun DeskEmpty() {
    // The empty-month card: a kicker, a heading and a hint showing how to log an expense by chat.
    Column(
        modifier = expenseCard(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Kicker("THE LEDGER")
        Box(Modifier.height(8.dp))
        Text("A clean page this month.", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
        Box(Modifier.height(4.dp))
        Text(
            "Tell Sage \"I spent $15 on a domain\" or \"log \u20a65,000 for groceries\" and it is written here.",
            color = mutedColor, fontSize = 13.5.sp, fontFamily = AppFonts.fontFamily, lineHeight = 19.sp,
        )
    }
}

/**
 * The empty-desk placeholder screen (used by the compiled restart ComposableSwitchLambda, which hands it
 * nothing): the desk's background over the whole screen, the empty page inside the content padding the
 * scaffold provides.
 */
@Composable
fun DeskContent() {
    // The background is applied before the paddings, so it fills the whole screen, while the card
    // sits inside the scaffold's content padding plus a further 16 dp.
    Box(Modifier.fillMaxSize().background(bgColor).padding(LocalContentPadding.current).padding(16.dp)) {
        DeskEmpty()
    }
}




/**
 * A single expense shown as a receipt over a dimmed backdrop; tapping the
 * backdrop calls [onDismiss].
 */
@Composable
fun ExpenseReceipt(
    item: ExpenseItem,
    colorOf: (String) -> Color,
    iconOf: (String) -> ImageVector,
    onDismiss: () -> Unit,
) {
    val inspectionMode = LocalInspectionMode.current
    // Drives both the backdrop dim and the receipt fade; previews start fully shown.
    val scrim = remember { Animatable(if (inspectionMode) 1f else 0f) }
    LaunchedEffect(Unit) {
        if (!inspectionMode) scrim.animateTo(1f)
    }
    // Two separate interaction sources with no indication: the backdrop and the receipt respond to
    // taps without a ripple.
    val backdropInteraction = remember { MutableInteractionSource() }
    val receiptInteraction = remember { MutableInteractionSource() }
    val context = LocalContext.current
    val contentPadding = LocalContentPadding.current
    // The first ten characters are parsed as an ISO date and shown as a full English weekday, day,
    // month and year. If parsing fails, the raw ten-character prefix is shown instead.
    val day =
            runCatching {
                        LocalDate.parse(item.date.take(10))
                                .format(
                                        DateTimeFormatter.ofPattern(
                                                "EEEE d MMMM yyyy",
                                                Locale.ENGLISH,
                                        )
                                )
                    }
                    .getOrDefault(item.date.take(10))
    // The backdrop darkens up to 66% black as scrim reaches 1. clickable comes before the
    // paddings, so taps in the padded margins also dismiss. The top and bottom insets add the
    // scaffold's padding to fixed gaps.
    Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = scrim.value * 0.66f))
                .clickable(
                        interactionSource = backdropInteraction,
                        indication = null,
                        onClick = onDismiss,
                )
                .padding(horizontal = 26.dp)
                .padding(
                        top = contentPadding.calculateTopPadding() + 40.dp,
                        bottom = contentPadding.calculateBottomPadding() + 24.dp,
                ),
            contentAlignment = Alignment.Center,
    ) {
        // The receipt's alpha follows the same scrim value, so it fades in together with the
        // backdrop. Scrolling comes before the inner padding, so the padding scrolls with the
        // content.
        Column(
                Modifier.fillMaxWidth()
                    .graphicsLayer { alpha = scrim.value }
                    .clip(receiptShape)
                    .background(receiptPaper)
                    // Taps on the receipt itself must not reach the backdrop.
                    .clickable(interactionSource = receiptInteraction, indication = null) {}
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 22.dp)
                    .padding(top = 22.dp, bottom = 26.dp)
        ) {
            // Vendor logo, or the category icon when there is none, next to
            // the category, the date and the category's colour dot.
            Row(verticalAlignment = Alignment.CenterVertically) {
                when {
                    // A null or blank logo URL falls back to the category icon tinted in receipt
                    // ink; otherwise the logo is loaded from the URL.
                    item.logoUrl.isNullOrBlank() -> {
                        Icon(
                                iconOf(item.category),
                                null,
                                Modifier.size(28.dp),
                                tint = receiptInk,
                        )
                    }
                    else -> ReceiptLogo(item.logoUrl, null, Modifier.size(34.dp))
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                            item.category.uppercase(Locale.ROOT),
                            color = receiptInk,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.22.em,
                            style = AppType.labelStyle.copy(fontSize = 10.sp),
                    )
                    Text(
                            day,
                            color = receiptMuted,
                            style = AppType.bodyStyle.copy(fontSize = 11.sp),
                    )
                }
                Box(
                        Modifier.size(12.dp)
                            .clip(CircleShape)
                            .background(colorOf(item.category))
                )
            }

            sectionGap()

            // A blank description falls back to the category name with its first letter
            // capitalised.
            val title = item.description.ifBlank { item.category.replaceFirstChar { it.uppercase() } }
            Text(
                    title,
                    color = receiptInk,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = titleFont,
                    lineHeight = 24.sp,
            )
            Spacer(Modifier.height(10.dp))

            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                        "TOTAL",
                        Modifier.weight(1f).padding(bottom = 8.dp),
                        color = receiptMuted,
                        letterSpacing = 0.22.em,
                        style = AppType.labelStyle.copy(fontSize = 10.sp),
                )
                // The headline total is always the USD amount. The original currency, when it
                // differs, appears in the line below.
                Text(
                        formatCurrency(item.usdAmount),
                        color = receiptInk,
                        style = AppType.displayStyle.copy(fontSize = 38.sp),
                )
            }

            // Billed in another currency: show what was actually paid
            // alongside the USD-equivalent hero, e.g. "paid as 950.00 GBP".
            if (!item.currency.equals("USD", ignoreCase = true)) {
                Text(
                        "paid as %,.2f %s".format(Locale.ENGLISH, item.amount, item.currency.uppercase()),
                        modifier = Modifier.fillMaxWidth(),
                        color = receiptMuted,
                        textAlign = TextAlign.End,
                        style = AppType.bodyStyle.copy(fontSize = 11.5.sp),
                )
            }

            sectionGap()

            // The reason given for the expense, or a nudge to give one.
            Text(
                    "WHY",
                    color = receiptMuted,
                    letterSpacing = 0.22.em,
                    style = AppType.labelStyle.copy(fontSize = 10.sp),
            )
            Spacer(Modifier.height(4.dp))
            // When the notes are blank, a nudge is shown in the muted colour in their place.
            val reason =
                    if (item.notes.isBlank()) {
                        "No reason written. Tell Sage why next time and it is kept here."
                    } else {
                        item.notes
                    }
            Text(
                    reason,
                    color = if (item.notes.isBlank()) receiptMuted else receiptInk,
                    fontSize = 14.5.sp,
                    fontFamily = noteFont,
                    lineHeight = 20.sp,
            )

            // The original document: a PDF gets a link row, anything else
            // is shown as an image.
            item.receiptUrl?.let { url ->
                sectionGap()
                Text(
                        "THE ORIGINAL",
                        color = receiptMuted,
                        letterSpacing = 0.22.em,
                        style = AppType.captionStyle.copy(fontSize = 10.sp),
                )
                Spacer(Modifier.height(8.dp))
                // The query string is cut off before checking the extension, so a signed link
                // ending in ".pdf?..." still counts as a PDF.
                if (url.substringBefore('?').endsWith(".pdf", ignoreCase = true)) {
                    Row(
                            Modifier.fillMaxWidth().clickableLocal {
                                // runCatching swallows the ActivityNotFoundException that
                                // startActivity throws when no app can view the URL, so the tap
                                // just does nothing.
                                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                            },
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                                "Open the invoice (PDF)",
                                Modifier.weight(1f),
                                color = receiptInk,
                                fontSize = 14.5.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = noteFont,
                        )
                        Text("\u2197", color = receiptInk, fontSize = 18.sp)
                    }
                } else {
                    // Non-PDF originals are shown cropped to the full width. Tapping one opens the
                    // same URL with a view intent.
                    ReceiptLogo(
                            url,
                            "Receipt",
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .clickableLocal(pressedScale = 0.99f) {
                                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                                },
                            contentScale = ContentScale.Crop,
                    )
                }
            }

            sectionGap()

            ReceiptBarcode(Modifier.fillMaxWidth().height(34.dp)) { drawBarcode(item) }
            Spacer(Modifier.height(8.dp))

            // Bookkeeping status: green once the expense is in Icarus, red until then.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The status dot and its label both follow the same sync flag.
                Box(
                        Modifier.size(7.dp)
                            .clip(CircleShape)
                            .background(Color(if (item.icarusSynced) 0xFF1E8E4E else 0xFFC0392B))
                )
                Spacer(Modifier.width(7.dp))
                Text(
                        if (item.icarusSynced) "In the books (Icarus)" else "Not in Icarus yet",
                        Modifier.weight(1f),
                        color = receiptInk,
                        style = AppType.statusStyle.copy(fontSize = 11.sp),
                )
                Text(
                        "tap outside to put it back",
                        color = receiptMuted,
                        fontSize = 11.sp,
                        fontFamily = noteFont,
                )
            }
        }
    }
}




/**
 * One ledger day card: a heading of TODAY, YESTERDAY or a short date, one row per expense that
 * opens it on tap, a dashed rule, and the day's USD total.
 */
@Composable
fun LedgerDay(
    date: String, items: List<ExpenseItem>,
    colorOf: (String) -> Color, iconOf: (String) -> ImageVector,
    onOpen: (ExpenseItem) -> Unit,
    onRetry: (ExpenseItem) -> Unit,
) {
    // Falls back to the raw date prefix when it can't be parsed.
    val heading = runCatching {
        val d = LocalDate.parse(date.take(10))
        val today = LocalDate.now()
        // The parsed day is compared with the device's current local date, so the TODAY and
        // YESTERDAY labels move at local midnight. Older days show an uppercased short weekday,
        // day and month.
        when (d) {
            today -> "TODAY"
            today.minusDays(1) -> "YESTERDAY"
            else -> d.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)).uppercase()
        }
    }.getOrDefault(date.take(10))
    Column(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .cardSurface()
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SectionTitle(heading, Modifier.weight(1f))
            // The item count is pluralised by appending "s" to "item" when there is more than one.
            Text(
                "${items.size} item" + if (items.size == 1) "" else "s",
                color = mutedColor,
                style = TextStyles.tabularBodyStyle.copy(fontSize = (9.5).sp)
            )
        }
        Spacer(Modifier.height(10.dp))
        for (it in items) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .pressable(pressedScale = 0.985f, onClick = { onOpen(it) })
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CategoryIcon(it.description, it.category, colorOf, iconOf)
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    LeaderRow(
                        left = { LedgerDayContent(it, 0)() },
                        right = { LedgerDayContent(it, 1)() },
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            it.category.replaceFirstChar { c -> c.uppercase() },
                            modifier = Modifier.weight(1f),
                            color = textTint(colorOf(it.category)),
                            fontSize = (11.5).sp,
                            fontFamily = AppFonts.main
                        )
                        // An unsynced item shows a retry link that calls onRetry in place of its
                        // foreign amount, so a non-USD amount appears only after the item is
                        // synced.
                        if (!it.icarusSynced) {
                            Text(
                                "not in Icarus \u00b7 retry",
                                modifier = Modifier
                                    .pressable(onClick = { onRetry(it) })
                                    .padding(start = 8.dp),
                                color = accentColor,
                                fontSize = 11.sp,
                                fontFamily = AppFonts.main
                            )
                        } else {
                            val exItem2 = it.currency
                            // USD items show nothing on the right; other currencies show the
                            // original amount with two decimals and the code, for example "950.00
                            // GBP".
                            if (!exItem2.equals("USD", ignoreCase = true)) {
                                Text(
                                    "%,.2f %s".format(Locale.ENGLISH, it.amount, exItem2.uppercase()),
                                    color = mutedColor,
                                    style = TextStyles.tabularLabelStyle.copy(fontSize = (10.5).sp)
                                )
                            }
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        Canvas(Modifier.fillMaxWidth().height(1.dp)) {
            // The dash pattern is 6 px drawn then 6 px skipped, across the full width at the top
            // of the 1 dp canvas.
            drawLine(
                color = borderColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f))
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                "TOTAL",
                modifier = Modifier.weight(1f),
                color = mutedColor2,
                letterSpacing = (0.2).em,
                style = TextStyles.tabularBodyStyle.copy(fontSize = (9.5).sp)
            )
            // The total adds the USD amounts of the day's items, whatever currency each was paid
            // in.
            Text(
                formatMoney(items.sumOf { it.usdAmount }),
                color = Color.White,
                style = TextStyles.tabularHeadlineStyle.copy(fontSize = 20.sp)
            )
        }
    }
}

val labelColor = Color(0xFFC8C8CD)



internal val mutedColor2 = Color(0xFF6B6B74)


/**
 * A small tooltip card with an optional person line above a label, a value and a subtitle. It
 * draws nothing when visible is false.
 */
@SuppressLint("FluctuatingRowSizeError")
@Composable
fun RechartsTooltip(label: String, value: String, subtitle: String, visible: Boolean, personLabel: String, nameColor: String, modifier: Modifier = Modifier) {
    if (!visible) return
    // "cyan" uses accentColor and "pink" a fixed colour; every other value, including empty, gets
    // a third fixed colour.
    val nameCol = when (nameColor) { "cyan" -> accentColor; "pink" -> Color(0xFFFF9EC2.toInt()); else -> Color(0xFF88E0E8.toInt()) }
    Column(modifier = modifier.clip(RoundedCornerShape(10.dp)).background(Color.White.copy(alpha = 0.22f)).border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(10.dp)).padding(10.dp, 8.dp)) {
        if (personLabel.isNotEmpty()) Text(personLabel, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Italiana, color = nameCol)
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Italiana, color = defaultTextColor)
        Text(value, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Italiana, color = defaultTextColor)
        Text(subtitle, fontSize = 10.sp, color = mutedColor, fontFamily = AppFonts.Italiana)
    }
}

/**
 * Savings-rate card: the rate as large text, a progress ring, and a horizontal bar with Spend,
 * Goal and Keep marks under it.
 */
@Composable
fun SavingsRateBar(rate: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier.clip(RoundedCornerShape(16.dp)).background(Color.White.copy(alpha = 0.04f)).padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("Savings Rate", fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5f.sp, fontFamily = AppFonts.Italiana, color = mutedColor.copy(alpha = 0.5f))
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 6.dp)) {
                    // A positive rate uses the accent colour. Zero or a negative rate uses a fixed
                    // warning colour.
                    Text("$rate%", fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Italiana, color = if (rate > 0) accentColor else Color(0xFFFF6B6B.toInt()))
                    Text("  of income saved", fontSize = 11.sp, fontFamily = AppFonts.Italiana, color = mutedColor.copy(alpha = 0.3f))
                }
            }
            // The ring's progress is capped at 100% from above only. The bar below clamps at both
            // ends.
            SunPulseRing(progress = rate.coerceAtMost(100) / 100f, modifier = Modifier.size(84.dp)) {
                Text("$rate%", fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Italiana, color = accentColor)
            }
        }
        Box(modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(10.dp).clip(RoundedCornerShape(5.dp)).background(defaultTextColor.copy(alpha = 0.05f))) {
            // The fill is clamped to 0..100 and then floored at 2%. For example, a rate of 45
            // fills 0.45 of the width, while 0 or a negative rate still shows a 2% stub.
            Box(modifier = Modifier.fillMaxWidth((rate.coerceIn(0, 100) / 100f).coerceAtLeast(0.02f)).fillMaxHeight().background(Brush.horizontalGradient(listOf(accentColor.copy(alpha = 0.2f), accentColor)), RoundedCornerShape(5.dp)))
        }
        Box(modifier = Modifier.fillMaxWidth().padding(top = 2.dp).height(16.dp)) {
            Text("Spend", fontSize = 9.sp, letterSpacing = 1.2f.sp, color = mutedColor.copy(alpha = 0.3f), fontFamily = AppFonts.Italiana, modifier = Modifier.align(Alignment.CenterStart))
            Text("Goal", fontSize = 9.sp, letterSpacing = 1.2f.sp, color = accentColor.copy(alpha = 0.35f), fontFamily = AppFonts.Italiana, modifier = Modifier.align(Alignment.Center))
            Text("Keep", fontSize = 9.sp, letterSpacing = 1.2f.sp, color = mutedColor.copy(alpha = 0.3f), fontFamily = AppFonts.Italiana, modifier = Modifier.align(Alignment.CenterEnd))
        }
    }
}

/**
 * A calendar of cash-paid days for the two most recent months found. Each day with a cash income
 * or cash expense gets a coloured square and its number.
 */
@Composable
fun CashflowChart(children: List<Expense>, incomes: List<Income>, modifier: Modifier = Modifier) {
    // Entries are grouped by the first two '-' parts of createdAt, giving a year-month key, and
    // store (day, isIncome). Only entries whose payment method is exactly "cash" and whose
    // createdAt has at least ten characters are counted.
    val calGrid = remember(incomes, children) {
        val grid = mutableMapOf<String, MutableList<Pair<Int?, Boolean>>>()
        incomes.forEach { inc -> if (inc.paymentMethod == "cash" && inc.createdAt.isNotEmpty() && inc.createdAt.length >= 10) { val parts = inc.createdAt.split("-"); if (parts.size >= 3) { grid.getOrPut("${parts[0]}-${parts[1]}") { mutableListOf() }.add(parts[2].toIntOrNull() to true) } } }
        children.forEach { c -> if (c.paymentMethod == "cash" && c.createdAt.isNotEmpty() && c.createdAt.length >= 10) { val parts = c.createdAt.split("-"); if (parts.size >= 3) { grid.getOrPut("${parts[0]}-${parts[1]}") { mutableListOf() }.add(parts[2].toIntOrNull() to false) } } }
        grid
    }
    // Newest month first, so take(2) below shows the two latest months.
    val months = calGrid.keys.sortedDescending()
    Column(modifier = modifier.clip(RoundedCornerShape(14.dp)).background(Color.White.copy(alpha = 0.02f)).border(1.dp, Color.White.copy(alpha = 0.06f), RoundedCornerShape(14.dp)).padding(14.dp, 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Cash Flow Calendar", fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.2f.sp, fontFamily = AppFonts.Italiana, color = defaultTextColor, modifier = Modifier.weight(1f))
        }
        months.take(2).forEach { mk ->
            Text(mk, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, color = defaultTextColor.copy(alpha = 0.6f), fontFamily = AppFonts.Italiana, modifier = Modifier.padding(top = 6.dp))
            // A missing key ends only this month's iteration and moves on to the next.
            val flow = calGrid[mk] ?: return@forEach
            // YearMonth.parse needs the key in yyyy-MM form, so the key built above must keep that
            // shape.
            val daysInMonth = java.time.YearMonth.parse(mk).lengthOfMonth()
            val days = arrayOfNulls<Int>(daysInMonth)
            // Later entries overwrite earlier ones for the same day. Incomes were added to the
            // lists first, so a day with both a cash income and a cash expense shows as an expense
            // (2).
            flow.forEach { (d, isIncome) -> if (d != null && d in 1..daysInMonth) { days[d - 1] = if (isIncome) 1 else 2 } }
            Column(modifier = Modifier.padding(top = 6.dp)) {
                Row(Modifier.fillMaxWidth()) { listOf("Su","Mo","Tu","We","Th","Fr","Sa").forEach { d -> Text(d, color = mutedColor.copy(alpha = 0.35f), fontSize = 8.sp, fontFamily = AppFonts.Italiana, modifier = Modifier.weight(1f), textAlign = TextAlign.Center) } }
                // Leading blanks shift day 1 under its weekday column, counting from Sunday. For
                // example, a month starting on a Wednesday has three blanks before day 1.
                val lead = java.time.YearMonth.parse(mk).atDay(1).dayOfWeek.value % 7
                // The range starts at -lead so the first chunk begins with blanks. For example, a
                // lead of 3 and 31 days gives -3..30, which is 34 values, chunked as 7, 7, 7, 7
                // and 6.
                for (week in (-lead until daysInMonth).chunked(7)) {
                    Row(Modifier.fillMaxWidth()) {
                        // Blank and missing positions still get an empty cell, so every column
                        // keeps its width.
                        repeat(7) { dow ->
                            val dayIdx = week.getOrNull(dow)?.takeIf { it >= 0 }; val day = dayIdx?.let { days[it] }
                            Box(Modifier.weight(1f).height(20.dp), contentAlignment = Alignment.Center) {
                                // Negative positions and days with no cash entry leave the cell
                                // empty but still weighted.
                                if (dayIdx != null && day != null) {
                                    Box(Modifier.size(9.dp).clip(RoundedCornerShape(2.dp)).background(when(day) { 1 -> Color(0xFF8FE3A6.toInt()); 2 -> Color(0xFFF0875A.toInt()); else -> Color.Transparent }))
                                    Text("${dayIdx+1}", color = when(day) { 1 -> Color(0xFF88E0E8.toInt()); 2 -> Color.Black; else -> mutedColor.copy(alpha = 0.3f) }, fontSize = 6.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A month grid of transactions for the chosen people, showing the two most recent months. Each day
 * cell carries its number, highlighted when it is today, and up to three icons.
 */
@SuppressLint("FluctuatingRowSizeError")
@Composable
fun CalendarGridView(visibleChildren: List<Expense>, isMe: Boolean, isHer: Boolean, incomes: List<Income>, modifier: Modifier = Modifier) {
    // Each entry is kept only when its person matches a flag that is on. It is stored as (day,
    // category, marker), where the marker is 1 for incomes and null for expenses. The key is the
    // first seven characters of createdAt.
    val txGrid = remember(visibleChildren, incomes, isMe, isHer) {
        val grid = mutableMapOf<String, MutableList<Triple<Int?, String, Int?>>>()
        visibleChildren.forEach { c ->
            val iAm = (isMe && c.person == "Me") || (isHer && c.person == "Mira")
            if (iAm) {
                val mk = c.createdAt.take(7); val d = grid.getOrPut(mk) { mutableListOf() }
                d.add(Triple(if (c.createdAt.length >= 10) c.createdAt.split("-").getOrNull(2)?.toIntOrNull() else null, c.category, null))
            }
        }
        incomes.forEach { inc ->
            val iAm = (isMe && inc.person == "Me") || (isHer && inc.person == "Mira")
            if (iAm) {
                val mk = inc.createdAt.take(7); val d = grid.getOrPut(mk) { mutableListOf() }
                d.add(Triple(if (inc.createdAt.length >= 10) inc.createdAt.split("-").getOrNull(2)?.toIntOrNull() else null, inc.category, 1))
            }
        }
        grid
    }
    val months = txGrid.keys.sortedDescending()

    Column(modifier = modifier.clip(RoundedCornerShape(14.dp)).background(Color.White.copy(alpha = 0.03f)).border(1.dp, Color.White.copy(alpha = 0.06f), RoundedCornerShape(14.dp)).padding(14.dp, 10.dp)) {
        months.take(2).forEach { mk ->
            val txns = txGrid[mk] ?: return@forEach
            // Entries whose day could not be parsed group under 0, which the 1-based cells never
            // look up.
            val dayMap = txns.groupBy { it.first ?: 0 }
            // The key is read as yyyy-MM. Short keys or unparsable digits fall back to a fixed
            // year and month.
            val y = mk.take(4).toIntOrNull() ?: 2026; val m = mk.drop(5).take(2).toIntOrNull() ?: 5
            val daysInMonth = java.time.YearMonth.of(y,m).lengthOfMonth()
            val rawToday = java.time.LocalDate.now()

            Text(mk, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = defaultTextColor.copy(alpha = 0.7f), fontFamily = AppFonts.Italiana, modifier = Modifier.padding(bottom = 6.dp))
            Row(Modifier.fillMaxWidth()) {
                listOf("S","M","T","W","T","F","S").forEach { d ->
                    Text(d, color = mutedColor.copy(alpha = 0.4f), fontSize = 9.sp, fontFamily = AppFonts.Italiana, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                }
            }
            Column {
                // Sunday comes first: java.time numbers Monday as 1 and Sunday as 7, so the modulo
                // turns Sunday into zero leading blanks.
                val lead = java.time.YearMonth.of(y,m).atDay(1).dayOfWeek.value % 7
                for (week in (-lead until daysInMonth).chunked(7)) {
                    Row(Modifier.fillMaxWidth()) {
                        repeat(7) { dow ->
                            val dayIdx = week.getOrNull(dow); val day = if (dayIdx != null && dayIdx in 0 until daysInMonth) dayIdx + 1 else null
                            Box(Modifier.weight(1f).height(48.dp), contentAlignment = Alignment.Center) {
                                if (day != null) {
                                    // Today's cell is found by rebuilding the current year-month
                                    // key with a zero-padded month and matching the day number.
                                    val isT = mk == rawToday.year.toString() + "-" + String.format("%02d", rawToday.monthValue) && day == rawToday.dayOfMonth
                                    val dayTxs = dayMap[day] ?: emptyList()
                                    Column(Modifier.fillMaxWidth()) {
                                        Text("$day", color = if (isT) Color.Black else mutedColor.copy(alpha = 0.7f), fontSize = 10.sp, fontWeight = if (isT) FontWeight.Bold else FontWeight.Normal, modifier = Modifier.fillMaxWidth().background(if (isT) accentColor else Color.Transparent, RoundedCornerShape(6.dp)).padding(vertical = 2.dp), textAlign = TextAlign.Center)
                                        Row(Modifier.fillMaxWidth().padding(top = 2.dp)) {
                                            // At most three transactions show per day. Incomes get
                                            // a fixed symbol and expenses their category's icon.
                                            dayTxs.take(3).forEach { tx ->
                                                val isIncome = tx.third == 1
                                                val icon = if (isIncome) "🟢" else getCategoryDataString(tx.second).icon
                                                Text(icon, fontSize = 8.sp, modifier=Modifier.weight(1f).background(if (isIncome) Color(0xFF8FE3A6.toInt()).copy(alpha = 0.1f) else defaultTextColor.copy(alpha = 0.05f), RoundedCornerShape(4.dp)))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns six fixed CategoryData entries for the given theme name. Any unknown theme, including
 * empty, gets the last list.
 */
@Composable
fun getCategoryDataList(purposeTheme: String): List<CategoryData> {
    return when (purposeTheme) {
        "music" -> listOf(CategoryData(0xFF88E0E8, "🎸", "Gear", "🎸"), CategoryData(0xFFFF9EC2, "🖨️", "SoundCloud", "🖨️"),
            CategoryData(0xFFC2A5FF, "🎙️", "Recording", "🎙️"), CategoryData(0xFF5AC8FA, "🎛️", "Studio", "🎛️"),
            CategoryData(0xFFFFB978, "📱", "Equipment", "📱"), CategoryData(0xFF9BD49B, "📅", "Events", "📅"))
        "college" -> listOf(CategoryData(0xFF5AC8FA, "📚", "Books", "📚"), CategoryData(0xFF9BD49B, "📝", "Tuition", "📝"),
            CategoryData(0xFFFF9EC2, "🔧", "Tools", "🔧"), CategoryData(0xFFC2A5FF, "🎓", "Projects", "🎓"),
            CategoryData(0xFFFFB978, "🏠", "Hostel", "🏠"), CategoryData(0xFF74D39B, "🚗", "Commute", "🚗"))
        "budget" -> listOf(CategoryData(0xFF8FE3A6, "🛒", "Essentials", "🛒"), CategoryData(0xFF9DD9FF, "📱", "Recharge", "📱"),
            CategoryData(0xFFFFB966, "🚲", "Commute", "🚲"), CategoryData(0xFFFF8AA8, "🍔", "Meals", "🍔"),
            CategoryData(0xFFCDA2FF, "🩺", "Health", "🩺"), CategoryData(0xFFB6F59E, "🎮", "Lifestyle", "🎮"))
        "creative" -> listOf(CategoryData(0xFFFF9EC2, "🎨", "Paints", "🎨"), CategoryData(0xFF5AC8FA, "🖌️", "Brushes", "🖌️"),
            CategoryData(0xFFC2A5FF, "🎴", "Canvas", "🎴"), CategoryData(0xFFFFB978, "✏️", "Materials", "✏️"),
            CategoryData(0xFF9BD49B, "🛒", "Essentials", "🛒"), CategoryData(0xFFFF8AA8, "⚙️", "Tech", "⚙️"))
        "gaming" -> listOf(CategoryData(0xFF5AC8FA, "🎮", "Games", "🎮"), CategoryData(0xFF9BD49B, "🖥️", "Gear", "🖥️"),
            CategoryData(0xFFFF9EC2, "🎤", "Subs", "🎤"), CategoryData(0xFFC2A5FF, "🎭", "Events", "🎭"),
            CategoryData(0xFFFFB978, "💬", "Comms", "💬"), CategoryData(0xFF7FD7FF, "📅", "Bootcamps", "📅"))
        "student" -> listOf(CategoryData(0xFF5AC8FA, "📚", "Course", "📚"), CategoryData(0xFF9BD49B, "📑", "Tuition", "📑"),
            CategoryData(0xFFFF9EC2, "📖", "Materials", "📖"), CategoryData(0xFFC2A5FF, "✏️", "Notebooks", "✏️"),
            CategoryData(0xFFFFB978, "💻", "Software", "💻"), CategoryData(0xFF74D39B, "🎽", "Gear", "🎽"))
        "monthly" -> listOf(CategoryData(0xFF88E0E8, "🛒", "Essentials", "🛒"), CategoryData(0xFFFF9EC2, "🚗", "Transport", "🚗"),
            CategoryData(0xFFC2A5FF, "🍽️", "Food", "🍽️"), CategoryData(0xFFFFB978, "🎁", "Misc", "🎁"),
            CategoryData(0xFF9BD49B, "🏠", "Home", "🏠"), CategoryData(0xFF7FD7FF, "❤️", "Health", "❤️"))
        else -> listOf(CategoryData(0xFF8FE3A6, "🛒", "Groceries", "🛒"), CategoryData(0xFF5AC8FA, "🍜", "Food & Dining", "🍜"),
            CategoryData(0xFFC2A5FF, "🚗", "Transport", "🚗"), CategoryData(0xFFFF9EC2, "🎮", "Gaming & Apps", "🎮"),
            CategoryData(0xFFFFB978, "⚡", "Utilities & Bills", "⚡"), CategoryData(0xFF9BD49B, "🏥", "Health", "🏥"))
    }
}

// Previous / next page buttons with a "page of total" label between them.
@Composable
fun LedgerPages(page: Int, pageCount: Int, onPrev: () -> Unit, onNext: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Prev and next are built as a pair of triples. The page label is emitted just before the
        // next button, so the row reads prev, label, next.
        listOf(
            Triple("\u2039", page > 0, onPrev),
            Triple("\u203a", page < pageCount - 1, onNext)
        ).forEach { (symbol, enabled, onClick) ->
            if (symbol == "\u203a") {
                Text(
                    "${page + 1} of $pageCount",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = mutedColor,
                    style = AppTextStyles.label.copy(fontSize = 12.sp)
                )
            }
            Box(
                modifier = Modifier.size(40.dp)
                    .frostedGlass(CircleShape)
                    .background(Color.Black.copy(alpha = 0.3f), CircleShape)
                    .pressClick(enabled = enabled, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    symbol,
                    color = if (enabled) Color.White else Color.White.copy(alpha = 0.3f),
                    fontSize = 22.sp,
                    fontFamily = glyphFontFamily
                )
            }
        }
    }
}

// Merchant logo when a URL is given, otherwise the category icon on a tinted backdrop.
@Composable
fun MerchantMark(logoUrl: String?, category: String, colorOf: (String) -> Color, iconOf: (String) -> ImageVector, size: Dp = 34.dp) {
    // A non-blank URL shows the logo at 62% of the mark inside a white circle: the clip comes
    // first, so the rectangular background is cut to the circle. Otherwise the category icon at
    // 47% sits on a 16%-alpha disc of its tint.
    if (logoUrl != null && !logoUrl.isBlank()) {
        Box(
            modifier = Modifier.size(size).clip(CircleShape).background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier.size(size * 0.62f),
                contentScale = ContentScale.Fit
            )
        }
    } else {
        val tint = markTint(colorOf(category))
        Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize()) {
                drawCircle(color = tint.copy(alpha = 0.16f))
            }
            Icon(iconOf(category), contentDescription = null, modifier = Modifier.size(size * 0.47f), tint = tint)
        }
    }
}

/**
 * A full-width 1 dp rule with 12 dp above and below; the stroke width equals the canvas height.
 */
@Composable
fun PaperRule() {
    Canvas(Modifier.fillMaxWidth().padding(vertical = 12.dp).height(1.dp)) {
        drawLine(color = borderColor, start = Offset.Zero, end = Offset(size.width, 0f), strokeWidth = size.height)
    }
}

/**
 * Large single-line money text of the amount.
 */
@Composable
fun RollingMoney(amount: Double, modifier: Modifier = Modifier) {
    Text(
        formatMoney(animatedAmount(amount)),
        modifier = modifier,
        color = Color.White,
        maxLines = 1,
        style = AppTextStyles.display.copy(fontSize = 44.sp)
    )
}

/**
 * Holds the picker's year and month as Compose state. The year starts at the first listed year, or
 * a fixed fallback when the list is empty, and the month starts at 0.
 */
@Stable
class MonthPickerState(val years: List<Int>) {
    var pickerYear by mutableStateOf(years.firstOrNull() ?: 2026)
    var pickerMonth by mutableStateOf(0)

    fun toggle() { }
    /**
     * The JvmName annotations are needed because the var properties already generate JVM setters
     * named setPickerYear and setPickerMonth; without them the explicit functions would clash at
     * the JVM level.
     */
    @JvmName("updatePickerYear")
    fun setPickerYear(y: Int) { pickerYear = y }
    @JvmName("updatePickerMonth")
    fun setPickerMonth(m: Int) { pickerMonth = m }
}


/** Money text with two decimals, e.g. "$1,234.50". */
fun formatCurrencyWhole(usd: Double): String = "\$" + "%,.0f".format(Locale.ENGLISH, usd)

/** Count-up towards [target]; once the animation has settled within 0.5 of it, the exact target is returned. */
@Composable
fun counted(target: Double): Double {
    val reduce = LocalInspectionMode.current
    // The Animatable is remembered without a key, so it starts from zero once and each new target
    // animates from wherever the value currently is.
    val anim = remember { Animatable(if (reduce) target.toFloat() else 0f) }
    LaunchedEffect(target) {
        if (reduce) anim.snapTo(target.toFloat()) else anim.animateTo(target.toFloat(), tween(700, easing = EaseOutCubic))
    }
    // The animation runs in Float, which loses precision on large amounts. Once it has settled
    // within 0.5, the exact Double target is returned instead of the Float value.
    return if (reduce || (!anim.isRunning && abs(anim.value - target) < 0.5)) target else anim.value.toDouble()
}


/** Card chrome shared by the expense panes: full width with a horizontal inset,
 *  a glass surface and a translucent fill in [CardShape]. */
@Composable
fun Modifier.deskPane(): Modifier =
    fillMaxWidth()
        .padding(horizontal = 16.dp)
        .glassSurface(shape = CardShape)
        .background(
            Color.Black.copy(alpha = 0.34f),
            CardShape
        )

/**
 * The standard expense card: deskPane chrome with 18 dp of inner padding.
 */
@Composable
fun expenseCard(): Modifier = Modifier.deskPane().padding(18.dp)

/**
 * Bar chart of the trend's last twelve months, oldest first, with the
 * twelve-month average in the header. A selected bar shows that month's
 * own total and how far it lies above or below the average.
 */
@Composable
fun TwelveMonths(
    trend: List<MonthlySpend>,
    month: Int,
    year: Int
) {
    // The selector lambdas are remembered so the comparator's key functions keep the same
    // instances across recompositions.
    val byYear = remember { { m: MonthlySpend -> m.year } }
    val byMonth = remember { { m: MonthlySpend -> m.month } }
    // Sorting by year and then month, then keeping the last twelve, leaves the most recent year of
    // data oldest first, even when the trend arrives unordered or has gaps.
    val months = trend.sortedWith(compareBy(byYear, byMonth)).takeLast(12)
    if (months.isEmpty()) return
    // The average covers only the months present, so a trend of five months averages over five.
    val avg = months.map { it.totalUsd }.average()
    // The bar scale is the larger of the highest month and the average, floored at 1.0, so
    // all-zero data never divides by zero.
    val peak = max(months.maxOf { it.totalUsd }, avg).coerceAtLeast(1.0)

    // Selection is a bar index. It is keyed on the month count, so it resets when the number of
    // bars changes.
    val selected = remember(months.size) { mutableStateOf<Int?>(null) }
    val reduce = LocalInspectionMode.current
    // The bars regrow over 900 ms whenever the month count changes. Previews snap to full height.
    val grow = remember(months.size) { Animatable(if (reduce) 1f else 0f) }
    LaunchedEffect(months.size) { if (reduce) grow.snapTo(1f) else grow.animateTo(1f, tween(900, easing = EaseOutCubic)) }

    val labelFmt = DateFormatSymbols(Locale.ENGLISH).shortMonths

    Column(expenseCard()) {
        val sel = selected.value?.let { months.getOrNull(it) }
        Kicker(
            if (sel != null) labelFmt[sel.month - 1].uppercase() + " ${sel.year}" else "TWELVE MONTHS · AVERAGE"
        )
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                if (sel != null) formatCurrency(sel.totalUsd) else formatCurrency(avg),
                Modifier.weight(1f),
                color = Color.White,
                style = TextStyles.tabularDisplayStyle.copy(fontSize = 30.sp)
            )
            if (sel != null) {
                // A difference of exactly zero reads "below average", since only a positive
                // difference says above.
                val d = sel.totalUsd - avg
                Text(
                    "${formatCurrencyWhole(abs(d))} ${if (d > 0) "above" else "below"} average",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = if (d > 0) accentColor3 else accentColor,
                    fontFamily = AppFonts.main,
                    modifier = Modifier.padding(bottom = 5.dp)
                )
            }
        }
        Spacer(Modifier.height(12.dp))

        Canvas(
            Modifier.fillMaxWidth().height(130.dp).pointerInput(months) {
                detectTapGestures { offset ->
                    val plot = 40f
                    val step = (size.width - plot * 2) / months.size
                    val i = (((offset.x - plot) / step).toInt()).coerceIn(0, months.size - 1)
                    // A tap on the selected bar clears the selection, while a drag below always
                    // selects.
                    selected.value = if (selected.value == i) null else i
                }
            }.pointerInput(months) {
                // A drag selects whatever bar is under the finger and consumes the change, so the
                // selection follows a scrub instead of toggling.
                detectHorizontalDragGestures { change, _ ->
                    val x = change.position.x
                    val plot = 40f
                    val step = (size.width - plot * 2) / months.size
                    selected.value = ((x - plot) / step).toInt().coerceIn(0, months.size - 1)
                    change.consume()
                }
            },
            remember(months, grow, peak, month, year, selected, avg) {
                BarChartDrawLambda(months, avg, peak, grow, month, year, selected) as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit
            }
        )
        Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
            months.forEachIndexed { i, m ->
                val isTap = selected.value == i
                // With nothing selected, the shown month's label is highlighted. Once a bar is
                // selected, only that bar's label is.
                val isCurrentNow = selected.value == null && m.month == month && m.year == year
                Text(
                    labelFmt[m.month - 1].take(1), textAlign = TextAlign.Center, color = if (isTap || isCurrentNow) Color.White else defaultTextColor,
                    modifier = Modifier.weight(1f),
                    style = TextStyles.tabularBodyStyle.copy(fontSize = 9.sp)
                )
            }
        }
    }
}

fun dimmed(color: Long): Long = G0.S.A(
    color,
    0.28f,
    G0.v_2.d
)














/**
 * A list of budgets set, one row each: the period label, a "repeats" tag for recurring ones, a
 * leader rule and the amount. It draws nothing for an empty history.
 */
@Composable
fun BudgetLedger(history: List<ExpenseBudget>) {
    if (history.isEmpty()) return
    val months = java.text.DateFormatSymbols(java.util.Locale.ENGLISH).shortMonths
    Column(
        modifier = cardModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel("BUDGETS SET")
        Spacer(Modifier.height(6.dp))
        history.forEach { budget ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Yearly budgets show only the year; others are prefixed with the short month name.
                val label = if (budget.period == "yearly") {
                    "${budget.year}"
                } else {
                    // A null or out-of-range month shows a dash instead of a month name.
                    val m = budget.month?.let { months.getOrNull(it - 1) } ?: "—"
                    "$m ${budget.year}"
                }
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.body
                )
                if (budget.recurring) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "repeats",
                        color = defaultTextColor,
                        fontSize = 11.sp,
                        fontFamily = AppFonts.body
                    )
                }
                Leader(modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                // USD budgets go through formatUsd. Other currencies show the code and the
                // original amount as a whole number, for example "GBP 1,250".
                val value = if (budget.currency == "USD") {
                    formatUsd(budget.usdAmount)
                } else {
                    "${budget.currency} ${java.lang.String.format(java.util.Locale.ENGLISH, "%,.0f", budget.amount)}"
                }
                Text(
                    text = value,
                    color = Color.White,
                    style = TextStyles.amount.copy(fontSize = 14.sp)
                )
            }
        }
    }
}


// Colour and shape constants, the URL opener, and the figure, kicker and leader rows
// of the expense screens.











@Composable
@JvmName("Figure") fun Figure(label: String, value: String, color: Color, modifier: Modifier) {
    // A small label above a one-line value in the given colour.
    val textColor = defaultTextColor
    Column(modifier = modifier) {
        Text(text = label, color = textColor, style = TextStyles.tabularBodyStyle.copy(fontSize = 9.sp), letterSpacing = 0.18.em)
        Text(text = value, color = color, style = TextStyles.tabularTitleStyle.copy(fontSize = 20.sp), maxLines = 1)
    }
}

@Composable
fun Kicker(text: String, modifier: Modifier = Modifier) {
    // Small spaced label in the muted colour, used as the heading of each card.
    Text(text = text, modifier = modifier, color = mutedColor, style = TextStyles.tabularBodyStyle.copy(fontSize = 9.5.sp), letterSpacing = 0.2.em)
}

/**
 * A 2 dp high canvas drawing a muted horizontal line through its vertical centre.
 */
@Composable
private fun Leader(modifier: Modifier) {
    // Thin rule across the gap between the two sides of a leader row
    Canvas(modifier.height(2.dp)) {
        drawLine(
            color = mutedColor,
            start = Offset(0f, center.y),
            end = Offset(size.width, center.y),
        )
    }
}

/**
 * Places left and right at the row's two ends with a rule filling the space between them.
 */
@Composable
private fun LeaderRow(left: @Composable () -> Unit, right: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Layout(
        content = {
            left()
            Leader(Modifier)
            right()
        },
        modifier = modifier.fillMaxWidth(),
    ) { measurables, constraints ->
        // Both sides keep their own width; the leader gets the space left between them
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // Measurables follow the content order left, leader, right, so indices 0 and 2 are the
        // sides and index 1 is the rule.
        val leftPlaceable = measurables[0].measure(loose)
        val rightPlaceable = measurables[2].measure(loose)
        // The rule gets whatever width the sides leave. For example, a 300 px row with sides of
        // 120 and 80 gives a 100 px rule. When the sides overflow, the rule gets 0 and the right
        // side overlaps the left.
        val gap = (constraints.maxWidth - leftPlaceable.width - rightPlaceable.width).coerceAtLeast(0)
        val leaderPlaceable = measurables[1].measure(Constraints.fixedWidth(gap))
        val height = maxOf(leftPlaceable.height, rightPlaceable.height, leaderPlaceable.height)
        // All three pieces are centred vertically within the tallest one.
        layout(constraints.maxWidth, height) {
            leftPlaceable.placeRelative(0, (height - leftPlaceable.height) / 2)
            leaderPlaceable.placeRelative(leftPlaceable.width, (height - leaderPlaceable.height) / 2)
            rightPlaceable.placeRelative(constraints.maxWidth - rightPlaceable.width, (height - rightPlaceable.height) / 2)
        }
    }
}

/** A labelled one-line field of the expense forms (used by ComposableActionLambda kind 1): [label] above, edits to [onValueChange], the keyboard's done to [onDone], [widthFraction] of the width. */
@Composable
fun labeledField(label: String, value: String, onValueChange: (String) -> Unit, onDone: (String) -> Unit, widthFraction: Float = 1f) {
    // The column takes widthFraction of the width, and the text field fills that column.
    Column(Modifier.fillMaxWidth(widthFraction)) {
        Text(label, color = mutedColor, fontSize = 12.sp)
        // onDone receives the value passed into this composition, which is the latest value once
        // the caller feeds each change back through onValueChange.
        androidx.compose.material3.OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), singleLine = true, keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done), keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { onDone(value) }))
    }
}
