// Stands in for compose-foundation's tap and drag gesture detectors (detectTapGestures / detectDragGestures,
// extensions on PointerInputScope) under the names the screens' gesture blocks call them:
// ScopeRunner.detectTaps(scope, onTap) and DragGestures.detectDrags(scope, onDragStart, onDragEnd, onDrag = ...).
// The callbacks are taken as the Function1 / Function0 / Function2 objects the compiled callback classes are;
// a callback's result is dropped.
package app.ui.gestures

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object ScopeRunner {
    /** detectTapGestures on [scope] with [onTap] for each tap; suspends while the pointer input lasts. */
    suspend fun detectTaps(scope: PointerInputScope, onTap: ((Offset) -> Any?)? = null) =
        scope.detectTapGestures(onTap = onTap?.let { tap -> { offset: Offset -> tap(offset); Unit } })
}

object DragGestures {
    /** detectDragGestures on [scope]; suspends while the pointer input lasts. */
    suspend fun detectDrags(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Any? = {},
        onDragEnd: () -> Any? = {},
        onDragCancel: () -> Any? = {},
        onDrag: (PointerInputChange, Offset) -> Any?,
    ) = scope.detectDragGestures(
        onDragStart = { onDragStart(it) },
        onDragEnd = { onDragEnd() },
        onDragCancel = { onDragCancel() },
        onDrag = { change, amount -> onDrag(change, amount) },
    )
}
