/*
 * When enabled, starts a bouncy spring to 1 after a delay that grows with the index.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.delay

suspend fun staggeredBounceAnimation(index: Int, animatable: Animatable<Float, AnimationVector1D>, enabled: Boolean) {
    if (!enabled) return
    // Index 0 waits 200 ms, and index 3 waits 560 ms.
    delay(200L + index * 120L)
    // A damping ratio of 0.4 lets the value overshoot before it settles.
    animatable.animateTo(1f, spring(0.4f, 1500f))
}
