package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Used by EvolutionParser.animatedIntroProgress: the LaunchedEffect block that drives the intro value to
 * [target] through floatAnimation (FloatAnimation.kt): under still motion it snaps, otherwise it waits
 * [delayMillis] and tweens over [durationMillis].
 */
class FloatAnimation(
    private val stillMotion: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    private val delayMillis: Long,
    private val durationMillis: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        floatAnimation(animatable, target, stillMotion, delayMillis, durationMillis)
    }
}
