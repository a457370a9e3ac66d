/*
 * Renders revenue dashboard cards from an IcarusRevenueBoard, from product lists and from
 * transaction lists. The cards are a month-to-date tally paced against last month, a twelve-month
 * stacked bar chart, a switchable long-range chart, per-product yards with a proportion bar, and a
 * manifest of transactions grouped by day. PortLongView, PortManifest, PortMonths and PortYards
 * return without drawing anything when their input is too thin. The cards share the colour and
 * label constants below, format money through formatMoney, and colour products through
 * productColor, so one product keeps the same colour in the manifest, the months chart and the
 * yards. Selection lives in remembered state inside PortLongView and PortMonths, and the reveal
 * animations start at full in inspection mode so previews show finished bars.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import components.noClickableOverlay

import global.tar.greatsage.data.IcarusProductRevenue
import global.tar.greatsage.data.IcarusRevenueBoard
import global.tar.greatsage.data.IcarusTxn

import app.theme.AppFonts.body as BodyFontFamily
import app.theme.TextStyles

import widgets.CountryFlag
import widgets.ProductBadge
import widgets.countryName
import widgets.isTurnedAway
import widgets.monthName
import widgets.portManifestChart

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.round as rint
import kotlin.math.roundToInt

/**
 * Secondary text colour, used for card titles, inactive chips and supporting lines.
 */
val textSecondary: Color = Color.White.copy(alpha = 0.7f)

/**
 * Tertiary text colour, used for counts, units, unselected month letters and turned-away rows.
 */
val textTertiary: Color = Color.White.copy(alpha = 0.5f)

/**
 * Fills the empty track of the tally progress bar and the one-pixel divider line in PortTally.
 */
val dividerColor: Color = Color.White.copy(alpha = 0.12f)

/**
 * Marks a pace at or above last month, the count of new subscribers, and the "All cash" series in
 * PortLongView.
 */
val positiveColor: Color = Color(4286374050L)

/**
 * Marks a pace below last month and the "not reporting" line of a product in PortYards.
 */
val negativeColor: Color = Color(4294948424L)

/**
 * Used for the TURNED AWAY tag in ManifestRow and the count of subscribers who left in PortTally.
 */
val alertColor: Color = Color(4294929242L)

/**
 * Colour of the PAID tag on transactions that were not turned away.
 */
val paidColor: Color = Color(4285522848L)

/**
 * Base style for the small upper-case labels; callers copy it with a smaller font size or a
 * different letter spacing where they need one.
 */
val labelStyle: TextStyle = TextStyles.tabularBodyStyle.copy(fontSize = 9.5.sp, letterSpacing = (0.2).em)

/**
 * One manifest line made of a colour strip, a flag, the customer and details, and the amount with
 * a PAID or TURNED AWAY tag. When isTurnedAway reports true for the status, every part of the row
 * is dimmed and the amount is struck through.
 */
