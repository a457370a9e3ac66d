/*
 * Springs the value toward the row's offset with damping 0.5 and stiffness 300, so it overshoots
 * before settling; row 3 targets 102.
 */
package app.atlas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun Animatable<Float, AnimationVector1D>.rowOffset(index: Int) {
    // Target grows by 34 per row index.
    val target = index * 34f
    val spec = spring<Float>(
        dampingRatio = 0.5f,
        stiffness = 300f
    )
    animateTo(target, spec)
}
