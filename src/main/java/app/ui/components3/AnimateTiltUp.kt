/*
 * Subtracts the scaled vertical drag offset from the tilt, bounds it between -22 and 22, and snaps
 * to it.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import app.math.UiUtilsKt.coerceInFloat
import kotlinx.coroutines.CoroutineScope

class AnimateTiltUp(private val sheet: Animatable<Float, AnimationVector1D>, private val offset: Offset) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The sign is inverted, so with value 0 and offset.y 24 the result is 0 - 2 = -2.
        val next = sheet.value - offset.y / 12.0f
        sheet.snapTo(coerceInFloat(next, -22.0f, 22.0f))
    }
}
