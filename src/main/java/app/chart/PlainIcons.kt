package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The small pictograms the compiled icon restart lambda (IconComposeLambda) calls again, in its argument order
 * (size in dp, changed flags, colour as a packed long, composer, modifier): a seal (PieceUtils.Seal), a dive
 * arrow (RebuildScreenKt.dive), voice bars (QuestCeremonyKt.voiceBars) and a plain glyph
 * (ComposeHelpers.IconGlyph). Their bodies each draws plain shapes of its size in its colour.
 */
internal object PlainIcons {

    /**
     * Composes [content] with the caller's composer. The caller's [changed] flags describe its own parameters,
     * not the lambda's, so the lambda is composed with none (it compares its inputs itself).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** A filled disc with a thin inner ring: a wax seal. */
    @Composable
    fun Seal(size: Float, color: Long, modifier: Modifier) {
        val tint = Color(color.toULong())
        Canvas(modifier.size(size.dp)) {
            val r = this.size.minDimension / 2
            drawCircle(tint, r)
            drawCircle(Color.White.copy(alpha = 0.55f), r * 0.68f, style = Stroke(width = r * 0.1f))
        }
    }

    /** A downward arrow: a stem and a chevron. */
    @Composable
    fun Dive(size: Float, color: Long, modifier: Modifier) {
        val tint = Color(color.toULong())
        Canvas(modifier.size(size.dp)) {
            val w = this.size.width
            val h = this.size.height
            val stroke = w * 0.12f
            drawLine(tint, Offset(w / 2, h * 0.12f), Offset(w / 2, h * 0.85f), stroke, StrokeCap.Round)
            drawLine(tint, Offset(w * 0.22f, h * 0.58f), Offset(w / 2, h * 0.85f), stroke, StrokeCap.Round)
            drawLine(tint, Offset(w * 0.78f, h * 0.58f), Offset(w / 2, h * 0.85f), stroke, StrokeCap.Round)
        }
    }

    /** Five rounded vertical bars, tallest in the middle: a voice level. */
    @Composable
    fun VoiceBars(size: Float, color: Long, modifier: Modifier) {
        val tint = Color(color.toULong())
        Canvas(modifier.size(size.dp)) {
            val heights = floatArrayOf(0.4f, 0.7f, 1f, 0.7f, 0.4f)
            val slot = this.size.width / heights.size
            val barWidth = slot * 0.55f
            heights.forEachIndexed { i, f ->
                val barHeight = this.size.height * f
                drawRoundRect(
                    tint,
                    Offset(i * slot + (slot - barWidth) / 2, (this.size.height - barHeight) / 2),
                    Size(barWidth, barHeight),
                    CornerRadius(barWidth / 2, barWidth / 2),
                )
            }
        }
    }

    /** A filled diamond: the plain glyph. */
    @Composable
    fun Glyph(size: Float, color: Long, modifier: Modifier) {
        val tint = Color(color.toULong())
        Canvas(modifier.size(size.dp)) {
            val w = this.size.width
            val h = this.size.height
            val path = Path().apply {
                moveTo(w / 2, 0f)
                lineTo(w, h / 2)
                lineTo(w / 2, h)
                lineTo(0f, h / 2)
                close()
            }
            drawPath(path, tint)
        }
    }
}
