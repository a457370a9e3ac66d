package app.gallery

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A double-tap zoom of a still: scale and pan move together from where they are to the target,
 * with the default animation, one frame at a time into the two states. The offsets come packed
 * (x in the high 32 bits, y in the low), as the gesture code holds them; the trailing
 * continuation is the compiled lambda form's and is always null.
 */
class ZoomAnimation(
    private val fromScale: Float,
    private val toScale: Float,
    private val fromOffset: Long,
    private val toOffset: Long,
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val start = unpack(fromOffset)
        val end = unpack(toOffset)
        animate(0f, 1f) { fraction, _ ->
            scaleState.floatValue = lerp(fromScale, toScale, fraction)
            offsetState.value = lerp(start, end, fraction)
        }
    }

    private fun unpack(packed: Long): Offset =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
