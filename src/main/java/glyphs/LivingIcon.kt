package glyphs

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation2.DotRenderer
import app.animation2.NamedIcon
import app.animation2.StrokeCanvas
import app.animation2.StrokeStyle
import app.ui.components3.WaveMath
import kotlin.math.sin

/**
 * A living icon: the [icon]'s stroke routine drawn as soft dots on a 24-unit grid scaled to [size],
 * its ink in [tint] and its second colour in [secondaryTint], drifting and tilting a little over
 * time ([intensity] speeds the drift and widens the sway; [phase] offsets it, or, given as a fixed
 * time, stills it). Used by the forge sheets and from the compiled drawing block beside the icon
 * catalogue (CanvasDrawer), whose steps it repeats.
 */
@Composable
fun LivingIcon(
    icon: NamedIcon,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    tint: Color = Color.White,
    secondaryTint: Color = tint,
    intensity: Float = 0f,
    phase: Double? = null,
) {
    val nanos = remember { mutableLongStateOf(0L) }
    if (phase == null) {
        LaunchedEffect(Unit) {
            val start = withFrameNanos { it }
            while (true) withFrameNanos { nanos.longValue = it - start }
        }
    }
    val style = if (intensity > 0f) StrokeStyle.BODY else StrokeStyle.FINE
    val offset = (icon.name.hashCode() and 0xff) / 40.0
    Canvas(modifier.size(size)) {
        val seconds = phase ?: (nanos.longValue / 1_000_000_000.0)
        val scale = minOf(this.size.width, this.size.height) / 24f
        val renderer = DotRenderer(scale, tint.value.toLong(), secondaryTint.value.toLong(), this)
        val strokes = StrokeCanvas(renderer, style.weight, style.spread)
        strokes.sparkleAmount = style.tint
        strokes.sparkleCount = style.layer
        val travel = seconds * (0.55 + intensity * 0.5)
        strokes.rotationAngle = WaveMath.sinShifted(travel, offset, 0.42 + intensity * 0.16)
        strokes.tiltAngle = sin(offset * 1.7 + travel * 0.73) * 0.16
        @Suppress("UNCHECKED_CAST")
        (icon.builder as Function3<StrokeCanvas, Double, Double, Any?>).invoke(strokes, seconds, intensity.toDouble())
    }
}
