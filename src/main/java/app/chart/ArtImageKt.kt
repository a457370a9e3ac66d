@file:Suppress("unused")

package app.chart

import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.util.Pair2
import java.io.InputStream
import java.io.OutputStream
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.toPath
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Helpers of the art and image code: comparisons, streams, int-size packing and drawable painters.
 */
object ArtImageKt {

    /** kotlin.comparisons.compareValues: nulls first. */
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic fun compareFloats(a: Float, b: Float): Int = a.compareTo(b)
    /**
     * kotlin.comparisons.minOf: the lesser of two values (the skill tree's box sizes its emblems and
     * nodes as a fixed Dp or the column's share, whichever is less).
     */
    @JvmStatic fun <T : Comparable<T>> g0(a: T, b: T): T = minOf(a, b)

    @JvmStatic fun readBytes(input: InputStream): ByteArray = input.readBytes()

    @JvmStatic fun copyTo(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /** The bytes as lowercase hex, two digits each (app.bytes.Bytes shows its contents so). */
    @JvmStatic fun formatBytes(data: ByteArray): String = data.joinToString("") { "%02x".format(it) }

    /** IntSize / IntOffset packing: [first] in the high word. */
    /** A chart value as its money label shows it (after "$"): a whole value without decimals, any other with two; US separators. */
    @JvmStatic fun formatDecimal(value: Double): String =
        if (value == Math.rint(value)) String.format(java.util.Locale.US, "%,.0f", value)
        else String.format(java.util.Locale.US, "%,.2f", value)

    @JvmStatic fun packIntSize(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
    @JvmStatic fun packKey(first: Int, second: Int): Long = packIntSize(first, second)

    /** The animation strength for a level, clamped to 0..1. */
    @JvmStatic fun strength(level: Double): Double = level.coerceIn(0.0, 1.0)

    /** The lift curve of a level: 0 at rest, 1 at full level. */
    @JvmStatic fun levelCurve(level: Double): Double = level.coerceIn(0.0, 1.0)

    /** Smoothstep of the clamped intensity: eases in and out between 0 and 1. */
    @JvmStatic
    fun ease(intensity: Double): Double {
        val t = intensity.coerceIn(0.0, 1.0)
        return t * t * (3 - 2 * t)
    }

    /** The y of [value] on a chart from [top] spanning [height], [lowest] at the bottom and [highest] at the top. */
    @JvmStatic
    fun chartY(top: Float, height: Float, lowest: Double, highest: Double, value: Double): Float {
        val range = highest - lowest
        val fraction = if (range == 0.0) 0.5 else (value - lowest) / range
        return (top + height * (1.0 - fraction)).toFloat()
    }

    /**
     * The y of [value] on a canvas-high series chart ([scope]'s whole height), [min] at the bottom and [min] + [span]
     * at the top (ChartSeriesDrawer's stepped series, whose span is never zero).
     */
    @JvmStatic
    fun scaledY(scope: androidx.compose.ui.graphics.drawscope.DrawScope, min: Double, span: Double, value: Double): Float =
        chartY(0f, scope.size.height, min, min + span, value)

    /**
     * The grid values of a chart axis from [min] to [max] (ChartAxisDrawer, which draws a line and a label at each
     * and takes the first and the last as the axis' ends): a round step of 1, 2 or 5 times a power of ten that
     * gives about four intervals, from the step at or below [min] to the step at or above [max]. An empty or
     * non-finite range gives [min] alone (the caller then spans one unit above it).
     */
    @JvmStatic
    fun niceTicks(min: Double, max: Double): List<Double> {
        val range = max - min
        if (!(range > 0.0) || !range.isFinite()) return listOf(min)
        val rough = range / 4
        val magnitude = Math.pow(10.0, Math.floor(Math.log10(rough)))
        val step = listOf(1.0, 2.0, 5.0, 10.0).first { it * magnitude >= rough } * magnitude
        val first = Math.floor(min / step) * step
        val last = Math.ceil(max / step) * step
        val ticks = ArrayList<Double>()
        var i = 0
        while (true) {
            // Computed from the first each time, so the steps do not gather rounding errors.
            val tick = first + i * step
            if (tick > last + step / 2) break
            ticks.add(tick)
            i++
        }
        return ticks
    }

    private val painter: @Composable (Int) -> Painter = { painterResource(it) }

    /** painterResource(id), called with the changed flags before the composer. */
    private fun painterOf(id: Int, changed: Int, composer: Composer): Painter {
        @Suppress("UNCHECKED_CAST")
        return compat.compose.ComposableCalls.invoke(painter, id, composer, changed) as Painter
    }

    @JvmStatic fun painterResource(id: Int, changed: Int, composer: Composer): Painter = painterOf(id, changed, composer)
    @JvmStatic fun loadPainter(id: Int, changed: Int, composer: Composer): Painter = painterOf(id, changed, composer)
    @JvmStatic fun artPainter(id: Int, changed: Int, composer: Composer): Painter = painterOf(id, changed, composer)

    /**
     * A label: [text] in [color] at [fontSize] (used by its restart,
     * app.ui.evolution.TextLabelLambda, which hands the text, its colour and its size).
     */
    @Composable
    @JvmStatic
    @JvmName("textLabel")
    fun textLabel(text: String, color: Color, fontSize: androidx.compose.ui.unit.TextUnit) =
        Text(text, color = color, fontSize = fontSize)

    /** A small capitalised label over a section, in [color]. */
    @Composable
    @JvmStatic
    @JvmName("SectionLabel")
    fun SectionLabel(text: String, color: Color) =
        Text(text, color = color, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.08.em)

    /**
     * A label in a colour (used by its restart lambda, ComposableInvoker4 kind 0, which hands it a text and a
     * packed colour): the [text] in [color], medium weight. Compiled order: text, colour, composer, flags.
     */
    @JvmStatic
    fun ColoredLabel(text: String, color: Long, composer: Composer, changed: Int) = artText(composer, changed) {
        Text(text, color = Color(color.toULong()), fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }

    @JvmStatic fun painterFor(id: Int, changed: Int, composer: Composer): Painter = painterOf(id, changed, composer)
    @JvmStatic fun iconPainter(id: Int, changed: Int, composer: Composer): Painter = painterOf(id, changed, composer)
    @JvmStatic fun drawablePainter(id: Int, changed: Int, composer: Composer): Painter = painterOf(id, changed, composer)
    @JvmStatic fun loadDrawable(id: Int, changed: Int, composer: Composer): Painter = painterOf(id, changed, composer)

    @JvmStatic fun copyStream(input: InputStream, output: OutputStream): Long = copyTo(input, output)

    /** foundation's Image(painter, ...), with its defaults. */
    @Composable
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    @Composable
    @JvmStatic
    @JvmName("Image")
    fun imageOf(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    @Composable
    @JvmStatic
    fun artImage(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    /** The generated art: foundation's Image(bitmap, ...), with its defaults. */
    @Composable
    @JvmStatic
    fun artImage(
        bitmap: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
    ) = Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    @Composable
    @JvmStatic
    @JvmName("ArtImage")
    fun artImageOf(
        bitmap: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
    ) = artImage(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    /** foundation's LazyColumn, with its defaults. */
    @Composable
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit,
    ) = LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content)

    @Composable
    @JvmStatic
    fun scrollingList(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit,
    ) = lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content)

    // ---- the living icons' curve points (glyph space, 24 x 24) ----

    /** The point at [t] (0..1) of the Bezier curve through the control points (x, y pairs), by de Casteljau. */
    private fun bezier(t: Double, coords: DoubleArray): Pair<Double, Double> {
        val n = coords.size / 2
        val xs = DoubleArray(n) { coords[2 * it] }
        val ys = DoubleArray(n) { coords[2 * it + 1] }
        for (level in n - 1 downTo 1) {
            for (i in 0 until level) {
                xs[i] = xs[i] + (xs[i + 1] - xs[i]) * t
                ys[i] = ys[i] + (ys[i + 1] - ys[i]) * t
            }
        }
        return xs[0] to ys[0]
    }

    /** The quadratic curve's point at [t], as the Pair2 a StrokeCanvas curve reads. */
    @JvmStatic
    fun curvePoint(t: Double, x0: Double, y0: Double, x1: Double, y1: Double, x2: Double, y2: Double): Pair2<Double, Double> =
        bezier(t, doubleArrayOf(x0, y0, x1, y1, x2, y2)).let { Pair2(it.first, it.second) }

    /** The cubic curve's point at [t]. */
    @JvmStatic
    fun curvePoint(
        t: Double, x0: Double, y0: Double, x1: Double, y1: Double, x2: Double, y2: Double, x3: Double, y3: Double,
    ): Pair<Double, Double> = bezier(t, doubleArrayOf(x0, y0, x1, y1, x2, y2, x3, y3))

    /** The quartic curve's point at [t]. */
    @JvmStatic
    fun curvePoint(
        t: Double, x0: Double, y0: Double, x1: Double, y1: Double, x2: Double, y2: Double, x3: Double, y3: Double,
        x4: Double, y4: Double,
    ): Pair<Double, Double> = bezier(t, doubleArrayOf(x0, y0, x1, y1, x2, y2, x3, y3, x4, y4))

    /**
     * The point at [t] (0..1) of the way along the polyline through the points (x, y pairs), measured
     * by length; a polyline of no length stays at its first point.
     */
    @JvmStatic
    fun pointAlong(t: Double, vararg coords: Double): Pair2<Double, Double> {
        val n = coords.size / 2
        if (n == 1) return Pair2(coords[0], coords[1])
        var total = 0.0
        for (i in 1 until n) total += Math.hypot(coords[2 * i] - coords[2 * i - 2], coords[2 * i + 1] - coords[2 * i - 1])
        var target = t.coerceIn(0.0, 1.0) * total
        for (i in 1 until n) {
            val x0 = coords[2 * i - 2]
            val y0 = coords[2 * i - 1]
            val len = Math.hypot(coords[2 * i] - x0, coords[2 * i + 1] - y0)
            if (target <= len || i == n - 1) {
                val f = if (len > 1e-9) (target / len).coerceIn(0.0, 1.0) else 0.0
                return Pair2(x0 + (coords[2 * i] - x0) * f, y0 + (coords[2 * i + 1] - y0) * f)
            }
            target -= len
        }
        return Pair2(coords[0], coords[1])
    }

    /** The polyline point at [t], for the stroke mappers that hand the points as one array. */
    @JvmStatic fun scaleValues(t: Double, coords: DoubleArray): Pair2<Double, Double> = pointAlong(t, *coords)

    // The art rooms' one-line texts, in the form the compiled callers (TextContentLambda) use:
    // composer and flags first, then the text.

    /** A small uppercase label over an art piece. */
    @JvmStatic
    fun artLabel(composer: Composer, changed: Int, text: String) = artText(composer, changed) {
        Text(text.uppercase(), color = androidx.compose.material3.LocalContentColor.current.copy(alpha = 0.6f),
            fontSize = 10.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.12.em)
    }

    /** The caption under an art piece. */
    @JvmStatic
    fun artCaption(composer: Composer, changed: Int, text: String) = artText(composer, changed) {
        Text(text, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = 0.7f), fontSize = 12.sp)
    }

    /** A badge on an art piece: the text in a small pill. */
    @JvmStatic
    fun artBadge(composer: Composer, changed: Int, text: String) = artText(composer, changed) {
        val ink = androidx.compose.material3.LocalContentColor.current
        Text(text, color = ink, fontSize = 10.sp, fontWeight = FontWeight.Medium,
            modifier = Modifier
                .background(ink.copy(alpha = 0.12f), RoundedCornerShape(50))
                .padding(horizontal = 8.dp, vertical = 2.dp))
    }

    /** The title of an art piece. */
    @JvmStatic
    fun artTitle(composer: Composer, changed: Int, text: String) = artText(composer, changed) {
        Text(text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }

    private fun artText(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** One integration activity: the app and sender, the message, and what was done or suggested. */
    @Composable
    @JvmStatic
    fun activityItem(entry: app.integration.ActivityEntry) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(vertical = 8.dp)) {
            Text(listOfNotNull(entry.app, entry.sender).joinToString(" \u00B7 "), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            entry.originalMessage?.let { Text(it, fontSize = 14.sp) }
            entry.action?.let { Text(it, fontSize = 12.sp, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = 0.7f)) }
            entry.suggestedResponse?.let { Text("\u21B3 $it", fontSize = 12.sp, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = 0.7f)) }
        }
    }

    /**
     * A piece of art drawn from [rows] (one text row each; every non-blank character is a filled
     * cell of [cellSize] dp in [tint]). Used by its restart lambda.
     */
    @Composable
    @JvmStatic
    fun ArtCanvas(rows: java.util.ArrayList<*>, cellSize: Float, tint: Long, modifier: Modifier = Modifier) {
        val lines = rows.map { it.toString() }
        val width = lines.maxOfOrNull { it.length } ?: 0
        androidx.compose.foundation.Canvas(modifier.size((cellSize * width).dp, (cellSize * lines.size).dp)) {
            val cell = cellSize.dp.toPx()
            lines.forEachIndexed { y, line ->
                line.forEachIndexed { x, c ->
                    if (!c.isWhitespace()) drawRect(Color(tint.toULong()), androidx.compose.ui.geometry.Offset(x * cell, y * cell),
                        androidx.compose.ui.geometry.Size(cell, cell))
                }
            }
        }
    }

    /**
     * A titled list of art pieces: [title], then one line per item; tapping it runs [onClick] while
     * [enabled]. Used by its restart lambda.
     */
    @Composable
    @JvmStatic
    fun artImageList(enabled: Boolean, onClick: () -> Unit, title: String, items: List<*>) {
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            items.forEach { Text(it.toString(), fontSize = 12.sp) }
        }
    }

