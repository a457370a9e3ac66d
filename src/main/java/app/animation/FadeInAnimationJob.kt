package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The status window's fade-in effect as its compiled caller launches it (StatusWindowKt's LaunchedEffect block,
 * built with the remembered animatable): runs [animatable] to 1 in 700 ms, fast-out-slow-in, through this package's
 * FadeInAnimation function. The continuation argument is unused.
 */
class FadeInAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FadeInAnimation(animatable)
    }
}
