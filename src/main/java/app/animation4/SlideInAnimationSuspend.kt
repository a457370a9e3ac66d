package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun slideIn(
    offsetX: Animatable<Float, AnimationVector1D>,
    velocity: Float,
    follower: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
) {
    // the follower settles in parallel while offsetX springs back with the release velocity
    scope.launch { settleToZero(follower) }
    // Returns when this spring ends. The launched follower is not awaited and may still be
    // running.
    offsetX.animateTo(0f, spring(dampingRatio = 0.5f, stiffness = 380f), initialVelocity = velocity)
}
