/*
 * Springs the given animatable back to zero, suspending until the motion ends or is interrupted.
 */
package app.ui.forge

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal class AnimateFloatTask(
    private val actionSheet: Animatable<Float, AnimationVector1D>,
) {

    suspend fun run() {
        actionSheet.animateTo(
            targetValue = 0.0f,
            animationSpec = spring(
                dampingRatio = 0.7f,
                stiffness = 500.0f,
            ),
        )
    }
}
