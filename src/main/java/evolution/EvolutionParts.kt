package evolution

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import compose.canvas.Color2

/**
 * Used by the evolution hero and unlock shelf (ScreenLambda4): the XP bar, the hero's stat tiles and a shelf's
 * header line, called in compiled form (composer, flags).
 */
object EvolutionParts {
    /**
     * The XP bar: [height] dp high with [radius] dp corners, a track in [color] at 12% and the first [progress]
     * (0..1) of it in [color], cut into [segments] equal cells by thin gaps. [modifier] null is a full-width bar.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun xpBar(progress: Float, color: Long, modifier: Modifier?, height: Int, radius: Int, segments: Int, composer: Composer, changed: Int) {
        val tint = Color(color.toULong())
        val done = progress.coerceIn(0f, 1f)
        val cells = segments.coerceAtLeast(1)
        val content: @Composable () -> Unit = {
            Row((modifier ?: Modifier).fillMaxWidth().height(height.dp).clip(RoundedCornerShape(radius.dp))) {
                for (cell in 0 until cells) {
                    // A cell's share of the fill: whole cells before the progress point, part of the one it falls in.
                    val fill = (done * cells - cell).coerceIn(0f, 1f)
                    Row(Modifier.weight(1f).height(height.dp).background(tint.copy(alpha = 0.12f))) {
                        if (fill > 0f) {
                            Spacer(Modifier.fillMaxWidth(fill).height(height.dp).background(tint))
                        }
                    }
                    if (cell < cells - 1) Spacer(Modifier.width(1.dp))
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A stat tile: [value] large ([valueSize] sp, mono, in [tint], the ink when 0), [label] in small capitals
     * under it and the muted [note] line below.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun statTile(value: String, label: String, note: String, valueSize: Int, tint: Long, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    value, color = Color((if (tint != 0L) tint else Color2.contentColor).toULong()), fontSize = valueSize.sp,
                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.mono,
                )
                Text(
                    label.uppercase(), color = Color(Color2.withAlpha(Color2.contentColor, 0.7f).toULong()), fontSize = 11.sp,
                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.sans, letterSpacing = 0.06.sp,
                )
                Text(note, color = Color(Color2.muted.toULong()), fontSize = 12.sp, fontFamily = AppFonts.sans)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A shelf's header: [title] in small capitals and, at the end of the row, [count] in mono, both in [tint]
     * (the content colour at 70% when bit 2 of [defaults] is set or [tint] is 0).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun shelfHeader(title: String, count: String, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val color = if (defaults and 4 != 0 || tint == 0L) Color2.withAlpha(Color2.contentColor, 0.7f) else tint
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title.uppercase(), Modifier.weight(1f), color = Color(color.toULong()), fontSize = 11.sp,
                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.sans, letterSpacing = 0.06.sp,
                )
                Text(count, color = Color(color.toULong()), fontSize = 12.sp, fontFamily = AppFonts.mono)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
