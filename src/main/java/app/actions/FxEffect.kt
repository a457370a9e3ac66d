package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One effect that Sage's fx overlay plays over the screen: a wash of [color] that rises to
 * [peakAlpha] and fades out over [durationMillis]. Used by the overlay's play block in
 * ComposeLambda, which draws it with [FxEffectLayer].
 */
class FxEffect(val color: Color, val durationMillis: Int, val peakAlpha: Float)

/** Plays [effect] once across the whole overlay. */
@Composable
fun FxEffectLayer(effect: FxEffect) {
    val progress = remember(effect) { Animatable(0f) }
    LaunchedEffect(effect) {
        progress.animateTo(1f, tween(effect.durationMillis, easing = LinearEasing))
    }
    Canvas(Modifier.fillMaxSize()) {
        val t = progress.value
        // Up over the first fifth, then down to nothing.
        val alpha = if (t < 0.2f) t / 0.2f else (1f - t) / 0.8f
        drawRect(effect.color.copy(alpha = effect.peakAlpha * alpha.coerceIn(0f, 1f)))
    }
}
