package global.tar.greatsage.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors
import kotlin.math.cos
import kotlin.math.sin

/**
 * Pentagon player attribute chart.
 *
 * - One axis per entry of [axisOrder]; the first axis sits at the top, the rest follow clockwise.
 * - Pentagonal grid (4 rings; alternating emphasis).
 * - Filled polygon with a radial gradient of the accent colour + glow stroke.
 * - Vertex dot per axis.
 * - Value labels positioned outside the chart at each vertex.
 */
@Composable
fun PentagonRadar(
    stats: Map<String, Int>,
    modifier: Modifier = Modifier,
    ovr: Int = 0,
    axisOrder: List<String> = listOf("discipline", "intelligence", "adaptability", "social", "physical"),
    axisLabels: List<String> = listOf("DISC", "INTEL", "ADAPT", "SOCIAL", "PHYS"),
) {
    val chartSize = 260.dp
    val density = LocalDensity.current

    val n = axisOrder.size
    val rotationDeg = -90f                              // first axis at top
    val accent = if (ovr >= 80) SageColors.red else Color(0xFFF26522)

    // Axis labels are rendered as Compose Text composables on top of the canvas.
    val chartSizePx = with(density) { chartSize.toPx() }

    val cx = chartSizePx / 2f
    val cy = chartSizePx / 2f
    val maxRadius = chartSizePx * 0.40f

    // Pre-compute vertex positions for label placement (outside the chart, at 1.18× radius).
    // The Text composables are anchored absolutely over the canvas.
    fun vertex(i: Int, r: Float): Offset {
        // Angle step is 360/n degrees, shifted by -90 so axis 0 points up; screen y grows
        // downward, so increasing angles run clockwise. With n = 5, axis 1 sits at 72 - 90 = -18°.
        val ang = Math.toRadians(i * 360.0 / n + rotationDeg.toDouble())
        return Offset(
            (cx + maxRadius * r * cos(ang)).toFloat(),
            (cy + maxRadius * r * sin(ang)).toFloat(),
        )
    }
    // Cached vertex offsets for label placement
    val outerVertices = remember {
        // Computed only on first composition, since remember has no keys; n, density and chartSize
        // are read once here.
        List(n) { i -> vertex(i, 1.18f) }
    }

    Box(modifier.size(chartSize), contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val center = Offset(cx, cy)

            fun pentPath(r: Float): Path {
                val p = Path()
                for (i in 0 until n) {
                    val ang = Math.toRadians((i * 360.0 / n + rotationDeg))
                    val x = (cx + maxRadius * r * cos(ang)).toFloat()
                    val y = (cy + maxRadius * r * sin(ang)).toFloat()
                    if (i == 0) p.moveTo(x, y) else p.lineTo(x, y)
                }
                p.close()
                return p
            }

            // Concentric ring fills.
            // Alternating very-faint fill.
            // The dash effect is created but not applied to any ring.
            val ringPathEffect = androidx.compose.ui.graphics.PathEffect.dashPathEffect(
                floatArrayOf(2f, 6f), 0f,
            )
            // Only indices 0 and 2 (rings 0.25 and 0.75) get a fill. Each fill covers the whole
            // pentagon interior, so the tints stack toward the centre.
            listOf(0.25f, 0.50f, 0.75f, 1f).forEachIndexed { idx, ring ->
                if (idx % 2 == 0) {
                    drawPath(path = pentPath(ring),
                        color = SageColors.textPrimary.copy(alpha = 0.045f))
                    if (idx > 0) {
                        drawPath(
                            path = pentPath(listOf(0.25f, 0.50f, 0.75f, 1f)[idx - 1]),
                            color = Color.Black.copy(alpha = 0.001f),
                        )
                    }
                }
            }
            // Pentagon ring strokes — increasing opacity outward.
            listOf(0.25f, 0.50f, 0.75f, 1f).forEachIndexed { idx, ring ->
                val alpha = 0.14f + idx * 0.07f
                val ringStrokeWidth = (if (ring == 1f) 1.6f else 1f)
                drawPath(path = pentPath(ring),
                    color = SageColors.textPrimary.copy(alpha = alpha),
                    style = Stroke(width = ringStrokeWidth))
            }

            // Spokes from the center to each outer vertex
            for (i in 0 until n) {
                val outer = vertex(i, 1f)
                drawLine(color = SageColors.textPrimary.copy(alpha = 0.22f),
                    start = center, end = outer, strokeWidth = 1f)
            }

            // Stat polygon — single polygon, gradient fill
            val statPath = Path()
            axisOrder.forEachIndexed { i, key ->
                val v = (stats[key] ?: 0).coerceIn(0, 100) / 100f
                val pt = vertex(i, v)
                if (i == 0) statPath.moveTo(pt.x, pt.y) else statPath.lineTo(pt.x, pt.y)
            }
            statPath.close()
            drawPath(path = statPath,
                brush = Brush.radialGradient(
                    colors = listOf(accent.copy(alpha = 0.50f), accent.copy(alpha = 0.10f)),
                    center = center, radius = maxRadius))
            // The draw order makes the glow: a wide translucent stroke first, then the thin opaque
            // edge on top of it.
            drawPath(path = statPath, color = accent.copy(alpha = 0.28f),
                style = Stroke(width = 6.dp.toPx()))
            drawPath(path = statPath, color = accent.copy(alpha = 1f),
                style = Stroke(width = 2.dp.toPx()))

            // Vertex markers — accent dot with a small white center
            axisOrder.forEachIndexed { i, key ->
                val v = (stats[key] ?: 0).coerceIn(0, 100) / 100f
                val pt = vertex(i, v)
                // These radii are raw pixels, not dp.
                drawCircle(color = accent, radius = 5f, center = pt)
                drawCircle(color = Color.White.copy(alpha = 0.9f), radius = 2f, center = pt)
            }

            // Center point
            drawCircle(color = SageColors.accent.copy(alpha = 0.4f), radius = 2f, center = center)
        }

        // Compose Text composables for axis labels — anchored to each outer vertex.
        outerVertices.forEachIndexed { i, pos ->
            val labelText = axisLabels[i]
            // Modifier.offset takes Dp, so the pixel vertex positions are converted back here.
            val xDp = with(density) { pos.x.toDp() }
            val yDp = with(density) { pos.y.toDp() }
            // These fixed offsets roughly centre a short label on its vertex point.
            val centerOffsetX = (-14).dp
            val centerOffsetY = (-8).dp
            // The label shows the same clamped value that is plotted.
            androidx.compose.material3.Text(
                text = "$labelText ${(stats[axisOrder[i]] ?: 0).coerceIn(0, 100)}",
                modifier = androidx.compose.ui.Modifier
                    .offset(x = xDp + centerOffsetX, y = yDp + centerOffsetY),
                color = SageColors.textMuted,
                fontSize = 9.sp,
                fontFamily = global.tar.greatsage.ui.theme.spaceMono,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
