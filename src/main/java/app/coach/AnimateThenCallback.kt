package app.coach

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun animateThenCallback(
    shown: Boolean,
    isDismissed: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    onDone: () -> Unit,
) {
    // Nothing runs when hidden or dismissed. From alpha 0.5 the fade lasts 1400 × 0.5 = 700 ms.
    if (!shown || isDismissed) return
    // Remaining distance sets the duration, never shorter than 250 ms
    alpha.animateTo(1f, tween(
        (1_400 * (1f - alpha.value)).toInt().coerceAtLeast(250),
        0,
        androidx.compose.animation.core.LinearEasing,
    ))
    delay(450)
    onDone()
}

/**
 * The compiled-form effect block of the permissive stage: [animateThenCallback] as the
 * LaunchedEffect block that PermissiveStageKt builds (closing, settled, progress, close action,
 * continuation).
 */
class AnimateThenCallback(
    private val closing: Boolean,
    private val settled: Boolean,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val onDone: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = animateThenCallback(closing, settled, progress, onDone)
}
