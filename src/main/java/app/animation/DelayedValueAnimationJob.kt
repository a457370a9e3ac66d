package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tally bar's fill effect as its compiled caller launches it (QuestRefusalScreen.TallyBar's LaunchedEffect
 * block, built with the delay, the remembered animatable and the target fraction): this package's
 * DelayedValueAnimation. The continuation argument is unused.
 */
class DelayedValueAnimation(
    private val delayMs: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayedValueAnimation(delayMs, animatable, target)
    }
}
