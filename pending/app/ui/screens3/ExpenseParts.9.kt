package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.MonthlySpend
import app.scene3.glassSurface
import app.theme.AppFonts
import app.theme.TextStyles
import java.text.DateFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

/** Money text with two decimals, e.g. "$1,234.50". */
fun formatCurrency(usd: Double): String = "\$" + "%,.2f".format(Locale.ENGLISH, usd)
fun formatCurrencyWhole(usd: Double): String = "\$" + "%,.0f".format(Locale.ENGLISH, usd)

/** Count-up towards [target]; once the animation has settled within 0.5 of it, the exact target is returned. */
@Composable
fun counted(target: Double): Double {
    val reduce = LocalInspectionMode.current
    // In inspection mode the value starts at the target and is never animated.
    val anim = remember { Animatable(if (reduce) target.toFloat() else 0f) }
    LaunchedEffect(target) {
        if (reduce) anim.snapTo(target.toFloat()) else anim.animateTo(target.toFloat(), tween(700, easing = EaseOutCubic))
    }
    // Animatable holds a Float, so the settled value can differ slightly from the Double target.
    // Returning the target itself shows the exact amount.
    return if (reduce || (!anim.isRunning && abs(anim.value - target) < 0.5)) target else anim.value.toDouble()
}

val CardShape = RoundedCornerShape(22.dp)

/** Card chrome shared by the expense panes: full width with a horizontal inset,
 *  a glass surface and a translucent fill in [CardShape]. */
@Composable
fun Modifier.deskPane(): Modifier =
    fillMaxWidth()
        .padding(horizontal = 16.dp)
        .glassSurface(shape = CardShape)
        .background(
            G0.v_2.c(G0.v_2.b, 0.34f),
            CardShape
        )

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
    val byYear = remember { { m: MonthlySpend -> m.year } }
    val byMonth = remember { { m: MonthlySpend -> m.month } }
    // Sorting by year, then month, makes the last twelve entries the most recent months, oldest
    // first.
    val months = trend.sortedWith(compareBy(byYear, byMonth)).takeLast(12)
    // With no data nothing is drawn. average() would give NaN and maxOf would throw on an empty
    // list.
    if (months.isEmpty()) return
    val avg = months.map { it.totalUsd }.average()
    // The scale covers both the largest month and the average. The floor of 1.0 keeps it positive
    // when every total is zero.
    val peak = max(months.maxOf { it.totalUsd }, avg).coerceAtLeast(1.0)

    // The selection is reset when the month count changes, and getOrNull below ignores any stale
    // index.
    val selected = remember(months.size) { mutableStateOf<Int?>(null) }
    val reduce = LocalInspectionMode.current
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
                color = G0.v_2.d,
                style = TextStyles.tabularDisplayStyle.copy(fontSize = 30.sp)
            )
            if (sel != null) {
                val d = sel.totalUsd - avg
                Text(
                    "${formatCurrencyWhole(abs(d))} ${if (d > 0) "above" else "below"} average",
                    fontSize = 13.sp,
                    fontWeight = l1.C_2.X,
                    color = if (d > 0) accent3 else accent,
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
                    // The plot has a 40 px inset on each side, split into equal slots. With a
                    // width of 1040 and 12 months, step is 80, so a tap at x = 200 gives 160 / 80
                    // = 2, the third bar. Taps inside the insets clamp to the first or last bar.
                    val i = (((offset.x - plot) / step).toInt()).coerceIn(0, months.size - 1)
                    // Tapping the bar that is already selected clears the selection.
                    selected.value = if (selected.value == i) null else i
                }
            }.pointerInput(months) {
                detectHorizontalDragGestures { change, _ ->
                    val x = change.position.x
                    val plot = 40f
                    val step = (size.width - plot * 2) / months.size
                    // A drag always selects and never toggles. Consuming the change keeps the drag
                    // from also reaching enclosing gesture handlers.
                    selected.value = ((x - plot) / step).toInt().coerceIn(0, months.size - 1)
                    change.consume()
                }
            },
            remember(months, grow, peak, month, year, selected, avg) {
                DonutChartDrawer(months, avg, peak, grow, month, year, selected)
            }
        )
        Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
            months.forEachIndexed { i, m ->
                val isTap = selected.value == i
                // The current month is highlighted only while nothing is selected.
                val isCurrentNow = selected.value == null && m.month == month && m.year == year
                Text(
                    labelFmt[m.month - 1].take(1), textAlign = TextAlign.Center, color = if (isTap || isCurrentNow) G0.v_2.d else dimmedText,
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
