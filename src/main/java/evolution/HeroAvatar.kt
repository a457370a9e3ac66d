package evolution

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import compose.canvas.Color2
import app.ui.evolution.HeroStats

/**
 * Used by the evolution hero (ScreenLambda4): the hero's avatar, [size] dp square: a ring whose lit arc is the
 * level progress and, inside it, the title's [layers] (path strings of a 100 x 100 box, as the codex gives them)
 * in the content colour. Called in compiled form (composer, flags).
 */
object HeroAvatar {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun draw(profile: HeroStats, size: Float, layers: List<*>, composer: Composer, changed: Int) {
        val ink = Color(Color2.contentColor.toULong())
        val paths = layers.filterIsInstance<String>().map { PathParser().parsePathString(it).toPath() }
        val progress = profile.progress()
        val content: @Composable () -> Unit = {
            Canvas(Modifier.size(size.dp)) {
                val ring = this.size.minDimension * 0.04f
                val inset = ring / 2f
                val arcSize = androidx.compose.ui.geometry.Size(this.size.width - ring, this.size.height - ring)
                drawArc(ink.copy(alpha = 0.12f), 0f, 360f, false, Offset(inset, inset), arcSize, style = Stroke(ring))
                drawArc(ink, -90f, 360f * progress.coerceIn(0f, 1f), false, Offset(inset, inset), arcSize, style = Stroke(ring))
                // The title's shape sits inside the ring, at 70% of the avatar.
                val box = this.size.minDimension * 0.7f
                val offset = (this.size.minDimension - box) / 2f
                translateAndScale(offset, box / 100f) {
                    for (path in paths) drawPath(path, ink)
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private inline fun androidx.compose.ui.graphics.drawscope.DrawScope.translateAndScale(
        offset: Float, factor: Float, crossinline block: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit,
    ) {
        drawContext.transform.translate(offset, offset)
        scale(factor, Offset.Zero) { block() }
        drawContext.transform.translate(-offset, -offset)
    }
}
