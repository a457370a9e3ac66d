/*
 * Tweens label to 0 over 200 ms from its current value, with no snap first.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class OverscrollResetLambda(private val label: Animatable<Float, AnimationVector1D>) {

    suspend operator fun invoke() {
        label.animateTo(0f, tween(200))
    }
}
