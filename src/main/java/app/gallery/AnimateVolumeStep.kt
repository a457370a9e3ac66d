package app.gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Moves the film's volume to the level just picked, with the default animation, from wherever it
 * is. The trailing continuation is the compiled lambda form's and is always null.
 */
class AnimateVolumeStep(
    private val volume: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        volume.animateTo(target)
    }
}
