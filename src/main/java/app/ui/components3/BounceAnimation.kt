package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

/**
 * Used by the ring's arrival modifier (RingLambda's ringOnArrival, CardMotion.kt), which launches it keyed on the
 * ring's number over an Animatable made at 0 whose value grows the ring by a fifth (GraphicsLayerEffect kind 5):
 * the bounce of a new number. The value jumps to 1 and springs back to 0 (damping 0.4, stiffness 200, the spring
 * of its siblings AnimateFloatToTarget), so the ring pops and settles at its own size.
 */
class BounceAnimation(private val bounce: Animatable<Float, AnimationVector1D>, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bounce.snapTo(1.0f)
        bounce.animateTo(0.0f, spring(0.4f, 200.0f))
    }
}