@Composable
fun ManifestRow(txn: IcarusTxn) {
    val refused: Boolean = isTurnedAway(txn.status)
    val accent: Color = if (refused) textTertiary else productColor(txn.product)

    var who: String = txn.customerName
    if (who.isBlank()) {
        who = txn.customerEmail.substringBefore('@')
    }
    if (who.isBlank()) {
        who = txn.description
    }
    if (who.isBlank()) {
        who = "A customer"
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.width(3.dp).height(30.dp).clip(RoundedCornerShape(2.dp)).background(accent),
        )
        Spacer(Modifier.width(10.dp))
        Box(Modifier.width(24.dp)) {
            CountryFlag(txn.country, 14)
        }
        Spacer(Modifier.width(10.dp))
        Column(
            modifier = Modifier.weight(1.0f),
        ) {
            Text(
                text = who,
                color = if (refused) textSecondary else Color.White,
                fontSize = 13.5.sp,
                fontFamily = BodyFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Upper-cases only the first character, so "siren" shows as "Siren" and the rest of
            // the name is left as it is.
            val product: String = txn.product.replaceFirstChar { it.uppercase(Locale.ROOT) }
            val iso: String = txn.whenIso
            val whenText: String = if (iso.isBlank()) {
                ""
            } else {
                // If the timestamp is not a valid offset date-time, the first ten characters of
                // the raw string are shown in its place rather than throwing.
                try {
                    OffsetDateTime.parse(iso).format(DateTimeFormatter.ofPattern("dd MMM \u00b7 HH:mm"))
                } catch (e: Exception) {
                    iso.take(10)
                }
            }
            // Blank parts are dropped before joining, so a row with no timestamp shows only
            // product and country, with no dangling separator.
            val details: String = listOf(product, countryName(txn.country), whenText)
                .filter { !it.isBlank() }
                .joinToString(" \u00b7 ")

            Text(
                text = details,
                color = if (refused) textTertiary else accent.copy(alpha = 0.95f),
                fontSize = 11.sp,
                fontFamily = BodyFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // A positive gross amount takes precedence; a zero or negative gross falls back to
            // amount. PortManifest uses the same rule for its day totals.
            Text(
                text = formatMoney(if (txn.grossAmount > 0.0) txn.grossAmount else txn.amount),
                color = if (refused) textTertiary else Color.White,
                textDecoration = if (refused) TextDecoration.LineThrough else null,
                style = TextStyles.numeralStyle.copy(fontSize = 14.sp),
            )
            if (refused) {
                Text(
                    text = "TURNED AWAY",
                    color = alertColor,
                    letterSpacing = (0.12).em,
                    style = labelStyle.copy(fontSize = 8.sp),
                )
            } else {
                Text(
                    text = "PAID",
                    color = paidColor,
                    letterSpacing = (0.12).em,
                    style = labelStyle.copy(fontSize = 8.sp),
                )
            }
        }
    }
}

/**
 * Chart card with chips that switch between series: ARR and all-time cash from board.trend, plus
 * revenue per calendar year from board.monthly.
 */
@Composable
fun PortLongView(board: IcarusRevenueBoard) {
    // Years are grouped by the first four characters of each month string and then sorted as
    // strings, which keeps calendar order only while those characters are four-digit years.
    val totals = board.combined.totals

    // Revenue per year, keyed by the first four characters of the month
    val years: List<Pair<String, Double>> = board.monthly
        .groupBy { it.month.take(4) }
        .map { (year, points) -> Pair(year, points.sumOf { it.revenue }) }
        .sortedBy { it.first }

    // With only one year of data, a zero-valued entry for the year before is put in front so the
    // chart still has two points. When the year label is not numeric, a fixed fallback year is
    // used to build that entry.
    val yearPoints: List<Pair<String, Double>> = if (years.size == 1) {
        val year: Int = years.first().first.toIntOrNull() ?: 2026
        listOf(Pair((year - 1).toString(), 0.0)) + years
    } else {
        years
    }

    // The trend series need at least two trend points and the Years series needs at least two year
    // points, so the list can end up with zero, one, two or three entries.
    val series: List<RevenueSeries> = buildList {
        if (board.trend.size >= 2) {
            add(
                RevenueSeries(
                    "arr",
                    "ARR",
                    totals.arr,
                    board.trend.map { it.arr },
                    board.trend.map { it.at.takeLast(5) },
                    Color(4285518847L),
                ),
            )
            add(
                RevenueSeries(
                    "all",
                    "All cash",
                    totals.revenueAllTime,
                    board.trend.map { it.revenueAllTime },
                    board.trend.map { it.at.takeLast(5) },
                    positiveColor,
                ),
            )
        }

        // The Years headline total is the latest year's revenue alone, while the chart draws every
        // year in yearPoints.
        if (yearPoints.size >= 2) {
            add(
                RevenueSeries(
                    "y",
                    "Years",
                    years.last().second,
                    yearPoints.map { it.second },
                    yearPoints.map { it.first },
                    Color(4294955883L),
                ),
            )
        }
    }

    // With no series there is nothing to chart, so the card is left out entirely.
    if (series.isEmpty()) {
        return
    }

    val selectedKey: MutableState<String> = remember { mutableStateOf(series.first().key) }

    val active: RevenueSeries = series.firstOrNull {
        it.key == selectedKey.value
    } ?: series.first()

    Column(
        modifier = portCardModifier().padding(horizontal = 18.dp, vertical = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "THE LONG VIEW",
                modifier = Modifier.weight(1.0f),
                color = textSecondary,
                style = labelStyle,
            )
            Text(
                text = formatMoney(active.total),
                color = Color.White,
                style = TextStyles.numeralStyle.copy(fontSize = 15.sp),
            )
        }

        Spacer(
            Modifier.height(12.dp),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One chip per series; the lambda passed to noClickableOverlay only stores the key,
            // and the next recomposition picks the new active series and redraws the chart.
            for (item in series) {
                val sel: Boolean = item.key == active.key

                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(if (sel) Color.White.copy(alpha = 0.16f) else Color.Transparent)
                        .noClickableOverlay { selectedKey.value = item.key }
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier.size(6.dp).background(item.color.copy(alpha = if (sel) 1.0f else 0.5f), CircleShape),
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = item.label,
                        color = if (sel) Color.White else textSecondary,
                        fontSize = 12.5.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BodyFontFamily,
                    )
                }
            }
        }

        Spacer(
            Modifier.height(14.dp),
        )
        // The chart always receives the active series' values, labels and colour together, so they
        // stay the same length and in the same order.
        portManifestChart(
            active.values,
            active.labels,
            active.color,
            Modifier.fillMaxWidth().height(170.dp),
            true,
        )
    }
}

