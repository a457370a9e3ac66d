package app.ui.evolution

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The rank crest's painter (Crests.showRankCrest): a glow in the domain colour that breathes with
 * [pulse], a track ring with the rank's share of the circle ([rankFraction], 0 for F up to 1 for
 * S) in the core colour turning with [rotation] degrees, seven rank studs on the ring, the
 * reached ones ([rankIndex] and below) lit, and the domain's emblem [path] (null when it had no
 * paths or failed to parse) fitted into the middle half. [grade] is the letter the crest shows
 * (drawn by the badge beside it). Colours are raw Color longs. Lost from the first commit;
 * written from its caller.
 */
class Brush(
    @JvmField val accentColor: Long,
    @JvmField val rankFraction: Float,
    @JvmField val pulse: Float,
    @JvmField val rankIndex: Int,
    @JvmField val rotation: Float,
    @JvmField val grade: String,
    @JvmField val primaryColor: Long,
    @JvmField val path: Path?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val accent = Color(accentColor.toULong())
        val primary = Color(primaryColor.toULong())
        val radius = min(size.width, size.height) / 2f
        val ring = radius * 0.86f
        val stroke = radius * 0.08f
        drawCircle(primary.copy(alpha = 0.18f), radius * pulse, center)
        drawCircle(primary.copy(alpha = 0.35f), ring, center, style = Stroke(stroke))
        val arcTopLeft = Offset(center.x - ring, center.y - ring)
        rotate(rotation, center) {
            drawArc(accent, -90f, 360f * rankFraction, false, arcTopLeft, Size(ring * 2f, ring * 2f), style = Stroke(stroke))
            for (stud in 0 until 7) {
                val angle = Math.toRadians(stud * 360.0 / 7 - 90.0)
                val at = Offset(center.x + ring * cos(angle).toFloat(), center.y + ring * sin(angle).toFloat())
                drawCircle(if (stud <= rankIndex) accent else primary.copy(alpha = 0.4f), stroke * 0.9f, at)
            }
        }
        val emblem = path ?: return@with
        val bounds = emblem.getBounds()
        if (bounds.width <= 0f || bounds.height <= 0f) return@with
        val fit = radius / maxOf(bounds.width, bounds.height)
        translate(center.x - bounds.center.x, center.y - bounds.center.y) {
            scale(fit, bounds.center) {
                drawPath(emblem, accent)
            }
        }
    }
}
