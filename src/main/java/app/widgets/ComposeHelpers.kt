package app.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.compose.ThemeColors

/**
 * Used by the water card's content, WaterCardContent, which hands it the day's progress fraction
 * and a 92 x 124 dp modifier. Only the member called.
 */
object ComposeHelpers {
    /**
     * A vertical gauge filled from the bottom to [progress] (0..1; more shows full), animated from
     * empty when it first shows. [tint] is the fill's raw colour; 0 takes the theme's water colour.
     * Java form: (progress, changed, tint, composer, modifier).
     */
    @JvmStatic
    fun progressGauge(progress: Float, changed: Int, tint: Long, composer: Composer, modifier: Modifier) {
        val body: @Composable () -> Unit = {
            val fill = remember { Animatable(0f) }
            LaunchedEffect(progress) { fill.animateTo(progress.coerceIn(0f, 1f), tween(1400)) }
            val color = if (tint == 0L) ThemeColors.activeScheme.water else Color(tint.toULong())
            val outline = ThemeColors.activeScheme.outline
            Canvas(modifier) {
                val radius = CornerRadius(14.dp.toPx())
                val level = size.height * fill.value
                drawRoundRect(color.copy(alpha = 0.12f), cornerRadius = radius)
                drawRoundRect(color, Offset(0f, size.height - level), Size(size.width, level), radius)
                drawRoundRect(outline, cornerRadius = radius, style = Stroke(1.dp.toPx()))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