/**
 * Card listing transactions under day headings. The count and unit in the header come from the
 * caller, not from txns.size, so the header may count something other than the rows shown.
 */
@Composable
fun PortManifest(
    txns: List<IcarusTxn>,
    count: Int,
    title: String = "THE MANIFEST",
    unit: String = "SHIPS",
) {
    if (txns.isEmpty()) {
        return
    }

    // Groups transactions under a day heading
    val days: Map<String, List<IcarusTxn>> = txns.groupBy { txn ->
        val iso: String = txn.whenIso
        // Headings are relative to the device's current date. groupBy keeps the order in which
        // each key first appears, so headings follow the order of txns rather than being sorted by
        // date. Timestamps that fail to parse all collect under "Earlier", placed wherever the
        // first such transaction appears.
        try {
            val date: LocalDate = OffsetDateTime.parse(iso).toLocalDate()
            val today: LocalDate = LocalDate.now()
            if (date == today) {
                "Today"
            } else if (date == today.minusDays(1L)) {
                "Yesterday"
            } else {
                date.format(DateTimeFormatter.ofPattern("EEE d MMM"))
            }
        } catch (e: Exception) {
            "Earlier"
        }
    }

    Column(
        modifier = portCardModifier().padding(horizontal = 18.dp, vertical = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1.0f),
                color = textSecondary,
                style = labelStyle,
            )
            Text(
                text = "$count $unit",
                color = textTertiary,
                style = labelStyle,
            )
        }

        // The first day group gets a smaller top gap than the rest, because it follows the header
        // row and not another group.
        days.entries.forEachIndexed { index, (day, dayTxns) ->
            Spacer(Modifier.height(if (index == 0) 12.dp else 16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = day,
                    modifier = Modifier.weight(1.0f),
                    color = Color.White,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BodyFontFamily,
                )

                // The day total leaves out turned-away transactions and uses the gross-else-amount
                // rule. A day with a 40.00 gross sale, a turned-away 25.00 and a 10.00 sale with
                // zero gross shows $50.
                val dayTotal: Double = dayTxns
                    .filter { !isTurnedAway(it.status) }
                    .sumOf { if (it.grossAmount > 0.0) it.grossAmount else it.amount }

                Text(
                    text = formatMoney(dayTotal),
                    color = textSecondary,
                    style = TextStyles.numeralStyle.copy(fontSize = 12.sp),
                )
            }
            Spacer(Modifier.height(2.dp))
            for (txn in dayTxns) {
                ManifestRow(txn)
            }
        }
    }
}

/**
 * Card with a stacked bar for each of the last twelve monthly points, each split by product
 * colour, with tap-to-select and a headline for the selected month. It needs at least two months.
 */
