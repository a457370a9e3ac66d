/*
 * Sets an Animatable directly to a clamped progress value, with no animation, whether it is called
 * with or without a coroutine scope.
 */
package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class ProgressAnimationJob(
    private val actionSheet: Animatable<Float, AnimationVector1D>,
    private val progress: Float,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // A progress of 1.3 becomes 1.0, and -0.2 becomes -0.06.
        val target = progress.coerceIn(-0.06f, 1.0f)
        actionSheet.snapTo(target.toFloat())
    }
}
