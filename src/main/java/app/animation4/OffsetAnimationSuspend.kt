/*
 * Moves two animatables at once by an offset scaled by remaining, with no animation.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

suspend fun offsetAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    line: Offset,
    remaining: Float,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    // snapTo stops any animation already running on the animatable.
    animatable.snapTo(animatable.value + line.x * remaining)
    // The vertical shift uses 60% of the scale: line.y 10 and remaining 2 move offsetY by 12.
    offsetY.snapTo(offsetY.value + line.y * remaining * 0.6f)
}
