package app.island

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Used by the meeting island's rotating speaker ring: a phase running evenly from [from] to [to]
 * every [periodMillis] ms and starting over, for as long as the caller is composed.
 */
@Composable
fun ringPhase(from: Float, to: Float, periodMillis: Int): State<Float> =
    rememberInfiniteTransition(label = "ringPhase").animateFloat(
        from,
        to,
        infiniteRepeatable(tween(periodMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "ringPhase",
    )
