@file:JvmMultifileClass
@file:JvmName("FlowBodyKt")

package app.island

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.compose.ThemeColors

/**
 * A glow along the screen's edges while the island announces something (used by the island host's
 * announce content (ChatInputContent kind 1) and its restart lambda ParamUpdateCall): shown while
 * [visible], as strong as [intensity] (0..1), fading out over [durationMillis]; a given
 * [elapsedMillis] holds the fade at that point (a still frame) instead of running it.
 */
@Composable
fun EdgeLight(intensity: Float, durationMillis: Int, visible: Boolean, elapsedMillis: Float? = null) {
    if (!visible) return
    val fade = remember { Animatable(1f) }
    LaunchedEffect(visible, elapsedMillis, durationMillis) {
        if (elapsedMillis != null) {
            fade.snapTo(1f - (elapsedMillis / durationMillis.coerceAtLeast(1)).coerceIn(0f, 1f))
        } else {
            fade.snapTo(1f)
            fade.animateTo(0f, tween(durationMillis.coerceAtLeast(1), easing = LinearEasing))
        }
    }
    val color = ThemeColors.activeScheme.accent
    Box(
        Modifier.fillMaxSize().drawBehind {
            val alpha = (intensity.coerceIn(0f, 1f) * fade.value).coerceIn(0f, 1f)
            if (alpha <= 0f) return@drawBehind
            val glow = color.copy(alpha = alpha)
            val band = 18.dp.toPx()
            drawRect(Brush.verticalGradient(listOf(glow, Color.Transparent), 0f, band), Offset.Zero, Size(size.width, band))
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, glow), size.height - band, size.height), Offset(0f, size.height - band), Size(size.width, band))
            drawRect(Brush.horizontalGradient(listOf(glow, Color.Transparent), 0f, band), Offset.Zero, Size(band, size.height))
            drawRect(Brush.horizontalGradient(listOf(Color.Transparent, glow), size.width - band, size.width), Offset(size.width - band, 0f), Size(band, size.height))
        },
    )
}
