/*
 * Fade pulse: label snaps to 1 and tweens to 0 over 420 ms, restarting from full on each call.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class OverscrollReleaseLambda(private val label: Animatable<Float, AnimationVector1D>) {

    suspend operator fun invoke() {
        label.snapTo(targetValue = 1f)
        label.animateTo(0f, tween(420))
    }
}
