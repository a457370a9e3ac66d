package app.ui.screens3

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.TextStyles

/**
 * Used by the savings card of the expense parts, which passes the saved share of income, 0..1, and
 * the percentage text: a ring whose arc fills [progress] of the circle from the top in the expense
 * accent, over a faint track, with a halo that breathes around it, and [content] centred inside.
 */
@Composable
fun SunPulseRing(progress: Float, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val pulse = rememberInfiniteTransition(label = "sunPulse").animateFloat(
        initialValue = 0.1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(tween(1800), RepeatMode.Reverse),
        label = "sunPulseHalo",
    )
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val stroke = 6.dp.toPx()
            drawCircle(Pebble.copy(alpha = pulse.value), radius = size.minDimension / 2f, style = Stroke(stroke / 2f))
            val inset = stroke * 1.5f
            val arcSize = androidx.compose.ui.geometry.Size(size.width - inset * 2, size.height - inset * 2)
            val topLeft = androidx.compose.ui.geometry.Offset(inset, inset)
            drawArc(Pebble.copy(alpha = 0.15f), 0f, 360f, false, topLeft, arcSize, style = Stroke(stroke))
            drawArc(Pebble, -90f, 360f * progress.coerceIn(0f, 1f), false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Round))
        }
        content()
    }
}

/**
 * Used by the day sections of the expense list, where the title sits left of the item count: the
 * section's title in the tabular title style.
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = androidx.compose.ui.graphics.Color.White, style = TextStyles.tabularTitleStyle, maxLines = 1)
}