@Composable
fun PortMonths(board: IcarusRevenueBoard) {
    val months = board.monthly.takeLast(12)

    if (months.size < 2) {
        return
    }

    val inspection: Boolean = LocalInspectionMode.current
    // Bar heights are multiplied by reveal. The Animatable is remembered once, so once it reaches
    // 1 a restart of the effect for a new month count has no visible animation to replay.
    val reveal = remember { Animatable(if (inspection) 1.0f else 0.0f) }

    LaunchedEffect(months.size) {
        if (!inspection) {
            reveal.animateTo(1.0f)
        }
    }

    // Defaults to the latest month and is reset to it whenever the number of months changes.
    val selected = remember(months.size) { mutableIntStateOf(months.lastIndex) }

    // Products are ordered by month-to-date revenue, so the largest current product sits at the
    // bottom of every stack.
    val products = board.products.sortedByDescending { it.totals.revenueMtd }

    // Each month's revenue split into product-coloured parts
    val stacks: List<List<Pair<Color, Double>>> = months.map { point ->
        val parts: List<Pair<Color, Double>> = products.mapNotNull { product ->
            product.monthly
                .firstOrNull { it.month == point.month }
                ?.revenue
                ?.takeIf { it > 0.0 }
                ?.let { Pair(productColor(product.product), it) }
        }
        // Each stack is rescaled so that its parts add up to the month's own total. For example, a
        // month of 300 with product parts 100 and 50 (sum 150) is drawn as 200 and 100.
        val sum: Double = parts.sumOf { it.second }

        // With no positive product revenue for the month, the whole total is drawn as a single
        // plain segment, so the month still gets a bar.
        if (sum <= 0.0) {
            listOf(Pair(Color.White.copy(alpha = 0.8f), point.revenue))
        } else {
            parts.map { (color, value) -> Pair(color, point.revenue * value / sum) }
        }
    }

    // Heights are fractions of the tallest month. The floor of 1 keeps the division in bounds when
    // every month is zero.
    val peak: Double = months.maxOf { it.revenue }.coerceAtLeast(1.0)
    // The index is clamped again here because selected keeps its value until the next
    // recomposition.
    val shown = months[selected.intValue.coerceIn(0, months.lastIndex)]

    Column(
        modifier = portCardModifier().padding(horizontal = 18.dp, vertical = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "THE MONTHS",
                modifier = Modifier.weight(1.0f),
                color = textSecondary,
                style = labelStyle,
            )
            Text(
                text = monthName(shown.month).uppercase(Locale.ROOT) + " " + shown.month.take(4),
                color = textTertiary,
                style = labelStyle,
            )
        }

        Spacer(Modifier.height(6.dp))
        Text(
            text = formatMoney(shown.revenue),
            color = Color.White,
            style = TextStyles.numeralStyle.copy(fontSize = 26.sp),
        )
        Spacer(Modifier.height(12.dp))
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .pointerInput(months.size) {
                    // Maps the tap's x position to a month slot. On a 600 px canvas with 12
                    // months, a tap at x = 275 gives 275 / 600 × 12 = 5.5, truncated to index 5.
                    detectTapGestures { offset ->
                        selected.intValue = (offset.x / size.width * months.size).toInt()
                            .coerceIn(0, months.lastIndex)
                    }
                },
        ) {
            // Each month gets an equal slot, and the bar fills 60% of it and is centred inside.
            val slot: Float = size.width / months.size
            val barWidth: Float = slot * 0.6f

            // The selected month is drawn at full alpha and the rest at half.
            stacks.forEachIndexed { index, parts ->
                val alpha: Float = if (index == selected.intValue) 1.0f else 0.5f
                // Segments are stacked upward from the bottom edge: each one moves top up by its
                // own height before it is drawn.
                var top: Float = size.height

                for ((color, value) in parts) {
                    val barHeight: Float = (value / peak).toFloat() * size.height * reveal.value
                    top -= barHeight
                    drawRect(
                        color = color.copy(alpha = alpha),
                        topLeft = Offset(index * slot + (slot - barWidth) / 2.0f, top),
                        size = Size(barWidth, barHeight),
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            months.forEachIndexed { index, point ->
                Text(
                    text = monthName(point.month).take(1),
                    modifier = Modifier.weight(1.0f),
                    color = if (index == selected.intValue) Color.White else textTertiary,
                    letterSpacing = 0.em,
                    textAlign = TextAlign.Center,
                    style = labelStyle,
                )
            }
        }
    }
}

/**
 * Card for the month-to-date total: a pace badge against last month, a progress bar, all-time, MRR
 * and ARR figures, and subscriber counts.
 */
@Composable
fun PortTally(board: IcarusRevenueBoard) {
    val totals = board.combined.totals
    // The second-to-last monthly entry is taken as last month, so this reads correctly only when
    // the final entry is the current month. With fewer than two entries it is null and the bar
    // section is skipped.
    val lastMonth: Double? = board.monthly.getOrNull(board.monthly.size - 2)?.revenue

    // Month-to-date revenue against last month's revenue up to the same day
    val today: LocalDate = LocalDate.now()
    // Last month's revenue is prorated to today's day of the month. For example, 3,000 on day 10
    // of a 30-day month gives an expected 1,000. A month-to-date of 1,200 is then a pace of 1.2
    // and the badge reads "▲ 20% AHEAD". When the expected amount is zero the pace is null and no
    // badge is shown.
    val pace: Double? = board.monthly.getOrNull(board.monthly.size - 2)?.let { previous ->
        val expected: Double = previous.revenue * today.dayOfMonth / today.lengthOfMonth()
        if (expected > 0.0) board.combined.totals.revenueMtd / expected else null
    }

    val now: LocalDate = LocalDate.now()
    val paceColor: Color = if (pace == null) Color.White else if (pace >= 1.0) positiveColor else negativeColor

    Column(
        modifier = portCardModifier().padding(horizontal = 18.dp, vertical = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "LANDED THIS MONTH",
                modifier = Modifier.weight(1.0f),
                color = textSecondary,
                style = labelStyle,
            )
            if (pace != null) {
                Text(
                    text = (if (pace >= 1.0) "\u25b2 " else "\u25bc ") +
                        (abs(pace - 1.0) * 100).roundToInt() + "% " +
                        (if (pace >= 1.0) "AHEAD" else "BEHIND"),
                    color = paceColor,
                    letterSpacing = (0.16).em,
                    style = labelStyle,
                )
            }
        }

        Spacer(Modifier.height(6.dp))
        Text(
            text = formatMoney(animatedAmount(totals.revenueMtd)),
            color = Color.White,
            maxLines = 1,
            style = TextStyles.numeralStyle.copy(fontSize = 46.sp),
        )

        // The bar section needs a positive last-month figure, because it is the divisor for the
        // prorated mark and the label below.
        if (lastMonth != null && lastMonth > 0.0) {
            Spacer(Modifier.height(10.dp))

            // Both fractions share one scale, the larger of last month and month-to-date, so the
            // bar and the mark stay between 0 and 1. With last month 3,000 and month-to-date
            // 1,200, done is 0.4 and the mark is 1,000 / 3,000 ≈ 0.33.
            val scale: Double = max(lastMonth, totals.revenueMtd)
            val done: Float = (animatedAmount(totals.revenueMtd) / scale).toFloat().coerceIn(0.0f, 1.0f)
            val mark: Float = (lastMonth * now.dayOfMonth / now.lengthOfMonth() / scale).toFloat()
                .coerceIn(0.0f, 1.0f)

            Canvas(
                modifier = Modifier.fillMaxWidth().height(14.dp),
            ) {
                // The radius is half the height, which gives both the track and the fill fully
                // rounded ends.
                val radius = CornerRadius(size.height / 2.0f, size.height / 2.0f)
                drawRoundRect(color = dividerColor, cornerRadius = radius)
                drawRoundRect(
                    color = paceColor,
                    size = Size(size.width * done, size.height),
                    cornerRadius = radius,
                )
                // A white vertical tick at the prorated point shows where last month stood on the
                // same day.
                drawLine(
                    color = Color.White,
                    start = Offset(size.width * mark, 0.0f),
                    end = Offset(size.width * mark, size.height),
                    strokeWidth = 2.dp.toPx(),
                )
            }
            Spacer(Modifier.height(6.dp))
            Row {
                Text(
                    text = "Last month stood at " +
                        formatMoney(lastMonth * now.dayOfMonth / now.lengthOfMonth()) +
                        " on day " + now.dayOfMonth,
                    modifier = Modifier.weight(1.0f),
                    color = textSecondary,
                    fontSize = 12.sp,
                    fontFamily = BodyFontFamily,
                )
                Text(
                    text = formatMoney(lastMonth) + " whole",
                    color = textTertiary,
                    fontSize = 12.sp,
                    fontFamily = BodyFontFamily,
                )
            }
        }

        Spacer(Modifier.height(14.dp))
        Canvas(
            modifier = Modifier.fillMaxWidth().height(1.dp),
        ) {
            drawRect(dividerColor)
        }
        Spacer(Modifier.height(12.dp))
        Row {
            Standing("ALL TIME", totals.revenueAllTime, Modifier.weight(1.0f))
            Standing("MRR", totals.mrr, Modifier.weight(1.0f))
            Standing("ARR", totals.arr, Modifier.weight(1.0f))
        }
        Spacer(Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = totals.activeSubs.toString(),
                color = Color.White,
                style = TextStyles.numeralStyle.copy(fontSize = 15.sp),
            )
            Text(
                text = "  subscribers",
                modifier = Modifier.weight(1.0f),
                color = textSecondary,
                fontSize = 12.5.sp,
                fontFamily = BodyFontFamily,
            )
            // The new and left counts show only when they are positive, so a quiet month shows
            // just the subscriber total.
            if (totals.newSubsMtd > 0) {
                Text(
                    text = "+" + totals.newSubsMtd + " new",
                    color = positiveColor,
                    fontSize = 12.5.sp,
                    fontFamily = BodyFontFamily,
                )
            }
            if (totals.churnedSubsMtd > 0) {
                Text(
                    text = "   \u2212" + totals.churnedSubsMtd + " left",
                    color = alertColor,
                    fontSize = 12.5.sp,
                    fontFamily = BodyFontFamily,
                )
            }
        }
    }
}

