@file:JvmName("ListIndicator")

package app.util

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The glow behind ListUtils.indicator: a disc and a ring in the content colour filling [modifier]'s box, swelling
 * and fading over 2.4 s unless [still].
 */
fun indicator(changed: Int, composer: Composer, modifier: Modifier?, still: Boolean) =
    app.chart.PlainIcons.compose(composer, changed) { Glow(modifier ?: Modifier, still) }

@Composable
private fun Glow(modifier: Modifier, still: Boolean) {
    val color = LocalContentColor.current
    val breath = rememberInfiniteTransition(label = "indicator")
        .animateFloat(0f, 1f, infiniteRepeatable(tween(2400), RepeatMode.Reverse), label = "breath")
    Canvas(modifier) {
        val b = if (still) 0.5f else breath.value
        val r = size.minDimension / 2f
        drawCircle(color.copy(alpha = 0.10f + 0.12f * b), r * (0.8f + 0.2f * b))
        drawCircle(color.copy(alpha = 0.55f), r * 0.45f, style = Stroke(r * 0.06f))
        drawCircle(color.copy(alpha = 0.25f + 0.25f * b), r * 0.3f)
    }
}
