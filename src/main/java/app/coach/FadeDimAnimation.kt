package app.coach

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun fadeDimAnimation(active: Boolean, anim: Animatable<Float, AnimationVector1D>) {
    // Only dims while inactive; becoming active does not restore the value here.
    if (!active) anim.animateTo(0.82f, tween(2_200, 0, androidx.compose.animation.core.FastOutSlowInEasing))
}

/**
 * The compiled-form effect block of the permissive stage: [fadeDimAnimation] as the
 * LaunchedEffect block that PermissiveStageKt builds (progress, continuation, settled).
 */
class FadeDimAnimation(
    private val progress: Animatable<Float, AnimationVector1D>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val settled: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fadeDimAnimation(settled, progress)
}
