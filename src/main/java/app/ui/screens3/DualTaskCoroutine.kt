package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chart.ActionCallback

// A long press runs [fn2], a tap runs [fn3].
suspend fun dualTaskCoroutine(scope: PointerInputScope, fn2: () -> Any?, fn3: () -> Any?) {
    // When a press is taken as a long press, the tap callback does not fire for it.
    scope.detectTapGestures(onLongPress = ActionCallback(fn2, 2) as (Offset) -> Unit, onTap = ActionCallback(fn3, 3) as (Offset) -> Unit)
}
