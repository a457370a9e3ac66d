/*
 * Plays a 620 ms ease-in-out pulse from 0 to 1 when repeats is positive; a null or non-positive
 * value leaves the animatable untouched.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal class PulseAnimation(
    private val repeats: Int?,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        if (repeats == null || repeats <= 0) {
            return
        }
        // Snapping first restarts the pulse at 0 even if a previous run left the value at 1.
        animatable.snapTo(0f)
        animatable.animateTo(1f, tween(620, easing = FastOutSlowInEasing))
    }
}
