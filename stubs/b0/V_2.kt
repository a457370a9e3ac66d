// Stands in for compose-foundation's drag gesture detector (detectDragGestures, an extension on
// PointerInputScope) under the short name b0.V_2 as the Kotlin files call it: V_2.e(scope, onDragStart,
// onDragEnd, onDragCancel, onDrag).
@file:Suppress("ClassName")

package b0

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object V_2 {
    /** detectDragGestures on [scope]; suspends while the pointer input lasts. */
    suspend fun e(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
}
