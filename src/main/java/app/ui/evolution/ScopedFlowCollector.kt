package app.ui.evolution

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Only tap positions reach collector. Other gestures get no callback.
 */
internal suspend fun PointerInputScope.`scopedFlow`(
    collector: (Offset) -> Unit
) = detectTapGestures(
    onTap = { offset -> collector(offset) },
)

/**
 * The radar's pointer block (SixCoresCard remembers one per onTap): used by its caller and the pieces
 * beside it: taps on the radar go through RadarTapHandler (kind 0), which hands the key of the nearest
 * core label to [onTap].
 */
class ScopedFlowCollector(
    private val onTap: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val handler = RadarTapHandler(scope, onTap)
        @Suppress("UNCHECKED_CAST")
        scope.scopedFlow(handler as (Offset) -> Unit)
    }
}
