// Stands in for androidx.compose.foundation.gestures' drag detectors (DragGestureDetectorKt) under R8's short
// name b0.V_2 that the files use: e = detectDragGestures (start, end, cancel, drag by an Offset), g =
// detectVerticalDragGestures and h = detectHorizontalDragGestures (start, end, cancel, drag by a Float), in the
// order the library declares them. The callbacks come as the files build them (Kotlin lambdas or the compiled
// lambda classes, raw Function0/Function1/Function2 to Kotlin), so they are taken as Any? and handed on as the
// function types the detectors take; a null callback is the detector's default (nothing).
package b0

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

@Suppress("UNCHECKED_CAST", "ClassName")
object V_2 {
    private fun start(f: Any?): (Offset) -> Unit = (f as? (Offset) -> Unit) ?: {}
    private fun done(f: Any?): () -> Unit = (f as? () -> Unit) ?: {}

    @JvmStatic
    suspend fun e(scope: PointerInputScope, onDragStart: Any?, onDragEnd: Any?, onDragCancel: Any?, onDrag: Any?) =
        scope.detectDragGestures(start(onDragStart), done(onDragEnd), done(onDragCancel), onDrag as (PointerInputChange, Offset) -> Unit)

    @JvmStatic
    suspend fun g(scope: PointerInputScope, onDragStart: Any?, onDragEnd: Any?, onDragCancel: Any?, onVerticalDrag: Any?) =
        scope.detectVerticalDragGestures(start(onDragStart), done(onDragEnd), done(onDragCancel), onVerticalDrag as (PointerInputChange, Float) -> Unit)

    @JvmStatic
    suspend fun h(scope: PointerInputScope, onDragStart: Any?, onDragEnd: Any?, onDragCancel: Any?, onHorizontalDrag: Any?) =
        scope.detectHorizontalDragGestures(start(onDragStart), done(onDragEnd), done(onDragCancel), onHorizontalDrag as (PointerInputChange, Float) -> Unit)

    /** detectDragGestures on [scope] for Kotlin callers' typed lambdas; suspends while the pointer input lasts. */
    suspend fun e(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
}
