/*
 * Snaps an animatable straight to a fixed target. Because the class is a suspend function type, an
 * instance can be passed where a coroutine block is expected.
 */
package app.mast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class FloatEmitJob(
    private val step: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Animatable.snapTo sets the value without animating and stops
     * any animation already running.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        step.snapTo(target)
    }
}
