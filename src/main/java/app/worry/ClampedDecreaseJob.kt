package app.worry

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

/**
 * Moves the value against the vertical drag, kept within [-14, 14].
 */
internal suspend fun clampedDecrease(
    temp: Animatable<Float, AnimationVector1D>,
    dragAmount: Offset
) {
    // Subtracts, so dragging down lowers the value; a 90 px drag removes 10.
    val value = (temp.value - dragAmount.y / 9).coerceIn(-14f, 14f)
    temp.snapTo(value)
}
