package global.tar.greatsage.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

/**
 * Cockpit vocabulary — the shared atoms of the instrument-panel treatment:
 * micro labels, faint texture washes, graded surfaces, and LEDs.
 */

@Composable
fun MonoLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = SageColors.textMuted,
    size: Int = 11,
) {
    // String.uppercase() does not depend on the device locale.
    Text(
        text = text.uppercase(),
        style = SageType.monoLabel.copy(fontSize = size.sp),
        color = color,
        modifier = modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

// ── Washes ───────────────────────────────────────────────────────────────────

/** Tiny domes stacked on a square lattice. Backdrop only; see [Ck.dotPitch]. */
fun Modifier.dotLattice(
    color: Color = SageColors.texture,
    pitch: Dp = Ck.dotPitch,
    dot: Dp = Ck.dotSize,
): Modifier = drawBehind {
    val p = pitch.toPx()
    val r = dot.toPx()
    // A zero or negative pitch would never advance x or y; bail out instead. Dots sit at pitch/2
    // offsets: pitch 8px over width 20 gives centres at 4 and 12. [dot] is passed as the radius.
    if (p <= 0f) return@drawBehind
    var y = p / 2f
    while (y < size.height) {
        var x = p / 2f
        while (x < size.width) {
            drawCircle(color = color, radius = r, center = Offset(x, y))
            x += p
        }
        y += p
    }
}

/** Hairline diagonal hatch — terminal scanlines, instrument grids. */
fun Modifier.hatch(
    color: Color = SageColors.textMuted,
    spacing: Dp = 5.dp,
    strokeW: Dp = 1.dp,
    backslash: Boolean = false,
): Modifier = drawBehind {
    // A step under 1px would never advance x across the width, so the loop is floored at 1px.
    val step = spacing.toPx().coerceAtLeast(1f)
    val sw = strokeW.toPx()
    clipRect {
        // Each line runs one full height sideways (45°), so starting at -height and stopping at
        // width + height lets the lines reach both corners; clipRect trims the overhang to the
        // bounds.
        var x = -size.height
        while (x < size.width + size.height) {
            if (backslash) {
                drawLine(color, Offset(x, 0f), Offset(x + size.height, size.height), sw)
            } else {
                drawLine(color, Offset(x, size.height), Offset(x + size.height, 0f), sw)
            }
            x += step
        }
    }
}

/**
 * Thin engineer's-square corner ticks. Drawn in the overlay pass so they stay
 * crisp on top of content.
 */
fun Modifier.cornerTicks(
    color: Color = SageColors.textMuted,
    arm: Dp = Ck.tickArm,
    strokeW: Dp = 1.dp,
): Modifier = drawWithContent {
    // Content first, so the ticks are painted over it.
    drawContent()
    val a = arm.toPx()
    val w = strokeW.toPx()
    // Strokes are centred on their path, so insetting by half the width keeps the whole stroke
    // inside the bounds: a 2px stroke sits at 1px.
    val k = w / 2f
    // top-left
    drawLine(color, Offset(0f, k), Offset(a, k), w)
    drawLine(color, Offset(k, 0f), Offset(k, a), w)
    // top-right
    drawLine(color, Offset(size.width - a, k), Offset(size.width, k), w)
    drawLine(color, Offset(size.width - k, 0f), Offset(size.width - k, a), w)
    // bottom-left
    drawLine(color, Offset(0f, size.height - k), Offset(a, size.height - k), w)
    drawLine(color, Offset(k, size.height - a), Offset(k, size.height), w)
    // bottom-right
    drawLine(color, Offset(size.width - a, size.height - k), Offset(size.width, size.height - k), w)
    drawLine(color, Offset(size.width - k, size.height - a), Offset(size.width - k, size.height), w)
}

// ── Surfaces ─────────────────────────────────────────────────────────────────

/**
 * The shared surface: clipped to [shape] and filled with a tonal lift —
 * [SageColors.bgElevated] when [elevated], else [SageColors.bgCard] — plus,
 * when [rim] is set, a faint 0.8dp edge (alpha 0.075 on dark, 0.07 on light).
 */
fun Modifier.obsidian(
    shape: Shape = Ck.panel,
    elevated: Boolean = false,
    rim: Boolean = true,
): Modifier {
    val fill = SageColors.run { if (elevated) bgElevated else bgCard }
    // Clip comes before the fill so the fill takes the shape; the caller's modifiers stay ahead of
    // this chain.
    return this.then(
        Modifier
            .clip(shape)
            .background(fill)
            .then(
                if (rim) Modifier.border(
                    width = 0.8.dp,
                    color = (if (SageColors.isDark()) Color.White.copy(alpha = 0.075f) else Color.Black.copy(alpha = 0.07f)),
                    shape = shape,
                ) else Modifier
            )
    )
}

/** A control surface: a [SageColors.bgElevated] fill with a faint 0.8dp edge. */
fun Modifier.obsidianControl(shape: Shape = Ck.tight): Modifier = this.then(
    Modifier
        .clip(shape)
        .background(SageColors.bgElevated)
        .border(
            width = 0.8.dp,
            color = (if (SageColors.isDark()) Color.White.copy(alpha = 0.09f) else Color.Black.copy(alpha = 0.08f)),
            shape = shape,
        )
)

/**
 * A very faint downward wash over the top half of a surface, so it feels like
 * it catches soft key light from overhead.
 */
fun Modifier.topReflection(
    shape: Shape = Ck.panel,
    /** Peak alpha of the wash at the top. */
    strength: Float = 0.055f,
): Modifier = this.then(
    Modifier.drawWithContent {
        // The wash is painted after content, so it sits over children as well. On light themes the
        // peak is halved: 0.055 becomes 0.0275.
        drawContent()
        val h = size.height * 0.5f
        drawRect(
            brush = Brush.verticalGradient(
                0f to Color.White.copy(alpha = if (SageColors.isDark()) strength else strength * 0.5f),
                1f to Color.Transparent,
                startY = 0f,
                endY = h,
            ),
            size = Size(size.width, h),
        )
    }
)

// ── LEDs ─────────────────────────────────────────────────────────────────────

/**
 * A tiny flat square status patch in [color]. When [pulsing], its alpha
 * breathes between 0.35 and 1; otherwise it stays steady.
 */
@Composable
fun Led(
    color: Color = SageColors.green,
    size: Dp = 6.dp,
    pulsing: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The transition runs even when not pulsing; only the layer alpha picks between it and 1.
    val transition = rememberInfiniteTransition(label = "led")
    val a by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "ledAlpha",
    )
    // Reading the animated alpha inside graphicsLayer keeps the per-frame change in the layer step
    // rather than recomposing the Box.
    Box(
        modifier = modifier
            .size(size)
            .graphicsLayer { alpha = if (pulsing) a else 1f }
            .background(color = color),
    )
}

// ── Switch ───────────────────────────────────────────────────────────────────

/**
 * A monochrome switch. Off = a [SageColors.bgElevated] track with a subtle
 * border and a muted knob at the left; on = the knob slides to the right and
 * the track renders in [SageColors.textPrimary]. Dimmed when disabled.
 */
@Composable
fun CkSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val trackW = 46.dp
    val trackH = 26.dp
    val knob = 20.dp
    val pad = 3.dp
    // Travel is 46 - 20 - 3 = 23dp, so the knob spans 23..43dp when on and leaves the same 3dp gap
    // on the right as [pad] leaves on the left; vertically (26 - 20) / 2 also gives 3dp.
    val knobTravel = trackW - knob - pad

    val knobX by animateDpAsState(
        targetValue = if (checked) knobTravel else pad,
        animationSpec = tween(180),
        label = "switchKnob",
    )
    val trackColor by animateColorAsState(
        targetValue = if (checked) SageColors.textPrimary
        else SageColors.bgElevated,
        animationSpec = tween(180),
        label = "switchTrack",
    )

    // The layer alpha sits outside the clip, so disabling dims the track, border and knob
    // together.
    Box(
        modifier = modifier
            .graphicsLayer { alpha = if (enabled) 1f else 0.35f }
            .size(trackW, trackH)
            .clip(Ck.pill)
            .background(trackColor)
            .border(
                width = 1.dp,
                color = (if (checked) Color.Transparent else SageColors.borderSubtle),
                shape = Ck.pill,
            )
            .clickable(enabled = enabled) { onCheckedChange(!checked) },
    ) {
        // Padding before align places the knob's left edge at the animated offset within the
        // track.
        Box(
            modifier = Modifier
                .padding(start = knobX)
                .align(Alignment.CenterStart)
                .size(knob)
                .clip(Ck.pill)
                .background(
                    if (checked) SageColors.bgBase else SageColors.textMuted
                ),
        )
    }
}