/**
 * Card listing products by month-to-date revenue, with a proportion bar, box counts at a rounded
 * scale and a row per product that calls onOpen when clicked.
 */
@Composable
fun PortYards(
    products: List<IcarusProductRevenue>,
    onOpen: (IcarusProductRevenue) -> Unit,
) {
    if (products.isEmpty()) {
        return
    }

    // Negative month-to-date values are counted as zero in the total, the bar and each share, so a
    // refund-heavy product cannot shrink the other products' shares.
    val sorted = products.sortedByDescending { it.totals.revenueMtd }
    val total: Double = sorted.sumOf { it.totals.revenueMtd.coerceAtLeast(0.0) }

    // Smallest box size that keeps the month's total at 90 boxes or fewer
    val box: Int = listOf(1, 2, 5, 10, 25, 50, 100, 250, 500, 1000, 2500, 5000, 10000, 25000)
        .firstOrNull { total / it <= 90.0 } ?: 50000

    // The reveal is keyed to total, so a new total restarts the effect. The Animatable is
    // remembered, though, so once it is at 1 nothing animates again.
    val inspection: Boolean = LocalInspectionMode.current
    val reveal = remember { Animatable(if (inspection) 1.0f else 0.0f) }

    LaunchedEffect(total) {
        if (!inspection) {
            reveal.animateTo(1.0f)
        }
    }

    Column(
        modifier = portCardModifier().padding(horizontal = 18.dp, vertical = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "THE YARDS",
                modifier = Modifier.weight(1.0f),
                color = textSecondary,
                style = labelStyle,
            )
            // The box size is shown as a bare dollar figure rather than through formatMoney, so it
            // has no thousands separator.
            Text(
                text = "ONE BOX IS \$" + box,
                color = textTertiary,
                style = labelStyle,
            )
        }

        // The proportion bar is skipped when total is zero, which also avoids dividing by zero in
        // each part's width.
        if (total > 0.0) {
            Spacer(Modifier.height(12.dp))
            Canvas(
                modifier = Modifier.fillMaxWidth().height(10.dp),
            ) {
                var x = 0.0f
                // Segments are laid left to right in sorted order. Each width is the product's
                // share times the full width times reveal, so the whole bar grows from the left as
                // it reveals.
                for (product in sorted) {
                    val part: Float = (product.totals.revenueMtd.coerceAtLeast(0.0) / total).toFloat() *
                        size.width * reveal.value
                    drawRect(
                        color = productColor(product.product),
                        topLeft = Offset(x, 0.0f),
                        size = Size(part, size.height),
                    )
                    x += part
                }
            }
        }

        // Every product gets a row, including those whose status is not "ok"; their revenue still
        // counts in total and in the bar above.
        for (product in sorted) {
            val mtd: Double = product.totals.revenueMtd.coerceAtLeast(0.0)
            val share: Double = if (total > 0.0) mtd / total else 0.0
            val color: Color = productColor(product.product)

            Spacer(Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth().noClickableOverlay { onOpen(product) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProductBadge(product.product, 30)
                Spacer(Modifier.width(12.dp))
                Column(
                    modifier = Modifier.weight(1.0f),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            Modifier.size(7.dp).background(color, CircleShape),
                        )
                        Spacer(Modifier.width(7.dp))
                        Text(
                            text = product.product.replaceFirstChar { it.uppercase(Locale.ROOT) },
                            color = Color.White,
                            fontSize = 14.5.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BodyFontFamily,
                        )
                    }
                    Spacer(Modifier.height(2.dp))
                    // Box counts are rounded to whole boxes. With a box of 50, a month-to-date of
                    // 1,230 shows as 25 boxes. Shares are rounded percentages of the non-negative
                    // total.
                    Text(
                        text = if (product.status != "ok") {
                            "not reporting"
                        } else {
                            "${(mtd / box).roundToInt()} boxes \u00b7 ${(share * 100).roundToInt()}% of the month \u00b7 " +
                                "${product.totals.activeSubs} subscribers"
                        },
                        color = if (product.status != "ok") negativeColor else textSecondary,
                        fontSize = 11.5.sp,
                        fontFamily = BodyFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // A product that is not reporting shows a dash in place of an amount.
                Text(
                    text = if (product.status == "ok") formatMoney(animatedAmount(mtd)) else "\u2014",
                    color = Color.White,
                    style = TextStyles.numeralStyle.copy(fontSize = 16.sp),
                )
            }
        }
    }
}

