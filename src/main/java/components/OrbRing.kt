package components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate

/**
 * Used by app.reader.PaletteMapper's orb draw lambdas: the lock screen's sage orb and the small
 * orb: the orb's ring colours and one ring of the orb.
 */
val orbColors: List<Color> = listOf(Color.Cyan, Color.Blue, Color.Magenta)

/**
 * One ring of the orb: a circle of [radius] drawn as a stroke [width] wide around [center], coloured
 * by a sweep of [orbColors] at [alpha] and turned by [rotation] degrees (the callers hand the
 * animation phase, negated for a ring that turns the other way).
 */
fun drawOrbRing(radius: Float, width: Float, rotation: Float, alpha: Float, center: Offset, scope: DrawScope) {
    val a = alpha.coerceIn(0.0f, 1.0f)
    val colors = orbColors.map { it.copy(alpha = a) }
    scope.rotate(rotation, center) {
        drawCircle(Brush.sweepGradient(colors + colors.first(), center), radius, center, style = Stroke(width))
    }
}