    /**
     * Draws the part of a living icon's stroke from its start to [progress] (0..1): [pointAt] maps t in 0..1 to
     * the Pair2 (x, y) of the whole stroke, plotted by the canvas' curve with at least [minSamples] samples;
     * nothing is drawn at progress 0. (The living icons' partial strokes, LivingIconDrawer / LivingIconPainter.)
     */
    @JvmStatic
    fun drawPartial(canvas: app.animation2.StrokeCanvas, minSamples: Int, progress: Double, pointAt: Function1<Any?, Any?>) {
        if (progress <= 0.0) return
        canvas.curve(minSamples, { t: Any? -> pointAt((t as Double) * progress) }, null)
    }

    /** The same partial stroke under the name LivingIconPainter calls it by. */
    @JvmStatic
    fun drawSegments(canvas: app.animation2.StrokeCanvas, minSamples: Int, progress: Double, pointAt: Function1<Any?, Any?>) =
        drawPartial(canvas, minSamples, progress, pointAt)

    /**
     * One day of the system's history as a marker (used by its compiled restart call): the day, its
     * overall rating and, when the day before is given ([previous], its rating), the change since,
     * signed.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun historyMarker(point: global.tar.greatsage.data.SystemHistoryPoint, previous: Int?) {
        androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            androidx.compose.material3.Text("${point.ovr}", fontSize = 16.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            if (previous != null) {
                val delta = point.ovr - previous
                androidx.compose.material3.Text(if (delta >= 0) "+$delta" else "$delta", fontSize = 11.sp)
            }
            androidx.compose.material3.Text(point.date, fontSize = 10.sp)
        }
    }

    /**
     * One entry of the integrations' activity feed (used by its compiled restart call): who wrote
     * in which app, the message, what was done and the suggested reply, with its importance.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun ActivityEntryRow(entry: app.integration.ActivityEntry) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            androidx.compose.material3.Text("${entry.sender} · ${entry.app} · ${entry.importance}", fontSize = 12.sp)
            androidx.compose.material3.Text(entry.originalMessage, fontSize = 14.sp)
            if (!entry.action.isNullOrBlank()) androidx.compose.material3.Text(entry.action, fontSize = 12.sp)
            if (!entry.suggestedResponse.isNullOrBlank()) androidx.compose.material3.Text("↳ ${entry.suggestedResponse}", fontSize = 12.sp)
        }
    }
    /** The app's accent colour (the active scheme's), packed; the ladder's "Next" pill is drawn in it. */
    @JvmStatic
    fun accentColor(): Long = app.theme.compose.ThemeColors.activeScheme.accent.value.toLong()

