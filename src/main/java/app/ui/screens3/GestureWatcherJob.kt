package app.ui.screens3

import androidx.compose.ui.input.pointer.PointerInputScope

/** Swallows all pointer input so nothing underneath receives it. */
class GestureWatcherJob : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Never returns while pointer input is active, because the loop never exits.
        scope.awaitPointerEventScope(eventLoopJob)
    }
}
