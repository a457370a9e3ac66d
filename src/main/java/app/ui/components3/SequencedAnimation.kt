/*
 * After 620 ms, eases the first value to 1 over 220 ms, then sets the second to 1 and fades it to
 * 0 over 360 ms.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun sequencedAnimation(first: Animatable<Float, AnimationVector1D>, second: Animatable<Float, AnimationVector1D>) {
    delay(620L)
    first.animateTo(1f, tween(220, easing = FastOutSlowInEasing))
    // Runs only after the first animation ends, because animateTo suspends until then.
    second.snapTo(1f)
    second.animateTo(0f, tween(360))
}
