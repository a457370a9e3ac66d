/*
 * Press pulse: label snaps to 0.92 and springs back to 1; a damping ratio of 0.4 is below 1, so it
 * overshoots before settling.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class OverscrollPullLambda(private val label: Animatable<Float, AnimationVector1D>) {

    suspend operator fun invoke() {
        label.snapTo(0.92f)
        label.animateTo(
            targetValue = 1.0f,
            animationSpec = spring(dampingRatio = 0.4f, stiffness = 500f),
        )
    }
}
