package app.worry

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

/**
 * Moves the value along with the horizontal drag, kept within [-18, 18].
 */
internal suspend fun clampedIncrease(
    temp: Animatable<Float, AnimationVector1D>,
    dragAmount: Offset
) {
    //prevent user going over the top limit or below the bottom limit
    val value = (temp.value + dragAmount.x / 9).coerceIn(-18f, 18f)
    // snapTo skips animation so the value follows the finger; a 90 px drag adds 10.
    temp.snapTo(value)
}
