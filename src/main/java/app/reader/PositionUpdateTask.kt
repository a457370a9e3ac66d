package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.screens3.CanvasDrawLambda2

// Detects taps and hands them to a handler together with the given position.
class PositionUpdateTask(
    private val callback: (Long) -> Unit,
    private val positionMs: Long,
) {
    suspend operator fun PointerInputScope.invoke() {
        // positionMs is fixed at construction, so a new position needs a new instance.
        detectTapGestures(onTap = CanvasDrawLambda2(3, positionMs, callback, this)::invoke)
    }
}
