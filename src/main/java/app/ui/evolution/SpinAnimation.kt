/*
 * Runs an Animatable up to 1f on a lightly bouncy, fairly soft spring, suspending until the spring
 * settles.
 */
package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun `spinAnimation`(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.`animateTo`(
        1f,
        animationSpec = spring(dampingRatio = 0.62f, stiffness = 180f),
    )
}
