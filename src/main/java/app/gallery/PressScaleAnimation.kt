/*
 * Plays press feedback on a float animatable, driving it to 0.88 over 70 ms and then springing
 * back to 1.
 */
package app.gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class PressScaleAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scopeThis: CoroutineScope) {
        // Shrink briefly, then spring back to full size.
        animatable.animateTo(0.88f, tween(durationMillis = 70))
        // animateTo suspends, so the spring starts only after the shrink ends. A damping ratio of
        // 0.4 lets the value overshoot past 1 before it settles.
        animatable.animateTo(1f, spring(dampingRatio = 0.4f, stiffness = 600f))
    }
}
