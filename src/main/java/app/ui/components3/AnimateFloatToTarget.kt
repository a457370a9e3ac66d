/*
 * Animates the float back to 0 with a bouncy spring. The optional continuation parameter is not
 * used.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

class AnimateFloatToTarget(private val sheet: Animatable<Float, AnimationVector1D>, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = 0.0f
        // A damping ratio of 0.4 is below 1, so the spring overshoots 0 before settling, at
        // stiffness 200.
        sheet.animateTo(target, spring(0.4f, 200.0f))
    }
}
