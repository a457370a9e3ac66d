@file:Suppress("unused")

package app.ui.screens

import android.content.res.Configuration
import app.code.ui.PixelCanvas
import app.scene.Palette2
import app.scene.PixelScene
import app.scene.Shrub
import app.scene.SignalState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.foundation.border
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.drawText
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dashboard.SageTask
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.ZonedDateTime
import java.time.chrono.ChronoZonedDateTime
import java.time.format.DateTimeParseException
import kotlin.math.floor
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ui.components3.Dimens
import app.ui.effects.cardSurface
import androidx.compose.foundation.clickable

/**
 * Helpers of the task screen and the scenes drawn beside it: deadlines, the arrow icon, and
 * lattice value noise.
 */
object TaskScreenKt {

    /**
     * A task's (or shopping item's) priority string as its sort rank, the order the dashboard's
     * today board sorts tasks in: "high" 0, "medium" 1, any other priority (or none) 2; a shopping
     * item's (need, want, someday: the list's order and the shop pulse card's legend) the same way:
     * "need" 0, "want" 1, "someday" (or any other) 2.
     */
    @JvmStatic
    fun priorityFromString(priority: String?): Int = when (priority) {
        "high", "need" -> 0
        "medium", "want" -> 1
        else -> 2
    }

    /** A scene's flat ground shadow: the ellipse of half-axes [rx], [ry] around ([cx], [cy]) darkened by [alpha] (PixelScene.fillCircle). */
    @JvmStatic
    fun fillCircle(fb: PixelCanvas, cx: Double, cy: Double, rx: Double, ry: Double, alpha: Double) =
        PixelScene.fillCircle(fb, cx, cy, rx, ry, alpha)

    @JvmStatic
    fun drawShadow(fb: PixelCanvas, cx: Double, cy: Double, rx: Double, ry: Double, alpha: Double) =
        PixelScene.fillCircle(fb, cx, cy, rx, ry, alpha)

    /** A ring of [radius] around ([cx], [cy]), [thickness] wide, blended toward [color] by [alpha] (render.DrawUtils.drawRing). */
    @JvmStatic
    fun drawRing(cx: Double, cy: Double, radius: Double, alpha: Double, thickness: Double, color: Int, fb: PixelCanvas) =
        render.DrawUtils.drawRing(cx, cy, radius, alpha, thickness, color, fb)

    /** A scene's soft elliptical glow of [color] (PixelScene.drawGlow). */
    @JvmStatic
    fun drawGlow(cx: Double, cy: Double, rx: Double, ry: Double, strength: Double, color: Int, fb: PixelCanvas) =
        PixelScene.drawGlow(cx, cy, rx, ry, strength, color, fb)

    @JvmStatic
    fun drawGlowEllipse(cx: Double, cy: Double, rx: Double, ry: Double, strength: Double, color: Int, fb: PixelCanvas) =
        PixelScene.drawGlow(cx, cy, rx, ry, strength, color, fb)

