@file:JvmMultifileClass
@file:JvmName("FlowBodyKt")

package app.island

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components3.OrbState
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/*
 * Island building blocks of FlowBodyKt that used by the call, walk, meeting, trade and news islands
 * call them in their compiled form: colours and sizes as packed longs, then the composer, the
 * changed flags and the default mask. Another part of the same file class, FlowBodyKt.kt in
 * app/island, holds the rest.
 */

/**
 * A number on the island (a clock, a distance, a profit) in the compiled call form its callers use:
 * IslandNumber (IslandKit.kt), its defaults.
 */
@Composable
@JvmName("islandNumber")
fun islandNumber(
    text: String,
    color: Color = Color.White,
    fontSize: TextUnit = 13.5.sp,
    fontWeight: FontWeight? = FontWeight.SemiBold,
) {
    IslandNumber(text, color, fontSize, fontWeight ?: FontWeight.SemiBold)
}

/**
 * A pill button on the island: [fill] behind the label, the label in [content]. The first button of
 * a row passes its highlight as the fill; "Open" and "Open map" take both defaults. A tap reaches
 * it through the island window's touch layer (TouchOverlayView), which hit-tests the taps
 * registered by islandTap.
 */
@Composable
@JvmName("islandButton")
fun islandButton(
    label: String,
    fill: Color = Color.White.copy(alpha = 0.14f),
    content: Color = Color.White,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier
            .clip(CircleShape)
            .background(fill)
            .islandTap(onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = content, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The open (expanded) island in the compiled call form its callers use: IslandOpen (IslandKit.kt),
 * the leading and trailing halves in a row, the body below.
 */
@Composable
@JvmName("islandOpen")
fun islandOpen(
    top: @Composable () -> Unit,
    middle: @Composable () -> Unit,
    bottom: @Composable () -> Unit,
) {
    IslandOpen(top, middle, bottom)
}

/**
 * A result on the island in one row: its mark, the figure, then the chip after it (a closed trade's
 * stamp, its signed profit and its WIN / LOSS / EVEN chip), centred on one line.
 */
@Composable
@JvmName("resultRow")
fun resultRow(
    leading: @Composable () -> Unit,
    figure: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        leading()
        figure()
        trailing()
    }
}

/**
 * A one-line label on the island (an elapsed time, a distance) in the compiled call form its
 * callers use: IslandLabel (IslandKit.kt), its defaults.
 */
@Composable
@JvmName("islandLabel")
fun islandLabel(
    text: String,
    color: Color = Color.White,
    fontSize: TextUnit = 13.5.sp,
    fontWeight: FontWeight? = FontWeight.SemiBold,
) {
    IslandLabel(text, color, fontSize, fontWeight ?: FontWeight.SemiBold)
}

/**
 * A progress ring [diameter] across around [content]: the arc runs clockwise from the top over
 * [progress] (0..1) of the circle in [color], over a full track of the same colour at [trackAlpha]
 * (0 draws no track). Used by the walk island's ring.
 */
@Composable
@JvmName("islandRing")
fun islandRing(
    progress: Float,
    color: Color,
    diameter: Dp,
    trackAlpha: Float,
    content: @Composable () -> Unit,
) {
    Box(Modifier.size(diameter), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val stroke = Stroke(width = 2.5.dp.toPx(), cap = StrokeCap.Round)
            val inset = stroke.width / 2f
            val arcSize = androidx.compose.ui.geometry.Size(size.width - stroke.width, size.height - stroke.width)
            val topLeft = androidx.compose.ui.geometry.Offset(inset, inset)
            drawArc(color.copy(alpha = trackAlpha), 0f, 360f, false, topLeft, arcSize, style = stroke)
            drawArc(color, -90f, progress * 360f, false, topLeft, arcSize, style = stroke)
        }
        content()
    }
}

/**
 * The one-line label no wider than [maxWidth] (a song title, a voice status) in the compiled call
 * form its callers use: IslandLabel (IslandKit.kt); left out, its own cap.
 */
