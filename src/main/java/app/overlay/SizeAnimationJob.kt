/*
 * Springs an Animatable back to zero. Its starting velocity is set from a target value measured
 * against the current size.
 */
package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState

class SizeAnimationJob(
    private val actionSheet: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val sizeState: MutableFloatState
) {
    suspend operator fun invoke() {
        actionSheet.animateTo(
            targetValue = 0f,
            animationSpec = spring(
                dampingRatio = 0.7f,
                stiffness = 420f
            ),
            initialVelocity = targetValue / sizeState.floatValue
        )
    }
}
