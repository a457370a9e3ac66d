package app.ui.screens3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The draw block of the nav bar's voice orb glow (kind 3): a soft radial glow in the orb's animated
 * [tone], as strong as its animated [lit] level (0 idle, 1 listening or speaking). Used by the nav
 * bar's orb.
 */
class AnimatedLayerBlock(
    private val tone: State<*>,
    private val lit: State<*>,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val color = tone.value as Color
        val strength = (lit.value as Number).toFloat().coerceIn(0f, 1f)
        if (strength <= 0f) return
        val radius = scope.size.minDimension / 2f
        scope.drawCircle(
            Brush.radialGradient(listOf(color.copy(alpha = 0.45f * strength), Color.Transparent), scope.center, radius),
            radius,
            scope.center,
        )
    }
}
