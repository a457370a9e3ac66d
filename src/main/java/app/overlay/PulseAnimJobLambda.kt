package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launched block of [PulseAnimJob] as the callers construct it: the sheet's animatable, then
 * the (unused, always null) continuation of the compiled lambda form.
 */
class PulseAnimJob(
    private val sheet: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PulseAnimJob(sheet)
    }
}
