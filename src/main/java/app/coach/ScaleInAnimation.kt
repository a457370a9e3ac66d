package app.coach

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun scaleInAnimation(index: Int, alpha: Animatable<Float, AnimationVector1D>) {
    // Staggers items by index: index 0 waits 120 ms, index 2 waits 340 ms.
    delay(120L + index * 110L)
    alpha.animateTo(1f, tween(420, 0, androidx.compose.animation.core.FastOutSlowInEasing))
}

/**
 * The compiled-form effect block of the permissive stage: [scaleInAnimation] as the
 * LaunchedEffect block that PermissiveStageKt builds (order, progress, continuation).
 */
class ScaleInAnimation(
    private val order: Int,
    private val progress: Animatable<Float, AnimationVector1D>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scaleInAnimation(order, progress)
}