    /**
     * A title rung's mark on the evolution ladder (used by the ladder in SceneContentLambda, and its restart
     * lambda, ComposableParamsLambda kind 1, where the name is rungImage): a 22 dp disc, filled with the
     * accent once the rung is reached, else a faint ring; the next rung's ring shows its [progress] (0..1)
     * as an accent arc.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun titleRungMark(rung: app.ui.evolution.TitleRung, isNext: Boolean, progress: Float) {
        val accent = Color(accentColor().toULong())
        val muted = app.theme.compose.ThemeColors.activeScheme.textMuted
        androidx.compose.foundation.Canvas(androidx.compose.ui.Modifier.padding(top = 2.dp).size(22.dp)) {
            val stroke = 2.dp.toPx()
            if (rung.reached) {
                drawCircle(accent)
            } else {
                drawCircle(muted.copy(alpha = 0.35f), style = androidx.compose.ui.graphics.drawscope.Stroke(stroke))
                if (isNext) {
                    drawArc(
                        accent, -90f, 360f * progress.coerceIn(0f, 1f), false,
                        topLeft = androidx.compose.ui.geometry.Offset(stroke / 2, stroke / 2),
                        size = androidx.compose.ui.geometry.Size(size.width - stroke, size.height - stroke),
                        style = androidx.compose.ui.graphics.drawscope.Stroke(stroke),
                    )
                }
            }
        }
    }

    /** A small pill beside a rung's title ("You", "Next"): the [text] in [color] on [background] (packed colours). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun rungLabel(text: String, color: Long, background: Long) {
        Text(text, color = Color(color.toULong()), fontSize = 10.sp, fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .background(Color(background.toULong()), RoundedCornerShape(50))
                .padding(horizontal = 8.dp, vertical = 2.dp))
    }

    /** Used by the system sheet: one line per history point, date and OVR. */
    @Composable
    @JvmStatic
    fun HistoryList(history: List<global.tar.greatsage.data.SystemHistoryPoint>) {
        androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            history.forEach { Text("${it.date}  ·  OVR ${it.ovr}") }
        }
    }

    /**
     * One rung of the title ladder (used by its restart lambda, FloatComposableDispatcher's last kind): the rung's
     * level and title, its lore below, and a bar filled to [progress] (0..1) towards it; a rung not reached yet is
     * muted. Compiled order: rung, progress, composer, flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun titleRung(rung: app.ui.evolution.TitleRung, progress: Float, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val scheme = androidx.compose.material3.MaterialTheme.colorScheme
            val tint = if (rung.reached) scheme.onSurface else scheme.onSurfaceVariant
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                androidx.compose.material3.Text(
                    "${rung.level} · ${rung.title}",
                    color = tint,
                    fontWeight = if (rung.reached) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
                )
                androidx.compose.material3.Text(rung.lore, color = scheme.onSurfaceVariant, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                androidx.compose.material3.LinearProgressIndicator(
                    progress = { progress.coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                )
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The audiobook's player bar under the reader (used by the reader layer's content, ReaderLayerContent2, and its
     * restart, ReaderItemContent, which names it audiobookPlayer): the play / pause button ([onToggle]; play while
     * [paused]), the position [positionMs] over the [audiobook]'s length, and the progress line between them
     * (AudioProgressDrawer: the track, the part played, a marker per page, the knob), where a tap seeks ([onSeek] with
     * the position in ms; PositionUpdateTask).
     */
    @Composable
    @JvmStatic
    fun artImage(
        audiobook: global.tar.greatsage.data.LibraryAudiobook,
        positionMs: Long,
        paused: Boolean,
        onToggle: () -> Unit,
        onSeek: (Long) -> Unit,
        modifier: Modifier?,
    ) {
        val length = audiobook.durationMs.coerceAtLeast(1L)
        val shown = positionMs.coerceIn(0L, length)
        androidx.compose.foundation.layout.Row(
            (modifier ?: Modifier).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            androidx.compose.material3.IconButton(onClick = onToggle) {
                androidx.compose.material3.Icon(
                    if (paused) app.ui.components3.Icons.playIcon else app.ui.components3.Icons.pauseIcon,
                    contentDescription = if (paused) "Play" else "Pause",
                )
            }
            Text(clock(shown), fontSize = 12.sp)
            val progress = app.reader.AudioProgressDrawer(app.theme.ThemeColors.getWarningColor(),
                app.theme.ThemeColors.getErrorColor(), shown.toFloat() / length, audiobook, length)
            androidx.compose.foundation.Canvas(
                Modifier.weight(1f).height(24.dp).pointerInput(onSeek, length) {
                    with(app.reader.PositionUpdateTask(onSeek, length)) { invoke() }
                },
            ) { progress.invoke(this) }
            Text(clock(audiobook.durationMs), fontSize = 12.sp)
        }
    }

    /**
     * One page of the ready [audiobook] as the reader's pager shows it while the narration plays (used by the reader
     * page's audiobook branch, PagerPageContent, and its restart, ScreenRecomposer, which names it drawArt): the
     * words the narration times on page [pageIndex], the one being spoken ([playingWordIdx], an index into the
     * audiobook's words) marked, one space between words; a tap on a word seeks the narration to its start ([onSeek];
     * AudiobookSessionStarter with WordSeekListener over the text's layout). A page without timed words shows the
     * audiobook page's text.
     */
    @Composable
    @JvmStatic
    fun audiobookPage(
        audiobook: global.tar.greatsage.data.LibraryAudiobook,
        pageIndex: Int,
        playingWordIdx: Int,
        onSeek: (Long) -> Unit,
    ) {
        val words = audiobook.words
        val start = words.indexOfFirst { it.page == pageIndex }
        if (start < 0) {
            audiobook.pages.firstOrNull { it.page == pageIndex }?.let {
                Text(it.text, style = androidx.compose.material3.MaterialTheme.typography.bodyLarge)
            }
            return
        }
        var end = start
        while (end + 1 < words.size && words[end + 1].page == pageIndex) end++
        val layout = androidx.compose.runtime.remember(audiobook, pageIndex) {
            androidx.compose.runtime.mutableStateOf<androidx.compose.ui.text.TextLayoutResult?>(null)
        }
        val mark = androidx.compose.material3.MaterialTheme.colorScheme.primary
        val text = androidx.compose.ui.text.buildAnnotatedString {
            for (i in start..end) {
                if (i > start) append(' ')
                if (i == playingWordIdx) {
                    pushStyle(androidx.compose.ui.text.SpanStyle(color = mark, fontWeight = FontWeight.SemiBold))
                    append(words[i].word)
                    pop()
                } else {
                    append(words[i].word)
                }
            }
        }
        Text(
            text,
            style = androidx.compose.material3.MaterialTheme.typography.bodyLarge,
            onTextLayout = { layout.value = it },
            modifier = Modifier.pointerInput(audiobook, start, end, onSeek) {
                with(app.reader.AudiobookSessionStarter(start, end, audiobook, onSeek, layout)) { invoke() }
            },
        )
    }

    /** Milliseconds as "m:ss" (or "h:mm:ss" from an hour). */
    private fun clock(ms: Long): String {
        val total = (ms / 1000).coerceAtLeast(0)
        val h = total / 3600
        val m = (total % 3600) / 60
        val sec = total % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, sec) else "%d:%02d".format(m, sec)
    }

    /** The evolution page's codex item: the title codex of [codex] for [hero] (app.ui.evolution.Codex). */
    @JvmStatic
    @Composable
    fun ArtImage(codex: java.util.ArrayList<*>, hero: app.ui.evolution.HeroStats) = app.ui.evolution.Codex(codex, hero)

    /** Draws the path-data strings [paths] as one glyph, filled in [color] and fitted to [box] (scaled to its shorter side, centred). */
    private fun androidx.compose.ui.graphics.drawscope.DrawScope.fittedGlyph(paths: List<*>, color: Color, box: androidx.compose.ui.geometry.Rect) {
        val glyph = androidx.compose.ui.graphics.Path()
        for (data in paths) {
            val part = (data as? String)?.let { runCatching { androidx.compose.ui.graphics.vector.PathParser().parsePathString(it).toPath() }.getOrNull() } ?: continue
            glyph.addPath(part)
        }
        val bounds = glyph.getBounds()
        if (bounds.isEmpty || bounds.width <= 0f || bounds.height <= 0f) return
        val scale = minOf(box.width / bounds.width, box.height / bounds.height)
        val dx = box.left + (box.width - bounds.width * scale) / 2 - bounds.left * scale
        val dy = box.top + (box.height - bounds.height * scale) / 2 - bounds.top * scale
        withTransform({
            translate(dx, dy)
            scale(scale, scale, pivot = androidx.compose.ui.geometry.Offset.Zero)
        }) { drawPath(glyph, color) }
    }

    /**
     * A title rung's emblem at the head of the ascension card (used by AscensionCard, which hands the held
     * title and a size of 76 dp): the rung's glyph (its path data) on a disc, in the accent once the rung
     * is reached, muted before.
     */
    @Composable
    @JvmStatic
    fun rungHeader(rung: app.ui.evolution.TitleRung, sizeDp: Int) {
        val accent = Color(accentColor().toULong())
        val muted = app.theme.compose.ThemeColors.activeScheme.textMuted
        val tint = if (rung.reached) accent else muted
        androidx.compose.foundation.Canvas(Modifier.size(sizeDp.dp)) {
            drawCircle(tint.copy(alpha = 0.14f))
            drawCircle(tint.copy(alpha = 0.5f), style = androidx.compose.ui.graphics.drawscope.Stroke(1.5.dp.toPx()))
            val inset = size.minDimension * 0.22f
            fittedGlyph(rung.paths, tint, androidx.compose.ui.geometry.Rect(inset, inset, size.width - inset, size.height - inset))
        }
    }

    /**
     * The glyphs of a title's paths as a row of small chips (used by AscensionCard's next-title row, which
     * hands the next rung's paths, a chip height of 22 and its tertiary text colour): one chip per path-data
     * string, the glyph fitted inside in [color].
     */
    @Composable
    @JvmStatic
    fun pathChips(paths: java.util.ArrayList<*>, chipHeight: Float, color: Long, modifier: Modifier = Modifier) {
        val tint = Color(color.toULong())
        androidx.compose.foundation.layout.Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (data in paths) {
                androidx.compose.foundation.Canvas(
                    Modifier.size(chipHeight.dp).background(tint.copy(alpha = 0.12f), RoundedCornerShape(50)),
                ) {
                    val inset = size.minDimension * 0.22f
                    fittedGlyph(listOf(data), tint, androidx.compose.ui.geometry.Rect(inset, inset, size.width - inset, size.height - inset))
                }
            }
        }
    }

    /**
     * The held title's card in the codex (Titles.kt's Ascension; used by the codex's Stack body,
     * ScreenContentLambda 2, and its card body, AscensionCard, whose key this keeps): title [position] of
     * [count], the hero's level, the title's emblem and lore, and the way to [next] ([progress] of it), or
     * the top-title note.
     */
    @Composable
    @JvmStatic
    fun drawTitleRung(current: app.ui.evolution.TitleRung, next: app.ui.evolution.TitleRung?, position: Int, count: Int, hero: app.ui.evolution.HeroStats, progress: Float) {
        val body = androidx.compose.runtime.internal.rememberComposableLambda(-261460732, true,
            app.ui.evolution.AscensionCard(position, count, hero, next, progress, current))
        app.ui.evolution.EvoKitKt.EvoCard(null, 0f, body, androidx.compose.runtime.currentComposer, 0, 3)
    }

    /** The codex's ladder of every title below the held one's card (Titles.kt's Ladder: app.ui.evolution.TitleLadder). */
    @Composable
    @JvmStatic
    fun drawTitleConnector(rungs: java.util.ArrayList<*>, current: app.ui.evolution.TitleRung, next: app.ui.evolution.TitleRung?, progress: Float) {
        @Suppress("UNCHECKED_CAST")
        app.ui.evolution.TitleLadder(rungs as java.util.ArrayList<app.ui.evolution.TitleRung>, current, next, progress)
    }

    /**
     * The task pulse card's 14-day chart (used by TaskPulseCard, which hands the tasks done per day as
     * [entries], oldest first and today last, TaskSummary's counts, the chart colour and a full-width 46 dp
     * [modifier]): one bar per day, as tall as its share of the busiest day, across the width; a day with
     * nothing done keeps a faint 2 dp stub so the days stay readable.
     */
    @Composable
    @JvmStatic
    fun Chart(entries: java.util.ArrayList<*>, color: Long, modifier: Modifier) {
        val tint = Color(color.toULong())
        val counts = entries.map { (it as? Number)?.toFloat() ?: 0f }
        androidx.compose.foundation.Canvas(modifier) {
            if (counts.isEmpty()) return@Canvas
            val busiest = counts.max()
            val slot = size.width / counts.size
            val barWidth = slot * 0.6f
            val stub = 2.dp.toPx()
            counts.forEachIndexed { i, count ->
                val height = if (busiest > 0f && count > 0f) maxOf(stub, size.height * count / busiest) else stub
                drawRoundRect(
                    if (count > 0f) tint else tint.copy(alpha = 0.25f),
                    topLeft = androidx.compose.ui.geometry.Offset(i * slot + (slot - barWidth) / 2, size.height - height),
                    size = androidx.compose.ui.geometry.Size(barWidth, height),
                    cornerRadius = androidx.compose.ui.geometry.CornerRadius(2.dp.toPx()),
                )
            }
        }
    }

    /**
     * A placeholder block of the evolution skeleton (used by EvolutionCardContent, which hands the
     * skeleton's base colour, its shimmer position (0..1) and its highlight, the block's size as
     * [modifier] and its corner radius in dp, 8 when left out): the block in the base colour with the
     * highlight sweeping across it.
     */
    @Composable
    @JvmStatic
    fun SkeletonBlock(base: Long, shimmer: Float, highlight: Long, modifier: Modifier, cornerDp: Float = 8f) {
        val baseColor = Color(base.toULong())
        val lightColor = Color(highlight.toULong())
        androidx.compose.foundation.layout.Box(
            modifier
                .clip(RoundedCornerShape(cornerDp.dp))
                .drawBehind {
                    val band = size.width * 0.6f
                    val x = -band + (size.width + 2 * band) * shimmer
                    drawRect(baseColor)
                    drawRect(
                        androidx.compose.ui.graphics.Brush.horizontalGradient(
                            listOf(Color.Transparent, lightColor, Color.Transparent), startX = x - band / 2, endX = x + band / 2,
                        ),
                    )
                },
        )
    }
}
