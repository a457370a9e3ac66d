package app.animation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.floor

/**
 * The glow rings drawn over a framed view (MultiLambda's framing draw): three rings that spread
 * from the centre out to the view's edge as [phase] runs through each unit, a third of a turn
 * apart, fading as they grow; the first and last in [color] (a packed Color), the middle one in
 * [accent].
 */
object FrameEffects {
    @JvmStatic
    fun drawGlowRings(phase: Float, color: Long, accent: Long, scope: DrawScope) {
        val maxRadius = scope.size.minDimension / 2f
        if (maxRadius <= 0f) return
        val stroke = Stroke(width = 2f * scope.density)
        for (i in 0 until 3) {
            val p = phase + i / 3f
            val t = p - floor(p)
            val ringColor = Color((if (i == 1) accent else color).toULong())
            scope.drawCircle(
                color = ringColor.copy(alpha = ringColor.alpha * (1f - t) * 0.6f),
                radius = maxRadius * (0.35f + 0.65f * t),
                center = scope.center,
                style = stroke,
            )
        }
    }
}
