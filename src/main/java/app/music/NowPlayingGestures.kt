package app.music

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.evolution.RadarTapHandler
import app.worry.DialGestureLambda

/*
 * Used by the now-playing page (NowPlayingContent), which remembers them per [onLevel] as the pointer handlers
 * of its volume row: the level is the share of the row's width left of the finger (0..1), worked out by the slider
 * bodies: the drag's DialGestureLambda and the tap's RadarTapHandler, each in its (callback, pointer scope)
 * kind.
 */

/** Dragging along the volume row sets the level under the finger as it moves. */
class HomeRetryCoroutine(
    private val onLevel: (Float) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        @Suppress("UNCHECKED_CAST")
        scope.detectHorizontalDragGestures(onHorizontalDrag = DialGestureLambda(onLevel, scope) as (PointerInputChange, Float) -> Unit)
    }
}

/** A tap on the volume row sets the level at the tapped point. */
class StateCollectCoroutine(
    private val onLevel: (Float) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        @Suppress("UNCHECKED_CAST")
        scope.detectTapGestures(onTap = RadarTapHandler(onLevel, scope) as (Offset) -> Unit)
    }
}
