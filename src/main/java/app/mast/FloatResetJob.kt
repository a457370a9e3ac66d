/*
 * Jumps the offset animatable back to zero at once, stopping any animation in progress.
 */
package app.mast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class FloatResetJob(private val offset: Animatable<Float, AnimationVector1D>) {

    suspend fun run() {
        offset.snapTo(0f)
    }
}