/**
 * Small label-over-amount column. The caller passes the modifier, which in PortTally gives each of
 * the three figures an equal weight.
 */
@Composable
fun Standing(label: String, amount: Double, modifier: Modifier) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = label,
            color = textTertiary,
            style = labelStyle,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = formatMoney(animatedAmount(amount)),
            color = Color.White,
            maxLines = 1,
            style = TextStyles.numeralStyle.copy(fontSize = 17.sp),
        )
    }
}

// Whole dollars from 100 up or when there are no cents, otherwise two decimals
fun formatMoney(amount: Double): String =
    "\$" + if (!(abs(amount) >= 100.0) && !(abs(amount - rint(amount)) < 0.005)) {
        // This branch is reached only when the absolute amount is below 100 and has cents, for
        // example 12.5 → "$12.50". An amount within half a cent of a whole number, such as 12.004,
        // falls through to whole dollars and shows "$12".
        String.format(Locale.US, "%,.2f", amount)
    } else {
        // round uses half-to-even, so 100.5 shows as "$100", 101.5 as "$102", and 1,234.56 as
        // "$1,235".
        String.format(Locale.US, "%,d", rint(amount).toLong())
    }

/**
 * Matching ignores case, so "Siren" and "SIREN" get the same colour. Any name not listed here
 * shares one default colour.
 */
fun productColor(name: String): Color =
    when (name.lowercase(Locale.ROOT)) {
        "anastasis" -> Color(4294096196L)
        "incursian" -> Color(4281647754L)
        "kranth" -> Color(4291087576L)
        "mailstrel" -> Color(4288310258L)
        "siren" -> Color(4284187391L)
        else -> Color(4288324788L)
    }