    /** The deadline as a zoned date-time, or null when it is absent or not ISO-8601. */
    @JvmStatic
    fun parseZonedDateTime(text: String?): ZonedDateTime? {
        if (text.isNullOrBlank()) return null
        return try {
            ZonedDateTime.parse(text)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /**
     * A picked deadline day as the end of that day in the device's zone, in the ISO offset form [parseZonedDateTime]
     * reads back (task sections, item tally and sorts read every deadline through it).
     */
    @JvmStatic fun formatDeadline(date: LocalDate): String =
        date.atTime(23, 59).atZone(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @JvmStatic fun getKeyboardArrowDown(): ImageVector = Icons.Filled.KeyboardArrowDown

    /**
     * The placeholder of an empty task or shopping list: the drawable [iconRes] over the [title] and
     * the [hint] of what to tap or say, centred. The compiled list items call it with their composer
     * after the icon (EmptyState(iconRes, changed, composer, title, hint)).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun EmptyState(iconRes: Int, changed: Int, composer: Composer, title: String, hint: String) {
        compat.compose.ComposableCalls.invoke(emptyStateBody, iconRes, title, hint, composer, changed)
    }

    /**
     * One line of the task pulse card's stats (used by TaskPulseCard and its restart lambda): a
     * small ring in [color], the [label], and the [count] ("3 of 5", "nothing due") at the end.
     * Compiled order: flags, colour, composer, label, count.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RingLine(changed: Int, color: Long, composer: Composer, label: String, count: String) {
        compat.compose.ComposableCalls.invoke(ringLineBody, color, label, count, composer, changed)
    }

    /**
     * A list section's header (used by the shopping tab's "ON THE LIST" item): the [title] in small capitals and the
     * item [count] at the end of the row, both in [color] (a raw Color value; bit 2 of [defaults] or an unspecified
     * 0 takes the content colour at 60%). Compiled order: count, flags, defaults, colour, composer, title.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SectionHeader(count: Int, changed: Int, defaults: Int, color: Long, composer: Composer, title: String) {
        compat.compose.ComposableCalls.invoke(sectionHeaderBody, 
            count, color, defaults and 4 != 0 || color == 0L, title, composer, changed,
        )
    }

    private val sectionHeaderBody: @Composable (Int, Long, Boolean, String) -> Unit = { count, color, byDefault, title ->
        val tint = if (byDefault) LocalContentColor.current.copy(alpha = 0.6f) else Color(color.toULong())
        Row(Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = tint, fontSize = 11.sp, letterSpacing = 1.5.sp, modifier = Modifier.weight(1f))
            Text(count.toString(), color = tint, fontSize = 11.sp)
        }
    }

    /**
     * The task tab's pulse card (taskPulse, TaskScreen.kt; used by the tasks tab's "taskHero" item in
     * ScreenContentLambda14, which hands it the open, late and due-today counts, the done tasks and the time now, and
     * from its card body, TaskPulseCard): the tasks done on each of the 14 days up to [now]'s date (a task's
     * completedAt as an ISO instant, in now's zone; one that does not parse is not counted), this week's (the last 7
     * days) and last week's sums, and three rings growing in together: cleared this week (done of done and still
     * open), on time (open and not late, of open), today (done today of done today and due today). Compiled order:
     * open, late, today, tasks, now, composer, flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TaskSummary(open: Int, late: Int, today: Int, tasks: ArrayList<*>, now: ZonedDateTime, composer: Composer, changed: Int) {
        val todayDate = now.toLocalDate()
        val entries = ArrayList<Int>(14)
        repeat(14) { entries.add(0) }
        for (task in tasks) {
            val completedAt = (task as? SageTask)?.completedAt ?: continue
            val instant = try { Instant.parse(completedAt) } catch (e: DateTimeParseException) { continue }
            val daysAgo = ChronoUnit.DAYS.between(instant.atZone(now.zone).toLocalDate(), todayDate)
            if (daysAgo in 0..13) entries[13 - daysAgo.toInt()] += 1
        }
        (taskSummaryBody as androidx.compose.runtime.internal.ComposableLambda).invoke(open, late, today, entries, composer, changed)
    }

    private fun share(part: Int, whole: Int): Float = if (whole > 0) part.toFloat() / whole else 0f

    private val taskSummaryBody: @Composable (Int, Int, Int, ArrayList<Int>) -> Unit = { open, late, today, entries ->
        val scheme = app.theme.ThemeColors.activeScheme
        val thisWeekDone = entries.subList(7, 14).sum()
        val lastWeekDone = entries.subList(0, 7).sum()
        val todayDone = entries[13]
        var shown by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { shown = true }
        val grow = animateFloatAsState(if (shown) 1f else 0f, tween(900), label = "taskPulse")
        val card = rememberComposableLambda(1862174369, true, app.ui.screens3.TaskPulseCard(
            entries, thisWeekDone, lastWeekDone, scheme.accent, share(thisWeekDone, thisWeekDone + open),
            share(open - late, open), scheme.positive, share(todayDone, todayDone + today), scheme.info, grow,
            open, late, todayDone, today,
        ))
        Column(Modifier.fillMaxWidth().cardSurface(Dimens.cardCorner).padding(16.dp)) {
            card.invoke(this, currentComposer, 0)
        }
    }

    /**
     * The shopping tab's pulse card (shopPulse, TaskScreen.kt; used by the shopping tab's "shopHero" item
     * (ShoppingItemLambda, built by HomeListContent), which hands it the list, the bought items, those bought this
     * month, the currency total the card leads with (USD first, then the largest; null when nothing on the list has
     * a price), every currency's total, the items due within a week and the time now, and from its card body,
     * ShopPulseCard): in the lead total's currency (every item when there is none), the list's need ("high"), want
     * ("medium") and someday (any other priority) totals, what was paid (else the price) in each of the last 8 weeks
     * up to now's date (a boughtAt that does not parse is not counted) and this month, and the ring growing in.
     * Compiled order: list, bought, this month, lead, totals, due, now, composer, flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun shopPulse(
        list: ArrayList<*>, bought: ArrayList<*>, boughtThisMonth: ArrayList<*>, lead: Map.Entry<*, *>?,
        totals: LinkedHashMap<*, *>, due: Int, now: ZonedDateTime, composer: Composer, changed: Int,
    ) {
        val currency = lead?.key as String?
        fun inCurrency(item: app.dashboard.ShoppingItem) = lead == null || item.currency == currency
        val shares = DoubleArray(3)
        for (item in list.filterIsInstance<app.dashboard.ShoppingItem>()) {
            val price = item.price ?: continue
            if (inCurrency(item)) shares[priorityFromString(item.priority)] += price
        }
        val todayDate = now.toLocalDate()
        val weeks = ArrayList<Double>(8)
        repeat(8) { weeks.add(0.0) }
        for (item in bought.filterIsInstance<app.dashboard.ShoppingItem>()) {
            val amount = item.paid ?: item.price ?: continue
            val boughtAt = item.boughtAt ?: continue
            if (!inCurrency(item)) continue
            val instant = try { Instant.parse(boughtAt) } catch (e: DateTimeParseException) { continue }
            val weeksAgo = ChronoUnit.DAYS.between(instant.atZone(now.zone).toLocalDate(), todayDate) / 7
            if (weeksAgo in 0..7) weeks[7 - weeksAgo.toInt()] += amount
        }
        val monthTotal = boughtThisMonth.filterIsInstance<app.dashboard.ShoppingItem>()
            .filter { inCurrency(it) }.sumOf { it.paid ?: it.price ?: 0.0 }
        (shopPulseBody as androidx.compose.runtime.internal.ComposableLambda).invoke(
            list, shares, weeks, lead, totals, currency, boughtThisMonth, monthTotal, due, composer, changed,
        )
    }

    private val shopPulseBody: @Composable (ArrayList<*>, DoubleArray, ArrayList<Double>, Map.Entry<*, *>?, LinkedHashMap<*, *>, String?, ArrayList<*>, Double, Int) -> Unit =
        { list, shares, weeks, lead, totals, currency, boughtThisMonth, monthTotal, due ->
            val scheme = app.theme.ThemeColors.activeScheme
            var shown by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) { shown = true }
            val grow = animateFloatAsState(if (shown) 1f else 0f, tween(900), label = "shopPulse")
            val card = rememberComposableLambda(-62479884, true, app.ui.screens3.ShopPulseCard(
                weeks, shares[0], scheme.accent, shares[1], scheme.info, shares[2], shares.sum(), grow, scheme.textMuted,
                list, lead, totals, currency, boughtThisMonth, monthTotal, due,
            ))
            Column(Modifier.fillMaxWidth().cardSurface(Dimens.cardCorner).padding(16.dp)) {
                card.invoke(this, currentComposer, 0)
            }
        }

    private val ringLineBody: @Composable (Long, String, String) -> Unit = { color, label, count ->
        Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.size(10.dp).border(2.dp, Color(color.toULong()), CircleShape))
            Spacer(Modifier.width(8.dp))
            val ink = LocalContentColor.current
            Text(label, color = ink, fontSize = 13.sp, modifier = Modifier.weight(1f))
            Text(count, color = ink.copy(alpha = 0.6f), fontSize = 12.sp)
        }
    }

    private val emptyStateBody: @Composable (Int, String, String) -> Unit = { iconRes, title, hint ->
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val ink = LocalContentColor.current
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(40.dp), tint = ink.copy(alpha = 0.5f))
            Text(title, style = MaterialTheme.typography.titleMedium, color = ink)
            Text(hint, style = MaterialTheme.typography.bodySmall, color = ink.copy(alpha = 0.6f), textAlign = TextAlign.Center)
        }
    }

    /**
     * Whether the system is in dark mode, read from the composition's configuration as
     * isSystemInDarkTheme does (the compiled theme root calls it with its composer).
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun isDarkTheme(composer: Composer): Boolean =
        (composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * A bush as a shaded ball: the ellipse of half-axes [rx], [ry] around ([cx], [cy]) in leaf green
     * through [palette], darker toward its lower edge, its rim ragged by [seed]'s noise, the
     * upper-left lit by [highlight].
     */
    @JvmStatic
    fun drawShadedSphere(canvas: PixelCanvas, palette: Palette2, cx: Double, cy: Double, rx: Double, ry: Double, seed: Int, highlight: Double) {
        shadedEllipse(canvas, palette, Shrub.LEAVES_GREEN, 0.18, cx, cy, rx, ry, seed, highlight)
    }

    /**
     * A small shrub standing on ([x], [y]): a Shrub of [size] and [seed] in the leaf [colors],
     * swaying with [wind] at [time]; a non-zero [accent] dots blossoms of that colour over its
     * crown.
     */
    @JvmStatic
    fun drawWindShapes(fb: PixelCanvas, palette: Palette2, wind: SignalState, time: Double, x: Double, y: Double, size: Double, seed: Int, colors: IntArray, accent: Int) {
        val shrub = Shrub(x, y, size, seed, colors, Shrub.DEFAULT_BARK, 11, 0.8, 0.42 * size, 1.0)
        shrub.drawBase(fb, palette)
        shrub.draw(fb, palette, wind, time)
        if (accent != 0) {
            val top = shrub.getCrownTop()
            for (i in 0 until 5) {
                val bx = x + (PixelScene.gridNoise(seed, i) - 0.5) * size * 1.2
                val by = top + PixelScene.gridNoise(i, seed) * size * 0.6
                fb.setPixel(PixelScene.roundToInt(bx), PixelScene.roundToInt(by), palette.mapColor(accent, 1.0))
            }
        }
    }

    /** A flower bed: the shrub of [drawWindShapes] with its blossoms. */
    @JvmStatic
    fun drawFlowerBed(fb: PixelCanvas, palette: Palette2, wind: SignalState, time: Double, x: Double, y: Double, size: Double, seed: Int, colors: IntArray, accent: Int) =
        drawWindShapes(fb, palette, wind, time, x, y, size, seed, colors, accent)

    /** A garden plant of the parallax scene: the shrub of [drawWindShapes]. */
    @JvmStatic
    fun drawGem(fb: PixelCanvas, palette: Palette2, wind: SignalState, time: Double, x: Double, y: Double, size: Double, seed: Int, colors: IntArray, accent: Int) =
        drawWindShapes(fb, palette, wind, time, x, y, size, seed, colors, accent)

    /**
     * A leaf or spar from ([x1], [y1]) to ([x2], [y2]): [width] wide at the root, narrowing to a
     * point at the tip when [taper], its [colors] laid across it from the dark edge to the light
     * middle, through [palette].
     */
    @JvmStatic
    fun drawTaperedStroke(canvas: PixelCanvas, palette: Palette2, x1: Double, y1: Double, x2: Double, y2: Double, width: Double, colors: IntArray, taper: Boolean) {
        val length = Math.hypot(x2 - x1, y2 - y1)
        val steps = Math.max(1, Math.ceil(length * 2).toInt())
        val nx = if (length == 0.0) 0.0 else -(y2 - y1) / length
        val ny = if (length == 0.0) 0.0 else (x2 - x1) / length
        for (i in 0..steps) {
            val t = i.toDouble() / steps
            val half = (if (taper) width * (1 - t) + 0.5 else width) / 2
            val px = x1 + (x2 - x1) * t
            val py = y1 + (y2 - y1) * t
            var o = -half
            while (o <= half) {
                val across = 1 - Math.abs(o) / Math.max(half, 0.5)
                val c = colors[Math.min(colors.size - 1, (across * colors.size).toInt())]
                canvas.setPixel(PixelScene.roundToInt(px + nx * o), PixelScene.roundToInt(py + ny * o), palette.mapColor(c, 1.0))
                o += 0.5
            }
        }
    }

    /** The stroke of [drawTaperedStroke] under the name the water and garden scenes call. */
    @JvmStatic
    fun drawStripes(canvas: PixelCanvas, palette: Palette2, x1: Double, y1: Double, x2: Double, y2: Double, width: Double, colors: IntArray, taper: Boolean) =
        drawTaperedStroke(canvas, palette, x1, y1, x2, y2, width, colors, taper)

    /** Integer hash of a lattice point mapped to [0, 1). */
    private fun lattice(x: Int, y: Int, seed: Int): Double {
        var v = (x * 73856093) xor (y * 19349663) xor (seed * 83492791)
        v = (v xor -0x61c88647) * -2048144789
        v = (v xor (v ushr 13)) * -1028477387
        return ((v xor (v ushr 16)).toLong() and 0xffffffffL) / 4.294967296E9
    }

    /** Smoothly interpolated lattice noise in [0, 1) at ([x], [y]) for [seed]. */
    @JvmStatic
    fun valueNoise(x: Double, y: Double, seed: Int): Double {
        val x0 = floor(x).toInt()
        val y0 = floor(y).toInt()
        val fx = x - x0
        val fy = y - y0
        val sx = fx * fx * (3 - 2 * fx)
        val sy = fy * fy * (3 - 2 * fy)
        val top = lattice(x0, y0, seed) + (lattice(x0 + 1, y0, seed) - lattice(x0, y0, seed)) * sx
        val bottom = lattice(x0, y0 + 1, seed) + (lattice(x0 + 1, y0 + 1, seed) - lattice(x0, y0 + 1, seed)) * sx
        return top + (bottom - top) * sy
    }

    /** [octaves] of value noise, each twice the frequency and half the weight, normalised to [0, 1). */
    @JvmStatic
    fun fractalNoise(x: Double, y: Double, octaves: Int): Double {
        var sum = 0.0
        var weight = 1.0
        var total = 0.0
        var frequency = 1.0
        for (octave in 0 until octaves) {
            sum += valueNoise(x * frequency, y * frequency, octave) * weight
            total += weight
            weight *= 0.5
            frequency *= 2.0
        }
        return if (total == 0.0) 0.0 else sum / total
    }

    /**
     * One bit of an item's meta line (used by its restart lambda and its caller, the shopping item card, which hands
     * it a drawable id, the due label and its colour): the [icon] (a drawable id; none when null) small before the
     * [label], both in [color] (a raw Color value; by default the current content colour).
     */
    @JvmStatic
    @Composable
    fun showMetaBit(icon: Int?, label: String, color: Long = LocalContentColor.current.value.toLong()) {
        val tint = androidx.compose.ui.graphics.Color(color.toULong())
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(painterResource(icon), contentDescription = null, tint = tint, modifier = Modifier.size(12.dp))
                Spacer(Modifier.width(4.dp))
            }
            Text(label, color = tint, style = MaterialTheme.typography.labelSmall)
        }
    }

    /** A sheet's title line, in the compiled callers' form (composer and flags first). */
    @JvmStatic
    fun SheetTitle(composer: Composer, changed: Int, text: String) {
        val body: @Composable () -> Unit = {
            Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(bottom = 12.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * A labelled text field of the task sheets (used by the sheet's restart lambda ComposableDispatcher2 kind 1):
     * [label] above the field, the current [value], each edit handed to [onValueChange]; [lines] is the field's
     * least number of lines (1 for a one-line field). Compiled order: label, onValueChange, value, lines,
     * modifier, composer, flags, defaults (bit 4: no modifier given).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SheetField(label: String, onValueChange: Function1<Any?, *>, value: String, lines: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val mod = if (defaults and 16 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            androidx.compose.material3.OutlinedTextField(
                value = value,
                onValueChange = { onValueChange.invoke(it) },
                label = { Text(label) },
                minLines = lines.coerceAtLeast(1),
                singleLine = lines <= 1,
                modifier = mod.fillMaxWidth(),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The task screen's tab switch (used by its restart lambda, ComposeListLambda variant 0): one tab per item of
     * [tabs] (its text), the one at [selected] marked; a tap hands the tab's index to [onSelect]. Compiled order:
     * selected, flags, composer, tabs, onSelect.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tabSwitch(selected: Int, changed: Int, composer: Composer, tabs: List<*>, onSelect: Function1<Any?, *>) {
        val body: @Composable () -> Unit = {
            // A tab row needs a tab to mark; with no tabs nothing is drawn.
            if (tabs.isNotEmpty()) {
                androidx.compose.material3.TabRow(selectedTabIndex = selected.coerceIn(0, tabs.size - 1)) {
                    tabs.forEachIndexed { index, tab ->
                        androidx.compose.material3.Tab(
                            selected = index == selected,
                            onClick = { onSelect.invoke(index) },
                            text = { Text(tab.toString()) },
                        )
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * One task row: a status mark (a tap runs [onMark]: the screen completes the task), the title and its deadline as
     * the day it falls on relative to [now], and at its end a menu whose entry runs [onOpen] (row menu,
     * DropdownMenuContent's task-row kind, whose action the task screen hands the task's removal); a done task's title
     * is muted.
     */
    @Composable
    @JvmStatic
    fun taskRow(task: app.dashboard.SageTask, now: java.time.ZonedDateTime, onMark: () -> Unit, onOpen: () -> Unit) {
        val done = task.status == "done" || task.status == "completed" || task.completedAt != null
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(vertical = 10.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            Text(if (done) "\u25CF" else "\u25CB", modifier = Modifier.clickable(onClick = onMark).padding(end = 12.dp))
            androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                Text(task.title, color = if (done) LocalContentColor.current.copy(alpha = 0.5f) else LocalContentColor.current)
                val due = parseZonedDateTime(task.deadline)?.toLocalDate()
                    ?: task.deadline?.let { runCatching { java.time.LocalDate.parse(it.take(10)) }.getOrNull() }
                if (due != null) {
                    val days = java.time.temporal.ChronoUnit.DAYS.between(now.toLocalDate(), due)
                    Text(when {
                        days == 0L -> "Today"
                        days == 1L -> "Tomorrow"
                        days < 0L -> "${-days} days overdue"
                        else -> "In $days days"
                    }, style = MaterialTheme.typography.labelSmall)
                }
            }
            val menu = remember { mutableStateOf(false) }
            androidx.compose.foundation.layout.Box {
                Text("\u22EE", modifier = Modifier.clickable { menu.value = true }.padding(horizontal = 8.dp))
                androidx.compose.material3.DropdownMenu(menu.value, { menu.value = false }) {
                    androidx.compose.material3.DropdownMenuItem(text = { Text("Remove") }, onClick = { menu.value = false; onOpen() })
                }
            }
        }
    }
    /**
     * A small capitals label (used by its restart lambdas): the [text] at 11 sp in [color] (a raw Color value; bit
     * 1 of [defaults] takes the content colour at 60%). Compiled order: flags, defaults, colour, composer, text.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Label(changed: Int, defaults: Int, color: Long, composer: Composer, text: String) {
        compat.compose.ComposableCalls.invoke(labelBody, text, color, defaults and 2 != 0, Int.MAX_VALUE, composer, changed)
    }

    /**
     * The same label with a line limit (the restart lambda's other form): [maxLines] lines (bit 0 of [defaults]:
     * one line), colour as above (bit 2 of [defaults]: the content colour at 60%). Compiled order: lines, flags,
     * defaults, colour, composer, text.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Label(maxLines: Int, changed: Int, defaults: Int, color: Long, composer: Composer, text: String) {
        compat.compose.ComposableCalls.invoke(labelBody, 
            text, color, defaults and 4 != 0, if (defaults and 1 != 0) 1 else maxLines, composer, changed,
        )
    }

    private val labelBody: @Composable (String, Long, Boolean, Int) -> Unit = { text, color, byDefault, maxLines ->
        val tint = if (byDefault) LocalContentColor.current.copy(alpha = 0.6f) else Color(color.toULong())
        Text(text, color = tint, fontSize = 11.sp, letterSpacing = 1.2.sp, maxLines = maxLines)
    }

    /** [taskRow] in the compiled callers' form (composer and flags last). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TaskRow(task: SageTask, now: ZonedDateTime, onMark: Function0<*>, onOpen: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { taskRow(task, now, { onMark.invoke() }, { onOpen.invoke() }) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * One shopping item's card (ItemCard, TaskScreen.kt; used by its restart lambda, which hands it the item, the
     * time now and two callbacks, and from its card body, TaskItemCard): a card holding TaskItemCard with what it
     * shows: whether the item was bought, the days until its deadline (negative once past; none without a deadline)
     * and whether it is past [now], the deadline, the link's site (the url's host) and the menu's state. [onMark] is
     * its Bought button's action, [onOpen] its menu entry's.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ItemCard(item: app.dashboard.ShoppingItem, now: ZonedDateTime, onMark: Function0<*>, onOpen: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val context = androidx.compose.ui.platform.LocalContext.current
            val menuExpanded = remember(item.id) { mutableStateOf(false) }
            val due = parseZonedDateTime(item.deadline)
                ?: item.deadline?.let { runCatching { LocalDate.parse(it.take(10)).atStartOfDay(now.zone) }.getOrNull() }
            val days = due?.let { ChronoUnit.DAYS.between(now.toLocalDate(), it.toLocalDate()) }
            val site = item.url?.let { url -> runCatching { java.net.URI(url).host?.removePrefix("www.") }.getOrNull() }
            val card = app.ui.screens3.TaskItemCard(
                item, item.boughtAt != null || item.status == "bought", days, due != null && due.isBefore(now), due,
                onMark, context, site, menuExpanded, onOpen,
            )
            androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth().padding(14.dp)) {
                    card.invoke(this, currentComposer, 0)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * A shopping item's logo tile (used by the item card, which hands it the item and leaves the size to its default): a
     * rounded tile [size] dp across (bit 2 of [defaults]: 44) showing the item's logo (its url) when it has one, else
     * the title's first letter on the accent at 15%. Compiled order: item, size, composer, flags, defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LogoTile(item: app.dashboard.ShoppingItem, size: Float, composer: Composer, changed: Int, defaults: Int) {
        val side = if (defaults and 2 != 0) 44f else size
        val body: @Composable () -> Unit = {
            val accent = Color(app.theme.ThemeColors.activeScheme.accent.toULong())
            androidx.compose.foundation.layout.Box(
                Modifier.size(side.dp).clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp)).background(accent.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                val logo = item.logo
                if (!logo.isNullOrBlank()) {
                    coil.compose.AsyncImage(logo, item.title, Modifier.fillMaxSize())
                } else {
                    Text(item.title.take(1).uppercase(), color = accent, fontSize = 18.sp)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * One skill of the skill list (used by its restart lambda): the skill's icon tile [size] dp across (its icon
     * name), its display name and rarity, and with [showDetails] its description and progress. Bit 2 of [defaults]:
     * the plain Modifier. Compiled order: skill, size, modifier, details, composer, flags, defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SkillItem(skill: app.ui.evolution.Skill, size: Float, modifier: Modifier?, showDetails: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val shown = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            val ink = LocalContentColor.current
            Row(shown.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                global.tar.greatsage.ui.components.ToolIconBubble(skill.icon ?: skill.name, size.dp, (size * 0.6f).dp)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(skill.displayName ?: skill.name, color = if (skill.earned) ink else ink.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.titleSmall)
                    if (skill.rarity != null) {
                        Text(skill.rarity.uppercase(java.util.Locale.ROOT), color = ink.copy(alpha = 0.6f), fontSize = 10.sp, letterSpacing = 1.2.sp)
                    }
                    if (showDetails) {
                        val description = skill.description ?: skill.lore
                        if (description != null) {
                            Text(description, style = MaterialTheme.typography.bodySmall, color = ink.copy(alpha = 0.7f))
                        }
                        val needed = skill.sessionsNeeded
                        Text(
                            if (needed != null) "${skill.sessions ?: 0} of $needed sessions" else "${skill.progress}%",
                            style = MaterialTheme.typography.labelSmall, color = ink.copy(alpha = 0.6f),
                        )
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
    /**
     * The task screen (TaskRoom, TaskScreen.kt; used by its restart lambda, which hands it the view model and the back
     * callback, and from its content lambdas): loads the tasks and the shopping list once (ResetLambda) and hosts
     * scene, TaskSceneContent (the list of HomeListContent: the header, the tab switch, the pulse card and the sections
     * of the open tasks or the shopping list; the add pill and the notice), in a box with the scene insets, with the
     * state it reads: the tab, the show-done toggle, the shopping item being marked bought and whether the add sheet is
     * open. The open tasks are those not completed, the late ones those whose deadline has passed; the shopping list
     * (without the dropped items, which the list's remove marks "dropped") is split into what is still wanted and what
     * was bought. The view model's callbacks: a task's mark completes it (QuestListUpdater 0),
     * its other action removes it (1), a shopping item's removes it (2), the banner's tap clears the notice or error.
     * The pill opens the add sheet (TaskSheetContent: the add-task or add-item sheet by tab, UploadTaskInvoker and
     * ItemSubmitter), an item's Bought opens its bought sheet (TaskRoomLambda, DispatchLambda 4). Back runs [onBack].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun taskScreen(viewModel: app.dashboard.TaskViewModel, onBack: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            LaunchedEffect(viewModel, app.ui.screens3.ResetLambda(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            androidx.activity.compose.BackHandler { onBack.invoke() }
            val state = viewModel.state.flow.collectAsState().value as app.dashboard.TaskUiState
            val tabIndex = remember { androidx.compose.runtime.mutableIntStateOf(0) }
            val showDone = remember { mutableStateOf(false) }
            val selectedItem = remember { mutableStateOf<app.dashboard.ShoppingItem?>(null) }
            val isDialogOpen = remember { mutableStateOf(false) }
            val now = ZonedDateTime.now()
            val (done, open) = state.tasks.filterIsInstance<SageTask>().partition { it.status == "completed" || it.completedAt != null }
            val late = open.filter { parseZonedDateTime(it.deadline)?.isBefore(now) == true }
            val (bought, want) = state.shopping.filterIsInstance<app.dashboard.ShoppingItem>().filter { it.status != "dropped" }
                .partition { it.boughtAt != null || it.status == "bought" }
            val scene = app.ui.screens3.TaskSceneContent(
                app.chart.LocalSceneInsets.current, tabIndex, ArrayList(open), ArrayList(late), ArrayList(want), state, 8f,
                ArrayList(done), now, showDone, app.ui.screens3.QuestListUpdater(viewModel, 0),
                app.ui.screens3.QuestListUpdater(viewModel, 1), ArrayList(bought), app.ui.screens3.QuestListUpdater(viewModel, 2),
                selectedItem, isDialogOpen, { viewModel.clearError() },
            )
            androidx.compose.foundation.layout.Box(Modifier.fillMaxSize()) {
                scene.invoke(this, currentComposer, 0)
            }
            if (isDialogOpen.value) {
                val sheet = app.ui.screens3.TaskSheetContent(
                    app.ui.screens3.UploadTaskInvoker(viewModel, 1), app.ui.screens3.ItemSubmitter(viewModel), tabIndex, isDialogOpen, 1,
                )
                androidx.compose.material3.ModalBottomSheet(onDismissRequest = { isDialogOpen.value = false }) {
                    sheet.invoke(this, currentComposer, 0)
                }
            }
            val item = selectedItem.value
            if (item != null) {
                val sheet = app.ui.screens3.TaskRoomLambda(item, app.ui.screens3.DispatchLambda(viewModel, 4), selectedItem, 1)
                androidx.compose.material3.ModalBottomSheet(onDismissRequest = { selectedItem.value = null }) {
                    sheet.invoke(this, currentComposer, 0)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * One shopping item's row (used by its restart lambda): the item's title and price; a tap hands the item to
     * [onClick]. A bought item is muted.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun shoppingItemRow(item: app.dashboard.ShoppingItem, onClick: Function1<Any?, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val ink = LocalContentColor.current
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke(item) }.padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Text(item.title, Modifier.weight(1f), color = if (item.boughtAt != null) ink.copy(alpha = 0.5f) else ink)
                val price = item.price
                if (price != null) {
                    Text(String.format(java.util.Locale.ROOT, "%.2f", price) + (item.currency?.let { " $it" } ?: ""),
                        color = ink.copy(alpha = 0.7f), fontSize = 13.sp)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
    /**
     * A bought shopping item's row (used by the shopping tab's bought list): the title struck through and muted,
     * with the price paid (or the price) at the end.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun boughtRow(item: app.dashboard.ShoppingItem, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val ink = LocalContentColor.current.copy(alpha = 0.5f)
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(item.title, Modifier.weight(1f), color = ink,
                    textDecoration = androidx.compose.ui.text.style.TextDecoration.LineThrough)
                val amount = item.paid ?: item.price
                if (amount != null) {
                    Text(String.format(java.util.Locale.ROOT, "%.2f", amount) + (item.currency?.let { " $it" } ?: ""),
                        color = ink, fontSize = 13.sp)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * The bought sheet of a shopping item (used by the shopping tab's sheet, whose callback takes the price paid
     * as a Double): the item's title, a field for what was paid (prefilled with its price; a blank or unreadable
     * amount hands on null) and "Bought".
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun boughtSheet(item: app.dashboard.ShoppingItem, onBought: Function1<Any?, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val paid = androidx.compose.runtime.remember(item.id) {
                androidx.compose.runtime.mutableStateOf(item.price?.let { String.format(java.util.Locale.ROOT, "%.2f", it) } ?: "")
            }
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(item.title, fontSize = 18.sp)
                androidx.compose.material3.OutlinedTextField(
                    value = paid.value,
                    onValueChange = { paid.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Paid" + (item.currency?.let { " ($it)" } ?: "")) },
                    singleLine = true,
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(
                        keyboardType = androidx.compose.ui.text.input.KeyboardType.Decimal,
                    ),
                )
                androidx.compose.material3.Button(
                    onClick = { onBought.invoke(paid.value.trim().replace(',', '.').toDoubleOrNull()) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Bought") }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * The add-task sheet (used by the task room's sheet, whose callback takes title, priority, repeat and deadline, as
     * UploadTaskInvoker hands them to QuickTaskPost): a title field, the priority ("high", "medium", "low"), the repeat
     * ("none", "daily", "weekly", "monthly"), the deadline as a day (yyyy-mm-dd, through [formatDeadline]; blank or
     * unreadable: none), and Add (once there is a title).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addTaskSheet(onAdd: Function4<Any?, Any?, Any?, Any?, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val title = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
            val priority = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("medium") }
            val repeat = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("none") }
            val deadline = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("New task", style = MaterialTheme.typography.titleMedium)
                androidx.compose.material3.OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Title") }, singleLine = true)
                choiceRow(listOf("high", "medium", "low"), priority.value) { priority.value = it }
                choiceRow(listOf("none", "daily", "weekly", "monthly"), repeat.value) { repeat.value = it }
                androidx.compose.material3.OutlinedTextField(deadline.value, { deadline.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Deadline (yyyy-mm-dd)") }, singleLine = true)
                androidx.compose.material3.Button(
                    onClick = {
                        onAdd.invoke(title.value.trim(), priority.value, repeat.value,
                            runCatching { formatDeadline(LocalDate.parse(deadline.value.trim())) }.getOrNull())
                    },
                    enabled = title.value.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Add") }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * The add-item sheet of the shopping list (its callback, ItemSubmitter, takes title, price, currency,
     * link, priority and deadline): a title, the amount (blank: none) and its currency (by default the device
     * locale's), the link (blank: none), the deadline as a day (yyyy-mm-dd; blank or unreadable: none), the priority
     * (need, want or someday, as the shopping list's items carry it; by default want), and Add (once there is a title).
     * A callback without arguments is run as it is.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addItemSheet(onSubmit: Function<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val title = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
            val amount = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
            val currency = androidx.compose.runtime.remember {
                androidx.compose.runtime.mutableStateOf(
                    runCatching { java.util.Currency.getInstance(java.util.Locale.getDefault()).currencyCode }.getOrDefault(""),
                )
            }
            val link = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
            val deadline = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
            val priority = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("want") }
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("New item", style = MaterialTheme.typography.titleMedium)
                androidx.compose.material3.OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Title") }, singleLine = true)
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    androidx.compose.material3.OutlinedTextField(amount.value, { amount.value = it }, Modifier.weight(1f),
                        label = { Text("Amount") }, singleLine = true)
                    androidx.compose.material3.OutlinedTextField(currency.value, { currency.value = it }, Modifier.weight(1f),
                        label = { Text("Currency") }, singleLine = true)
                }
                androidx.compose.material3.OutlinedTextField(link.value, { link.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Link") }, singleLine = true)
                androidx.compose.material3.OutlinedTextField(deadline.value, { deadline.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Deadline (yyyy-mm-dd)") }, singleLine = true)
                choiceRow(listOf("need", "want", "someday"), priority.value) { priority.value = it }
                androidx.compose.material3.Button(
                    onClick = {
                        when (onSubmit) {
                            is Function6<*, *, *, *, *, *, *> -> (onSubmit as Function6<Any?, Any?, Any?, Any?, Any?, Any?, *>).invoke(
                                title.value.trim(), amount.value.replace(',', '.').toDoubleOrNull(), currency.value.trim(),
                                link.value.trim().ifBlank { null }, priority.value,
                                runCatching { formatDeadline(LocalDate.parse(deadline.value.trim())) }.getOrNull(),
                            )
                            is Function0<*> -> onSubmit.invoke()
                        }
                    },
                    enabled = title.value.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Add") }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    @JvmStatic
    fun choiceRow(options: List<String>, selected: String, onPick: (String) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { option ->
                androidx.compose.material3.FilterChip(
                    selected = option == selected,
                    onClick = { onPick(option) },
                    label = { Text(option.replaceFirstChar { it.uppercase() }) },
                )
            }
        }
    }
    /** A long as an int, saturated at the int range (the byte reader grows its buffer with it). */
    @JvmStatic
    fun toClampedInt(value: Long): Int = value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

    /** The arrays one after the other in a new array; a null array adds nothing (the prefixed AEAD's output prefix). */
    @JvmStatic
    fun concatByteArrays(vararg arrays: ByteArray?): ByteArray {
        val out = ByteArray(arrays.sumOf { it?.size ?: 0 })
        var at = 0
        for (array in arrays) {
            if (array == null) continue
            System.arraycopy(array, 0, out, at, array.size)
            at += array.size
        }
        return out
    }

    /** compose-ui-text's DrawScope.drawText of [text] measured by [textMeasurer] in [style], at [topLeft] (a packed Offset). */
    @JvmStatic
    fun drawTextLayout(
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
        textMeasurer: androidx.compose.ui.text.TextMeasurer,
        text: String,
        topLeft: Long,
        style: androidx.compose.ui.text.TextStyle,
    ) {
        scope.drawText(textMeasurer, text, topLeft = compat.compose.offset(topLeft), style = style)
    }

    /**
     * An emblem [path] (in its own coordinates, as parsed from its SVG data) in [color] (a raw Color value), scaled so
     * its larger side is [size] and centred on [center] (a packed Offset); with [shadow], a dark copy a little below
     * it first. Used by the rank crest's painter (DialIconPainter).
     */
    @JvmStatic
    fun drawGlyphWithShadow(scope: DrawScope, path: Path, center: Long, size: Float, color: Long, shadow: Boolean) {
        val bounds = path.getBounds()
        if (bounds.width <= 0f && bounds.height <= 0f) return
        val fit = size / maxOf(bounds.width, bounds.height)
        val at = compat.compose.offset(center)
        fun layer(drop: Float, tint: Color) = scope.withTransform({
            translate(at.x - bounds.center.x, at.y + drop - bounds.center.y)
            scale(fit, fit, bounds.center)
        }) { drawPath(path, tint) }
        if (shadow) layer(size * 0.04f, Color.Black.copy(alpha = 0.45f))
        layer(0f, Color(color.toULong()))
    }
    /**
     * One section of the home list (its caller adds the late, today, coming-up and anytime sections): when [tasks]
     * is not empty, the section header (ItemComposable kind 0: SectionHeader with [title] and the count in [color], a raw
     * Color value) under the key [key], then one row per task through LazyItemRenderer (kind 3: TaskRow with [onClick]
     * as the mark's action and [onToggle] as the row's other action).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addItemList(
        scope: androidx.compose.foundation.lazy.LazyListScope,
        now: ZonedDateTime,
        onClick: Function1<Any?, *>,
        onToggle: Function1<Any?, *>,
        key: String,
        title: String,
        tasks: List<*>,
        color: Long,
    ) {
        if (tasks.isEmpty()) return
        val header = app.ui.screens3.ItemComposable(title, tasks, color)
        scope.item(key = key) { header.invoke(this, currentComposer, 0) }
        val rows = app.ui.screens3.LazyItemRenderer(tasks, now, onClick, onToggle)
        scope.items(tasks.size, key = { index -> key + ":" + ((tasks[index] as SageTask).id) }) { index ->
            rows.invoke(this, index, currentComposer, 0)
        }
    }

    /** [addItemList] with the header in the default colour (the content colour at 60%). */
    @JvmStatic
    fun addItemListDefault(
        scope: androidx.compose.foundation.lazy.LazyListScope,
        now: ZonedDateTime,
        onClick: Function1<Any?, *>,
        onToggle: Function1<Any?, *>,
        key: String,
        title: String,
        tasks: List<*>,
    ) = addItemList(scope, now, onClick, onToggle, key, title, tasks, 0L)

    /** The material Shuffle icon (the playlist page's shuffle button). */
    @JvmStatic fun getShuffle(): ImageVector = androidx.compose.material.icons.Icons.Filled.Shuffle
    /**
     * A round check mark (used by its restart lambda): a ring in [color] (a raw Color value), filled with a check when
     * [checked]; a tap runs [onClick]. Compiled order: flags, colour, composer, callback, checked.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun checkDot(changed: Int, color: Long, composer: Composer, onClick: Function0<*>, checked: Boolean) {
        val body: @Composable () -> Unit = {
            val tint = Color(color.toULong())
            androidx.compose.foundation.layout.Box(
                Modifier.size(22.dp).clip(CircleShape)
                    .then(if (checked) Modifier.background(tint) else Modifier.border(2.dp, tint, CircleShape))
                    .clickable { onClick.invoke() },
                contentAlignment = Alignment.Center,
            ) {
                if (checked) {
                    Icon(androidx.compose.material.icons.Icons.Filled.Check, contentDescription = null, tint = Color.White,
                        modifier = Modifier.size(14.dp))
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The grey steps of a rock, dark to light. */
    private val ROCK_STEPS = intArrayOf(0x34343A, 0x4E4E55, 0x6A6A72, 0x878790, 0xA9A9B2)

    /**
     * A rock of the Zen garden (used by the garden layer of Mast's ActionRunner): the shaded
     * ellipse of [drawShadedSphere] with half-axes [rx], [ry] around ([cx], [cy]) in the grey rock
     * steps through [palette], its rim ragged by [seed]'s noise, the upper-left lit by [highlight]
     * (0 under snow).
     */
    @JvmStatic
    fun drawBoulder(canvas: PixelCanvas, palette: Palette2, cx: Double, cy: Double, rx: Double, ry: Double, seed: Int, highlight: Double) {
        shadedEllipse(canvas, palette, ROCK_STEPS, 0.12, cx, cy, rx, ry, seed, highlight)
    }

    /** The shaded ragged ellipse both the shrub crowns and the garden rocks draw, in [steps] from dark to light. */
    private fun shadedEllipse(canvas: PixelCanvas, palette: Palette2, steps: IntArray, rag: Double, cx: Double, cy: Double, rx: Double, ry: Double, seed: Int, highlight: Double) {
        val x0 = floor(cx - rx - 1).toInt()
        val y0 = floor(cy - ry - 1).toInt()
        for (y in y0..(cy + ry + 1).toInt()) {
            for (x in x0..(cx + rx + 1).toInt()) {
                val dx = (x + 0.5 - cx) / rx
                val dy = (y + 0.5 - cy) / ry
                val d = Math.hypot(dx, dy)
                if (d > 1.0 - PixelScene.gridNoise(x + seed * 7, y + seed) * rag) continue
                // Lower pixels take the darker steps, the upper-left the lighter ones.
                val light = PixelScene.clamp01(0.5 - dy * 0.35 - dx * 0.15 + (if (dx < 0 && dy < 0) highlight * (1 - d) else 0.0))
                val step = Math.min(steps.size - 1, (light * steps.size).toInt())
                canvas.setPixel(x, y, palette.mapColor(steps[step], 1.0))
            }
        }
    }

    /**
     * A row of blossoms (used by the garden layer of Mast's ActionRunner): [size] small flowers spread
     * over twice [size] px right of ([x], [y]), each in one of [colors] picked by [seed]'s noise,
     * nodding with the scene's [phase] (shifted by [offset]); a non-zero [accent] marks each flower's
     * heart.
     */
    @JvmStatic
    fun drawBlooms(canvas: PixelCanvas, palette: Palette2, phase: Double, offset: Double, x: Double, y: Double, size: Double, seed: Int, colors: IntArray, accent: Int) {
        if (colors.isEmpty()) return
        val count = size.toInt().coerceAtLeast(1)
        for (i in 0 until count) {
            val bx = x + i * 2.0 + (PixelScene.gridNoise(seed, i) - 0.5) * 2.0 + Math.sin(phase + offset + i) * 0.8
            val by = y - PixelScene.gridNoise(i, seed) * 3.0
            val color = colors[(PixelScene.gridNoise(seed + i, i) * colors.size).toInt().coerceIn(0, colors.size - 1)]
            val px = PixelScene.roundToInt(bx)
            val py = PixelScene.roundToInt(by)
            canvas.setPixel(px, py, palette.mapColor(color, 1.0))
            canvas.setPixel(px + 1, py, palette.mapColor(color, 1.0))
            if (accent != 0) canvas.setPixel(px, py - 1, palette.mapColor(accent, 1.0))
        }
    }
    /**
     * The task screen's panel (used by its restart, RecomposeForwarder2's default kind): the [content] on a
     * rounded card of the theme's surface, filling the width of [modifier] (the whole width unless given).
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun contentPanel(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, content: androidx.compose.runtime.internal.ComposableLambda) {
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
        androidx.compose.foundation.layout.Box(
            modifier.fillMaxWidth().clip(shape)
                .background(androidx.compose.ui.graphics.Color(app.theme.ThemeColors.activeScheme.surface.toULong()), shape)
                .padding(16.dp),
        ) {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
