/*
 * Installs horizontal drag detection on the pointer scope and suspends while it runs. Both
 * handlers are built around one FloatRef, and the drag-end handler also gets onResult, month and
 * 29.
 */
package app.mast

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.screens3.ActionLambda2
import app.ui.screens3.FloatAdder
import kotlin.jvm.internal.Ref

internal suspend fun loadMonth(scope: PointerInputScope, onResult: (String) -> Unit, month: java.time.YearMonth) {
    // Drag distance shared between the drag and drag-end handlers
    val dragTotal = Ref.FloatRef()
    scope.detectHorizontalDragGestures(
        onDragEnd = ActionLambda2(dragTotal, onResult, month, 29) as () -> Unit,
        onHorizontalDrag = FloatAdder(dragTotal, 1) as (androidx.compose.ui.input.pointer.PointerInputChange, Float) -> Unit
    )
}
