/*
 * Animates the value from wherever it is to zero, suspending meanwhile.
 */
package app.worry

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun resetValue(temp: Animatable<Float, AnimationVector1D>) {
    temp.animateTo(0f)
}
