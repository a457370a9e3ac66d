/*
 * Adds a horizontal drag offset to the current tilt, bounds it between -22 and 22, and snaps to
 * it.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import app.math.UiUtilsKt.coerceInFloat
import kotlinx.coroutines.CoroutineScope

class AnimateTiltDown(private val sheet: Animatable<Float, AnimationVector1D>, private val offset: Offset) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val v = sheet.value
        // Dividing by 12 damps the drag. With value 4 and offset.x 36, the sum is 4 + 3 = 7 before
        // bounding.
        val next = coerceInFloat(v + offset.x / 12.0f, -22.0f, 22.0f)
        // snapTo jumps to the value at once and cancels any animation that is running.
        sheet.snapTo(next)
    }
}