@Composable
@JvmName("islandLabel")
fun islandLabel(
    text: String,
    color: Color = Color.White,
    fontSize: TextUnit = 13.5.sp,
    fontWeight: FontWeight? = FontWeight.SemiBold,
    maxWidth: Dp = 96.dp,
) {
    IslandLabel(text, color, fontSize, fontWeight ?: FontWeight.SemiBold, maxWidth.value)
}

/**
 * A small white dot at [level] opacity (0..1): the flow bodies fade their step dots in with it.
 */
@Composable
@JvmName("Dot")
fun Dot(level: Float) {
    Box(Modifier.size(6.dp).clip(CircleShape).background(Color.White.copy(alpha = level)))
}

/**
 * A row of bars, one per value, each as tall as its share of the largest value, grown by [progress]
 * (0..1) as the body settles.
 */
@Composable
@JvmName("Bars")
fun Bars(values: List<Double>, progress: Float, color: Color) {
    val largest = values.maxOrNull() ?: 0.0
    Row(
        Modifier.height(28.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        for (value in values) {
            val share = if (largest > 0.0) (value / largest).toFloat() else 0f
            Box(
                Modifier.width(5.dp).height((28f * share * progress).dp)
                    .clip(RoundedCornerShape(2.dp)).background(color),
            )
        }
    }
}

/**
 * A thin progress track across the available width, filled to [fill] (0..1; more than full shows
 * full) in [color]. Used by its callers in the flow bodies.
 */
@Composable
fun Bar(fill: Float, color: Color, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(4.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.12f))) {
        Box(Modifier.fillMaxWidth(fill.coerceIn(0f, 1f)).height(4.dp).clip(CircleShape).background(color))
    }
}

/**
 * [Bar] in the compiled call form of the island faces (island.ArtStyle): the fill, its changed flags and
 * defaults mask (bit 2: no modifier given), the packed colour, then the composer and the modifier.
 */
@JvmName("Bar")
@Suppress("UNCHECKED_CAST")
fun barCall(fill: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) {
    val mod = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
    val content: @Composable () -> Unit = { Bar(fill, Color(color.toULong()), mod) }
    // A composable lambda is, once compiled, a function of (Composer, changed).
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * A progress track of [height] dp across the available width, filled to [fill] (0..1) in [color] (a
 * packed colour), in the compiled call form its callers use (the walk island's panel and
 * OrbComposableCall's restart): the composer and changed flags last.
 */
@JvmName("islandBar")
@Suppress("UNCHECKED_CAST")
fun islandBar(fill: Float, color: Long, modifier: Modifier?, height: Float, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { IslandBar(fill, Color(color.toULong()), modifier ?: Modifier, height) }
    // A composable lambda is, once compiled, a function of (Composer, changed).
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** [islandBar] with its height in whole dp. */
@JvmName("islandBar")
fun islandBar(fill: Float, color: Long, modifier: Modifier?, height: Int, composer: Composer, changed: Int) =
    islandBar(fill, color, modifier, height.toFloat(), composer, changed)

@Composable
private fun IslandBar(fill: Float, color: Color, modifier: Modifier, height: Float) {
    Box(modifier.fillMaxWidth().height(height.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.12f))) {
        Box(Modifier.fillMaxWidth(fill.coerceIn(0f, 1f)).height(height.dp).clip(CircleShape).background(color))
    }
}

/**
 * The island's orb in the call form its callers use (the voice island and the working status):
 * IslandOrb (IslandKit.kt), [color] a packed colour (null keeps white), [size] in dp.
 */
@Composable
@JvmName("islandOrb")
fun islandOrb(state: OrbState, color: Long? = null, size: Float = 24f) {
    IslandOrb(state, color?.let { Color(it.toULong()) }, size.dp)
}

/**
 * One rise of a wave: 0 at [phase] 0, 1 at pi, back to 0 at 2 pi (the staggered fades and sweeps of
 * the clock face).
 */
fun wave(phase: Float): Float = 0.5f - 0.5f * cos(phase)
