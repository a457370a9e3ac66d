package app.ui.screens3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/*
 * The macro colours, the looping wave value and the busy spinner, used by the nutrition parts (plate,
 * macro chips, water glass, capture button).
 */

/** The macro colours of the nutrition cards: protein red, carbs amber, fat olive. */
object Palette {
    val RedPlate: Color = Color(0xFFE0604F)
    val AmberCrust: Color = Color(0xFFE3A547)
    val OliveGarnish: Color = Color(0xFF9AAE4F)
}

/**
 * A value that runs from [from] to [to] over [durationMillis] and starts again, linearly, for ever;
 * it starts [initialFraction] of a cycle in (fractions above 1 wrap), so several waves on one screen
 * are out of step. Read it in the draw phase so only drawing follows it.
 */
@Composable
fun waveAnimation(from: Float, to: Float, durationMillis: Int, initialFraction: Float): State<Float> {
    val transition = rememberInfiniteTransition(label = "wave")
    val offset = ((initialFraction % 1f) * durationMillis).toInt()
    return transition.animateFloat(
        initialValue = from,
        targetValue = to,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(offset, StartOffsetType.FastForward),
        ),
        label = "wave",
    )
}

/** The busy spinner of a button: a thin indeterminate ring of [size] in [color]. */
@Composable
fun Spinner(size: Dp, color: Color) {
    CircularProgressIndicator(modifier = Modifier.size(size), color = color, strokeWidth = size / 10)
}
