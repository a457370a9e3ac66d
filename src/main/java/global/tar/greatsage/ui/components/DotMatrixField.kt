package global.tar.greatsage.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import global.tar.greatsage.ui.theme.SageColors
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Animated dot-matrix field. Dots breathe (IDLE), ripple outward from
 * the center (LISTENING, audio-reactive when [level] is fed), scan
 * (THINKING), and pulse from center (SPEAKING). All shapes derive from
 * continuous `sin`, so each phase loops seamlessly.
 *
 * When [accentColors] is given, dots cycle through the palette instead of
 * using a single accent color.
 */
@Composable
fun DotMatrixField(
    mode: DotFieldMode,
    modifier: Modifier = Modifier,
    /** Audio level 0..1. Affects LISTENING and SPEAKING amplitude. */
    level: Float = 0f,
    cols: Int = 15,
    rows: Int = 7,
    color: Color = SageColors.accent,
    /**
     * Force a specific dot color, overriding both [color] and the
     * THINKING blue.
     */
    accentOverride: Color? = null,
    /** Palette. When non-empty, dots cycle these colors. */
    accentColors: List<Color>? = null,
) {
    val transition = rememberInfiniteTransition(label = "dotfield")
    // t sweeps 0..2π every 3.2 s and then restarts.
    val t by transition.animateFloat(
        initialValue = 0f,
        targetValue = 2f * Math.PI.toFloat(),
        animationSpec = infiniteRepeatable(tween(3200, easing = LinearEasing), RepeatMode.Restart),
        label = "t",
    )

    val base = accentOverride ?: if (mode == DotFieldMode.THINKING) {
        SageColors.blue
    } else {
        color
    }

    // An empty palette counts as none, so the modulo below never divides by zero.
    val palette = accentColors?.takeIf { it.isNotEmpty() }

    val lvl = level.coerceIn(0f, 1f)
    // Only the product of cols and rows is used, clamped to 12..400. For example, 15×7 gives 105
    // dots and 30×20 gives 400.
    val total = (cols * rows).coerceIn(12, 400)

    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        val cx = w / 2f
        val cy = h / 2f
        // The floor of 1 avoids dividing by zero on a zero-size canvas.
        val maxR = hypot(cx, cy).coerceAtLeast(1f)
        // For a 300×140 canvas with 105 dots, this gives 140/√105 ≈ 13.7.
        val gridSz = minOf(w, h) / sqrt(total.toFloat())

        for (k in 0 until total) {
            val hx = hash(k, 1)
            val hy = hash(k, 2)
            val hp = hash(k, 3) * 2f * Math.PI.toFloat()

            // Drift: each dot wanders in its own slow sin-orbit around its
            // seed position, so the field reads alive instead of snapped to a
            // rigid grid.
            val drift = w * 0.018f
            val driftY = h * 0.030f
            val px = hx * w + sin(t + hp) * drift
            val py = hy * h + sin(t + hp * 1.3f) * driftY
            // Distances are scaled by the half-diagonal, so radius is about 0 at the center and
            // about 1 at the corners.
            val dx = (px - cx) / maxR
            val dy = (py - cy) / maxR
            val radius = hypot(dx, dy)

            val b: Float = when (mode) {
                DotFieldMode.IDLE ->
                    // Gentle shared breathing — the resting glyph.
                    0.12f + 0.13f * (0.5f + 0.5f * sin(t + hp))

                DotFieldMode.LISTENING -> {
                    // Concentric ripple shells expanding outward from the
                    // center: depth gradient × wave-bands × travel, plus
                    // audio-reactive amplitude.
                    val wave = 0.5f + 0.5f * sin(t * 3.0f + hp - 5f * radius)
                    val depth = (1f - radius * 0.35f)
                    val amp = 0.18f + 0.62f * lvl
                    0.12f + amp * wave * depth
                }

                DotFieldMode.THINKING -> {
                    // Scan band sweeping back and forth across the field.
                    val scan = 0.5f + 0.5f * sin(t)
                    val dist = (hx - scan) * (hx - scan)
                    // The falloff is Gaussian. A dot 0.25 across from the scan line gets exp(-1) ≈
                    // 0.37.
                    val front = exp(-dist * 16f)
                    val flicker = 0.55f + 0.45f * sin(t * 4f + hp)
                    0.12f + 0.82f * front * flicker
                }

                DotFieldMode.SPEAKING -> {
                    // Energy-reactive: amplitude follows [level] and pulses
                    // outward from the center.
                    val amp = 0.22f + 0.6f * lvl
                    val pulse = 0.5f + 0.5f * sin(t * 4f + hp - 3.5f * radius)
                    0.13f + amp * pulse
                }
            }
            val bc = b.coerceIn(0f, 1f)
            // Per-dot size jitter so the field reads organic, not gridded.
            val sizeJitter = 0.65f + 0.7f * hash(k, 4)
            // The size factor runs from 0.35 to 1.2 by brightness and is then jittered by 0.65 to
            // 1.35.
            val r = gridSz * 0.42f * (0.35f + 0.85f * bc) * sizeJitter

            // Per-dot palette cycling: each dot picks the [k]-th color from
            // the palette.
            val dotColor = if (palette != null) palette[k % palette.size] else base

            drawCircle(
                color = dotColor.copy(alpha = 0.08f + 0.9f * bc),
                radius = r,
                center = Offset(px, py),
            )
        }
    }
}

/** Deterministic pseudo-random in 0..1. */
private fun hash(k: Int, s: Int): Float {
    // The large multiplier makes the fractional part jump between neighbouring k, and the same (k,
    // s) always gives the same value, so every dot keeps its seed from frame to frame. Each s
    // gives a separate stream: 1 and 2 for position, 3 for phase, 4 for size.
    val x = sin(k * 127.1f + s * 311.7f + 0.5f) * 43758.547f
    return x - kotlin.math.floor(x)
}
