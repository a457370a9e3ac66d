package app.glyph

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.animation3.Phase

/**
 * Used by the quick start header's mark: the glyph [name]d drawn [size] dp square, played through
 * [phase]. ASSEMBLE draws the glyph's strokes in as the play runs (0..1); the other phases show it
 * whole and pulse it. [loop] replays the phase without end; otherwise it plays once and the glyph
 * stays drawn.
 */
@Composable
fun AnimatedGlyph(name: String, phase: Phase, size: Int, loop: Boolean) {
    val ink = LocalContentColor.current
    val play = remember(name, phase) { Animatable(0f) }
    LaunchedEffect(name, phase, loop) {
        do {
            play.snapTo(0f)
            play.animateTo(1f, tween(900))
        } while (loop)
    }
    val strokes = GLYPHS[name] ?: GLYPHS.getValue("sage_mark")
    Canvas(Modifier.size(size.dp)) {
        val t = play.value
        val drawn = if (phase == Phase.ASSEMBLE) t else 1f
        val alpha = if (phase == Phase.ASSEMBLE) 1f else 0.6f + 0.4f * kotlin.math.abs(1f - 2f * t)
        val side = this.size.minDimension
        val width = side * 0.08f
        // Each stroke is a polyline on a 0..1 square; ASSEMBLE reveals the strokes in order.
        strokes.forEachIndexed { i, points ->
            val share = ((drawn * strokes.size) - i).coerceIn(0f, 1f)
            if (share <= 0f) return@forEachIndexed
            val path = Path()
            val count = points.size / 2
            val last = 1 + ((count - 1) * share).toInt().coerceAtMost(count - 1)
            for (p in 0 until last.coerceAtLeast(1)) {
                val at = Offset(points[p * 2] * side, points[p * 2 + 1] * side)
                if (p == 0) path.moveTo(at.x, at.y) else path.lineTo(at.x, at.y)
            }
            drawPath(path, ink.copy(alpha = ink.alpha * alpha), style = Stroke(width))
        }
    }
}

/** Plain glyph shapes by name: polylines of x,y pairs on a unit square. */
private val GLYPHS: Map<String, List<FloatArray>> = mapOf(
    // Sage's mark: a ring and the diamond inside it.
    "sage_mark" to listOf(
        floatArrayOf(0.5f, 0.06f, 0.81f, 0.19f, 0.94f, 0.5f, 0.81f, 0.81f, 0.5f, 0.94f, 0.19f, 0.81f, 0.06f, 0.5f, 0.19f, 0.19f, 0.5f, 0.06f),
        floatArrayOf(0.5f, 0.26f, 0.74f, 0.5f, 0.5f, 0.74f, 0.26f, 0.5f, 0.5f, 0.26f),
    ),
)
