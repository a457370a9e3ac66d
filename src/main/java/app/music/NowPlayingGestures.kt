package app.music

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/*
 * Lost from the first commit; written from their caller, the now-playing page (NowPlayingContent),
 * which remembers them per [onLevel] as the pointer handlers of its volume row: the level is the
 * share of the row's width left of the finger (0..1).
 */

/** Dragging along the volume row sets the level under the finger as it moves. */
class HomeRetryCoroutine(
    private val onLevel: (Float) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures { change, _ ->
            change.consume()
            val width = scope.size.width
            if (width > 0) onLevel((change.position.x / width).coerceIn(0f, 1f))
        }
    }
}

/** A tap on the volume row sets the level at the tapped point. */
class StateCollectCoroutine(
    private val onLevel: (Float) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures { offset ->
            val width = scope.size.width
            if (width > 0) onLevel((offset.x / width).coerceIn(0f, 1f))
        }
    }
}
